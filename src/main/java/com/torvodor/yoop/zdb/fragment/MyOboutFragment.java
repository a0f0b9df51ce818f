/*
 * Shows the About page with the app name and installed version, and asks an update server for its
 * latest version. onActivityCreated runs init, which injects views into getView(), sets the
 * header, fills in the local version and starts checkVersion. The response callback stores
 * serverVersion and downUrl and calls onAfterGetVersion, which shows the upgrade area only when
 * CheckVersionUtil reports the server version as newer. The upgrade button hands downUrl to
 * DownInstallAPK. Any exception during setup is logged and dropped, which can leave the page only
 * partly filled.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.request.PlugHttpRequest;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.TempletApplication;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.DownInstallAPK;
import com.torvodor.yoop.zdb.util.JsonStrSerial;
import com.torvodor.yoop.zdb.util.business.CheckVersionUtil;

import framework.utils.ViewUtils;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 * 关于
 */
public class MyOboutFragment extends BaseFragment {
    public static String TAG = "MyOboutFragment";
    /**
     * The installed versionName, read in init and compared with serverVersion.
     */
    private String version;

    private String appName;
    /**
     * Set only by a successful version check. Before that, both this field and downUrl are null.
     */
    private String serverVersion;
    private String downUrl;

    @ViewInject(R.id.header_img_return)
    private ImageView header_img_return;
    @ViewInject(R.id.header_tv_return)
    private TextView header_tv_return;
    @ViewInject(R.id.frm_myabout_textview_servicetel)
    private TextView frm_myabout_textview_servicetel;

    @ViewInject(R.id.tv_version)
    private TextView tv_version;
    @ViewInject(R.id.tv_serverVersion)
    private TextView tv_serverVersion;
    @ViewInject(R.id.ll_serverArea)
    private LinearLayout ll_serverArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are not injected here. init does it later through getView(), which returns this
        // view only after onCreateView has returned.
        View view = inflater.inflate(R.layout.frm_myabout, container,
                false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void init() {
        try {
            appName = HomeActivity.getInstance_2().getResources().getString(R.string.app_name);
            version = HomeActivity.getInstance_2().getPackageManager().
                    getPackageInfo(HomeActivity.getInstance_2().getPackageName(), 0).versionName;

            // Must run before initUI, which writes to the injected tv_version and ll_serverArea.
            ViewUtils.inject(this, getView());
            Base.getInstance().initHeadView(this, getView(), "关于" + appName, false, true,
                    null, null);
            HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);

            initUI();
            checkVersion();
        } catch (Exception ex) {
            CodeUtil.dBug(TAG, ex + "初始化");
        }
    }

    private void initUI() throws Exception {
        tv_version.setText("V." + version);
        // The upgrade area starts hidden and only onAfterGetVersion can reveal it.
        ll_serverArea.setVisibility(View.GONE);
    }

    private void checkVersion() throws Exception {
        Map<String, Object> paras = new HashMap<String, Object>();
        // checkappversion is sent a fixed device value of 1, the installed version and
        // TempletApplication.appType.
        paras.put("device", 1);
        paras.put("version", version);
        paras.put("serverType", TempletApplication.appType);

        String update_server = ShopRemoteService.instance().getUpdateServiceUrl();

        new PlugHttpRequest(HomeActivity.getInstance_2()) {
            @Override
            protected void comRequest(JsonStrSerial respReuslt) throws Exception {
                Integer retCode = respReuslt.getParaInt("retCode");
                // Only a retCode of 0 counts as success. A missing retCode or any other value
                // shows the failure toast.
                if (retCode != null && retCode == 0) {
                    serverVersion = respReuslt.getParaStr("version");
                    // A success reply with an empty or missing version is reported and leaves
                    // downUrl unset.
                    if (serverVersion != null && !"".equals(serverVersion)) {
                        downUrl = respReuslt.getParaStr("fileurl");
                        onAfterGetVersion();
                    } else {
                        Toast.makeText(HomeActivity.getInstance_2(), "获取版本号为空", Toast.LENGTH_SHORT).
                                show();
                    }
                } else {
                    Toast.makeText(HomeActivity.getInstance_2(), "获取版本号失败", Toast.LENGTH_SHORT).show();
                }
            }

        }.requestParaObj("checkappversion", paras, update_server);
    }

    private void onAfterGetVersion() throws Exception {
        // Equal version strings skip the comparison, so the area stays as initUI left it.
        if (!serverVersion.equals(version)) {//版本号不同时比较新旧
            // The area is shown only when checkVersion(local, server) returns 1. Any other result
            // hides it.
            if (CheckVersionUtil.checkVersion(version, serverVersion) == 1) {
                ll_serverArea.setVisibility(View.VISIBLE);

                tv_serverVersion.setText("已有新版本 : " + appName + " " + serverVersion);
            } else {
                ll_serverArea.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_upgrade)
    public void doUpgrade(View view) {
        try {
            // Failures while starting the download are only logged.
            beginDownApk();
        } catch (Exception ex) {
            CodeUtil.dBug(TAG, ex + "doUpgrade");
        }
    }

    private void beginDownApk() throws Exception {
        // Uses downUrl from the last successful check, with the app name in the progress text.
        DownInstallAPK down = new DownInstallAPK(HomeActivity.getInstance_2(), appName + "新版本下载中...", downUrl);
        down.beginDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always returns to HomePersonalFragment, and every key is reported as handled.
            Base.getInstance().goBack(HomeActivity.getInstance_2(), "HomePersonalFragment");
        }
        return true;
    }
}
