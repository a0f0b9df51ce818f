/*
 * Fragment that shows one order's details from a serialized OrderDetilsBean passed in its
 * arguments. On every resume it reads the arguments, fills the text views, maps the order and
 * payment status codes to labels, and binds click handlers. Those handlers call the supplier
 * contact, open the supplier screen, or open the contact handle in another app. For a fully paid
 * order it also sends a Retrofit request for the payment record, then fills in the payment method
 * and time. Calling the supplier needs the CALL_PHONE permission, and that flow runs through
 * request code 6 into onRequestPermissionsResult.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsBean;
import com.torvodor.yoop.zdb.business.mg.mgpay.MGPayService;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.MgPayDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.model.PayDetailBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class OrderDetilsDataFragment extends BaseFragment {

    @BindView(R.id.tv_order_brief_order_deliverydate)
    TextView tv_Deliverydate;
    @BindView(R.id.orderdetils_tv_ordereditdate)
    TextView tv_Ordereditdate;
    @BindView(R.id.orderdetils_tv_orderstatus)
    TextView tv_Orderstatus;
    @BindView(R.id.orderdetils_tv_orderno)
    TextView tv_Orderno;
    @BindView(R.id.orderdetils_tv_paystatus)
    TextView tv_Paystatus;
    @BindView(R.id.orderdetils_tv_supplier)
    TextView tv_Supplier;
    @BindView(R.id.orderdetils_tv_suppliername)
    TextView tv_Suppliername;
    @BindView(R.id.orderdetils_tv_supplieraddress)
    TextView tv_Supplieraddress;
    @BindView(R.id.orderdetils_tv_payvalueint)
    TextView tv_Payvalueint;
    @BindView(R.id.orderdetils_tv_payvaluedecimal)
    TextView tv_Payvaluedecimal;
    @BindView(R.id.orderdetils_tv_needpay)
    TextView tv_Needpay;
    @BindView(R.id.orderdetils_tv_alreadypay)
    TextView tv_Alreadypay;
    @BindView(R.id.orderdetils_tv_paydiscount)
    TextView tv_Paydiscount;
    @BindView(R.id.orderdetils_tv_goodscount)
    TextView tv_Goodscount;
    @BindView(R.id.orderdetils_iv_call)
    ImageView iv_Call;
    @BindView(R.id.torderdetils_tv_orderremark)
    TextView tv_Orderremark;
    @BindView(R.id.torderdetils_tv_payways)
    TextView tv_Payways;
    @BindView(R.id.orderdetils_ll_discountlayout)
    LinearLayout ll_Discountlayout;
    @BindView(R.id.orderdetils_ll_alreadypaylayout)
    LinearLayout ll_Alreadypaylayout;
    @BindView(R.id.orderdetils_ll_needpaylayout)
    LinearLayout ll_Needpaylayout;
    @BindView(R.id.torderdetils_ll_paytime)
    LinearLayout ll_Paytime;
    @BindView(R.id.torderdetils_ll_payways)
    LinearLayout ll_Payways;
    @BindView(R.id.torderdetils_tv_paytime)
    TextView tv_Paytime;
    @BindView(R.id.torderdetils_ll_orderremark)
    LinearLayout ll_Orderremark;
    @BindView(R.id.orderdetils_iv_qq)
    ImageView iv_Qq;

    /**
     * Set only by recevierData from the "OrderDetilsBean" argument; initUI, initData and the click
     * handlers all dereference it, so the arguments must supply it.
     */
    private OrderDetilsBean detilsBean;
    /**
     * Used only when opening the supplier screen.
     */
    private String mgName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_orderdetils_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once. Views are refilled and listeners rebound each time,
        // and a paid order asks again for its payment record whenever the fragment comes back.
        init();

    }

    private void init() {
        // recevierData must run first, because every later step reads detilsBean.
        recevierData();
        initUI();
        initData();
        initListener();
    }

    private void recevierData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones used by whoever builds the fragment's arguments.
            detilsBean = (OrderDetilsBean) bundle.getSerializable("OrderDetilsBean");
            mgName = bundle.getString("mgName");
        }
    }

    private void initUI() {
        tv_Orderno.setText("订单号:" + detilsBean.getOrderno());
        tv_Ordereditdate.setText("提交日期:" + detilsBean.getCreatedate());
        tv_Deliverydate.setText("交货日期:" + detilsBean.getDeliverydate());
        // trim() is called on the provider name directly, so the bean must carry a non-null name.
        tv_Supplier.setText(detilsBean.getProvidername().trim());
        tv_Suppliername.setText(detilsBean.getVcontact());
        tv_Supplieraddress.setText(detilsBean.getVaddress());
        // Shows how many entries the goods list has, not a total item quantity.
        tv_Goodscount.setText(detilsBean.getGoodsList().size() + "");
        // The call icon is hidden when no phone number is present, so dealCallPhone is reached
        // only through a visible icon.
        if (StringUtil.isBlank(detilsBean.getVcontacttele())) {
            iv_Call.setVisibility(View.GONE);
        } else {
            iv_Call.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isBlank(detilsBean.getQq())) {
            iv_Qq.setVisibility(View.GONE);
        } else {
            iv_Qq.setVisibility(View.VISIBLE);
        }

        String intStr;
        String decimalStr;
        // The formatted amount is split at its first dot into a large integer part and a smaller
        // decimal part. For example, "128.50" gives "128" and ".50", while "128" with no dot gives
        // "128" and ".00".
        String money = FormatUtil.formatSum(detilsBean.getPaysum());
        if (money.contains(".")) {
            intStr = money.substring(0, money.indexOf("."));
            decimalStr = money.substring(money.indexOf("."));
        } else {
            intStr = money;
            decimalStr = ".00";
        }
        tv_Payvalueint.setText(intStr);
        tv_Payvaluedecimal.setText(decimalStr);//需要支付

        //计算优惠拆分
        if (detilsBean.getDiscsum() + detilsBean.getCrmsum() == 0) {//没有优惠不显示优惠信息
            ll_Discountlayout.setVisibility(View.GONE);
        } else {
            ll_Discountlayout.setVisibility(View.VISIBLE);
            tv_Paydiscount.setText("¥" + FormatUtil.formatSum(detilsBean.getDiscsum() + detilsBean.getCrmsum()));
        }
        if (detilsBean.getPaidsum() == 0) {
        }

        if (detilsBean.getPaysum() - detilsBean.getPaidsum() == 0) {
        }

        //备注
        if (StringUtil.isBlank(detilsBean.getNotes())) {
            ll_Orderremark.setVisibility(View.GONE);
        } else {
            tv_Orderremark.setText(detilsBean.getNotes());
            ll_Orderremark.setVisibility(View.VISIBLE);
        }
        //已支付时通过接口查询支付方式和支付时间
        if (detilsBean.getPaystatus() == 2) {
            reqPaySheet();
        }

    }


    private void reqPaySheet() {
        // A new service proxy is created from the shared Engine Retrofit instance on each call.
        Retrofit retrofit = Engine.getRetrofitMGInstance();
        MGPayService requestService = retrofit.create(MGPayService.class);
        Call<MgPayDetilsResponse> mgPayDetilsResponseCall = requestService.
                querryMgPayDetils(detilsBean.getProvidereid(), detilsBean.getOrderno());
        mgPayDetilsResponseCall.enqueue(new HttpCallback<MgPayDetilsResponse>() {
            @Override
            public void onSuccess(MgPayDetilsResponse response) {
                // Both a successful flag and a non-null list are required. Only the first entry is
                // used, and the payment time and method rows become visible only after it arrives.
                if (response.isSuccess() && response.getResult() != null) {
                    List<PayDetailBean> payDetailList = response.getResult();
                    if (payDetailList.size() > 0) {
                        PayDetailBean payDetailBean = payDetailList.get(0);
                        if (payDetailBean != null) {
                            ll_Paytime.setVisibility(View.VISIBLE);
                            ll_Payways.setVisibility(View.VISIBLE);
                            tv_Payways.setText("支付方式:" + payDetailBean.getPayTypeText());
                            tv_Paytime.setText("支付时间:" + payDetailBean.getPayFinishTime());
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    private void initData() {
        // Both labels come from code-to-text switches; an unknown code leaves its label empty.
        setStatus(detilsBean.getStatus());
        setPayStatus(detilsBean.getPaystatus());//支付
    }

    private void initListener() {
        // Listeners are set again on each resume and replace the earlier ones rather than adding
        // to them.
        iv_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealCallPhone();
            }
        });
        tv_Supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSupplier();
            }
        });
        iv_Qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toQQ();
            }
        });
    }

    private void toQQ() {
        // The handle is trimmed before the empty check, so one made only of spaces opens nothing.
        String qq = detilsBean.getQq().trim();
        if (!TextUtils.isEmpty(qq)) {
            JumpToOtherAppUtils.skipToQQ(getActivity(), qq);
        }
    }

    private void toSupplier() {
        // The supplier screen receives the market id, the market name and the provider id, bundled
        // under "key_supplierinfo".
        SupplierInfoBean bean = new SupplierInfoBean();
        Bundle bundle = new Bundle();
        bean.setMgid(detilsBean.getMgid());
        bean.setMgName(mgName);
        bean.setEid(detilsBean.getProvidereid());
        bundle.putSerializable("key_supplierinfo", bean);
        Intent intent = new Intent(getActivity(), SupplierActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void dealCallPhone() {
        // When PermissionUtil.isMNC() is true, CALL_PHONE is checked at runtime. If it is missing,
        // it is requested with code 6, and the call goes on in onRequestPermissionsResult once
        // granted. Otherwise the call starts at once.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CALL_PHONE)) {
                makeCallToVender();
            } else {
                PermissionUtil.requestPermission(getActivity(), Manifest
                        .permission.CALL_PHONE, 6);
            }
        } else {
            makeCallToVender();
        }
    }

    private void makeCallToVender() {
        String tel = detilsBean.getVcontacttele();
        Uri uri = Uri.parse("tel:" + tel);
        // ACTION_CALL starts dialing straight away instead of opening the dialer, which is why
        // CALL_PHONE is needed.
        Intent intentCall = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intentCall);
    }

    /**
     * 设置订单状态
     */
    private void setStatus(short status) {
        String statusName = "";
        // Codes 0 to 2 map to submitted, confirmed by seller and cancelled by seller; any other
        // code leaves the status text empty.
        switch (status) {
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

        tv_Orderstatus.setText(statusName);
    }


    private void setPayStatus(short paystatus) {
        String paystatusName = "";
        // Codes 0 to 6 run from unpaid through partial, paid and in progress to refunding,
        // partially refunded and fully refunded; any other code gives an empty label.
        switch (paystatus) {
            case 0:
                paystatusName = "未支付";
                break;
            case 1:
                paystatusName = "部分支付";
                break;
            case 2:
                paystatusName = "已支付";
                break;
            case 3:
                paystatusName = "支付中";
                break;
            case 4:
                paystatusName = "退款中";
                break;
            case 5:
                paystatusName = "部分退款";
                break;
            case 6:
                paystatusName = "全部退款";
                break;
            default:
                break;
        }
        tv_Paystatus.setText(paystatusName);
    }

    // 处理下单时间
    private String dealDate(String str_date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat(
                "yyyy-MM-dd");
        return format1.format(date);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6 matches the request code used in dealCallPhone. Only the first grant result is
        // checked; a denial or an empty result opens showPermissionSetDialog instead of calling.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许
                makeCallToVender();
            } else {
                showPermissionSetDialog(getActivity());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
