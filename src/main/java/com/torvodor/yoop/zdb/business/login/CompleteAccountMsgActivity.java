/*
 * Hosts a two-step account-completion flow in one fragment container. Step 1 shows
 * RegisterBaseInfoFragment, and step 2, reached through setInitFragment, shows
 * RegisterInfoSuccessFragment. The login result, login name, token and password arrive as intent
 * extras in receiveData. The login result goes to each fragment's arguments, and all four are
 * readable through the getters. The current step survives recreation through the saved state.
 * Pressing back at either step opens NewLoginActivity with CLEAR_TOP instead of the default back
 * behaviour.
 */
package com.torvodor.yoop.zdb.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.register.fragment.RegisterBaseInfoFragment;
import com.torvodor.yoop.zdb.business.register.fragment.RegisterInfoSuccessFragment;

/**
 * 信息补全流程页面
 * 分两部分：基本信息录入（即补全信息的第一个页面）；补全信息成功；
 */
public class CompleteAccountMsgActivity extends BaseActivity {
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    //登录成功的数据
    private PhoneLoginResult.LoginEqInfo loginEqInfo;
    /**
     * Login name, password and token are copied from the intent once and only read back through
     * the getters; each is null when the launching intent omits that extra.
     */
    private String loginName;
    private String password;
    private String token;
    //补全信息页面的步骤
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_complete_account);
        ButterKnife.bind(this);
        receiveData();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the attached fragment itself, so only the step number is restored, defaulting
        // to 1.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            step = savedInstanceState.getInt("step", 1);
        }
    }

    private void receiveData() {
        // Expects a serializable LoginEqInfo under this key; an absent extra leaves loginEqInfo
        // null, which is still passed on to the fragments.
        loginEqInfo = (PhoneLoginResult.LoginEqInfo) getIntent().getSerializableExtra("key_complete_success");
        loginName = getIntent().getStringExtra("login_name");
        token = getIntent().getStringExtra("token");
        password = getIntent().getStringExtra("password");
        if (loginEqInfo == null) {
        }
    }

    private void initFragment() {
        // Clears any views left in the container before the new fragment's view is attached.
        frameFragment.removeAllViews();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        RegisterBaseInfoFragment fragment = new RegisterBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_complete_success", loginEqInfo);
        fragment.setArguments(bundle);
        mTransaction.add(R.id.frame_fragment, fragment, TAG);
        // commitAllowingStateLoss lets the transaction run even after the state was saved,
        // accepting that the change is lost if the activity is later restored from that state.
        mTransaction.commitAllowingStateLoss();
        step = 1;
    }

    /**
     * 更换页面为信息补全成功
     */
    public void setInitFragment() {
        // Uses add, not replace: removeAllViews only detaches the container's current views, while
        // the base-info fragment stays registered with the fragment manager.
        frameFragment.removeAllViews();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        RegisterInfoSuccessFragment fragment = new RegisterInfoSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_complete_success", loginEqInfo);
        fragment.setArguments(bundle);
        mTransaction.add(R.id.frame_fragment, fragment, TAG);
        mTransaction.commitAllowingStateLoss();
        step = 2;
    }

    /**
     * Lets a caller swap the login result so the success fragment created later by setInitFragment
     * receives the newer value.
     */
    public void setLoginEqInfo(PhoneLoginResult.LoginEqInfo loginEqInfo) {
        this.loginEqInfo = loginEqInfo;
    }

    public PhoneLoginResult.LoginEqInfo getLoginEqInfo() {
        return loginEqInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Only back key-down is intercepted and consumed by returning true. The activity is not
        // finished here. NewLoginActivity is brought forward with CLEAR_TOP, which removes
        // activities above an existing instance of it in the task. Every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            if (step == 1) {
                intent.setClass(CompleteAccountMsgActivity.this, NewLoginActivity.class);
            } else if (step == 2) {
                intent.setClass(CompleteAccountMsgActivity.this, NewLoginActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "step" and read back in onCreate.
        outState.putInt("step", step);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
