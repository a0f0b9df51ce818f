/*
 * A deprecated full-screen dialog for viewing and editing the server addresses kept by
 * ShopServerStorage. The constructor sizes the window and initUI fills each field from the server
 * stored under a one-letter key. initUI also ties the release-version checkbox straight to a
 * preference. On save, the fields are validated and written back through the storage setters. If
 * the "A" server is then missing or the default one, a site-info query runs, and the dialog closes
 * only when it succeeds; a failure resets the stored servers and shows a toast.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.service.GetSiteInfoService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;
import com.torvodor.zdb.common.exception.HobbyException;
import com.torvodor.zdb.common.storage.entity.ServerInfo;

import retrofit2.Call;

/**
 * 地址切换
 *
 */
@Deprecated
public class SetIpDialog extends Dialog {
    LinearLayout dlg_setting_lyt_address;
    AutoCompleteTextView dlg_setting_edittext_address;
    LinearLayout dlg_setting_lyt_address_wsc;
    AutoCompleteTextView dlg_setting_edittext_address_wsc;

    /**
     * Holds the "R" server address; unlike the other views it is public, so other classes can
     * reach this field directly.
     */
    public AutoCompleteTextView dlg_setting_edittext_address_reg;
    LinearLayout dlg_setting_lyt_address_update;
    CheckBox dlg_setting_cb_isrelease_version;
    AutoCompleteTextView dlg_setting_edittext_address_update;
    Button dlg_setting_button_save;
    /**
     * Kept for the toasts and for the site-info query started from the save handler.
     */
    private Context context;
    AutoCompleteTextView dlgSettingEdittextAddressServer;
    private LinearLayout dlg_setting_lyt_address_mg;
    private AutoCompleteTextView dlg_setting_edittext_address_mg;
    private LinearLayout dlg_setting_lyt_address_logincenter;
    private AutoCompleteTextView dlg_setting_edittext_address_logincenter;


    /**
     * The theme goes to Dialog; the layout must be set before initUI because every findViewById
     * there depends on the inflated views.
     */
    public SetIpDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dlg_setip);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the screen size stored on TempletApplication, so the dialog covers
        // those dimensions fully opaque.
        lp.width = TempletApplication.SCREENWIDTH;
        lp.height = TempletApplication.SCREENHEIGHT;
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        initUI();
    }

    private void initUI() {
        dlg_setting_lyt_address = (LinearLayout) findViewById(R.id.dlg_setting_lyt_address);
        dlg_setting_edittext_address = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address);
        dlg_setting_lyt_address_wsc = (LinearLayout) findViewById(R.id.dlg_setting_lyt_address_wsc);
        dlg_setting_edittext_address_wsc = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_wsc);
        dlg_setting_edittext_address_reg = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_reg);
        dlg_setting_lyt_address_update = (LinearLayout) findViewById(R.id.dlg_setting_lyt_address_update);
        dlg_setting_cb_isrelease_version = (CheckBox) findViewById(R.id.dlg_setting_cb_isrelease_version);
        dlg_setting_edittext_address_update = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_update);
        dlgSettingEdittextAddressServer = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_server);
        dlg_setting_lyt_address_mg = (LinearLayout) findViewById(R.id.dlg_setting_lyt_address_mg);
        dlg_setting_edittext_address_mg = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_mg);
        dlg_setting_lyt_address_logincenter = (LinearLayout) findViewById(R.id.dlg_setting_lyt_address_logincenter);
        dlg_setting_edittext_address_logincenter = (AutoCompleteTextView) findViewById(R.id.dlg_setting_edittext_address_logincenter);

        dlg_setting_button_save = (Button) findViewById(R.id.dlg_setting_button_save);
        // The checkbox starts checked when "is_release_version" has never been stored.
        dlg_setting_cb_isrelease_version.setChecked(PreferManagerUtil.getPreferBool("is_release_version", true));
        dlg_setting_cb_isrelease_version.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once, independent of the save button, so cancelling
                // the dialog does not undo it.
                PreferManagerUtil.setPreferString("is_release_version", isChecked);
            }
        });

        // Each field is prefilled with the brief URL of the server stored under the given key;
        // only the "T" lookup below is checked for null.
        String address = ShopServerStorage.instance().getServer("S").getBriefServerUrl();
        dlg_setting_edittext_address.setText(address);
        String address_mg = ShopServerStorage.instance().getServer("G").getBriefServerUrl();
        dlg_setting_edittext_address_mg.setText(address_mg);
        String address_logincenter = ShopServerStorage.instance().getServer("L").getBriefServerUrl();
        dlg_setting_edittext_address_logincenter.setText(address_logincenter);
        String address_wsc = ShopServerStorage.instance().getServer("M").getBriefServerUrl();
        dlg_setting_edittext_address_wsc.setText(address_wsc);
        String address_reg = ShopServerStorage.instance().getServer("R").getBriefServerUrl();
        dlg_setting_edittext_address_reg.setText(address_reg);
        String address_update = ShopServerStorage.instance().getServer("U").getBriefServerUrl();
        dlg_setting_edittext_address_update.setText(address_update);
        // A missing "T" server or a null brief URL both leave the temp field empty, which the save
        // handler treats as "keep the current temp server".
        ServerInfo serverInfo = ShopServerStorage.instance().getServer("T");
        if (serverInfo != null) {
            dlgSettingEdittextAddressServer.setText(serverInfo.getBriefServerUrl() == null ? "" : serverInfo.getBriefServerUrl());
        } else {
            dlgSettingEdittextAddressServer.setText("");
        }
        dlg_setting_button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first three values are used exactly as typed, while the remaining four are
                // trimmed, so surrounding spaces are dropped only from those four.
                Editable editable_ste = dlg_setting_edittext_address.getText();
                String swicterServerUrl = editable_ste.toString();
                Editable editable_wsc = dlg_setting_edittext_address_wsc.getText();
                String wscServerUrl = editable_wsc.toString();
                Editable editable_update = dlg_setting_edittext_address_update.getText();
                String updateServerUrl = editable_update.toString();
                Editable editable_reg = dlg_setting_edittext_address_reg.getText();
                String regServerUrl = editable_reg.toString().trim();
                Editable editable_temp = dlgSettingEdittextAddressServer.getText();
                String tempServerUrl = editable_temp.toString().trim();
                Editable editable_mg = dlg_setting_edittext_address_mg.getText();
                String mgServerUrl = editable_mg.toString().trim();
                Editable editable_longincenter = dlg_setting_edittext_address_logincenter.getText();
                String logincenterServerUrl = editable_longincenter.toString().trim();
                // Every field but the temp server, which may be left empty, is validated before any
                // server is stored. If validServerUrl throws for one field, nothing is stored, a
                // toast is shown and the dialog stays open. An empty temp field keeps that server.
                try {
                    ServerInfo.validServerUrl(swicterServerUrl);
                    ServerInfo.validServerUrl(wscServerUrl);
                    ServerInfo.validServerUrl(updateServerUrl);
                    ServerInfo.validServerUrl(regServerUrl);
                    ServerInfo.validServerUrl(mgServerUrl);
                    ServerInfo.validServerUrl(logincenterServerUrl);
                    // validServerUrl is called again here to obtain the ServerInfo each setter
                    // stores; the setter order matters for the temp case below.
                    ShopServerStorage.instance().setSwitcherServer(ServerInfo.validServerUrl(swicterServerUrl));
                    ShopServerStorage.instance().setMicromallServer(ServerInfo.validServerUrl(wscServerUrl));
                    ShopServerStorage.instance().setUpdateServer(ServerInfo.validServerUrl(updateServerUrl));
                    ShopServerStorage.instance().setRegisterServer(ServerInfo.validServerUrl(regServerUrl));
                    // A non-empty temp value is checked only here, after the four setters above
                    // have already run; if it throws, those four stay stored while the MG and
                    // login-center servers keep their old values.
                    if (tempServerUrl.length() > 0)
                        ShopServerStorage.instance().setTempAppServer(ServerInfo.validServerUrl(tempServerUrl));
                    ShopServerStorage.instance().setMGServer(ServerInfo.validServerUrl(mgServerUrl));
                    ShopServerStorage.instance().setLoginCenterServer(ServerInfo.validServerUrl(logincenterServerUrl));
                } catch (HobbyException e) {
                    e.printStackTrace();
                    // The return keeps the dialog open so the user can correct the fields.
                    ToastShow.showToast(context, "地址格式不正确!", 1000);
                    return;
                }
                // The freshly stored "A" server decides the outcome: present and not the default,
                // the dialog closes at once; otherwise site info must be fetched first.
                ServerInfo server = ShopServerStorage.instance().getServer("A");
                if (server != null && !ShopServerStorage.isDefaultAppServer(server)) {
                    dismiss();
                } else {
                    // Success just closes the dialog; failure calls resetServcer, prints any
                    // HobbyException it throws, shows a toast and leaves the dialog open.
                    HttpDataInterface dataInterface = new HttpDataInterface() {
                        @Override
                        public void onSeccess(Object response) {
                            dismiss();
                        }

                        @Override
                        public void onFail(String error) {
                            try {
                                ShopServerStorage.instance().resetServcer();
                            } catch (HobbyException e) {
                                e.printStackTrace();
                            }
                            ToastShow.showToast(context, "获取默认的主站信息失败!", 1000);
                        }
                    };
                    String requestParam = "";// 请求入参
                    // The Call is built from the Retrofit instance returned by
                    // Engine.getRetrofitEidInstance and kept in eidCall before
                    // FileServiceUtil.querySiteByEid runs it with the callback above.
                    eidCall = Engine.getRetrofitEidInstance().create(GetSiteInfoService.class).querySiteInfoByEid(requestParam);
                    FileServiceUtil.querySiteByEid(context, eidCall, null, dataInterface);
                }
            }
        });

    }

    /**
     * Replaced on each save that needs the site-info query; no other code in this class reads it.
     */
    private Call<QuerySiteInfoResponse> eidCall;

}
