/*
 * Shows the enterprise number newly assigned at registration and lets the user go on to the login
 * screen. When the view is created it starts a location client and queries site info for the
 * registration's eid and siteId. If that query leaves a non-default "A" server, it stores eid and
 * siteId in the "user" preferences and logs in through LoginPresenter. The login name, token and
 * password come from the hosting CompleteAccountMsgActivity, and the eq info comes from the
 * fragment arguments; all are read in onCreate, before any view work uses them. Pressing a button
 * reports status 5 for the registration record and then opens the next screen.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.BaseMapResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.business.initialize.FirstClassificationActivity;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GetSiteInfoService;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterInfoSuccessFragment extends BaseFragment implements LoginView {

    @BindView(R.id.register_success_tv_eid)
    TextView mTvEid;
    @BindView(R.id.register_success_btn_use)
    Button mBtnUse;
    @BindView(R.id.register_success_btn_init)
    Button mBtnInit;

    private Call<LoginResponse> loginCall;

    private Call<BaseMapResponse<String>> modifyRegisteStatusCall;

    /**
     * Registration record taken from the "key_complete_success" argument. initView, getSiteInfo,
     * modifyStatus and login all dereference it.
     */
    private PhoneLoginResult.LoginEqInfo loginEqInfo;
    private Call<QuerySiteInfoResponse> eidCall;
    private LoginPresenter loginPresenter;
    private String loginName;//登陆名
    private String token;
    private String password;

    /**
     * Set by the first non-null location fix, so only that fix's address is kept in mBaiduaddress.
     * Later periodic fixes are ignored.
     */
    private boolean isFrist = false;
    private String mBaiduaddress = "";
    private LocationClient locationClient;
    private Call<MessageCenterRegisterResponse> registerMessageCenterCall;
    Call<BaseResponse> submitLoginMessageCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The casts throw unless the host is a CompleteAccountMsgActivity. These values are later
        // passed to login and saveAccountInfo.
        loginEqInfo = (PhoneLoginResult.LoginEqInfo) getArguments().getSerializable("key_complete_success");
        loginName = ((CompleteAccountMsgActivity) getActivity()).getLoginName();
        token = ((CompleteAccountMsgActivity) getActivity()).getToken();
        password = ((CompleteAccountMsgActivity) getActivity()).getPassword();

        if (loginEqInfo == null) {
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perfect_register_info_success, container, false);
        // Binding fills the @BindView fields from this view. initView and initListener dereference
        // those fields, so binding must come first.
        ButterKnife.bind(this, view);
        initBaiduMap();
        getSiteInfo();
        initView();
        initListener();
        return view;
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        locationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();

        if (!option.isOpenGps()) {
            option.setOpenGps(true);
        }
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 10000 ms asks for a new fix every 10 seconds. The client keeps running
        // until onDestroyView stops it.
        option.setScanSpan(10000);
        option.setAddrType("all");//返回的定位结果包含地址信息
        locationClient.setLocOption(option);

        locationClient.start();
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The isFrist flag turns a stream of fixes into a single address capture. Example:
                // fixes at 0 s and 10 s both arrive, and only the 0 s address is stored.
                if (location != null && !isFrist) {
                    isFrist = true;
                    mBaiduaddress = location.getAddrStr();
                }

            }
        });
    }

    private void login() {
        // The dialog stays up until the presenter calls back showMessage or loginSucceed; both
        // close it.
        Base.getInstance().showProgressDialog(getActivity());
        // Long.intValue keeps only the low 32 bits, so an eid outside int range does not arrive
        // unchanged. The login name fills two argument positions.
        loginPresenter.phoneLogin(new Long(loginEqInfo.getEid()).intValue(), loginName, loginName, token, password, "yoop", false);
    }

    private void initView() {
        loginPresenter = new LoginPresenter(getActivity(), this);

        //不展示数据初始化按钮
        mBtnInit.setVisibility(View.GONE);

        // Example with eid 123: the text becomes 我们已为您分配了新的企业编号【123】,请使用新的企业编号登录。. The red span
        // starts at the index of 【 and ends just before 。. So the bracketed number and the rest of
        // the sentence turn red, and the final 。 stays in the default colour.
        mTvEid.setText("我们已为您分配了新的企业编号【" + loginEqInfo.getEid() + "】,请使用新的企业编号登录。");
        //修改字体颜色
        String content = mTvEid.getText().toString().trim();
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        spannable.setSpan(new ForegroundColorSpan(Color.RED)
                , content.indexOf("【"), content.indexOf("。"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvEid.setText(spannable);
    }

    private void saveAccountInfo() {
        PreferenceAccountInfo accountInfo = new PreferenceAccountInfo();
        accountInfo.setEid(Session.getInstance().getUser().getEid() + "");
        accountInfo.setFlag("phone");
        accountInfo.setLogin_phone(loginName);
        accountInfo.setPhone_password(password);
        //保存用户信息
        LoginUtil.SaveLocalAccountInfo(accountInfo, getActivity());
    }

    private void initListener() {
        mBtnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyStatus(false);
            }
        });

        mBtnInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyStatus(true);
            }
        });
    }

    private void modifyStatus(final boolean init) {

        // Both buttons send the same request, the recordId with status 5. The init flag only
        // chooses which screen opens on success.
        long recordId = loginEqInfo.getRecordId();
        Map<String, String> map = new HashMap<>();
        map.put("recordId", String.valueOf(recordId));
        map.put("status", String.valueOf(5));

        modifyRegisteStatusCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).modifyRegisteStatu(map);
        Engine.request(getContext(), modifyRegisteStatusCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseMapResponse<String> loginResponse = (BaseMapResponse<String>) response.body();
                // A missing body shows an error toast and keeps the user on this screen.
                if (loginResponse == null) {
                    ToastShow.showToast(getActivity(), "数据返回异常！", Toast.LENGTH_SHORT);
                    return;
                }
                if (loginResponse.isSuccess()) {
                    Intent intent = new Intent();
                    // Each branch finishes the host activity after starting the next one, so
                    // pressing Back there does not return to this screen.
                    if (init) {
                        intent.setClass(getActivity(), FirstClassificationActivity.class);
                        intent.putExtra("from", "register_success");
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    } else {
                        intent.setClass(getActivity(), NewLoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    // The server's rejection message is shown, and no navigation happens.
                    ToastShow.showToast(getActivity(), loginResponse.getRetMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    private void getSiteInfo() {
        FileServiceRequest request = new FileServiceRequest();
        request.setSiteId(String.valueOf(loginEqInfo.getSiteId()));
        // The eid is narrowed to int in the same way as in login.
        request.setEid(new Long(loginEqInfo.getEid()).intValue());

        HttpDataInterface dataInterface = new HttpDataInterface() {

            @Override
            public void onSeccess(Object response) {
                // eid and siteId are saved, and login starts, only when a server is stored under
                // "A" and it is not the default app server. Otherwise a successful query does
                // nothing further.
                ServerInfo serverinfo = ShopServerStorage.instance().getServer("A");
                if (serverinfo != null && !ServerStorage.isDefaultAppServer(serverinfo)) {
                    // 保存商家信息
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("eid", loginEqInfo.getEid() + "");
                    editor.putString("siteId", loginEqInfo.getSiteId() + "");
                    // apply writes asynchronously, so login starts without waiting for the
                    // preferences to be persisted.
                    editor.apply();
                    login();
                }
            }

            @Override
            public void onFail(String message) {

            }
        };
        Gson gson = new Gson();
        // The request is serialized to JSON for the eid service call. The same request object is
        // also passed to FileServiceUtil along with the call.
        String requestParam = gson.toJson(request);
        eidCall = Engine.getRetrofitEidInstance().create(GetSiteInfoService.class).querySiteInfoByEid(requestParam);
        FileServiceUtil.querySiteByEid(getActivity(), eidCall, request, dataInterface);
    }

    @Override
    public void showMessage(String message) {
        // Only closes the progress dialog opened in login; the message argument is not used here.
        Base.getInstance().closeProgressDialog();
    }


    @Override
    public void loginSucceed() {
        Base.getInstance().closeProgressDialog();
    }

    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (eidCall != null) {
            eidCall.cancel();
        }
        if (modifyRegisteStatusCall != null) {
            modifyRegisteStatusCall.cancel();
        }
        super.onDestroyView();
    }
}
