/*
 * Lets the user choose and confirm a password during registration and sends it to the server. Each
 * password field has a show/hide label that appears only while the field has text and switches the
 * field between readable and masked input. The confirm button runs checkPassword, which checks
 * both entries and then calls confirmModifyPassword. That method posts the password with the
 * recordId from PerfectRegisterInfoActivity. On success it moves the activity to step 2 and saves
 * the password; otherwise it shows the server message and returns to step 1.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.response.BaseMapResponse;
import com.torvodor.yoop.zdb.business.register.PerfectRegisterInfoActivity;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.util.business.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

//注册流程第二步———————————设置密码
public class RegisterInfoModifyPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.register_et_modify_password)
    EditText mEtModifyPassword;

    @BindView(R.id.register_tv_show_password)
    TextView mTvShowPassword;

    @BindView(R.id.register_et_confirm_password)
    EditText mEtConfirmPassword;

    @BindView(R.id.register_tv_show_password2)
    TextView mTvShowPassword2;

    @BindView(R.id.register_btn_confirm_modify)
    Button mBtnConfirmModify;
    Call<BaseMapResponse<String>> confirmPasswordCall;

    /**
     * Set by checkPassword before confirmModifyPassword reads it, so the request and the saved
     * value use the same trimmed text.
     */
    private String mPassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.perfect_register_info_modify_password, container, false);
        ButterKnife.bind(this, v);
        // Both labels start hidden because both fields start empty, and the text watchers show
        // them once text is typed.
        mTvShowPassword.setVisibility(View.GONE);
        mTvShowPassword2.setVisibility(View.GONE);
        initListener();
        return v;
    }

    private void initListener() {
        mBtnConfirmModify.setOnClickListener(this);
        mTvShowPassword.setOnClickListener(this);
        mTvShowPassword2.setOnClickListener(this);
        mEtModifyPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the length after each edit: typing one character shows the
                // label, and deleting the last hides it.
                if (s.length() > 0) {
                    mTvShowPassword.setVisibility(View.VISIBLE);
                } else {
                    mTvShowPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mTvShowPassword2.setVisibility(View.VISIBLE);
                } else {
                    mTvShowPassword2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void confirmModifyPassword() {
        // The host must be PerfectRegisterInfoActivity, which supplies the record id.
        long recordId = ((PerfectRegisterInfoActivity) getActivity()).getRecordId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("recordId", String.valueOf(recordId));
        map.put("password", mPassword);
        confirmPasswordCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class)
                .confirmPassword(map);
        Engine.request(getContext(), confirmPasswordCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // Unchecked cast to the type declared by confirmPasswordCall.
                BaseMapResponse<String> loginResponse = (BaseMapResponse<String>) response.body();
                if (loginResponse.isSuccess()) {
                    ((PerfectRegisterInfoActivity) getActivity()).setCurrentFragment(2);
                    UserInfoUtils.saveUserPassword(mPassword);
                } else {
                    Toast.makeText(getActivity(), loginResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                    ((PerfectRegisterInfoActivity) getActivity()).setCurrentFragment(1);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv_show_password://控制new_password,是否可见
                controlPasswordVisible(mEtModifyPassword, mTvShowPassword);
                break;
            case R.id.register_tv_show_password2:
                controlPasswordVisible(mEtConfirmPassword, mTvShowPassword2);
                break;
            case R.id.register_btn_confirm_modify:
                checkPassword();
                break;
        }
    }

    private void checkPassword() {
        // Stored in the field so confirmModifyPassword can send it after validation.
        mPassword = mEtModifyPassword.getText().toString().trim();
        String confirmPassword = mEtConfirmPassword.getText().toString().trim();
        // Input is rejected when either field is empty, either contains a space, or the password
        // is shorter than 6. For example, "abc12" fails on length and "abc123" goes on to the
        // equality check. trim runs first, so only inner spaces are caught.
        if (!(TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(confirmPassword) || mPassword.contains(" " )|| confirmPassword.contains(" ")
                || mPassword.length()< 6)) {
            // Only the trimmed values are compared, so "abc123 " and "abc123" count as equal.
            if (mPassword.equals(confirmPassword)) {
                confirmModifyPassword();
            } else {
                Toast.makeText(getActivity(), "两次输入的密码不一致，请确保两次输入的密码一致!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "请确保输入的密码是大于6位的字母、数字和符号,且不包含空格!", Toast.LENGTH_SHORT).show();
        }
    }

    private void controlPasswordVisible(EditText editText, TextView textView) {
        String label = textView.getText().toString().trim();
        // Flips the label between 显示 (show) and 隐藏 (hide), and the new label decides the input
        // type, so 隐藏 means the text is now readable.
        textView.setText("显示".equals(label) ? "隐藏" : "显示");
        if ("隐藏".equals(textView.getText().toString().trim())) {
            // Makes the typed characters readable.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end of the text after the input type changes.
            editText.setSelection(editText.getText().toString().length());
        } else {
            // Restores masked text input.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
