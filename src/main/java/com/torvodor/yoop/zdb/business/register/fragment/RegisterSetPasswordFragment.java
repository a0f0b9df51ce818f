/*
 * Collects a new password twice during registration, validates it, and passes it to the hosting
 * PerfectRegisterInfoActivity, which is then asked to show its submit step. The phone number comes
 * from the fragment arguments in onCreate and is displayed after the views are bound in
 * onCreateView and filled in onActivityCreated. A watcher on each password field shows that
 * field's show/hide label only while the field has text, and tapping a label flips the label and
 * the field's input type together. The host must be PerfectRegisterInfoActivity, because the
 * confirm path casts getActivity() to it.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.register.PerfectRegisterInfoActivity;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterSetPasswordFragment extends BaseFragment {
    @BindView(R.id.tv_phone_no)
    TextView tv_phone_no;
    @BindView(R.id.register_et_modify_password)
    EditText registerEtModifyPassword;
    @BindView(R.id.register_tv_show_password)
    TextView registerTvShowPassword;
    @BindView(R.id.register_et_confirm_password)
    EditText registerEtConfirmPassword;
    @BindView(R.id.register_tv_show_password2)
    TextView registerTvShowPassword2;
    @BindView(R.id.register_btn_confirm_modify)
    Button registerBtnConfirmModify;
    /**
     * Taken from the "phoneNum" argument and only displayed; it may be null, which initViews shows
     * as empty text.
     */
    private String phoneNo;
    private String password;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        receiveData();
    }

    private void receiveData() {
        // getArguments() returns null when no arguments Bundle was set, so whoever creates this
        // fragment must supply one; the "phoneNum" entry itself may be absent.
        phoneNo = getArguments().getString("phoneNum");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fra_register_set_password, null);
        // Binding fills the @BindView fields and wires the click handlers, which onActivityCreated
        // and onClick rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

        // The watchers react only to later edits, so until the first change each label keeps the
        // visibility set in the layout.
        registerEtModifyPassword.addTextChangedListener(new PasswordTextWatcher(registerTvShowPassword));
        registerEtConfirmPassword.addTextChangedListener(new PasswordTextWatcher(registerTvShowPassword2));

    }

    private void initViews() {
        tv_phone_no.setText(phoneNo == null ? "" : phoneNo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.register_tv_show_password, R.id.register_tv_show_password2, R.id.register_btn_confirm_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv_show_password:
                String show1 = registerTvShowPassword.getText().toString().trim();
                switchShowOrHide(show1, registerTvShowPassword, registerEtModifyPassword);
                break;
            case R.id.register_tv_show_password2:
                String show2 = registerTvShowPassword2.getText().toString().trim();
                switchShowOrHide(show2, registerTvShowPassword2, registerEtConfirmPassword);
                break;
            case R.id.register_btn_confirm_modify:
                // The password is read again and trimmed, so the value passed on matches the
                // value that validation checked.
                if (validPassword()) {//验证密码
                    password = registerEtModifyPassword.getText().toString().trim();
                    ((PerfectRegisterInfoActivity) getActivity()).setPassword(password);
                    ((PerfectRegisterInfoActivity) getActivity()).setCurrentFragment(PerfectRegisterInfoActivity.STEP_SUBMIT_INFO);
                }
                break;
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast, so the user
     * sees one message at a time; both fields are trimmed, so surrounding spaces never count.
     */
    private boolean validPassword() {
        boolean isValid = false;
        String password = registerEtModifyPassword.getText().toString().trim();
        String password_repeat = registerEtConfirmPassword.getText().toString().trim();

        if (StringUtil.isBlank(password)) {
            ToastShow.showToast(getActivity(),"请输入密码!",Toast.LENGTH_SHORT);
            return isValid;
        }

        // The two lookaheads reject an all-digit or all-letter string, and the body allows only
        // ASCII letters and digits, 6 to 16 in total: "a1b2c3" passes, while "123456", "abcdefgh"
        // and anything with a space or symbol fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = p.matcher(password);

        if (!matcher.matches()) {
            ToastShow.showToast(getActivity(),"密码必须由数字和字母组成!",Toast.LENGTH_SHORT);
            return isValid;
        }

        if (password.length() < 6) {//大于6位密码
            ToastShow.showToast(getActivity(),"请输入至少6位的密码!",Toast.LENGTH_SHORT);
            return isValid;
        }


        if (StringUtil.isBlank(password_repeat)) {
            ToastShow.showToast(getActivity(),"请再次输入密码!",Toast.LENGTH_SHORT);
            return isValid;
        }

        // Both values are compared after trimming, so "a1b2c3 " and "a1b2c3" count as equal.
        if (!password.equals(password_repeat)) {
            ToastShow.showToast(getActivity(),"两次输入的密码不一致!",Toast.LENGTH_SHORT);
            return isValid;
        }
        return true;
    }


    /**
     * 控制密码的显示：显示还是隐藏
     *
     * @param tv_switch_tip 原始显示：显示或隐藏
     * @param tvChange      原始提示：显示或隐藏
     * @param ed_value      密码输入框
     */
    private void switchShowOrHide(String tv_switch_tip, TextView tvChange, EditText ed_value) {
        // The label names the action the next tap takes: "显示" becomes "隐藏" while the password is
        // visible, and any other text becomes "显示".
        tvChange.setText("显示".equals(tv_switch_tip) ? "隐藏" : "显示");
        if ("隐藏".equals(tvChange.getText().toString().trim())) {
            //显示密码
            ed_value.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the caret, so it is put back at the end of the text
            // in both branches.
            ed_value.setSelection(ed_value.getText().toString().length());
        } else {
            //隐藏密码
            ed_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ed_value.setSelection(ed_value.getText().toString().length());
        }
    }

    /**
     * 监听文本输入,控制提示文字的显示和隐藏
     */
    class PasswordTextWatcher implements TextWatcher {

        TextView tv;

        public PasswordTextWatcher(TextView tv) {
            this.tv = tv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // The raw, untrimmed text is tested, so a field holding only spaces still shows its
            // label.
            if (s.toString().equals("")) {
                // INVISIBLE keeps the label's space in the layout, so the row does not shift as
                // text is typed or cleared.
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
        }
    }


}
