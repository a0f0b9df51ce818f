/*
 * Binds a list of OrderReturnValue rows to a ListView, where each row sets how many bulk units and
 * whole packs of an item to return, plus a note. Plus/minus buttons, quantity TextWatchers and
 * focus listeners all edit the shared list in place. Each change caps bulk + packUnitQty × packs
 * at the row's totalBulkQty, recomputes payValue as bulkPrice × bulk + packPrice × packs, and
 * refreshes the footer total through getTotal. A row's check box marks it for return; getCount and
 * getTotal count only selected rows and keep the outer select-all check box in step. The buttons,
 * fields, check box and pay label carry their current position as a tag, so listeners created once
 * per inflated view find the right model item after recycling.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.common.OrderReturnValue;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 退货商品列表适配器
 */
public class OrderReturnGoodsAdapter extends BaseAdapter {
    private final String TAG = "OrderReturnGoodsAdapter";
    private Context _context;

    /**
     * Shared model list, mutated in place by every handler below; getList hands out this same
     * reference.
     */
    private List<OrderReturnValue> _orderReturnValue;
    /**
     * Footer label that getTotal rewrites with the sum of the selected rows' payValue.
     */
    private TextView _text_total;
    /**
     * Footer label that getCount rewrites with the number of selected rows.
     */
    private TextView _text_count;
    //记录状态焦点位置
    private Integer index_bulkQty = -1;
    /**
     * Like index_bulkQty, -1 means no row; a touch on the field stores that field's position tag
     * here, and getView reads it to restore focus.
     */
    private Integer index_packQty = -1;
    private Integer index_note = -1;

    /**
     * Select-all check box owned by the screen. getCount checks it when every row is selected and
     * clears it when none is; the row listener clears it whenever a row is unchecked.
     */
    private CheckBox _checkbox;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public OrderReturnGoodsAdapter(Context context, List<OrderReturnValue> orderReturnValue, TextView total, TextView count, CheckBox checkBox) {
        _context = context;
        _orderReturnValue = orderReturnValue;
        _text_total = total;
        _text_count = count;
        _checkbox = checkBox;
    }

    @Override
    public int getCount() {

        // A null list shows zero rows, but getItem, getView and the other helpers index the list
        // directly, so they expect it to be set.
        return _orderReturnValue == null ? 0 : _orderReturnValue.size();
    }

    @Override
    public Object getItem(int position) {
        return _orderReturnValue.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id changes when rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactItemView view;
        Log.d(TAG, "position = " + position);
        // Listeners are attached only when a row view is first inflated; a recycled view keeps
        // them and only gets new position tags in the else branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_frm_orderreturngoods, null);
            view = new ContactItemView();
            view.checkbox = (CheckBox) convertView.findViewById(R.id.item_frm_orderreturn_checkbox);
            view.image_picName = (CustomView) convertView.findViewById(R.id.item_frm_orderreturn_image);
            view.txt_goodsName = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_text_goodsname);
            view.txt_spec = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_text_spec);
            view.txt_bulkPrice = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_text_bulkPrice);
            view.txt_packPrice = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_text_packPrice);
            view.txt_payValue = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_text_purValue);
            view.edit_bulkQty = (EditText) convertView.findViewById(R.id.item_frm_orderreturn_edit_bulkQty);
            view.edit_packQty = (EditText) convertView.findViewById(R.id.item_frm_orderreturn_edit_packQty);
            view.edit_note = (EditText) convertView.findViewById(R.id.item_frm_orderreturn_edit_note);
            view.image_packMinus = (ImageView) convertView.findViewById(R.id.item_frm_orderreturn_iv_packMinus);
            view.image_packPlus = (ImageView) convertView.findViewById(R.id.item_frm_orderreturn_iv_packPlus);
            view.image_blukMinus = (ImageView) convertView.findViewById(R.id.item_frm_orderreturn_iv_blukMinus);
            view.image_bulkPlus = (ImageView) convertView.findViewById(R.id.item_frm_orderreturn_iv_bulkPlus);
            view.item_frm_orderreturn_ll_blukQtyInpuArea = (LinearLayout) convertView.findViewById(R.id.item_frm_orderreturn_ll_blukQtyInpuArea);
            view.item_frm_orderreturn_titel_blukqty = (TextView) convertView.findViewById(R.id.item_frm_orderreturn_titel_blukqty);
            // The position is stored on each control because the listeners below outlive this
            // call; they read the tag when they fire rather than capturing position.
            view.image_packMinus.setTag(position);
            view.image_packPlus.setTag(position);
            view.image_blukMinus.setTag(position);
            view.image_bulkPlus.setTag(position);
            view.edit_bulkQty.setTag(position);
            view.edit_packQty.setTag(position);
            view.edit_note.setTag(position);
            view.checkbox.setTag(position);
            view.txt_payValue.setTag(position);
            // Final alias so the anonymous listeners can reach the holder of the row view they
            // were created for.
            final ContactItemView view1 = view;
            view.image_packMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row from the field's tag, which the else branch refreshes on
                    // rebind, so the click hits the row currently shown.
                    int position = (Integer) view1.edit_packQty.getTag();
                    String edittextStr = view1.edit_packQty.getText().toString()
                            .trim();
                    // An empty field is treated as 0 so parsing does not see an empty string.
                    if ("".equals(edittextStr)) {
                        edittextStr = "0";
                    }
                    int packqty = Integer.parseInt(edittextStr);
                    String edittextBulk = view1.edit_bulkQty.getText().toString()
                            .trim();
                    if ("".equals(edittextBulk)) {
                        edittextBulk = "0";
                    }
                    double bulkqty = StringUtil.strToDobule(edittextBulk, 0d);
                    // Decrements only while packs are above 0, so the count never goes negative;
                    // at 0 the click does nothing and shows no message.
                    if (packqty > 0) {
                        packqty -= 1;
                        _orderReturnValue.get(position).setPackQty(packqty);
                        // This setText also fires the pack field's TextWatcher, which does nothing
                        // unless that field has focus.
                        view1.edit_packQty.setText(packqty + "");
                        Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                        _orderReturnValue.get(position).setPayValue(payValue);
                        view1.txt_payValue.setText(FormatUtil.formatSum(payValue));
                        getTotal(_orderReturnValue);
                    }
                }
            });

            // When the pack field loses focus while empty, it and the model are set back to 0.
            // Only the quantity is written here; payValue and the footer are left as they are.
            view.edit_packQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String edittextPack = view1.edit_packQty.getText().toString()
                                .trim();
                        if ("".equals(edittextPack)) {
                            int position = (Integer) view1.edit_packQty.getTag();
                            view1.edit_packQty.setText("0");
                            _orderReturnValue.get(position).setPackQty(0);
                        }
                    }
                }
            });

            view.image_packPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) view1.edit_packQty.getTag();
                    String edittextStr = view1.edit_packQty.getText().toString()
                            .trim();
                    if ("".equals(edittextStr)) {
                        edittextStr = "0";
                    }
                    int packqty = Integer.parseInt(edittextStr);
                    String edittextBulk = view1.edit_bulkQty.getText().toString()
                            .trim();
                    if ("".equals(edittextBulk)) {
                        edittextBulk = "0";
                    }
                    double bulkqty = StringUtil.strToDobule(edittextBulk, 0d);
                    // Checks the total after adding one pack. Example: packUnitQty 12, 1 pack,
                    // bulk 5, totalBulkQty 30 gives 12×2+5 = 29 ≤ 30, so packs become 2. The next
                    // click gives 12×3+5 = 41 > 30 and shows the toast instead.
                    if ((_orderReturnValue.get(position).getPackUnitQty() * (packqty + 1))
                            + bulkqty <= _orderReturnValue.get(position).getTotalBulkQty()) {
                        packqty += 1;
                        _orderReturnValue.get(position).setPackQty(packqty);
                        view1.edit_packQty.setText(packqty + "");
                        Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                        _orderReturnValue.get(position).setPayValue(payValue);
                        view1.txt_payValue.setText(FormatUtil.formatSum(payValue));
                        getTotal(_orderReturnValue);
                    } else {
                        ToastShow.showToast(_context, "退货数量不能大于订单数量", 1000);
                    }
                }
            });
            view.image_blukMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same row lookup as the pack buttons, via the bulk field's tag.
                    int position = (Integer) view1.edit_bulkQty.getTag();
                    String edittextStr = view1.edit_bulkQty.getText().toString()
                            .trim();
                    if ("".equals(edittextStr)) {
                        edittextStr = "0";
                    }
                    double bulkqty = StringUtil.strToDobule(edittextStr, 0d);

                    String edittextPack = view1.edit_packQty.getText().toString()
                            .trim();
                    if ("".equals(edittextPack)) {
                        edittextPack = "0";
                    }
                    int packqty = Integer.parseInt(edittextPack);
                    // Minus stops once a step would take bulk below 0, so a value such as 0.5
                    // stays as it is.
                    if (bulkqty >= 1) {

                        bulkqty -= 1;

                        _orderReturnValue.get(position).setBulkQty(bulkqty);
                        view1.edit_bulkQty.setText(bulkqty + "");
                        Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                        _orderReturnValue.get(position).setPayValue(payValue);
                        view1.txt_payValue.setText(FormatUtil.formatSum(payValue));
                        getTotal(_orderReturnValue);
                    }

                }
            });

            // When the bulk field loses focus while empty, it and the model's bulk quantity are
            // set to 0, mirroring the pack field's focus listener.
            view.edit_bulkQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String edittextBulk = view1.edit_bulkQty.getText().toString()
                                .trim();
                        if ("".equals(edittextBulk)) {
                            int position = (Integer) view1.edit_bulkQty.getTag();
                            view1.edit_bulkQty.setText("0");
                            _orderReturnValue.get(position).setBulkQty(0.0);
                        }
                    }
                }
            });

            view.image_bulkPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) view1.edit_bulkQty.getTag();

                    String edittextStr = view1.edit_bulkQty.getText().toString()
                            .trim();
                    if ("".equals(edittextStr)) {
                        edittextStr = "0";
                    }
                    double bulkqty = StringUtil.strToDobule(edittextStr, 0d);

                    String edittextPack = view1.edit_packQty.getText().toString()
                            .trim();
                    if ("".equals(edittextPack)) {
                        edittextPack = "0";
                    }
                    int packqty = Integer.parseInt(edittextPack);
                    // Checks the total after adding one bulk unit. Example: packUnitQty 12, 2
                    // packs, bulk 5, totalBulkQty 30 gives 5+1+24 = 30 ≤ 30, so the step goes
                    // ahead. With bulk 6 the sum is 31 and the toast shows.
                    if ((bulkqty + 1 + (_orderReturnValue.get(position).getPackUnitQty()) * (packqty)) <= _orderReturnValue.get(position).getTotalBulkQty()) {
                        bulkqty += 1;
                        // Carries a full pack once bulk reaches packUnitQty. Example: unit 12 and
                        // bulk 11 → 12 gives remainder 0, so bulk becomes 0 and packs go up by
                        // one. Below 12 the -1 result keeps the plain increment. Only one pack is
                        // carried, since one step adds a single unit.
                        double remainderBulkQty = bulkQtyTopackQty(bulkqty, _orderReturnValue.get(position).getPackUnitQty());
                        if (remainderBulkQty == -1) {
                            _orderReturnValue.get(position).setBulkQty(bulkqty);
                            view1.edit_bulkQty.setText(bulkqty + "");
                        } else {
                            _orderReturnValue.get(position).setBulkQty(remainderBulkQty);
                            view1.edit_bulkQty.setText(remainderBulkQty + "");
                            bulkqty = remainderBulkQty;
                            packqty += 1;
                            _orderReturnValue.get(position).setPackQty(packqty);
                            view1.edit_packQty.setText(packqty + "");
                        }
                        // The price uses the values after any carry, so the row shows bulkPrice ×
                        // remaining bulk + packPrice × packs.
                        Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                        _orderReturnValue.get(position).setPayValue(payValue);
                        view1.txt_payValue.setText(FormatUtil.formatSum(payValue));
                        getTotal(_orderReturnValue);
                    } else {
                        ToastShow.showToast(_context, "退货数量不能大于订单数量", 1000);
                    }
                }
            });

            // Returning false lets the EditText handle the touch as usual; the listener only
            // records which row's bulk field was touched last, on finger-up.
            view.edit_bulkQty.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 获得需要获取焦点的索引
                        index_bulkQty = (Integer) v.getTag();
                    }
                    return false;
                }
            });
            // Type 1 selects the bulk branch of MyTextWatcher; the watcher keeps this holder and
            // reads the row from the field's tag each time.
            view.edit_bulkQty.addTextChangedListener(new MyTextWatcher(view, 1));

            view.edit_packQty.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 获得需要获取焦点的索引
                        index_packQty = (Integer) v.getTag();
                    }
                    return false;
                }
            });
            // Type 2 selects the pack branch of the same watcher class.
            view.edit_packQty.addTextChangedListener(new MyTextWatcher(view, 2));

            view.edit_note.setTag(position);
            view.edit_note.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 获得需要获取焦点的索引
                        index_note = (Integer) v.getTag();
                    }
                    return false;
                }
            });
            // Type 3 makes the watcher copy the note text into the row's notes.
            view.edit_note.addTextChangedListener(new MyTextWatcher(view, 3));
            convertView.setTag(view);
        } else {
            // Recycled view: only the position tags change, so the listeners attached at inflate
            // now address this row.
            view = (ContactItemView) convertView.getTag();
            view.image_packMinus.setTag(position);
            view.image_packPlus.setTag(position);
            view.image_blukMinus.setTag(position);
            view.image_bulkPlus.setTag(position);
            view.edit_bulkQty.setTag(position);
            view.edit_packQty.setTag(position);
            view.edit_note.setTag(position);
            view.checkbox.setTag(position);
            view.txt_payValue.setTag(position);
        }

        final ContactItemView view1 = view;
        // Reattached on every bind. It is set before setChecked below, so binding a recycled row
        // whose old check state differs fires it; it then writes the same state back into the
        // model and refreshes the count and total.
        view.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (Integer) view1.checkbox.getTag();
                _orderReturnValue.get(position).setSelect(isChecked);
                // This calls the list overload of getCount, not BaseAdapter's row count; it
                // updates the footer count and may check or clear select-all.
                getCount(_orderReturnValue);
                getTotal(_orderReturnValue);
                //如果没有选中或取消 ,全部选中复选框为false
                if (!isChecked) {
                    _checkbox.setChecked(false);
                }
            }
        });
        boolean selected = _orderReturnValue.get(position).isSelect(); //state index cached : "selected" or "not selected"
        //Set values into views...
        view.checkbox.setChecked(selected);

        OrderReturnValue value = _orderReturnValue.get(position);
        // A null item skips the quantity fields, so a recycled view would keep its old numbers for
        // that row.
        if (value != null) {
            // Setting text here also fires the row's TextWatchers. They act only on a focused
            // field, so focus is cleared first: a recycled row may still hold it.
            view.edit_bulkQty.clearFocus();
            view.edit_packQty.clearFocus();
            view.edit_bulkQty.setText(String.valueOf(value.getBulkQty()));
            view.edit_packQty.setText(String.valueOf(value.getPackQty()));
            // A null note shows as empty text instead of the string "null".
            view.edit_note.setText(String.valueOf(value.getNotes() == null ? "" : value.getNotes()));
            view.txt_payValue.setText(FormatUtil.formatSum(value.getPayValue()));
        }

        //得到光标正确的位置
        //bulkQty编辑框
        // Focus is given back only to the field the user last touched, because ListView rebinding
        // would otherwise move focus to another row's field.
        if (index_bulkQty != -1 && index_bulkQty == position) {
            view.edit_bulkQty.requestFocus();
        }
        //packQty编辑框
        if (index_packQty != -1 && index_packQty == position) {
            view.edit_packQty.requestFocus();
        }
        //note编辑框
        view.edit_note.clearFocus();
        if (index_note != -1 && index_note == position) {
            view.edit_note.requestFocus();
        }

        //设置内容
        OrderReturnValue orv =this. _orderReturnValue.get(position);
        if (orv != null) {
            // The image URL is built from the item's picUrl and loaded into the row's CustomView
            // by DisplayImageUtils.
            String picUrl=FileServiceUtil.getImgUrl(_orderReturnValue.get(position).getPicUrl(), null, 0);
            DisplayImageUtils.display(picUrl,view.image_picName,-1);
            view.txt_goodsName.setText(orv.getGoodsName());
            view.txt_spec.setText("规格: " + orv.getSpec());
            view.txt_packPrice.setText("件价: ¥" + FormatUtil.formatNum(orv.getPackPrice()));
            // Bulk price is formatted with up to four decimals, while pack price uses formatNum's
            // default pattern.
            view.txt_bulkPrice.setText("散价: ¥" + FormatUtil.formatNum(orv.getBulkPrice(),"#,###.####"));
            view.txt_payValue.setText(FormatUtil.formatSum(orv.getPayValue()));

            // Sets the same model state as the bind above; as the state is already set, the change
            // listener does not fire again.
            view.checkbox.setChecked(orv.isSelect());
        }

        return convertView;
    }

    //对列表list操作

    public List<OrderReturnValue> getList() {
        // Returns the live list, so callers see and share every edit the row handlers make.
        return _orderReturnValue;
    }

    public void setList(List<OrderReturnValue> listOrv) {
        // Only swaps the reference; it does not itself notify the ListView or recompute the
        // footer.
        _orderReturnValue = listOrv;
    }

    /**
     * ViewHolder设计模式
     */
    class ContactItemView {
        /**
         * View holder kept in convertView's tag so getView looks each row control up only once per
         * inflated view.
         */
        public ImageView image_packMinus;
        public ImageView image_packPlus;
        public ImageView image_blukMinus;
        public ImageView image_bulkPlus;
        public CustomView image_picName;
        public TextView txt_goodsName;
        public TextView txt_spec;
        public TextView txt_bulkPrice;
        public TextView txt_packPrice;
        public TextView txt_payValue;
        public EditText edit_bulkQty;
        public EditText edit_packQty;
        public EditText edit_note;
        public CheckBox checkbox;
        public LinearLayout item_frm_orderreturn_ll_blukQtyInpuArea;//输入散数量的区域
        public TextView item_frm_orderreturn_titel_blukqty;//散数量的提示
    }

    /**
     * 得到总支付
     *
     * @param listOrv
     */
    public void getTotal(List<OrderReturnValue> listOrv) {
        // Sums payValue over selected rows only. Example: rows selected with 12.5 and 7.5 and one
        // unselected with 30 give 20, shown as the formatted sum. An empty list shows 0.00 without
        // looping.
        if (listOrv.size() > 0) {
            Double total = 0.00;
            for (int i = 0; i < listOrv.size(); i++) {
                if (listOrv.get(i).isSelect()) {

                    // payValue must be set on every selected row; it is unboxed here.
                    total += listOrv.get(i).getPayValue();

                }
            }
            _text_total.setText("合计: ¥" + FormatUtil.formatSum(total));
        } else {
            _text_total.setText("合计: ¥0.00");
        }

    }

    /**
     * 得到种类数
     *
     * @param listOrv
     */
    public void getCount(List<OrderReturnValue> listOrv) {
        // Counts rows whose isSelect is true. The label is rewritten on each loop pass, so after
        // the loop it holds the final count.
        if (listOrv.size() > 0) {
            int selectedCount = 0;
            for (int i = 0; i < listOrv.size(); i++) {
                if (listOrv.get(i).isSelect()) {

                    selectedCount += 1;
                }
                _text_count.setText("种类数:" + selectedCount);
            }
            //当种类数为0时，全部选中为false
            if (selectedCount == 0) {
                _checkbox.setChecked(false);
            } else if (selectedCount == listOrv.size()) {
                _checkbox.setChecked(true);
            }
        } else {
            _text_count.setText("种类数:" + 0);
        }

    }

    /**
     * 散数量转成件数
     *
     * @param bulkqty
     * @param packUnitQty
     * @return
     */
    public double bulkQtyTopackQty(double bulkqty, int packUnitQty) {
        // Returns -1 when bulk is below one pack or there is no pack unit (packUnitQty 0), and the
        // remainder of bulk divided by packUnitQty otherwise. Callers check for -1 to decide
        // whether to carry.
        double remainder = -1;
        // A result of 0 is a real remainder, as with bulk 12 and unit 12, and differs from -1.
        // Example: bulk 30 and unit 12 give 6; bulk 11 gives -1.
        if (packUnitQty > 0 && bulkqty >= packUnitQty) {
            remainder = bulkqty % packUnitQty;

        }

        return remainder;
    }

    /**
     * 得到件数
     *
     * @param bulkqty
     * @param packUnitQty
     * @return
     */
    public int GetPackQty(double bulkqty, int packUnitQty) {
        int packQty = 0;
        // Whole packs contained in bulk, rounded down. Example: bulk 30 and unit 12 give 30/12 =
        // 2.5 → 2. Below one pack, such as bulk 11, it gives 0. The watcher calls this only after
        // bulkQtyTopackQty has shown bulk ≥ unit > 0.
        if (bulkqty >= packUnitQty) {
            packQty = (int) (bulkqty / packUnitQty);

        }

        return packQty;
    }

    /**
     * 得到总支付金额
     *
     * @param bulkQty
     * @param bulkPrice
     * @param packQty
     * @param packPrice
     * @return
     */
    public Double getTotalPayValue(double bulkQty, Double bulkPrice, int packQty, Double packPrice) {
        // Same formula the handlers compute inline. Example: bulk 3 at 1.5 plus 2 packs at 18
        // gives 4.5 + 36 = 40.5.
        return bulkPrice * bulkQty + packQty * packPrice;
    }

    /**
     * 计算总散数量
     */
    private void totalBulkQty() {
        // Sets each row's totalBulkQty, the ceiling the plus buttons and quantity watchers compare
        // against, from its current quantities. Example: bulk 5, 2 packs of 12 gives 29. Running
        // it therefore fixes each ceiling at whatever the row holds then.
        if (_orderReturnValue != null) {


            for (int i = 0; i < _orderReturnValue.size(); i++) {

                double bulkQty = _orderReturnValue.get(i).getBulkQty();
                int packQty = _orderReturnValue.get(i).getPackQty();
                double totalBulkQty = bulkQty + (_orderReturnValue.get(i).getPackUnitQty()) * packQty;
                _orderReturnValue.get(i).setTotalBulkQty(totalBulkQty);
            }
        }
    }


    /**
     * One instance per field, with _type choosing its branch: 1 bulk, 2 pack, 3 note.
     */
    class MyTextWatcher implements TextWatcher {
        private ContactItemView mHolder;
        private int _type = 0;
        /**
         * Re-entry guard: it is set while the watcher rewrites fields. A setText on its own field
         * calls afterTextChanged again, and that nested call is skipped.
         */
        private boolean isChanged = false;

        public MyTextWatcher(ContactItemView holder, int type) {
            mHolder = holder;
            _type = type;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        /**
         * 当TextView将要改变的时候
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * 当TextView改变完成的时候
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is skipped, so clearing a quantity field leaves the model unchanged until
            // focus leaves, when the focus listeners write 0. A note the user clears is stored empty.
            if (!isChanged && s != null && !"".equals(s.toString())) {
                if (s.length() >= 1) {
                    if (_type == 1) {//bulkQty
                        // Acts only for the focused field, so setText from getView and from the
                        // buttons, which runs on unfocused fields, does not reach this code.
                        if (mHolder.edit_bulkQty.isFocused()) {
                            isChanged = true;
                            int position = (Integer) mHolder.edit_bulkQty.getTag();

                            String edittextBulk = mHolder.edit_bulkQty.getText().toString();
                            double bulkqty = StringUtil.strToDobule(edittextBulk, 0d);

                            String edittextPack = mHolder.edit_packQty.getText().toString();
                            // The pack text is used as is; an empty pack field here would fail to
                            // parse, unlike the buttons, which turn empty into 0.
                            int packqty = Integer.parseInt(edittextPack);

                            // Normalizes typed bulk into packs plus remainder. Example: unit 12, 1
                            // pack, typed 30, totalBulkQty 50 gives 30+12 = 42 ≤ 50. Then
                            // remainder 6 and GetPackQty 2 give bulk 6 and 3 packs.
                            if ((bulkqty + ((_orderReturnValue.get(position).getPackUnitQty()) * (packqty))) <= _orderReturnValue.get(position).getTotalBulkQty()) {
                                double remainderBulkQty = bulkQtyTopackQty(bulkqty, _orderReturnValue.get(position).getPackUnitQty());
                                if (remainderBulkQty == -1) {
                                    _orderReturnValue.get(position).setBulkQty(bulkqty);
                                } else {
                                    _orderReturnValue.get(position).setBulkQty(remainderBulkQty);
                                    // Rewriting the focused bulk field re-enters this watcher,
                                    // which the isChanged flag skips. The pack field's own watcher
                                    // ignores it because that field is not focused.
                                    mHolder.edit_bulkQty.setText(remainderBulkQty + "");
                                    packqty += GetPackQty(bulkqty, _orderReturnValue.get(position).getPackUnitQty());
                                    _orderReturnValue.get(position).setPackQty(packqty);
                                    mHolder.edit_packQty.setText(packqty + "");
                                    bulkqty = remainderBulkQty;
                                }
                                Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                                _orderReturnValue.get(position).setPayValue(payValue);
                                mHolder.txt_payValue.setText(FormatUtil.DF.format(payValue));
                                getTotal(_orderReturnValue);


                            } else {
                                // On going over the limit only bulk is reset to 0; packs stay, and
                                // the price is recomputed with them.
                                ToastShow.showToast(_context, "退货数量不能大于订单数量", 1000);
                                mHolder.edit_bulkQty.setText(0 + "");
                                double newBulkqty = 0;
                                _orderReturnValue.get(position).setBulkQty(newBulkqty);
                                Double payValue = newBulkqty * _orderReturnValue.get(position).getBulkPrice() + packqty * _orderReturnValue.get(position).getPackPrice();
                                _orderReturnValue.get(position).setPayValue(payValue);
                                mHolder.txt_payValue.setText(FormatUtil.DF.format(payValue));
                                getTotal(_orderReturnValue);

                            }
                            isChanged = false;
                        }

                    } else if (_type == 2) {//packQty
                        if (mHolder.edit_packQty.isFocused()) {
                            isChanged = true;
                            int position = (Integer) mHolder.edit_packQty.getTag();

                            String edittextBulk = mHolder.edit_bulkQty.getText().toString();
                            double bulkqty = StringUtil.strToDobule(edittextBulk, 0d);

                            String edittextPack = mHolder.edit_packQty.getText().toString();
                            int packqty = Integer.parseInt(edittextPack);

                            // Same ceiling check for packs. Example: unit 12, bulk 5, typed 3
                            // packs, totalBulkQty 30 gives 5+36 = 41 > 30. So the toast shows, the
                            // field and model go to 0, and the price keeps only the bulk part.
                            if ((bulkqty + ((_orderReturnValue.get(position).getPackUnitQty()) * (packqty))) <= _orderReturnValue.get(position).getTotalBulkQty()) {
                                // Parses s, which holds the same text as edittextPack, so the
                                // stored count matches the one priced below.
                                _orderReturnValue.get(position).setPackQty(Integer.valueOf(s.toString()));
                                Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + packqty * _orderReturnValue.get(position).getPackPrice();
                                _orderReturnValue.get(position).setPayValue(payValue);
                                mHolder.txt_payValue.setText(FormatUtil.DF.format(payValue));
                                getTotal(_orderReturnValue);
                            } else {
                                ToastShow.showToast(_context, "退货数量不能大于订单数量", 1000);
                                mHolder.edit_packQty.setText(0 + "");
                                int newPackqty = 0;
                                _orderReturnValue.get(position).setPackQty(newPackqty);
                                Double payValue = _orderReturnValue.get(position).getBulkPrice() * bulkqty + newPackqty * _orderReturnValue.get(position).getPackPrice();
                                _orderReturnValue.get(position).setPayValue(payValue);
                                mHolder.txt_payValue.setText(FormatUtil.DF.format(payValue));
                                getTotal(_orderReturnValue);
                            }
                            isChanged = false;
                        }

                    } else if (_type == 3) {//note
                        // Text over 45 characters only shows a toast; the full text is still
                        // stored below.
                        if (s.toString().length() > 45) {
                            ToastShow.showToast(_context, "退货原因最多为45个字!", 1000);

                        }
                        // The note branch does not check focus, so setText in getView also writes
                        // the note back, which is harmless because it is the same value.
                        int position = (Integer) mHolder.edit_note.getTag();
                        _orderReturnValue.get(position).setNotes(s.toString());
                    }
                }


            } else if (_type == 3 && mHolder.edit_note.isFocused()) {
                // Reached when the note is emptied while focused; the model gets an empty note.
                // The non-empty branch above never runs for empty text.
                int position = (Integer) mHolder.edit_note.getTag();
                _orderReturnValue.get(position).setNotes("");
            }
        }
    }
}
