/*
 * Binds order rows for a list built on BaseQuickAdapter: the adapter owns the data list, and
 * convert runs for each shown row to fill one recycled item view from an OrderBean. It writes the
 * provider, date, order number, kind count and amount, turns the status code into a label and the
 * pay status into a badge image, and decides whether the pay button shows. Clicks on the pay, op
 * and return buttons are registered as child clicks, so the host screen handles them through the
 * adapter's child-click listener.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;

import java.util.List;

public class TradeAreaOrderAdapter extends BaseQuickAdapter<TradeAreaOrderResponse.OrderBean, BaseViewHolder> {

    public TradeAreaOrderAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public TradeAreaOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Counts the rows currently held, that is, the size of the adapter's data list.
     */
    public int getmCurrentCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeAreaOrderResponse.OrderBean item) {
        TextView text_vender = helper.getView(R.id.orderitem_tv_vender);
        TextView text_status = helper.getView(R.id.orderitem_tv_status);//左上标签
        TextView text_billDt = helper.getView(R.id.orderitem_tv_textbillDt);
        ImageView image_payFlag = helper.getView(R.id.orderitem_iv_payFlag);//右上标签
        TextView text_sheetId = helper.getView(R.id.orderitem_tv_textsheetId);
        TextView text_goodsTypeQty = helper.getView(R.id.orderitem_tv_textgoodsTypeQty);
        TextView text_payValue = helper.getView(R.id.orderitem_tv_payValue);
        TextView text_retOrder = helper.getView(R.id.orderitem_tv_retOrder);//退货
        TextView ttext_goPay = helper.getView(R.id.orderitem_tv_goPay);//去付款
        TextView view = helper.getView(R.id.orderitem_tv_opOrder);
        // A null item binds nothing, so the row keeps whatever its recycled views last showed.
        if (item != null) {
            // String concatenation turns a null field into the text null rather than an empty
            // string.
            text_vender.setText("" + item.getProvidername());
            text_billDt.setText("" + item.getOrderdate());
            text_sheetId.setText("" + item.getOrderno());
            text_goodsTypeQty.setText("" + item.getKindcount());
            text_payValue.setText("¥" + FormatUtil.formatSum(item.getPaysum()));
            helper.addOnClickListener(R.id.orderitem_tv_goPay).addOnClickListener(R.id.orderitem_tv_opOrder).addOnClickListener(R.id.orderitem_tv_retOrder);

            String statusName = "";
            // Status 0, 1 and 2 get fixed labels; any other code leaves statusName empty, so the
            // label is cleared.
            switch (item.getStatus()) {
                case 0:
                    statusName = "已提交";
                    break;
                case 1:
                    statusName = "卖家已确认";
                    break;
                case 2:
                    statusName = "卖家已取消";
                    break;
                default:
                    break;
            }
            text_status.setText(statusName);


            // Pay status 0 to 6 each pick a badge drawable; any other code leaves the image as it
            // was.
            switch (item.getPaystatus()) {
                case 0:
                    image_payFlag.setImageResource(R.drawable.order_label_unpayment);
                    break;
                case 1:
                    image_payFlag.setImageResource(R.drawable.order_label_payment_part);
                    break;
                case 2:
                    image_payFlag.setImageResource(R.drawable.order_label_payment);
                    break;
                case 3:
                    image_payFlag.setImageResource(R.drawable.order_label_payment_ing);
                    break;
                case 4:
                    image_payFlag.setImageResource(R.drawable.order_label_refund_in);
                    break;
                case 5:
                    image_payFlag.setImageResource(R.drawable.order_label_refund_part);
                    break;
                case 6:
                    image_payFlag.setImageResource(R.drawable.order_label_refund_all);
                    break;
                default:
                    break;
            }
            // The return button is shown for every bound order, whatever its status.
            text_retOrder.setVisibility(View.VISIBLE);

            //付款按钮
            double noPais = item.getPaysum() - item.getPaidsum();
                // The pay button shows only when status is not 2, pay status is 0 or 1, the unpaid
                // amount is above 0 and onlinepay is 1. For example paysum 100 and paidsum 40
                // leave 60, so it shows if onlinepay is 1; paidsum 100 leaves 0 and hides it.
                if(item.getStatus() != 2 && (item.getPaystatus()==0||item.getPaystatus()==1)) {//去付款按钮显示条件：线上支付；未付
                    if(noPais <= 0) {//异常情况：已付大于应付
                        ttext_goPay.setVisibility(View.GONE);
                    } else {
                        ttext_goPay.setVisibility(item.getOnlinepay()==1?View.VISIBLE:View.GONE);
                    }
                }else{
                    ttext_goPay.setVisibility(View.GONE);
                }

        }
    }
    /**
     * Returns true only for status 0 or 1; any other status gives false.
     */
    private boolean payButtonShow(TradeAreaOrderResponse.OrderBean item) {
        boolean show = false;
        switch (item.getStatus()) {
            case 0://已提交
                show = true;
                break;
            case 1://已接单
                show = true;
                break;
            default:
                break;
        }
        return show;
    }
}
