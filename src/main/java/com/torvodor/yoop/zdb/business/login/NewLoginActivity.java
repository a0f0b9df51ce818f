/*
 * Shows a splash screen, then the login screen with two login modes (account and password, or
 * phone), each in its own fragment, before trying to log in automatically with the mode used last
 * time. onCreate asks for permissions and starts location, then a delayed message runs init. init
 * records device details, builds the two fragments from the saved account info and starts a
 * version check. The version check's reply decides what happens next: offer or start an update,
 * then call login(), which hands off to the fragment that matches the saved mode. The first usable
 * location fix and the device details are written into static fields on Constant.
 */
package com.torvodor.yoop.zdb.business.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.base.ZdbActivityManager;
import com.torvodor.yoop.zdb.business.analysis.request.CheckVersionRequest;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.CheckVersionResponse;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.fragment.AccountLoginFrag;
import com.torvodor.yoop.zdb.business.login.fragment.PhoneLoginFrag;
import com.torvodor.yoop.zdb.business.persional.RetrievePasswordGetSmsCodeActivity;
import com.torvodor.yoop.zdb.business.persional.YDXLIntroductionActivity;
import com.torvodor.yoop.zdb.business.register.RegisterActivity;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpLoginInterFace;
import com.torvodor.yoop.zdb.rpc.service.AppUpdateService;
import com.torvodor.yoop.zdb.service.UpdateService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.LocationUtil;
import com.torvodor.yoop.zdb.util.StatusBarUtil;
import com.torvodor.yoop.zdb.util.business.CheckVersionUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_rellayout_main)
    RelativeLayout rellayout_main;
    @BindView(R.id.login_rellayout_startimage)
    RelativeLayout rellayout_startimage;
    @BindView(R.id.login_tv_forget_password)
    TextView mForgetPassword;
    @BindView(R.id.login_tv_register)
    TextView mLoginRegister;
    @BindView(R.id.login_iv_about_company)
    ImageView mAboutComany;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.tv_experience)
    TextView tv_experience;

    @BindView(R.id.img_account_rangle)
    ImageView imgAccountRangle;

    @BindView(R.id.img_phone_rangle)
    ImageView imgPhoneRangle;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.ll_tip_phone)
    LinearLayout llTipPhone;
    @BindView(R.id.ll_tip_account)
    LinearLayout llTipAccount;

    /**
     * Both fragments are created once in initFragment and kept for the activity's life, so
     * switching tabs only shows or hides them and never rebuilds them.
     */
    private AccountLoginFrag accountLoginFrag;
    private PhoneLoginFrag phoneLoginFrag;
    /**
     * Set in initFragment to the fragment shown first; the tab clicks in onClick do not update it.
     */
    private Fragment currentFragment;

    /**
     * Becomes true after the first usable location fix, and the listener then ignores all later
     * fixes.
     */
    private boolean isFrist = false;
    private String mBaiduaddress = "";
    /**
     * Message 1 is the only one handled; it runs init on the main thread once the splash delay has
     * passed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    init();
                    break;
            }
        }

    };
    /**
     * Loaded in initUI; its flag ("account" or another value) picks the first visible tab and,
     * later, which fragment login() asks to log in.
     */
    private PreferenceAccountInfo accountInfo;
    private Call<BaseResponse> submitLoginInfoCall;
    private Call<CheckVersionResponse> checkVersionCall;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            outState.remove(FRAGMENTS_TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash layout stays up for 1000 ms, and after that the handler runs init. Permission
        // checks and location start at once and do not wait for the delay.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_temp);
        ButterKnife.bind(this);
        checkAppPermission();
        rellayout_main.setVisibility(View.GONE);
        rellayout_startimage.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 1000);

    }

    /**
     * 方法实现说明    登录入口方法
     *
     * @return void        返回类型
     * @Title: 登录入口
     */
    private void init() {
        initListener();
        getIMEI();
        // initListener and getIMEI run before initUI, so click listeners and the device fields are
        // ready before the fragments are built. checkVersion runs last because its reply may call
        // login(), which needs the fragments.
        initUI();
        // 检查更新的回复会自动登录，用到上面建好的登录页
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUI() {
        mLoginRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_experience.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 设置登录全称为上一次登录方式
        accountInfo = LoginUtil.getLocalAccountInfo(this);
        // initFragment itself sets the tab state, including the forget-password link; the check
        // below runs after it, so the hide here overrides that first setting.
        initFragment(accountInfo);
        // 如果不是标准版，隐藏忘记密码和关于企业
        if (!TempletApplication.isStandardAppType()) {
            mForgetPassword.setVisibility(View.GONE);
            mAboutComany.setVisibility(View.GONE);
        }
    }

    /**
     * 方法实现说明    设置fragment
     *
     * @param accountInfo
     * @return void        返回类型
     * @Title: 设置fragment
     */
    private void initFragment(PreferenceAccountInfo accountInfo) {
        // The same bundle goes to both fragments, so each one gets the saved account info under
        // "key_local_account". replace() followed by show() or hide() puts each fragment into its
        // own container, with one visible. commitAllowingStateLoss is used because this runs from
        // a delayed message that can arrive after state has been saved. It is skipped when the
        // activity is finishing, and an IllegalStateException is only printed.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_local_account", accountInfo);
        // 初始化账号密码登录
        accountLoginFrag = new AccountLoginFrag();
        accountLoginFrag.setArguments(bundle);
        // 初始化手机号码登录
        phoneLoginFrag = new PhoneLoginFrag();
        phoneLoginFrag.setArguments(bundle);

        // 默认选中一个fragment
        if (accountInfo.getFlag().equals("account")) {
            transaction.replace(R.id.frag_account, accountLoginFrag).show(accountLoginFrag);
            transaction.replace(R.id.frag_phone, phoneLoginFrag).hide(phoneLoginFrag);
            currentFragment = accountLoginFrag;
            swithLoginTypeItemView(R.id.ll_account_login);
        } else {
            transaction.replace(R.id.frag_account, accountLoginFrag).hide(accountLoginFrag);
            transaction.replace(R.id.frag_phone, phoneLoginFrag).show(phoneLoginFrag);
            currentFragment = phoneLoginFrag;
            swithLoginTypeItemView(R.id.ll_phone_login);
        }
        try {
            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册控件点击事件
     */
    private void initListener() {
        mForgetPassword.setOnClickListener(this);
        mLoginRegister.setOnClickListener(this);
        mAboutComany.setOnClickListener(this);
        llAccountLogin.setOnClickListener(this);
        llPhoneLogin.setOnClickListener(this);
        tv_experience.setOnClickListener(this);
    }

    /**
     * 设置沉浸式
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ec4a3c), 0);
    }

    /**
     * 检查app可能用到的权限
     */
    private void checkAppPermission() {
        // On the versions PermissionUtil.isMNC covers, location starts here only when
        // dealCheckPermissionResult returns true. Otherwise it waits for
        // onRequestPermissionsResult with request code 1. On older versions the permissions are
        // granted at install time, so location starts at once.
        if (PermissionUtil.isMNC()) {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_PHONE_STATE);
            if (PermissionUtil.dealCheckPermissionResult(this, list, 1)) {
                initBaiduMap();
            }
        } else {
            initBaiduMap();
        }
    }

    /**
     * 方法实现说明  获取百度地图定位的相关信息
     *
     * @return void        返回类型
     * @Title: 获取百度地图定位的相关信息
     */
    private void initBaiduMap() {
        // The client is built on the application context, so it does not hold on to this activity,
        // and onDestroy stops it.
        locClient = new LocationClient(TempletApplication.APPLICATION);

        LocationClientOption option = new LocationClientOption();
        if (!option.isOpenGps()) {
            option.setOpenGps(true);
        }
        option.setCoorType("bd09ll");
        // With a 10000 ms scan span the client keeps sending fixes every 10 seconds, but only the
        // first usable fix is kept.
        option.setScanSpan(10000);
        option.setAddrType("all");
        locClient.setLocOption(option);
        locClient.start();
        locClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || isFrist) {
                    return;
                }
                // A failed fix (no permission, no signal) carries placeholder coordinates.
                if (!LocationUtil.isLocated(location)) {
                    return;
                }
                // The flag is set before the fields are written, so later fixes on the same
                // listener return at the null or isFrist check.
                isFrist = true;
                Constant.CUR_BAIDUADDRESS = location.getAddrStr();
                Constant.CUR_LATITUDE = location.getLatitude();
                Constant.CUR_LONGITUDE = location.getLongitude();
            }
        });

    }

    /**
     * 方法实现说明
     *
     * @return void        返回类型
     * @Title: 显示登陆界面
     */
    public void showLogin() {
        // Swaps the splash layout for the login layout. It is called more than once during the
        // version check, and calling it again has no further effect.
        rellayout_main.setVisibility(View.VISIBLE);
        rellayout_startimage.setVisibility(View.GONE);

    }

    /**
     * 控件点击回调
     */
    @Override
    public void onClick(View v) {
        // A new transaction is started on every click, even when the click only opens another
        // screen; only the two tab cases commit it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_account_login:
                // commit() is used here rather than commitAllowingStateLoss, because a click only
                // arrives while the activity is in front.
                transaction.show(accountLoginFrag).hide(phoneLoginFrag).commit();
                swithLoginTypeItemView(R.id.ll_account_login);
                break;
            case R.id.ll_phone_login:
                transaction.show(phoneLoginFrag).hide(accountLoginFrag).commit();
                swithLoginTypeItemView(R.id.ll_phone_login);
                break;
            case R.id.login_tv_forget_password:
                startActivity(new Intent(NewLoginActivity.this, RetrievePasswordGetSmsCodeActivity.class));
                break;
            case R.id.tv_experience:
                skipToExperience();
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(NewLoginActivity.this, RegisterActivity.class));
                break;
            case R.id.login_iv_about_company:
                startActivity(new Intent(NewLoginActivity.this, YDXLIntroductionActivity.class));
                break;

        }
    }

    private void swithLoginTypeItemView(int resoruceId) {
        // The chosen tab shows its indicator image and has its label dimmed to 0.8 alpha, while
        // the other tab's label goes back to 1. The forget-password link is shown only in phone
        // mode and becomes INVISIBLE, still taking up its space, in account mode.
        switch (resoruceId) {
            case R.id.ll_account_login:
                imgPhoneRangle.setVisibility(View.INVISIBLE);
                imgAccountRangle.setVisibility(View.VISIBLE);
                tvAccountLogin.setAlpha(0.8f);
                tvPhoneLogin.setAlpha(1f);
                llTipPhone.setVisibility(View.GONE);
                llTipAccount.setVisibility(View.VISIBLE);
                mForgetPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_phone_login:
                imgPhoneRangle.setVisibility(View.VISIBLE);
                imgAccountRangle.setVisibility(View.INVISIBLE);
                tvAccountLogin.setAlpha(1f);
                tvPhoneLogin.setAlpha(0.8f);
                llTipPhone.setVisibility(View.VISIBLE);
                llTipAccount.setVisibility(View.GONE);
                mForgetPassword.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 体验智店宝
     */
    private void skipToExperience() {
        // Passes the current value of mBaiduaddress under "key_bd_address".
        Intent intent = new Intent(this, ExperienceActivity.class);
        intent.putExtra("key_bd_address", mBaiduaddress);
        startActivity(intent);
    }

    /**
     * 自动登陆
     */
    private void login() {
        // Calls atuoLogin or autoLogin on the fragment that matches the saved flag. The null
        // checks cover a call made before initFragment has built the fragments.
        if (accountInfo.getFlag().equals("account")) {
            if (accountLoginFrag != null) {
                accountLoginFrag.atuoLogin();
            }
        } else {
            if (phoneLoginFrag != null) {
                phoneLoginFrag.autoLogin();
            }
        }
    }

    /*****************
     ************** 检查更新 ***************************
     **********************/
    private void checkVersion() {
        // showLogin runs first, so the login layout is visible while the request is in progress.
        // Constant.APP_VERSION is stored in a static field before it is sent, and the reply
        // compares against that field. If any exception is thrown while building or sending the
        // request, such as from getPackageInfo, it is printed, and then neither login() nor the
        // update flow runs.
        try {
            showLogin();
            Constant.APP_VERSION = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
            CheckVersionRequest request = new CheckVersionRequest();
            request.setDevice(1);
            request.setVersion(Constant.APP_VERSION);
            // 添加appType
            request.setServerType(TempletApplication.appType);
            checkVersionCall = Engine.getRetrofitUpdateInstance().create(AppUpdateService.class)
                    .checkAppVersion(request.getUrl(), new Gson().toJson(request));
            Engine.requestLogin(this, checkVersionCall, new HttpLoginInterFace() {
                @Override
                public <T> void onSuccess(Response<T> response) {
                    // There are four ways out of a reply. A newer server version leads to
                    // onAfterGetVersion. The same or an older version logs in. An empty version
                    // shows a toast and does not log in. A failed reply shows its message and logs
                    // in. Network failure goes to onFail, which also logs in.
                    CheckVersionResponse checkVersionResponse = (CheckVersionResponse) response.body();
                    if (checkVersionResponse.isSuccess()) {
                        String serverVersion = checkVersionResponse.getVersion();
                        int prop = checkVersionResponse.getProp();
                        if (serverVersion != null && !"".equals(serverVersion)) {
                            // Only a result of exactly 1 from CheckVersionUtil.checkVersion counts
                            // as needing an update; any other result goes straight to login().
                            boolean isNeedUpdate = CheckVersionUtil.checkVersion(Constant.APP_VERSION, serverVersion) == 1;
                            if (isNeedUpdate) {
                                showLogin();
                                String downUrl = checkVersionResponse.getFileurl();
                                onAfterGetVersion(serverVersion, downUrl, prop);
                            } else {
                                login();
                            }
                        } else {
                            Toast.makeText(NewLoginActivity.this, "获取版本号为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showLogin();
                        ToastShow.showToast(NewLoginActivity.this, checkVersionResponse.getMessage(), 2000);
                        login();
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastShow.showToast(NewLoginActivity.this, "检查更新失败", 2000);
                    login();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取到版本，版本升级
     */
    private void onAfterGetVersion(final String serverVersion,
                                   final String downUrl, int prop) {
        // 1 静默升级
        if (prop == 1) {
            Intent intent = new Intent(NewLoginActivity.this,
                    UpdateService.class);
            intent.putExtra("app_url", downUrl);
            startService(intent);
        } else {
            // 询问用户是否升级
            ChooseDialog cd = new ChooseDialog(NewLoginActivity.this,
                    "新版智店宝 " + serverVersion, "马上更新", "以后再说");
            // The dialog is shown only when the activity is not finishing, but its listener is set
            // either way.
            if (!isFinishing()) {
                cd.show();
            }
            cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
                @Override
                public void onClickChoose(int reuslt) {
                    try {
                        // A result of 0 is the "update now" choice: it starts the download service
                        // with the URL and then logs in. Any other result only logs in.
                        if (reuslt == 0) {
                            // 开始下载
                            Intent intent = new Intent(
                                    NewLoginActivity.this,
                                    UpdateService.class);
                            intent.putExtra("app_url",
                                    downUrl);
                            startService(intent);
                            login();
                        } else {
                            login();
                        }
                    } catch (Exception e) {
                        LogUtils.dBug(TAG, e + "下载异常");
                    }
                }
            });
        }

    }

    /**
     * State for the press-back-twice-to-exit check: mExit is true while a first press is waiting,
     * and startExit holds that press's time in milliseconds.
     */
    boolean mExit = false;
    long startExit = 0;
    long endExit = 0;

    public void homeExit() {
        // Example: the first press at 10000 ms stores startExit and shows the toast. A second
        // press at 12500 ms is 2500 ms later, within 3000, so it closes every activity. A second
        // press at 14000 ms is 4000 ms later, so it only clears the state, and the press after
        // that starts a new window.
        if (mExit) {
            endExit = System.currentTimeMillis();
            if (endExit - startExit <= 3000) {
                super.finish();
                ZdbActivityManager.getInstance().finishAllActivity();
            } else {
                startExit = 0;
                endExit = 0;
                mExit = false;
            }

        } else {
            startExit = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
            mExit = true;
        }
    }

    LocationClient locClient;

    @Override
    protected void onDestroy() {
        //在销毁的时候停止定位
        if (locClient != null && locClient.isStarted()) {
            locClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so this activity uses up all key-down events itself; back
        // acts only through homeExit.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            homeExit();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one given to dealCheckPermissionResult. Only the first
        // result, coarse location, is checked before location starts.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBaiduMap();
            } else {
                showPermissionSetDialog(this);
            }
        }
    }

    private void getIMEI() {
        // Fills the device fields on Constant during init, so they are set before the version
        // check and any automatic login run.
        Constant.IMEI = DeviceUtil.getDeviceIMEI(this);
        Constant.DEV_MOBILENNO = DeviceUtil.getDevicePhone(this);
        Constant.DEV_BRAND = DeviceUtil.getDeviceBrand();
        Constant.DEV_MODEL = DeviceUtil.getDeviceModel();
        Constant.DEV_OSVERSION = Build.VERSION.RELEASE;
    }
}
