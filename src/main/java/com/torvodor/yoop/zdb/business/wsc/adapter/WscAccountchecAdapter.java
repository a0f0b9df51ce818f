/*
 * Backs an ExpandableListView of settlement orders: each group row is a MicSettleOrderBean showing
 * a pay date, an amount and a selection checkbox, and its children are that order's goods items.
 * Ticking a group checkbox writes the flag into the bean. cheakAll then syncs the outside
 * select-all checkbox, the list is redrawn, and statsData writes the sum of the selected orders'
 * amounts into the outside total TextView. The arrow icon and the layout around it both toggle
 * expansion through the ExpandableListView passed in. The status given at construction decides
 * whether group checkboxes are shown.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.MicSettleOrderBean;
import com.torvodor.yoop.zdb.model.MicSettleOrderGoodsBean;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 对账适配器
 */
public class WscAccountchecAdapter extends BaseExpandableListAdapter {

    private final String TAG = "WscAccountchecAdapter";

    private Context _context;

    /**
     * Order groups in display order. The reference is kept as passed, so AddData and the select
     * flags change the caller's own list.
     */
    private List<MicSettleOrderBean> _list_msob;

    /**
     * The list view this adapter feeds. Group rows read and change its expanded state, so the
     * arrow icons match only if this is the view the adapter is set on.
     */
    private ExpandableListView _exview;

    /**
     * Outside TextView that statsData overwrites with the total of the selected orders.
     */
    private TextView _text_totelvalue;

    /**
     * Outside select-all checkbox. cheakAll sets it only when all orders or no orders are
     * selected, and unticking any group clears it.
     */
    private CheckBox _checkbox;

    /**
     * 1 shows the group checkboxes and 2 hides them with GONE. Any other value leaves visibility
     * as inflated or recycled.
     */
    private int _status;

    public WscAccountchecAdapter(Context context, List<MicSettleOrderBean> list_msob, TextView text_totelvalue, CheckBox checkbox, ExpandableListView exview, int status) {
        _context = context;
        _list_msob = list_msob;
        _text_totelvalue = text_totelvalue;
        _checkbox = checkbox;
        _exview = exview;
        _status = status;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the list asks for no group or child while it is
        // null.
        return (_list_msob == null) ? 0 : _list_msob.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects every order's goods list to be non-null. An empty goods list gives a group that
        // expands to nothing.
        return _list_msob.get(groupPosition).getGoodsitem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _list_msob.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _list_msob.get(groupPosition).getGoodsitem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Final so the listeners created below can reach this row's holder.
        final ViewHolderGroup group;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_group_accountcheck, null);
            group = new ViewHolderGroup();
            group.image_arrow = (ImageView) convertView.findViewById(R.id.group_wechatpackgoods_image_down_arrow);
            group.cb_select = (CheckBox) convertView.findViewById(R.id.group_accountcheck_checkbox);
            group.text_payDate = (TextView) convertView.findViewById(R.id.group_accountcheck_text_payDate);
            group.text_payValue = (TextView) convertView.findViewById(R.id.group_wechatpackgoods_text_payValue);
            group.linlayout_arrow = (LinearLayout) convertView.findViewById(R.id.group_wechatpackgoods_linlayout);
            // The group position is stored on the checkbox and the arrow so listeners read the
            // row's current position from the tag when they fire, since a recycled row is rebound
            // to other groups.
            group.cb_select.setTag(groupPosition);
            group.image_arrow.setTag(groupPosition);
            convertView.setTag(group);
        } else {
            group = (ViewHolderGroup) convertView.getTag();
            group.cb_select.setTag(groupPosition);
            group.image_arrow.setTag(groupPosition);
        }

        // A new listener replaces the old one on every bind. Ticking sets the bean's flag, syncs
        // the select-all box, redraws the list and recomputes the total.
        group.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (int) group.cb_select.getTag();
                _list_msob.get(position).setSelect(isChecked);
                cheakAll();
                notifyDataSetChanged();
                statsData();
                // cheakAll reacts only to all-or-none, so a partial selection is handled here. For
                // example, with three orders and one just unticked, cheakAll leaves the select-all
                // box unchanged and this branch clears it.
                if (!isChecked) {
                    _checkbox.setChecked(false);
                }

            }
        });

        // Flips the group between expanded and collapsed, swapping the icon so it shows the new
        // state.
        group.image_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) group.image_arrow.getTag();
                boolean expanded = _exview.isGroupExpanded(position);
                if (expanded) {
                    group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_down_black_icon);
                    _exview.collapseGroup(position);
                } else {
                    group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_up_black_icon);
                    _exview.expandGroup(position);
                }
            }
        });

        // The surrounding layout gives a larger tap area with the same toggle, and it also reads
        // the position from the arrow's tag.
        group.linlayout_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) group.image_arrow.getTag();
                boolean expanded = _exview.isGroupExpanded(position);
                if (expanded) {
                    group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_down_black_icon);
                    _exview.collapseGroup(position);
                } else {
                    group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_up_black_icon);
                    _exview.expandGroup(position);
                }
            }
        });

        // A recycled row may carry another group's icon, so the icon is reset from the list's real
        // expansion state.
        if (_exview.isGroupExpanded(groupPosition)) {
            group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_up_black_icon);
        } else {
            group.image_arrow.setBackgroundResource(R.drawable.wsc_filter_down_black_icon);
        }

        MicSettleOrderBean mob = _list_msob.get(groupPosition);
        if (mob != null) {
            group.text_payDate.setText(mob.getPayDate());
            group.text_payValue.setText("¥" + FormatUtil.formatNum(mob.getPayValue()));
            // The listener is already attached. If the recycled box holds a different state, this
            // call fires it, which writes the same flag back and recomputes the select-all box and
            // the total.
            group.cb_select.setChecked(mob.isSelect());
            if (_status == 1) {
                group.cb_select.setVisibility(View.VISIBLE);
            } else if (_status == 2) {
                group.cb_select.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Child rows keep their looked-up views on the row tag, so a recycled row skips
        // findViewById.
        ViewHolderChile holderchile;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_accountcheck, null);
            holderchile = new ViewHolderChile();
            holderchile.image_picUrl = (CustomView) convertView.findViewById(R.id.item_accountcheck_image_goods);
            holderchile.text_goodsName = (TextView) convertView.findViewById(R.id.item_accountcheck_text_goodsName);
            holderchile.text_bulkSpec = (TextView) convertView.findViewById(R.id.item_accountcheck_text_bulkSpec);
            holderchile.text_bulkQty = (TextView) convertView.findViewById(R.id.item_accountcheck_text_bulkQty);
            holderchile.text_profitValue = (TextView) convertView.findViewById(R.id.item_accountcheck_text_profitValue);
            holderchile.text_payValue = (TextView) convertView.findViewById(R.id.item_accountcheck_text_profitValue);
            convertView.setTag(holderchile);
        } else {
            holderchile = (ViewHolderChile) convertView.getTag();
        }

        // Looks the child up by group and then child position in the same goods list that
        // getChildrenCount sizes. A null item leaves the recycled row's old content.
        MicSettleOrderGoodsBean mogb = _list_msob.get(groupPosition).getGoodsitem().get(childPosition);
        if (mogb != null) {
            // The picture path goes through FileServiceUtil with a null second argument, unlike
            // the "450x450" used for sales detail rows.
            String picUrl = FileServiceUtil.getImgUrl(mogb.getPicUrl(), null, 0);
            DisplayImageUtils.display(picUrl, holderchile.image_picUrl, -1);
            holderchile.text_goodsName.setText(mogb.getGoodsName());
            holderchile.text_bulkSpec.setText("规格: " + mogb.getBulkSpec());
            // Quantity and unit are joined without a space. For example, 3 and a unit of 箱 give
            // "提货数: 3箱".
            holderchile.text_bulkQty.setText("提货数: " + mogb.getBulkQty() + mogb.getBulkUnit());
            holderchile.text_profitValue.setText(" ¥" + mogb.getProfitValue());
            holderchile.text_payValue.setText(" ¥" + FormatUtil.formatNum(mogb.getPayValue()));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public List<MicSettleOrderBean> getList() {
        return _list_msob;
    }

    /**
     * Swaps the list without notifying the view, and without refreshing the select-all box or the
     * total. Callers redraw afterwards.
     */
    public void setList(List<MicSettleOrderBean> list_msob) {
        this._list_msob = list_msob;
    }

    /**
     * Appends to the shared list, which must be non-null, and does not notify the view. The caller
     * triggers the redraw.
     */
    public void AddData(MicSettleOrderBean msob) {
        _list_msob.add(msob);
    }


    /**
     * Counts the selected orders. It ticks the select-all box when every order is selected and
     * unticks it when none is; in between nothing changes, so 2 of 3 selected leaves the box as it
     * was. An empty list changes nothing.
     */
    public void cheakAll() {
        int checkqty;
        if (_list_msob.size() > 0) {
            checkqty = 0;
            for (int i = 0; i < _list_msob.size(); i++) {
                if (_list_msob.get(i).isSelect()) {
                    checkqty = checkqty + 1;
                }
            }
            if (checkqty == _list_msob.size()) {

                _checkbox.setChecked(true);

            } else if (checkqty == 0) {

                _checkbox.setChecked(false);

            }
        }
    }


    /**
     * Adds up payValue over the selected orders and writes it with a label. For example, selected
     * orders of 12.5 and 7.5 give 20.0 before formatNum. With an empty list the previous text
     * stays.
     */
    private void statsData() {
        if (_list_msob.size() > 0) {
            double totalvlue = 0;
            for (int i = 0; i < _list_msob.size(); i++) {
                MicSettleOrderBean msob = _list_msob.get(i);
                if (msob.isSelect()) {
                    totalvlue = totalvlue + msob.getPayValue();
                }
            }
            _text_totelvalue.setText("结算金额:¥" + FormatUtil.formatNum(totalvlue));
        }
    }


    /**
     * Caches a group row's views on its tag. It is filled once, when the row layout is inflated.
     */
    class ViewHolderGroup {
        public ImageView image_arrow;
        public LinearLayout linlayout_arrow;
        public CheckBox cb_select;
        public TextView text_payDate;
        public TextView text_payValue;
    }


    /**
     * Caches a goods row's views on its tag. It is filled once per inflated child row.
     */
    class ViewHolderChile {
        public CustomView image_picUrl;
        public TextView text_goodsName;
        public TextView text_bulkSpec;
        public TextView text_bulkUnit;
        public TextView text_bulkQty;
        public TextView text_preferValue;
        public TextView text_profitValue;
        public TextView text_payValue;
        public CheckBox cb_select;
    }
}
