/*
 * Reads the order's keys and due sum from the starting intent, shows them, and keeps exactly one
 * of the two pay ways checked. Payment on delivery posts status 0 through MGPayPresenter, and the
 * screen closes when the presenter reports success. Online payment checks the typed sum against
 * the due sum, then starts OrderPayPrepareActivity with an OrderMessageBean that carries the trade
 * mall's pay urls. A matching result from that screen clears back to HomeActivity. While alive,
 * the activity sits in PayFlagUtil.payActivityStack.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.ChangeOrderStatusRequest;
import com.torvodor.yoop.zdb.business.mg.mgpay.presenter.MGPayPresenter;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PayFlagUtil;

/**
 * 去结算: pays one order of the trade mall, either online now (the pay screen, for the whole sum
 * due or a part of it) or on delivery. Started from a submitted order (fId 1), where both ways are
 * offered, or from the order list and an order's details (fId 2), where the order is paid online.
 */
public class ToAccountsActivity extends BaseActivity implements ToAccountsView {

    @BindView(R.id.act_tobalance_text_venderName)
    TextView text_venderName;
    @BindView(R.id.act_tobalance_text_sheetId)
    TextView text_sheetId;
    @BindView(R.id.act_tobalance_text_payValue)
    PriceView text_payValue;
    @BindView(R.id.act_tobalance_check_payDelivery)
    CheckBox check_payDelivery;
    @BindView(R.id.act_tobalance_check_paynow)
    CheckBox check_paynow;
    @BindView(R.id.act_tobalance_edit_realPay)
    EditText edit_realPay;
    @BindView(R.id.act_tobalance_button)
    Button act_tobalance_button;
    @BindView(R.id.act_tobalance_text_payDelivery)
    TextView text_payDelivery;
    @BindView(R.id.act_tobalance_rellayout_payDelivery)
    RelativeLayout rellayout_payDelivery;
    @BindView(R.id.act_tobalance_rellayout_paynow)
    RelativeLayout rellayout_paynow;
    @BindView(R.id.act_tobalance_rellayout_realPay)
    RelativeLayout rellayout_realPay;
    @BindView(R.id.header)
    Header mHeader;

    /**
     * Trade mall id; it is posted with the status change and passed to the pay screen.
     */
    private int mgId;
    /**
     * Order number; it is shown, sent as text for a delivery payment, and sent as a long to the
     * pay screen.
     */
    private long sheetId;
    private long venderId;
    private String venderName;
    /** 待支付金额 */
    private double payValue;
    /** 1: a just submitted order; 2: an order from the order list or its details. */
    private int fId;

    /**
     * Made once in onCreate with this activity as its view, so its callbacks land in showMesaage
     * and changeOrderStatusSuccess below.
     */
    private MGPayPresenter mgPayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_toaccounts);
        // Views must be bound before initUI and initListener touch them.
        ButterKnife.bind(this);
        // The activity joins the shared pay stack here; onDestroy removes it again.
        PayFlagUtil.payActivityStack.add(this);
        mgPayPresenter = new MGPayPresenter(this);
        // receiveData must run before initUI, which shows the fields it fills.
        receiveData();
        initUI();
        initListener();
    }

    /**
     * With no extras every field keeps its default (0 or null); fId 0 then hides the delivery
     * option like fId 2.
     */
    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mgId = bundle.getInt("mgId");
            sheetId = bundle.getLong("sheetId");
            // The callers put the vendor id as an int or as a long.
            Object vender = bundle.get("venderId");
            // For example an Integer 12 or a Long 12 both give 12L; a missing key or a non-number
            // gives 0.
            venderId = vender instanceof Number ? ((Number) vender).longValue() : 0;
            venderName = bundle.getString("venderName");
            payValue = bundle.getDouble("payValue");
            fId = bundle.getInt("fId");
        }
    }

    private void initUI() {
        mHeader.setTitle("去结算");
        text_venderName.setText(venderName);
        text_sheetId.setText(String.valueOf(sheetId));
        text_payValue.setViewText(FormatUtil.formatSum(payValue));
        // The field starts with the whole due sum, so paying it all needs no typing; the user may
        // lower it for a part payment.
        edit_realPay.setText(FormatUtil.formatSum(payValue));
        if (fId != 1) {
            rellayout_payDelivery.setVisibility(View.GONE);
        }
        // Online payment is the starting choice; when fId is not 1 it stays the only choice,
        // because the delivery row is hidden.
        choosePayNow(true);
    }

    private void initListener() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                // Button 1 closes this screen; button 2 opens HomeActivity without closing it.
                switch (clickButton) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(ToAccountsActivity.this, HomeActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        View.OnClickListener payNow = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayNow(true);
            }
        };
        View.OnClickListener payDelivery = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayNow(false);
            }
        };
        // A checkbox toggles itself when tapped, so its listener resets both boxes; tapping a
        // checked box thus leaves it checked instead of clearing it.
        rellayout_paynow.setOnClickListener(payNow);
        check_paynow.setOnClickListener(payNow);
        rellayout_payDelivery.setOnClickListener(payDelivery);
        check_payDelivery.setOnClickListener(payDelivery);
        act_tobalance_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAccounts();
            }
        });
    }

    /**
     * One of the two ways is checked; the sum to pay now is asked only for the online way.
     */
    private void choosePayNow(boolean payNow) {
        check_paynow.setChecked(payNow);
        check_payDelivery.setChecked(!payNow);
        rellayout_realPay.setVisibility(payNow ? View.VISIBLE : View.GONE);
    }

    /**
     * The delivery path skips the sum checks entirely, since nothing is paid now.
     */
    private void toAccounts() {
        if (check_payDelivery.isChecked()) {
            ChangeOrderStatusRequest request = new ChangeOrderStatusRequest();
            request.setMgid(mgId);
            request.setOrderno(String.valueOf(sheetId));
            // Status 0 marks the order as paid on delivery.
            request.setStatus((short) 0);
            // The dialog is closed by whichever view callback the presenter calls next.
            Base.getInstance().showProgressDialog(this);
            mgPayPresenter.changeOrderStatus(request);
            return;
        }
        // Text that does not parse counts as 0 and is rejected by the next check, as are empty and
        // negative input.
        double realPay = StringUtil.strToDobule(edit_realPay.getText().toString(), 0d);
        if (realPay <= 0) {
            ToastShow.showToast(this, "请输入支付金额", Toast.LENGTH_SHORT);
            return;
        }
        // With a due sum of 100, an entry of 100.01 is refused, 100 pays all, and 50 pays part.
        if (realPay > payValue) {
            ToastShow.showToast(this, "支付金额不能大于待支付金额", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, OrderPayPrepareActivity.class);
        intent.putExtra("payParams", getOrderParams(realPay));
        // A finished payment answers 2002 and goes back home (see onActivityResult).
        startActivityForResult(intent, PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY);
    }

    /**
     * Gathers the session user, the order and the sum to pay now. The three pay urls are built on
     * the trade mall's base url, so the pay screen talks to that server.
     */
    private OrderMessageBean getOrderParams(double realPay) {
        String baseUrl = ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG);
        OrderMessageBean params = new OrderMessageBean();
        params.setMgId(mgId);
        params.setAppType(1);
        params.setEid(Session.getInstance().getUser().getEid());
        params.setUserId(Session.getInstance().getUser().getUserId());
        params.setSessionId(Session.getInstance().getUser().getSessionId());
        params.setPayValue(realPay);
        params.setVenderName(venderName);
        params.setVenderId(venderId);
        params.setSheetId(sheetId);
        params.setReqPayTypeUrl(baseUrl + "mall/pay/query/paytype");
        params.setReqPayParamUrl(baseUrl + "mall/pay/createpayurl");
        params.setReqPayResultUrl(baseUrl + "mall/pay/query/status");
        params.setBaseUrl(baseUrl);
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished payment from this screen's own request returns to home. Any other
        // result, such as going back from the pay screen, leaves this screen open.
        if (requestCode == PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY && resultCode == PayConfig.ACTIVITY_RESPONSECODE_ZDBPAY) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP finishes the screens above an existing HomeActivity, so the pay flow does
            // not stay on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showMesaage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void changeOrderStatusSuccess() {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, "已选择货到付款", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removal comes before super.onDestroy, so the stack never holds a finished activity.
        PayFlagUtil.payActivityStack.remove(this);
        super.onDestroy();
    }
}
