/*
 * Hosts the second stage of registration, after the SMS code has been checked, showing one of
 * three fragments in a single container. The check result and the phone number arrive as intent
 * extras. reveiveData picks the starting step from the result code, initFragment builds all three
 * fragments with their arguments, and setCurrentFragment adds the chosen one. setCurrentFragment
 * and setPassword are public entry points that take a step constant and a password.
 */
package com.torvodor.yoop.zdb.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.register.fragment.DetermingRegisterNewVenderFragment;
import com.torvodor.yoop.zdb.business.register.fragment.RegisterSetNamesFragment;
import com.torvodor.yoop.zdb.business.register.fragment.RegisterSetPasswordFragment;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;

public class PerfectRegisterInfoActivity extends BaseActivity {

    @BindView(R.id.perfect_info_content)
    FrameLayout mEditModifyContent;

    private ValidMsgCodeResponse validResult;
    Fragment determingNewFra, setPassworFra, submitInfoFra;

    /**
     * The step constants overlap by value: 1 is STEP_MODIFY_PASSWORD and STEP_DETERMING_NEW, 2 is
     * STEP_SET_PASSWORD and STEP_MODIFY_BASE_INFO, and 3 is STEP_SUBMIT_INFO and
     * STEP_MODIFY_SUCCESS. getCurrentFragment therefore cannot tell the paired names apart.
     */
    public static final int STEP_MODIFY_PASSWORD = 1;
    public static final int STEP_SET_PASSWORD = 2;
    public static final int STEP_SUBMIT_INFO = 3;
    public static final int STEP_MODIFY_BASE_INFO = 2;
    public static final int STEP_MODIFY_SUCCESS = 3;

    public static final int STEP_DETERMING_NEW = 1;

    private int initStep = STEP_DETERMING_NEW;
    /**
     * Both fields default to 1, so a result code other than the two handled in reveiveData shows
     * the DetermingRegisterNewVenderFragment.
     */
    private int mStep = STEP_MODIFY_PASSWORD;
    private String phoneNum;
    private long mRecordId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_register_info);
        ButterKnife.bind(this);
        reveiveData();
    }

    private void reveiveData() {
        Intent intent = getIntent();
        validResult = (ValidMsgCodeResponse) intent.getSerializableExtra("key_register_perfect");
        phoneNum = intent.getStringExtra("phoneNum");
        // SUCCESS goes straight to setting a password. EXISTS_INITEDEQ does the same unless
        // isExistPerson is true, in which case step 1 shows DetermingRegisterNewVenderFragment
        // first.
        String retCode = validResult.getRetCode();
        if (retCode.equals("SUCCESS")){
            initStep = STEP_SET_PASSWORD;
            mStep = STEP_SET_PASSWORD;
        }else if(retCode.equals("EXISTS_INITEDEQ")) {
            if (!validResult.isExistPerson()) {
                initStep = STEP_SET_PASSWORD;
                mStep = STEP_SET_PASSWORD;
            }else{
                initStep = STEP_DETERMING_NEW;
                mStep = STEP_DETERMING_NEW;
            }
        }
        // The fragments must exist before setCurrentFragment runs, because getCurrentFragment only
        // returns these fields and isAdded is then called on the result.
        initFragment();
        setCurrentFragment(mStep);
    }

    /**
     * Each fragment gets only the extras it uses: the deciding fragment gets the whole check
     * result, the password fragment gets the phone number, and the name fragment gets the result's
     * token plus the phone number.
     */
    private void initFragment(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_register_perfect", validResult);
        determingNewFra = new DetermingRegisterNewVenderFragment();
        determingNewFra.setArguments(bundle);

        Bundle p_bundle = new Bundle();
        p_bundle.putString("phoneNum",phoneNum);
        setPassworFra = new RegisterSetPasswordFragment();
        setPassworFra .setArguments(p_bundle);

        Bundle s_bundle = new Bundle();
        s_bundle.putString("token",validResult.getToken());
        s_bundle.putString("phoneNum",phoneNum);
        submitInfoFra = new RegisterSetNamesFragment();
        submitInfoFra.setArguments(s_bundle);
    }

    public long getRecordId() {
        return mRecordId;
    }

    /**
     * Clears the container's views and adds the fragment for the step only if it is not yet
     * attached. Fragments added earlier are neither removed nor hidden by this transaction.
     * commitAllowingStateLoss lets the commit run even after the activity state is saved, and an
     * IllegalStateException is printed rather than thrown.
     */
    public void setCurrentFragment(int step) {
        mEditModifyContent.removeAllViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = getCurrentFragment(step);
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.perfect_info_content, getCurrentFragment(step), TAG);
        }
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides returning the fragment, this records the step in mStep. Any other step, such as 0 or
     * 4, falls back to the password fragment and step 2.
     */
    private Fragment getCurrentFragment(int step) {
        Fragment fragment = null;


        switch (step) {
            case STEP_DETERMING_NEW:
                fragment = determingNewFra;
                mStep = STEP_MODIFY_PASSWORD;
                break;
            case STEP_SET_PASSWORD:
                fragment = setPassworFra;
                mStep = STEP_SET_PASSWORD;
                break;
            case STEP_SUBMIT_INFO:
                fragment = submitInfoFra;
                mStep = STEP_SUBMIT_INFO;
                break;
            default:
                fragment = setPassworFra;
                mStep = STEP_SET_PASSWORD;
                break;
        }
        return fragment;
    }

    /**
     * Casts submitInfoFra to RegisterSetNamesFragment, so it relies on initFragment having run
     * first.
     */
    public void setPassword(String password)
    {
        ((RegisterSetNamesFragment)submitInfoFra).setPassword(password);
    }
}
