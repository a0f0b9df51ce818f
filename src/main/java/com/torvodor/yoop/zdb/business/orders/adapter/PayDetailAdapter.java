/*
 * Binds a list of PayDetailBean records to rows of payment details, switching which parts of a row
 * are shown by pay type and status. Each getView call rebinds every child view into the holder
 * through initViewHolder and fills texts and visibilities in showItemDate. It then draws a QR code
 * of the trade number into the row's image and stores that number in the image's tag. Tapping the
 * image opens PublicNumberPicActivity with the tagged trade number as its "code_content" extra.
 * getCount reads the list size directly, so the list must be non-null.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.message.mscm.PublicNumberPicActivity;
import com.torvodor.yoop.zdb.model.PayDetailBean;
import com.torvodor.yoop.zdb.util.CodeUtil;

import java.util.List;

public class PayDetailAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, convert the QR size from dp to pixels, and start the picture activity.
     */
    private Context _context;
    private List<PayDetailBean> _list_pdb;

    public PayDetailAdapter(Context context,List<PayDetailBean> list_pdb) {
        _context = context;
        _list_pdb = list_pdb;
    }

    @Override
    public int getCount() {
        // The count follows the held list as it currently stands, since the list is kept by
        // reference.
        return _list_pdb.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_pdb.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        ViewHolder viewHolder ;

        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_act_paydetail,null);
            viewHolder = new ViewHolder();
            // Only this one view is looked up when the row is created; initViewHolder below looks
            // up every view, this one included, for new and recycled rows alike.
            viewHolder.other_tradeno_value = (TextView)convertView.findViewById(R.id.other_tradeno_value);// 第三方交易号
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs on every call, so the holder fields always point at this convertView's children and
        // the image gets a new click listener each time.
        initViewHolder(viewHolder, convertView);

        final PayDetailBean pdb = _list_pdb.get(position);
        showItemDate(pdb, viewHolder);

        // A failure while creating the code is caught and printed, and the image then keeps its
        // previous bitmap and tag, which on a recycled row belong to an earlier item.
        try {
            // The code is a square 300 dp wide, converted to pixels for this device; for example,
            // at a density of 3 that is 900 by 900 px.
            Bitmap qrCode_bitmap = CodeUtil.create2DCode(
                    pdb.getTradeNo(),
                    ResolutionUnit.dip2px(_context, 300),
                    ResolutionUnit.dip2px(_context, 300));

            viewHolder.tradeno_pic.setImageBitmap(qrCode_bitmap);
            // The tag carries the trade number to the click listener set in initViewHolder, which
            // reads it back from the clicked view.
            viewHolder.tradeno_pic.setTag(pdb.getTradeNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void initViewHolder(ViewHolder viewHolder, View convertView) {
        viewHolder.other_tradeno_value = (TextView)convertView.findViewById(R.id.other_tradeno_value);// 第三方交易号
        viewHolder.pay_type = (TextView)convertView.findViewById(R.id.pay_type);// 支付方式
        viewHolder.pay_status = (TextView)convertView.findViewById(R.id.pay_status);// 是否已收款
        viewHolder.pay_value = (TextView)convertView.findViewById(R.id.pay_value);// 收款金额
        viewHolder.pay_timevalue = (TextView)convertView.findViewById(R.id.pay_timevalue);// 申请提交时间
        viewHolder.zdb_tradeno_value = (TextView)convertView.findViewById(R.id.zdb_tradeno_value);// 自订币交易号
        viewHolder.payee_phone = (TextView)convertView.findViewById(R.id.payee_phone);//收款人号码
        viewHolder.payee_name = (TextView)convertView.findViewById(R.id.payee_name);//收款人名称
        viewHolder.payee_timevalue = (TextView)convertView.findViewById(R.id.payee_timevalue);//收款时间
        viewHolder.tradeno_pic = (ImageView)convertView.findViewById(R.id.tradeno_pic);//二维码图片
        viewHolder.other_tradeno_ll = (RelativeLayout)convertView.findViewById(R.id.other_tradeno_ll);//第三方交易号
        viewHolder.payee_msg_ll = (RelativeLayout)convertView.findViewById(R.id.payee_msg_ll);//收款人信息
        viewHolder.payee_time_ll = (RelativeLayout)convertView.findViewById(R.id.payee_time_ll);//申请提交时间
        viewHolder.pay_splater = (TextView)convertView.findViewById(R.id.pay_splater);//收款状态前面的分隔线

        // The listener takes its content from the clicked view's tag rather than capturing an
        // item, so it stays correct when the row is recycled for another position.
        viewHolder.tradeno_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context,PublicNumberPicActivity.class);
                intent.putExtra("code_content",(String)v.getTag());
                _context.startActivity(intent);
            }
        });
    }

    private void showItemDate(PayDetailBean pdb,ViewHolder viewHolder) {

        // Both are reset to visible first because an earlier online-pay item with status "9" may
        // have hidden them on this recycled row, and the cash branch below never touches them.
        viewHolder.pay_splater.setVisibility(View.VISIBLE);
        viewHolder.pay_status.setVisibility(View.VISIBLE);

        viewHolder.pay_type.setText(pdb.getPayTypeText());// 支付方式
        viewHolder.pay_status.setText(pdb.getStatusText());// 是否已收款
        // The order amount is boxed with Double.valueOf, formatted by FormatUtil.formatSum, and
        // shown after a yen sign.
        viewHolder.pay_value.setText("¥"+ FormatUtil.formatSum(Double.valueOf(pdb.getOrderAmount())));// 收款金额
        viewHolder.pay_timevalue.setText(pdb.getCreateTime());// 申请提交时间
        viewHolder.zdb_tradeno_value.setText(pdb.getTradeNo());// 自订币交易号

        // Pay type and status must be non-null here, since equals is called on them. Any pay type
        // other than "CASHPAY" takes the online branch below.
        if (pdb.getPayType().equals("CASHPAY")){
            viewHolder.payee_phone.setText(pdb.getPayMobile());//收款人号码
            viewHolder.payee_name.setText(pdb.getPayee());//收款人名称
            viewHolder.payee_timevalue.setText(pdb.getPayFinishTime());//收款时间
            viewHolder.other_tradeno_ll.setVisibility(View.GONE);// 第三方交易号
            viewHolder.tradeno_pic.setVisibility(View.VISIBLE);// 二维码图片
            // Status is compared as the string "9", the value getPayStatus maps to received. The
            // payee texts are filled in above either way, but their two layouts are visible only
            // for this status.
            if (pdb.getStatus().equals("9")){// 收款成功，显示收款人信息，申请提交时间
                viewHolder.payee_msg_ll.setVisibility(View.VISIBLE);//收款人信息
                viewHolder.payee_time_ll.setVisibility(View.VISIBLE);//申请提交时间
            }else {// 收款状态
                viewHolder.payee_msg_ll.setVisibility(View.GONE);//收款人信息
                viewHolder.payee_time_ll.setVisibility(View.GONE);//申请提交时间
            }
        }else {//在线支付

            // For online payments, the status text and its separator are hidden once the status is
            // "9". The third-party trade number is always shown, in place of the QR image and the
            // payee rows.
            if (!pdb.getStatus().equals("9")){// 未收款
                viewHolder.pay_splater.setVisibility(View.VISIBLE);// 收款状态前面的分割线
                viewHolder.pay_status.setVisibility(View.VISIBLE);// 收款状态
            }else {// 已收款
                viewHolder.pay_splater.setVisibility(View.GONE);// 去除收款状态前面的分割线
                viewHolder.pay_status.setVisibility(View.GONE);// 收款状态
            }
            viewHolder.other_tradeno_value.setText(pdb.getThirdTradeNo());// 第三方交易号
            viewHolder.other_tradeno_ll.setVisibility(View.VISIBLE);// 第三方交易号
            viewHolder.tradeno_pic.setVisibility(View.GONE);// 二维码图片
            viewHolder.payee_msg_ll.setVisibility(View.GONE);//收款人信息
            viewHolder.payee_time_ll.setVisibility(View.GONE);//申请提交时间
        }
    }

    /**
     * Parses the status string as an int, and text that is not a number becomes -1 and falls to
     * the default. Codes 1 and 2 both give 待收款, and any code other than 0, 1, 2, 3, 5 or 9 gives
     * 支付失败, the same as 5.
     */
    private String getPayStatus(String pay_status_number){
        int pay_status_int = -1;
        try {
            pay_status_int = Integer.valueOf(pay_status_number);
        } catch (final NumberFormatException e) {
        }
        String pay_status = null;
        switch (pay_status_int) {
            case 0:
                pay_status = "待支付";
                break;
            case 1:
                pay_status = "待收款";
                break;
            case 2:
                pay_status = "待收款";
                break;
            case 3:
                pay_status = "取消支付";//取消支付
                break;
            case 5:
                pay_status = "支付失败";//支付失败
                break;
            case 9:
                pay_status = "已收款";
                break;
            default:
                pay_status = "支付失败";//支付失败
                break;
        }
        return  pay_status;
    }

    class ViewHolder {
        public TextView pay_type;// 支付方式
        public TextView pay_status;// 收款状态
        public TextView pay_value;// 收款金额
        public TextView pay_timevalue;// 申请提交时间
        public TextView payee_phone;// 收款人号码
        public TextView payee_name;// 收款人名称
        public TextView payee_timevalue;// 收款时间
        public TextView other_tradeno_value;// 第三方交易号
        public TextView zdb_tradeno_value;// 自订币交易号
        public ImageView tradeno_pic;// 二维码图片
        public TextView pay_splater;// 收款状态前面的分隔线
        public RelativeLayout other_tradeno_ll;// 第三方交易号
        public RelativeLayout payee_msg_ll;// 收款人信息
        public RelativeLayout payee_time_ll;// 申请提交时间
    }

}
