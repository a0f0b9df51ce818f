/*
 * Read-only list of created orders, one row per bean in the caller's list. A single freight amount
 * passed in at construction is shared by all rows. There is no selection state; clicks are left to
 * whatever list hosts the adapter.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.MicPackGoodsCompleteBean;

import java.util.List;

/**
 * The pick-up / delivery orders that WechatPackGoodsActivity just created, one row each: the shop,
 * the order number, the number of goods lines, the amount (with the freight of a delivery) and the
 * rebate. A row opens the order's details.
 */
public class MicPackgoodsCompleteAdapter extends BaseAdapter {

    private Context _context;
    private List<MicPackGoodsCompleteBean> _list_mpc;
    /**
     * One freight figure for the whole batch rather than per order; it is appended only on rows
     * whose sendType is 1.
     */
    private double _sendCharge;

    public MicPackgoodsCompleteAdapter(Context context, List<MicPackGoodsCompleteBean> list_mpc, double sendCharge) {
        _context = context;
        _list_mpc = list_mpc;
        _sendCharge = sendCharge;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return _list_mpc == null ? 0 : _list_mpc.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_mpc.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // There is no view holder, so every call looks up all five text views again.
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_wechatpackgoods_complete, null);
        }
        MicPackGoodsCompleteBean mpc = _list_mpc.get(position);
        // For example, with a charge of 8, a row with sendType 1 gets the bracketed freight and a
        // row with sendType 0 does not; with a charge of 0, neither row gets it.
        String charge = mpc.getSendType() == 1 && _sendCharge > 0 ? "(运费:¥" + FormatUtil.formatSum(_sendCharge) + ")" : "";
        ((TextView) convertView.findViewById(R.id.item_packcomplete_text_venderName)).setText(mpc.getVenderName());
        ((TextView) convertView.findViewById(R.id.item_packcomplete_text_sheetId)).setText("单号: " + mpc.getSheetId());
        ((TextView) convertView.findViewById(R.id.item_packcomplete_text_goodsTypes)).setText("种类数: " + mpc.getGoodsTypes());
        ((TextView) convertView.findViewById(R.id.item_packcomplete_text_payValue)).setText("¥" + FormatUtil.formatSum(mpc.getPayValue()) + charge);
        ((TextView) convertView.findViewById(R.id.item_packcomplete_text_rebateValue)).setText("返利¥" + FormatUtil.formatSum(mpc.getRebateValue()));
        return convertView;
    }
}
