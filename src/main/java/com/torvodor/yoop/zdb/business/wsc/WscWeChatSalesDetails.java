/*
 * Reads one WeChat order from the launching intent and fills a fixed detail layout with its head,
 * payment, delivery and notes, then lists its goods through WscWechatSalesOrderDetailsAdapter.
 * setContentView must run before showOrder, because every setText call looks up views in that
 * layout. With no extras, or no "order" among them, only the header works, and its left button
 * closes the screen. The sales type that showOrder works out is used by both the rebate line and
 * the goods adapter, so the two always agree on whether rebates appear.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.wsc.adapter.WscWechatSalesOrderDetailsAdapter;
import com.torvodor.yoop.zdb.model.WscWechatOrderBean;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * 微信销售详情: a WeChat order that was picked up, shipped, received or has expired, handed in as
 * the Serializable extra "order" (WscWechatOrderBean) by the order list, the pick-up result and
 * the message centre. Shows the order's head and its goods; a manufacturer's order (not the shop's
 * own) also shows the rebates.
 */
public class WscWeChatSalesDetails extends BaseActivity {

    /**
     * Null until onCreate reads the extra, and still null when the extra is missing, which is the
     * only case in which showOrder is skipped.
     */
    private WscWechatOrderBean _order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_wechatsalesdetails);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            _order = (WscWechatOrderBean) b.getSerializable("order");
        }
        ((Header) findViewById(R.id.header)).setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                if (clickButton == Header.BUTTON_LEFT) {
                    finish();
                }
            }
        });
        // The guard is needed because showOrder dereferences _order on its first line.
        if (_order != null) {
            showOrder();
        }
    }

    private void showOrder() {
        // 1: a manufacturer's order, whose goods carry rebates; 2: the shop's own goods.
        int salesType = _order.getVenderId() == Session.getInstance().getUser().getEid() ? 2 : 1;
        setText(R.id.wechatsalesdetails_text_sheetId, "订单号: " + _order.getSheetId());
        setText(R.id.wechatsalesdetails_text_phone, "顾客手机: " + _order.getMobilePhone());
        setText(R.id.wechatsalesdetails_text_venderName, _order.getVenderName());
        setText(R.id.wechatsalesdetails_text_editDate, "下单时间: " + _order.getEditDate());
        // A null delivery date leaves the label with nothing after it; without the check, string
        // concatenation would print "null".
        setText(R.id.wechatsalesdetails_text_deliveryDate, "提货时间: " + (_order.getDeliveryDate() == null ? "" : _order.getDeliveryDate()));
        setText(R.id.wechatsalesdetails_text_status, statusText(_order.getStatus()));
        setText(R.id.wechatsalesdetails_text_goodsTypes, "种类数: " + _order.getGoodsTypes());
        // The freight suffix is added only for a charge above zero; for example, a charge of 5
        // puts the formatted 5 in brackets after the pay value, while 0 or a negative charge adds
        // nothing.
        String charge = _order.getSendCharge() > 0 ? "(运费:¥" + FormatUtil.formatSum(_order.getSendCharge()) + ")" : "";
        setText(R.id.wechatsalesdetails_text_payValue, "¥" + FormatUtil.formatSum(_order.getPayValue()) + charge);
        // The rebate text is always filled in, but the next line shows it only for salesType 1.
        TextView rebate = setText(R.id.wechatsalesdetails_text_rebateValue, "返利¥" + FormatUtil.formatSum(_order.getRebateValue()));
        rebate.setVisibility(salesType == 1 ? View.VISIBLE : View.GONE);
        TextView address = (TextView) findViewById(R.id.wechatsalesdetails_text_address);
        // sendType 0 is self pick-up and hides the address; 1 reads as home delivery and any other
        // value as express, and both show the contact and phone with the address on a second line.
        if (_order.getSendType() == 0) {
            setText(R.id.wechatsalesdetails_text_sendType, "消费者自提");
            address.setVisibility(View.GONE);
        } else {
            setText(R.id.wechatsalesdetails_text_sendType, _order.getSendType() == 1 ? "送货上门" : "快递运输");
            address.setText(_order.getContact() + " " + _order.getPhone() + "\n" + _order.getAddress());
        }
        // A null note leaves the view empty instead of showing the label on its own.
        setText(R.id.wechatsalesdetails_text_notes, _order.getNotes() == null ? "" : "备注: " + _order.getNotes());
        ((ListView) findViewById(R.id.wechatsalesdetails_listview))
                .setAdapter(new WscWechatSalesOrderDetailsAdapter(this, _order.getItems(), salesType));
    }

    /**
     * Returns the view it filled so that a caller can change more than the text, as the rebate
     * line does with its visibility.
     */
    private TextView setText(int id, String text) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        return view;
    }

    /**
     * Only codes 2, 3, 5 and 6 have labels; any other status, such as 1 or 4, yields an empty
     * string, so the status view shows blank.
     */
    private static String statusText(int status) {
        switch (status) {
            case 2:
                return "已提货";
            case 3:
                return "过期作废";
            case 5:
                return "已发货";
            case 6:
                return "已收货";
            default:
                return "";
        }
    }
}
