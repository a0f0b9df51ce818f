/*
 * Backs an expandable list in which each group is an order and each child is one of its goods
 * lines. The selection lives in the beans' own select flags rather than in the adapter, so it
 * survives view recycling and the caller can read it back through getList. The group and child
 * check box listeners update those flags in both directions, from a group to all its goods and
 * from goods back to their group. selectionChanged then sets the select-all box, redraws, and
 * recomputes the footer through statsData and showTotals. Subclasses change behaviour through the
 * protected hooks isGoodsChoosable and showTotals, and may replace getGroupView.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 微信提货: the customer's orders (groups) and their goods (children) found by phone number, each
 * with a check box. Checking a group checks all its goods; the footer views handed in are kept in
 * step with the selection: the amount due, the order total less what was paid in advance, the
 * number of goods lines, the rebate and the "select all" box.
 */
public class MicPackGoodsOrderAdapter extends BaseExpandableListAdapter {

    protected Context _context;
    /**
     * The caller's list reference is kept as is; setList swaps it without calling
     * notifyDataSetChanged, so the caller has to refresh afterwards.
     */
    protected List<MicPackGoodsOrderBean> _list_mob;
    /**
     * The footer views belong to the screen; this adapter only writes text into them and only sets
     * the checked state of _cb_chooseAll, never listening to it.
     */
    protected TextView _text_totalValue;
    protected TextView _text_qty;
    protected TextView _text_rebateValue;
    protected CheckBox _cb_chooseAll;
    protected TextView _text_info;

    public MicPackGoodsOrderAdapter(Context context, List<MicPackGoodsOrderBean> list_mob, TextView text_totalValue,
                                    TextView text_qty, TextView text_rebateValue, CheckBox cb_chooseAll, TextView text_info) {
        _context = context;
        _list_mob = list_mob;
        _text_totalValue = text_totalValue;
        _text_qty = text_qty;
        _text_rebateValue = text_rebateValue;
        _cb_chooseAll = cb_chooseAll;
        _text_info = text_info;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so no other method is asked for a position.
        return _list_mob == null ? 0 : _list_mob.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return _list_mob.get(groupPosition).getGoodsitem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _list_mob.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _list_mob.get(groupPosition).getGoodsitem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // A goods row cannot be selected by tapping; a goods line is picked only through its check
        // box.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_group_wechatpackgoods, null);
        }
        final MicPackGoodsOrderBean mob = _list_mob.get(groupPosition);
        TextView saleType = (TextView) convertView.findViewById(R.id.group_wechatpackgoods_text_saletype);
        // As on the order list: the shop's own goods against a manufacturer's.
        if (mob.getVenderId() == Session.getInstance().getUser().getEid()) {
            saleType.setText("自营");
            saleType.setBackgroundResource(R.drawable.wechat_group_packgoods_supname_bg);
        } else {
            saleType.setText("厂家");
            saleType.setBackgroundResource(R.drawable.wechat_group_packgoods_bluesupname_bg);
        }
        ((TextView) convertView.findViewById(R.id.group_wechatpackgoods_text_venderName)).setText(mob.getVenderName());
        ((TextView) convertView.findViewById(R.id.group_wechatpackgoods_text_date)).setText(mob.getEidtDate());
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.group_wechatpackgoods_checkbox);
        // The listener is removed before setChecked because a recycled view still carries the
        // listener of the order it last showed. Setting the state would otherwise fire that old
        // listener and change another order's selection.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(mob.isSelect());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking a group overwrites the flag of every goods line in it, so
                // a partly selected order becomes all or none.
                mob.setSelect(isChecked);
                for (MicPackGoodsOrderGoodsBean mogb : mob.getGoodsitem()) {
                    mogb.setSelect(isChecked);
                }
                selectionChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_wechatpackgoods, null);
        }
        final MicPackGoodsOrderBean mob = _list_mob.get(groupPosition);
        final MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(childPosition);
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(mogb.getPicUrl(), null, 0),
                (CustomView) convertView.findViewById(R.id.item_wechatpackgoods_image_goods), -1);
        ((TextView) convertView.findViewById(R.id.item_wechatpackgoods_text_goodsName)).setText(mogb.getGoodsName());
        ((TextView) convertView.findViewById(R.id.item_wechatpackgoods_text_bulkSpec)).setText("规格: " + mogb.getBulkSpec());
        ((TextView) convertView.findViewById(R.id.item_wechatpackgoods_text_bulkQty)).setText("提货数: " + mogb.getBulkQty() + mogb.getBulkUnit());
        ((TextView) convertView.findViewById(R.id.item_wechatpackgoods_text_payPrice)).setText("¥" + FormatUtil.formatSum(mogb.getPayPrice()));
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.item_wechatpackgoods_checkbox);
        // Hiding the box does not clear the goods flag, which the group box can still set.
        cb.setVisibility(isGoodsChoosable(mob) ? View.VISIBLE : View.GONE);
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(mogb.isSelect());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mogb.setSelect(isChecked);
                // The group flag is recomputed as true only when every goods line is selected;
                // with 3 goods and 2 selected the group stays unchecked, and selecting the third
                // checks it.
                boolean all = true;
                for (MicPackGoodsOrderGoodsBean goods : mob.getGoodsitem()) {
                    all = all && goods.isSelect();
                }
                mob.setSelect(all);
                selectionChanged();
            }
        });
        return convertView;
    }

    /**
     * Whether single goods of the order may be left out of the pick-up.
     */
    protected boolean isGoodsChoosable(MicPackGoodsOrderBean mob) {
        return true;
    }

    private void selectionChanged() {
        // Starts false for an empty list so that select-all is not shown checked with no orders;
        // otherwise it is true only if every order is selected.
        boolean all = _list_mob.size() > 0;
        for (MicPackGoodsOrderBean mob : _list_mob) {
            all = all && mob.isSelect();
        }
        _cb_chooseAll.setChecked(all);
        // Redraws so that the boxes show flags changed in the other direction: the goods after a
        // group click, and the group after a goods click.
        notifyDataSetChanged();
        statsData();
    }

    /**
     * The totals over the selected goods, as WechatPackGoodsActivity first shows them: an order
     * paid in advance (payment 1 or more) counts as paid and is taken out of the amount due.
     */
    protected void statsData() {
        // Counts selected goods lines, not units.
        int countqty = 0;
        double preferValue = 0;
        double totalorder = 0;
        double paidvalue = 0;
        for (MicPackGoodsOrderBean mob : _list_mob) {
            for (MicPackGoodsOrderGoodsBean mogb : mob.getGoodsitem()) {
                if (mogb.isSelect()) {
                    countqty++;
                    totalorder = totalorder + mogb.getPayPrice();
                    // The rebate is the per-unit preferValue times bulkQty, while payPrice is
                    // added as it stands, as the line amount; for example, lines of 10 and 20,
                    // with preferValue 0.5 and bulkQty 4 on the first and preferValue 0 on the
                    // second, give a total of 30 and a rebate of 2.
                    preferValue = preferValue + mogb.getPreferValue() * mogb.getBulkQty();
                    // Any payment of 1 or more also counts the line as paid; for example, a 10
                    // line from an order with payment 0 and a 20 line from an order with payment 1
                    // give a total of 30, paid of 20 and 10 due.
                    if (mob.getPayment() >= 1) {
                        paidvalue = paidvalue + mogb.getPayPrice();
                    }
                }
            }
        }
        showTotals(countqty, totalorder, paidvalue, preferValue);
    }

    protected void showTotals(int countqty, double totalorder, double paidvalue, double preferValue) {
        // The amount due is the total less what was paid in advance, so it is zero when every
        // selected order was paid in advance.
        _text_totalValue.setText("应付:¥" + FormatUtil.formatSum(totalorder - paidvalue));
        _text_info.setText("总单:¥" + FormatUtil.formatSum(totalorder) + "-已付:¥" + FormatUtil.formatSum(paidvalue));
        _text_qty.setText("种类数: " + countqty);
        _text_rebateValue.setText("¥" + FormatUtil.formatSum(preferValue));
    }

    public List<MicPackGoodsOrderBean> getList() {
        return _list_mob;
    }

    public void setList(List<MicPackGoodsOrderBean> list_mob) {
        _list_mob = list_mob;
    }
}
