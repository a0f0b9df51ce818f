/*
 * Reuses the parent's selection and totals logic for a screen showing a single order, swapping the
 * group view for a detail header and narrowing which goods get check boxes. The customer line
 * shows the phone passed to the constructor, while the bean's own contact and phone go with the
 * delivery address. Totals still come from the parent's statsData; only how they are shown
 * changes.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;

import java.util.List;

/**
 * One WeChat order that is not yet picked up or shipped (WechatPackGoodsActivity, showType 2): the
 * order's head (number, customer, delivery and address) and its goods. An order paid in full
 * (payment 1) is handed over whole, so its goods have no check boxes. The footer shows the goods
 * amount, the number of goods lines and, for delivery, the freight.
 */
public class MicPackGoodsOrderDetailsAdapter extends MicPackGoodsOrderAdapter {

    private String _phone;

    public MicPackGoodsOrderDetailsAdapter(Context context, List<MicPackGoodsOrderBean> list_mob, TextView text_totalValue,
                                           TextView text_qty, TextView text_rebateValue, CheckBox cb_chooseAll,
                                           TextView text_info, String phone) {
        super(context, list_mob, text_totalValue, text_qty, text_rebateValue, cb_chooseAll, text_info);
        // Shown as the customer on every group header; it is not read from the order.
        _phone = phone;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_group_wechatpackgoods_details, null);
        }
        MicPackGoodsOrderBean mob = _list_mob.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_packdetails_text_sheetId)).setText("订单号: " + mob.getSheetId());
        ((TextView) convertView.findViewById(R.id.group_packdetails_text_phone)).setText("顾客: " + _phone);
        ((TextView) convertView.findViewById(R.id.group_packdetails_text_venderName)).setText(mob.getVenderName());
        TextView sendType = (TextView) convertView.findViewById(R.id.group_packdetails_text_sendType);
        TextView address = (TextView) convertView.findViewById(R.id.group_packdetails_text_address);
        if (mob.getSendType() == 0) {
            sendType.setText("消费者自提");
            address.setVisibility(View.GONE);
        } else {
            sendType.setText(mob.getSendType() == 1 ? "送货上门" : "快递运输");
            // Visibility is set back explicitly because a recycled header may have been hidden by
            // a self pick-up order.
            address.setVisibility(View.VISIBLE);
            address.setText(mob.getContact() + " " + mob.getPhone() + "\n" + mob.getAddress());
        }
        ((TextView) convertView.findViewById(R.id.group_packdetails_text_notes)).setText(mob.getNotes() == null ? "" : "备注: " + mob.getNotes());
        return convertView;
    }

    @Override
    protected boolean isGoodsChoosable(MicPackGoodsOrderBean mob) {
        // Only a payment of exactly 1 hides the goods boxes; any other value, including 2, keeps
        // them, although statsData counts every payment of 1 or more as paid.
        return mob.getPayment() != 1;
    }

    @Override
    protected void showTotals(int countqty, double totalorder, double paidvalue, double preferValue) {
        // The freight is read from the first order only, and only when its sendType is 1; express
        // orders and an empty list show no freight.
        String charge = "";
        if (_list_mob.size() > 0 && _list_mob.get(0).getSendType() == 1) {
            charge = "运费:¥" + FormatUtil.formatSum(_list_mob.get(0).getSendCharge());
        }
        // paidvalue is still subtracted, so the figure covers only the selected goods of orders
        // not paid in advance; the quantity and rebate views are not written here.
        _text_totalValue.setText("商品金额:¥" + FormatUtil.formatSum(totalorder - paidvalue));
        _text_info.setText("种类数: " + countqty + "   " + charge);
    }
}
