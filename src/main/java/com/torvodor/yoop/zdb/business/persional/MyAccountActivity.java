/*
 * Withdrawal screen that takes the available balance, the manager's mobile and the WeChat nickname
 * and avatar URL from the intent, then loads the withdrawal limits from the server and shows them
 * as rules. While the user types, the amount is clamped to the balance and limited to five integer
 * and two decimal digits. On submit, the code checks today's remaining count and the per-order
 * minimum and maximum. It then opens MyAccountSendDlg to collect a verification code and sends the
 * code, amount and mobile in applyCrash. On success, ZdbActivityManager.finishAllActivity(2) is
 * called.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.ZdbActivityManager;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountConfig;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import retrofit2.Call;

public class MyAccountActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.myaccount_tv_minoncevalue) TextView myaccount_tv_Minoncevalue;//单次提现金额
    @BindView(R.id.myaccount_tv_maxoncevalue) TextView myaccount_tv_Maxoncevalue;//最大提现金额
    @BindView(R.id.myaccount_tv_maxdayvalue) TextView myaccount_tv_Maxdayvalue;// 每天体现总金额不能超过金额
    @BindView(R.id.myaccount_tv_maxdaytimes) TextView myaccount_tv_Maxdaytimes;//每天最大提现次数不能超过次数
    @BindView(R.id.myaccount_tv_todaytimes) TextView myaccount_tv_Todaytimes;//今日剩余可提现次数
    @BindView(R.id.header) Header header;
    @BindView(R.id.myaccount_tv_allwithdrawals) TextView myaccount_tv_Allwithdrawals;//提现全部金额
    @BindView(R.id.myaccount_btn_submit) Button myaccount_btn_Submit;//提交提现
    @BindView(R.id.myaccount_et_inputaccount) EditText myaccount_et_Inputaccount;//输入提现金额

    /**
     * Stays null until the limits query succeeds with a result; while it is null, submit does
     * nothing.
     */
    private MgAccountConfig.AccountConfigBean configBean;
    /**
     * Upper bound for the typed amount and the value the withdraw-all button fills in; 0.00 when
     * the extra is missing.
     */
    private double usablevalue = 0.00;//可用金额
    private String managerMobile = "";
    /**
     * Set when the amount is validated, then reused by applyCrash after the dialog is confirmed.
     */
    private double applyAmount;//提现金额
    private String WXname;//微信昵称
    private String WXimageUrl;//微信头像


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        // Runs first, because initUI builds the hint from usablevalue.
        receiverData();//接收传入的数据
        initUI();
        initData();
        initListener();
    }

    private void receiverData() {
        if (getIntent() != null) {
            usablevalue = getIntent().getDoubleExtra("usablevalue", 0.00);
            // getStringExtra returns null for a missing extra, so these three fields can be null.
            managerMobile = getIntent().getStringExtra("mobile");
            WXname = getIntent().getStringExtra("nickName");
            WXimageUrl = getIntent().getStringExtra("nickUrl");
        }
    }

    private void initUI() {
        myaccount_et_Inputaccount.setHint("可提现金额"+ FormatUtil.formatSum(usablevalue)+"元");
        myaccount_et_Inputaccount.addTextChangedListener(this);
    }

    private void initData() {
        querryAccountData();
    }

    /**
     * 配置查询请求数据
     */
    private void querryAccountData() {
        // The progress dialog is closed in both callbacks.
        Base.getInstance().showProgressDialog(this);
        Call<MgAccountConfig> configCall = Engine.getRetrofitMGInstance().create(MgMineService.class).cfgapplyQuery();
        configCall.enqueue(new HttpCallback<MgAccountConfig>() {
            @Override
            public void onSuccess(MgAccountConfig response) {
                Base.getInstance().closeProgressDialog();
                if (response.isSuccess()) {
                    // A successful reply without a result leaves configBean null, so the rule
                    // texts stay empty and submit stays inert.
                    if (response.getResult() == null) {
                        return;
                    }
                    configBean = response.getResult();
                    setValue();
                }
            }

            @Override
            public void onFail(String message) {
                Base.getInstance().closeProgressDialog();
                Toast.makeText(MyAccountActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setValue() {
        myaccount_tv_Minoncevalue.setText("· 单次提现金额需大于" + FormatUtil.formatSum(configBean.getMinwxtfmoneyeachorder()) + "元");
        myaccount_tv_Maxoncevalue.setText("· 单次提现金额不能大于" + FormatUtil.formatSum(configBean.getMaxwxtfmoneyeachorder()) + "元");
        myaccount_tv_Maxdayvalue.setText("· 每天提现总金额不能大于" + FormatUtil.formatSum(configBean.getMaxwxtfmoneyeachday()) + "元");
        myaccount_tv_Maxdaytimes.setText("· 每天最大提现次数不能超过" + configBean.getMaxtimewxtfeachday() + "次");
        // Remaining count is the daily maximum minus today's uses; for example, a maximum of 3
        // with 1 used shows 2.
        myaccount_tv_Todaytimes.setText("· 今日可提现次数为" + (configBean.getMaxtimewxtfeachday() - configBean.getWxtftimetoday()) + "次");
    }


    private void initListener() {
        header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        myaccount_btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                juddgeApplyamount();
            }
        });

        myaccount_tv_Allwithdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats the balance with two decimals (12.5 becomes "12.50"); setting the text
                // runs afterTextChanged again.
                myaccount_et_Inputaccount.setText(FormatUtil.formatNum(usablevalue, "#####0.00"));
            }
        });
    }


    /**
     * 判断提现的金额是否符合次数/单个提现金额/单个提现最大金额
     */
    private void juddgeApplyamount() {
        if (configBean == null) {
            return;
        }
        // Stops here when no withdrawals are left today, before the input is read.
        if ((configBean.getMaxtimewxtfeachday() - configBean.getWxtftimetoday()) <= 0) {
            Toast.makeText(MyAccountActivity.this, "今日提现次数已用完!", Toast.LENGTH_SHORT).show();
        } else {
            //判断输入值不能为空
            if (TextUtils.isEmpty(myaccount_et_Inputaccount.getText().toString().trim())) {
                Toast.makeText(MyAccountActivity.this, "请输入提现金额!", Toast.LENGTH_SHORT).show();
            } else {
                // Input that parseDouble cannot read, for example "." alone, counts as no amount.
                try {
                    applyAmount = Double.parseDouble(myaccount_et_Inputaccount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(MyAccountActivity.this, "请输入提现金额!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both bounds are inclusive: with a minimum of 1 and a maximum of 500, 0.5 is
                // rejected and 500 is accepted.
                if (applyAmount > configBean.getMaxwxtfmoneyeachorder()) {
                    Toast.makeText(MyAccountActivity.this, "单次提现金额需小于" + FormatUtil.formatSum(configBean.getMaxwxtfmoneyeachorder()) + "元", Toast.LENGTH_SHORT).show();
                } else if (applyAmount < configBean.getMinwxtfmoneyeachorder()) {
                    Toast.makeText(MyAccountActivity.this, "单次提现金额需大于" + FormatUtil.formatSum(configBean.getMinwxtfmoneyeachorder()) + "元", Toast.LENGTH_SHORT).show();
                } else {
                    showDialogUI();
                }
            }
        }
    }

    /**
     * 显示弹出页面
     */
    private void showDialogUI() {
        // The dialog is shown before its window is adjusted, then anchored to the top with a 300
        // px offset and 95% of the display width.
        final MyAccountSendDlg sendDlg = new MyAccountSendDlg(this, managerMobile,WXname,WXimageUrl);
        sendDlg.show();
        Window sendDlgWindow = sendDlg.getWindow();
        WindowManager.LayoutParams layoutParams = sendDlgWindow.getAttributes();
        sendDlgWindow.setGravity(Gravity.TOP);
        layoutParams.y = 300;

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        layoutParams.width = (int) (display.getWidth() * 0.95);
        sendDlgWindow.setAttributes(layoutParams);

        sendDlg.callBack(new MyAccountSendDlg.ButtonClickListener() {
            @Override
            public void onConfirmClick(String code) {
                // An empty code shows an error and sends nothing; the dialog is dismissed in both
                // cases.
                if (!TextUtils.isEmpty(code)) {
                    applyCrash(code);
                } else {
                    Toast.makeText(MyAccountActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                }
                sendDlg.dismiss();
            }
        });
    }

    /**
     * 申请提现请求数据
     *
     * @param code 验证码
     */
    private void applyCrash(String code) {
        Base.getInstance().showProgressDialog(this);
        // Sends the amount from the last validation together with the code and the manager's
        // mobile.
        Call<BaseNewResponse> applyCall = Engine.getRetrofitMGInstance().create(MgMineService.class).applyCrash(applyAmount, code, managerMobile);
        applyCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                Base.getInstance().closeProgressDialog();
                // A reply not marked successful only closes the progress dialog, with no message.
                if (response.isSuccess()) {
                    Toast.makeText(MyAccountActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                    ZdbActivityManager.getInstance().finishAllActivity(2);
                }
            }

            @Override
            public void onFail(String message) {
                Base.getInstance().closeProgressDialog();
                Toast.makeText(MyAccountActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 金额不能大于总可提现金额
     */
    @Override
    public void afterTextChanged(Editable s) {
        // An empty field counts as 0, and strToDobule is given 0 as its fallback. An amount above
        // the balance replaces the text with the balance, for example 150 against a balance of 100
        // becomes "100.00". Otherwise the digit limits are applied.
        double value;
        String moneyStr;
        //判断edittext不能为空
        if (TextUtils.isEmpty(s.toString().trim())) {
            moneyStr = "0";
        } else {
            moneyStr = s.toString().trim();
        }
        value = StringUtil.strToDobule(moneyStr, 0d);
        //判断输入的金额不能大于可提现金额的空
        if (value > usablevalue) {
            // Setting the text runs this watcher again; the new value equals the balance, so that
            // pass goes on to the digit check.
            myaccount_et_Inputaccount.setText(FormatUtil.formatNum(usablevalue, "#####0.00"));
        } else {
            if (!isDotLengthRightAndLeft(s, 5, 2)) {
                return;
            }
        }
    }

    /**
     * 整数和小数限制
     */
    private boolean isDotLengthRightAndLeft(Editable editable, int integerLength, int length) {
        // Returns true when the text is within the limits; otherwise it edits the Editable in
        // place and returns false, which runs the watcher again. With limits 5 and 2, "1.234"
        // becomes "1.23", "123456.5" becomes "12345.5" (last integer digit dropped) and "123456"
        // becomes "12345".
        boolean result = false;
        if (editable.toString().contains(".")) {//包含小数点
            if (getLengthAfterPoint(editable.toString()) > length) {
                int posDot = editable.toString().indexOf(".");
                // Keeps the dot plus the allowed number of decimals and deletes the rest.
                editable.delete(posDot + length + 1, editable.length());
                ToastShow.showToast(this, "小数点后最多" + length + "位", 2000);
            } else if (getLengthBeforePoint(editable.toString()) > integerLength) {
                ToastShow.showToast(this, "小数点前最多" + integerLength + "位", 2000);
                String[] strings = editable.toString().split("\\.");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(strings[0].substring(0, strings[0].length() - 1)).append(".").append(strings[1]);
                editable.replace(0, editable.length(), stringBuilder.toString());
            } else {
                return true;
            }
        } else {
            if (getLengthBeforePoint(editable.toString()) > integerLength) {//整数位超出时删除最后一位
                ToastShow.showToast(this, "整数最多" + integerLength + "位", 2000);
                editable.delete(editable.length() - 1, editable.length());
            } else {
                return true;
            }
        }
        return result;
    }

    /**
     * 小数点后几位
     */
    private int getLengthAfterPoint(String text) {
        int length = 0;
        if (text.contains(".")) {
            // split drops trailing empty parts, so "12." gives one part and counts 0 decimals.
            String str[] = text.split("\\.");
            if (str.length > 1) {
                length = str[1].length();
            }
        }
        return length;
    }

    /**
     * 小数点前几位
     */
    private int getLengthBeforePoint(String text) {
        int length = 0;
        // With a dot but no digits after it, such as "12.", the result is 0, so the integer limit
        // is not applied until a decimal digit follows.
        if (text.contains(".")) {
            String str[] = text.split("\\.");
            if (str.length > 1) {
                length = str[0].length();
            }
        } else {
            length = text.length();
        }
        return length;
    }
}
