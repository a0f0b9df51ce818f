/*
 * Shows the summary of one order: number, status, dates, remark, supplier contact and the payment
 * figures. The order arrives as a Serializable argument set by create and is read back in
 * onCreate. onCreateView then binds the layout views and fills them through init, which first
 * totals the promotion discounts into the order and then calls bindOrderDetailData. Taps on the
 * call icon, the QQ icon and the payment detail link start other activities using fields of that
 * stored order. While its view exists the fragment listens on the app bus, where buildOrderEvent
 * posts the order as JSON and dealEvent rebinds the views from any such event.
 */
package com.torvodor.yoop.zdb.business.orders.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.GsonUtil;
import com.torvodor.commonutils.Installation;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.OrderDetailValue;
import com.torvodor.yoop.zdb.business.analysis.response.PromInfos;
import com.torvodor.yoop.zdb.business.orders.PayDetailActivity;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.AppBus;
import com.torvodor.yoop.zdb.util.BusEvent;
import com.torvodor.yoop.zdb.util.Constant;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 订单简介Fragment
 */
public class OrderBriefFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag passed to LogUtils when init fails.
     */
    private static final String TAG = OrderBriefFragment.class.getSimpleName();
    @BindView(R.id.tv_order_brief_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_brief_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_brief_order_editdate)
    TextView tv_order_editdate;
    @BindView(R.id.tv_order_brief_order_deliverydate)
    TextView tv_order_deliverydate;
    @BindView(R.id.tv_order_brief_order_remark)
    TextView tv_order_remark;
    @BindView(R.id.tv_order_brief_supplier)
    TextView tv_order_supplier;
    @BindView(R.id.iv_order_supplier_name)
    TextView tv_order_supplier_name;
    @BindView(R.id.iv_order_brief_call)
    ImageView iv_call;
    @BindView(R.id.iv_order_brief_qq)
    ImageView iv_qq;
    @BindView(R.id.tv_order_brief_supplier_address)
    TextView tv_order_supplier_address;
    @BindView(R.id.tv_order_brief_pay_value_int)
    TextView tv_order_value_int;
    @BindView(R.id.tv_order_brief_pay_value_decimal)
    TextView tv_order_value_decimal;
    @BindView(R.id.tv_order_brief_pay_status)
    TextView tv_order_pay_status;

    @BindView(R.id.ll_order_discount_layout)
    LinearLayout ll_order_discount_layout;
    @BindView(R.id.tv_order_brief_pay_discount)
    TextView tv_order_discount;
    @BindView(R.id.tv_order_brief_goods_count)
    TextView tv_order_goods_count;
    @BindView(R.id.ll_order_detail_already_pay_layout)
    LinearLayout ll_already_pay_layout;
    @BindView(R.id.tv_order_brief_already_pay)
    TextView tv_order_alreay_pay;


    @BindView(R.id.tv_order_brief_pay_detail)
    TextView tv_order_pay_detail;
    @BindView(R.id.ll_order_detail_need_pay_layout)
    LinearLayout ll_need_pay_layout;
    @BindView(R.id.tv_order_brief_need_pay)
    TextView tv_order_need_pay;

    @BindView(R.id.tv_order_brief_tobeconfirmed_pay)
    TextView mTvTobeconfirmedPay;
    @BindView(R.id.ll_order_detail_tobeconfirmed_money)
    LinearLayout mLlTobeconfirmedMoney;

    /**
     * The order shown by this fragment, restored from the arguments in onCreate. setTotalDisValue
     * writes its discount total, and the click handlers read its contact fields and ids; events
     * handled by dealEvent do not replace it.
     */
    private OrderDetailValue orderDetailValue;

    /**
     * Stores the order in the arguments under "orderdetail", the key onCreate reads, so a
     * recreated fragment gets the same order back. A fragment built without these arguments fails
     * in onCreate, because getArguments() is then null.
     */
    public static OrderBriefFragment create(OrderDetailValue orderDetailValue) {
        OrderBriefFragment briefFragment = new OrderBriefFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdetail", orderDetailValue);
        briefFragment.setArguments(bundle);
        return briefFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so orderDetailValue is set before init reads it.
        orderDetailValue = (OrderDetailValue) getArguments().getSerializable("orderdetail");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_order_brief_layout, container, false);
        // Must come before init, because every view field stays null until it is bound.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView: the order details set a new adapter
        // over the same fragment on a reload, which creates its view and comes here again.
        AppBus.getInstance().register(this);
    }

    private void init() {
        // Any exception while filling the views is only logged, so the fragment still appears with
        // the views filled up to the failing step. For example, a null promotion list stops the
        // work before any order data is bound.
        try {
            initListener();
            initData();

        } catch (Exception e) {
            LogUtils.dBug(TAG, e, "初始化异常");
        }

    }

    /**
     * 设置监听器
     */
    private void initListener() {
        tv_order_supplier.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_call.setOnClickListener(this);
        tv_order_pay_detail.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        // The order matters here: the discount total must be stored before binding reads
        // getDiscValue.
        setTotalDisValue();
        bindOrderDetailData(orderDetailValue);
    }

    /**
     * 设置优惠金额
     */
    private void setTotalDisValue() {
        // Sums preferAmount over every promotion and overwrites discValue. For example, promotions
        // of 5.0 and 3.5 give 8.5, and an empty list gives 0.0, which hides the discount row.
        List<PromInfos> promInfo = orderDetailValue.getPromInfos();
        double totalDisValue = 0.0;
        for (PromInfos infoBean : promInfo) {
            totalDisValue += infoBean.getPreferAmount();
        }
        orderDetailValue.setDiscValue(totalDisValue);
    }

    /**
     * 绑定订单数据
     */
    private void bindOrderDetailData(OrderDetailValue value) {
        //订单编号
        tv_order_no.setText("订单号:  " + String.valueOf(value.getSheetId()));
        //订单状态
        tv_order_status.setText(getOrderStatus(value.getStatus()));
        //提交日期
        tv_order_editdate.setText("提交日期:  " + value.getBillDt());
        //交货日期
        tv_order_deliverydate.setText("交货日期:  " + value.getDeliveryDt());
        //备注
        if (!StringUtil.isBlank(value.getMessage())) {
            // Only a non-blank message touches the remark row; a blank one leaves its visibility
            // as the layout or an earlier bind left it.
            tv_order_remark.setVisibility(View.VISIBLE);
            tv_order_remark.setText("备注:  " + value.getMessage());
        }
        //供应商名称
        tv_order_supplier.setText(value.getVenderName());
        //供应商负责人(如果没有就隐藏)
        if (!StringUtil.isBlank(value.getManager())) {
            tv_order_supplier_name.setVisibility(View.VISIBLE);
            tv_order_supplier_name.setText(value.getManager());
        } else {
            // INVISIBLE rather than GONE keeps the row's space when there is no manager.
            tv_order_supplier_name.setVisibility(View.INVISIBLE);
        }
        //供应商联系方式(如果没有就不显示点击按钮)
        if (StringUtil.isBlank(value.getContactMobile())) {
            // Hiding the icon means makeCallToVender is never reached with a blank number; the QQ
            // icon below follows the same rule.
            iv_call.setVisibility(View.GONE);
        } else {
            iv_call.setVisibility(View.VISIBLE);
        }
        //供应商QQ(如果没有就不显示点击按钮)
        if (StringUtil.isBlank(value.getQq())) {
            iv_qq.setVisibility(View.GONE);
        } else {
            iv_qq.setVisibility(View.VISIBLE);
        }
        //供应商地址
        if (!StringUtil.isBlank(value.getAddress())) {
            tv_order_supplier_address.setVisibility(View.VISIBLE);
            tv_order_supplier_address.setText(value.getAddress());
        } else {
            tv_order_supplier_address.setVisibility(View.GONE);
        }

        //付款金额
        String money = FormatUtil.formatSum(value.getPayValue());
        String intStr;
        String decimalStr;
        // Splits the formatted total at the first dot so the integer and decimal parts can go into
        // separate views. For example, "1234.50" gives "1234" and ".50", and a string with no dot
        // gets ".00".
        if (money.contains(".")) {
            intStr = money.substring(0, money.indexOf("."));
            decimalStr = money.substring(money.indexOf("."));
        } else {
            intStr = money;
            decimalStr = ".00";
        }
        tv_order_value_int.setText(intStr);
        //付款金额小数部分
        tv_order_value_decimal.setText(decimalStr);
        //付款状态
        tv_order_pay_status.setText(getOrderPayStatus(value.getPayFlag()));
        //优惠金额
        if (value.getDiscValue() == 0.0) {
            ll_order_discount_layout.setVisibility(View.GONE);
        } else {
            ll_order_discount_layout.setVisibility(View.VISIBLE);
            tv_order_discount.setText("¥" + FormatUtil.formatSum(value.getDiscValue()));
        }
        //商品数量
        tv_order_goods_count.setText(String.valueOf(value.getGoodsCount()));
        //已付金额
        if (value.getPayMoney() == 0.0) {
            ll_already_pay_layout.setVisibility(View.GONE);
        } else {
            ll_already_pay_layout.setVisibility(View.VISIBLE);
            tv_order_alreay_pay.setText("¥" + FormatUtil.formatSum(value.getPayMoney()));
        }

        //付款详情按钮
        if (value.getPayFlag() == 0) {
            tv_order_pay_detail.setVisibility(View.GONE);
        } else {
            tv_order_pay_detail.setVisibility(View.VISIBLE);
        }
        //需付金额 = 订单总金额-已付金额, 大于0才显示
        double needPay = value.getPayValue() - value.getPayMoney();
        if (needPay > 0) {
            ll_need_pay_layout.setVisibility(View.VISIBLE);
            tv_order_need_pay.setText("¥" + FormatUtil.formatSum(needPay));
        } else {
            ll_need_pay_layout.setVisibility(View.GONE);
        }
        //待确认金额
        if (value.getAckPayMoney() > 0) {
            mLlTobeconfirmedMoney.setVisibility(View.VISIBLE);
            mTvTobeconfirmedPay.setText("¥" + FormatUtil.formatSum(value.getAckPayMoney()));
        } else {
            mLlTobeconfirmedMoney.setVisibility(View.GONE);
            // Resetting the text while the row is hidden keeps an amount from an earlier bind from
            // lingering in the view.
            mTvTobeconfirmedPay.setText("¥" + FormatUtil.formatSum(0d));
        }
    }


    /**
     * 计算支付按钮显示状态
     */
    private boolean getPayButtonShowStatus(OrderDetailValue orderDetailValue) {
        // Returns true only when all of these hold: payType is not 1, status is none of -1, 2 or
        // 4, payFlag is 0 or 1, and the payRules condition is met. Rule 1 needs nothing more, rule
        // 2 needs a status of at least 1, and rule 3 needs status 5; any other rule leaves false.
        // For example, rule 2 with status 0 and flag 0 gives false, while status 1 gives true.
        boolean isShow = false;
        if (orderDetailValue.getPayType() != 1) {
            switch (orderDetailValue.getPayRules()) {
                case 1:
                    if ((orderDetailValue.getStatus() == -1 || orderDetailValue.getStatus() == 2)
                            || (orderDetailValue.getStatus() == 4)) {
                        isShow = false;
                    } else {
                        if ((orderDetailValue.getPayFlag() == 0) || (orderDetailValue.getPayFlag() == 1)) {
                            isShow = true;
                        } else {
                            isShow = false;
                        }
                    }
                    break;
                case 2:
                    if ((orderDetailValue.getStatus() == -1 || orderDetailValue.getStatus() == 2)
                            || (orderDetailValue.getStatus() == 4)) {
                        isShow = false;
                    } else {
                        if (orderDetailValue.getStatus() >= 1) {
                            if ((orderDetailValue.getPayFlag() == 0) || (orderDetailValue.getPayFlag() == 1)) {
                                isShow = true;
                            } else {
                                isShow = false;
                            }

                        } else {
                            isShow = false;
                        }
                    }
                    break;
                case 3:
                    if ((orderDetailValue.getStatus() == -1 || orderDetailValue.getStatus() == 2)
                            || (orderDetailValue.getStatus() == 4)) {
                        isShow = false;
                    } else {
                        if (orderDetailValue.getStatus() == 5) {
                            if ((orderDetailValue.getPayFlag() == 0) || (orderDetailValue.getPayFlag() == 1)) {
                                isShow = true;
                            } else {
                                isShow = false;
                            }

                        } else {
                            isShow = false;
                        }
                    }
                    break;
            }
        } else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * 获取订单状态
     */
    private String getOrderStatus(int status) {
        // Only statuses 0, 1 and 5 have labels. Any other value, including the -1, 2 and 4 tested
        // in getPayButtonShowStatus, shows an empty status.
        String orderStatus = "";
        switch (status) {
            case 0:
                orderStatus = "已提交";
                break;
            case 1:
                orderStatus = "已审核";
                break;
            case 5:
                orderStatus = "已收货";
                break;
        }
        return orderStatus;
    }

    /**
     * 获取付款状态
     */
    private String getOrderPayStatus(int payFlag) {
        // Flags outside 0 to 3 give an empty label.
        String payStatus = "";
        switch (payFlag) {
            case 0:
                payStatus = "未支付";
                break;
            case 1:
                payStatus = "部分支付";
                break;
            case 2:
                payStatus = "已支付";
                break;
            case 3:
                payStatus = "支付中";
                break;
        }
        return payStatus;
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_brief_call:
                dealCallPhone();
                break;
            case R.id.iv_order_brief_qq:
                String packageName = "com.tencent.mobileqq";
                // QQ is opened only if its package is installed; otherwise the user gets a toast
                // and nothing starts.
                if (Installation.isApkInstalled(getActivity(), packageName)) {
                    // The chat target comes from the stored order, not from the data of a later
                    // bus event.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + orderDetailValue.getQq();// uin是发送过去的qq号码
                    Intent intentQQ = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intentQQ);
                } else {
                    ToastShow.showToast(getActivity(), "您的设备没有安装QQ,请先安装QQ!", 2000);
                }
                break;
            case R.id.tv_order_brief_pay_detail:
                //点击付款详情
                Intent payDetailIntent = new Intent(getActivity(), PayDetailActivity.class);
                // The payment detail screen receives the order only as its sheet id and vendor id,
                // not the whole object.
                payDetailIntent.putExtra("sheetId", orderDetailValue.getSheetId());
                payDetailIntent.putExtra("venderId", orderDetailValue.getVenderId());
                startActivity(payDetailIntent);
                break;
        }
    }

    /**
     * 处理点击电话事件
     */
    private void dealCallPhone() {
        // When PermissionUtil.isMNC() holds, CALL_PHONE must be granted at run time. If it is
        // missing, the permission is requested with code 6 and this tap places no call; otherwise
        // the call goes ahead at once.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CALL_PHONE)) {
                makeCallToVender();
            } else {
                PermissionUtil.requestPermission(getActivity(), Manifest.permission.CALL_PHONE, 6);
            }
        } else {
            makeCallToVender();
        }
    }

    private void makeCallToVender() {
        // ACTION_CALL dials without asking the user and so needs CALL_PHONE; the number is the
        // stored order's contact mobile.
        Uri uri = Uri.parse("tel:" + orderDetailValue.getContactMobile());
        Intent intentCall = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intentCall);
    }


    /**
     * 发送订单状态改变事件
     */
    public void buildOrderEvent() {
        // Sends the current order as JSON under the update id, including the discount total set by
        // setTotalDisValue. This fragment subscribes to that id while registered, so posting also
        // rebinds its own views through dealEvent.
        BusEvent event = new BusEvent();
        event.setEventId(Constant.APP_EVENT_MSG_ID.UPDATE_ORDER_DETAIL_DATA_MSG_ID);
        event.setEventMsg(GsonUtil.getInstance().toJson(orderDetailValue));
        AppBus.getInstance().post(event);
    }

    @Subscribe
    public void dealEvent(BusEvent event) {
        // Events with any other id are ignored.
        if (event != null) {
            if (event.getEventId() == Constant.APP_EVENT_MSG_ID.UPDATE_ORDER_DETAIL_DATA_MSG_ID) {
                // The deserialized copy is only bound to the views, and orderDetailValue keeps the
                // old order, so click handlers still use its contact data and ids.
                // setTotalDisValue is not run again, so the discount shown is whatever discValue
                // the JSON carried.
                OrderDetailValue detailValue = GsonUtil.getInstance().fromJson(event.getEventMsg(), OrderDetailValue.class);
                bindOrderDetailData(detailValue);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so dealEvent is not called while there
        // is no view to fill.
        AppBus.getInstance().unregister(this);
    }
}
