/*
 * Shows and edits the server addresses used by the login flow, together with the run mode they
 * belong to. initData reads the addresses from ServerUrlManagerUtils.getServerAddr into cached
 * fields, and initView copies them into the edit fields. Pressing Save writes the edit fields back
 * with the chosen runMode. Switching the radio button reinitialises ServerUrlManagerUtils for the
 * new mode and reruns both steps, so the fields show that mode's addresses. A checkbox separately
 * stores the is_release_version preference.
 */
package com.torvodor.yoop.zdb.business.login;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.LineEditText;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

public class LoginSettingActivity extends BaseActivity {

	@BindView(R.id.header)
	Header mHeader;
	@BindView(R.id.loginsetting_edt_registserver_address)
	LineEditText mEdtRegistServerAddress;
	@BindView(R.id.loginsetting_edt_fileserver_address)
	LineEditText mEdtFileServerAddress;
	@BindView(R.id.loginsetting_edt_loginserver_address)
	LineEditText mEdtLoginServerAddress;
	@BindView(R.id.loginsetting_edt_wscserver_address)
	LineEditText mEdtwscServerAddress;
	@BindView(R.id.loginsetting_edt_upgradeserver_address)
	LineEditText mEdtUpgradeServerAddress;
	@BindView(R.id.loginsetting_edt_mgserver_address)
	LineEditText mEdtMgServerAddress;
	@BindView(R.id.loginsetting_btn_save)
	Button mBtnSave;
	@BindView(R.id.loginsetting_rb_server_relese)
	RadioButton mRbServerRelese;
	@BindView(R.id.loginsetting_rb_server_test)
	RadioButton mRbServerTest;
	@BindView(R.id.loginsetting_rb_server_debug)
	RadioButton mRbServerDebug;
	@BindView(R.id.loginsetting_rg_server_cahange)
	RadioGroup mRgServerCahange;
	@BindView(R.id.loginsetting_cb_isreleaseversion)
	CheckBox mCbreleaseversion;

	/**
	 * Addresses last read by initData. Only initView reads them; Save reads the edit fields
	 * instead.
	 */
	private String mMgAddress, mUpgradeAddress, mRegisterAddress, mFileAddress, mWscAddress, mLoginAddress;
	/**
	 * Run mode that is shown and later saved. It is set from the stored settings in initData and
	 * from the radio group listener.
	 */
	private int runMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_setting);
		// ButterKnife.bind must come before initView, which writes into the bound views. initData
		// must come before initView, because initView reads the fields it fills. Listeners are
		// attached last, so the initial radio check in initView does not trigger a mode switch.
		ButterKnife.bind(this);
		initData();
		initView();
		initListener();
	}

	private void initData() {
		ServerAddrBean serverAddr = ServerUrlManagerUtils.getServerAddr(this);
		mMgAddress = serverAddr.getMgServer();
		mUpgradeAddress = serverAddr.getUpdateServer();
		mRegisterAddress = serverAddr.getRegisterServer();
		mFileAddress = serverAddr.getFileServer();
		mWscAddress = serverAddr.getWscServer();
		mLoginAddress = serverAddr.getLoginServer();
		runMode = serverAddr.getRunMode();
	}

	private void initView() {
		mEdtMgServerAddress.setText(mMgAddress);
		mEdtUpgradeServerAddress.setText(mUpgradeAddress);
		mEdtRegistServerAddress.setText(mRegisterAddress);
		mEdtFileServerAddress.setText(mFileAddress);
		mEdtwscServerAddress.setText(mWscAddress);
		mEdtLoginServerAddress.setText(mLoginAddress);
		// 1 = release, 2 = debug, 3 = test; any other mode selects release
		mRgServerCahange
				.check(runMode == ServerAddrBean.TEST ? R.id.loginsetting_rb_server_test :
						(runMode == ServerAddrBean.DEBUG ? R.id.loginsetting_rb_server_debug
								: R.id.loginsetting_rb_server_relese));
		// The box defaults to checked when the preference has never been stored.
		mCbreleaseversion.setChecked(PreferManagerUtil.getPreferBool("is_release_version", true));
	}

	private void initListener() {
		mBtnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed text is saved as it is; empty fields are not rejected here.
				String mgAddress = mEdtMgServerAddress.getText().toString().trim();
				String upgradeAddress = mEdtUpgradeServerAddress.getText().toString().trim();
				String registerAddress = mEdtRegistServerAddress.getText().toString().trim();
				String fileAddress = mEdtFileServerAddress.getText().toString().trim();
				String wscAddress = mEdtwscServerAddress.getText().toString().trim();
				String loginAddress = mEdtLoginServerAddress.getText().toString().trim();
				// A fresh bean carries only the six addresses; runMode is passed to setServerAddr
				// separately.
				ServerAddrBean serverAddrBean = new ServerAddrBean();
				serverAddrBean.setMgServer(mgAddress);
				serverAddrBean.setFileServer(fileAddress);
				serverAddrBean.setRegisterServer(registerAddress);
				serverAddrBean.setUpdateServer(upgradeAddress);
				serverAddrBean.setWscServer(wscAddress);
				serverAddrBean.setLoginServer(loginAddress);
				ServerUrlManagerUtils.setServerAddr(LoginSettingActivity.this, serverAddrBean, runMode);
				finish();
			}
		});
		mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {

			@Override
			public void onLeftButtonClick() {
				finish();
			}

			@Override
			public void onRightButtonClick() {

			}
		});
		mRgServerCahange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				switch (checkedId) {
				case R.id.loginsetting_rb_server_test:
					runMode = ServerAddrBean.TEST;
					break;
				case R.id.loginsetting_rb_server_debug:
					runMode = ServerAddrBean.DEBUG;
					break;
				default:
					runMode = ServerAddrBean.RELESE;
					break;
				}
				// Reinitialises the server settings for the new mode before initData reads them
				// back. The edit fields are therefore replaced with that mode's addresses, and any
				// unsaved typing is lost. The check call inside initView then names the button
				// that is already checked, which RadioGroup ignores, so this listener is not
				// re-entered.
				ServerUrlManagerUtils.init(TempletApplication.APPLICATION, runMode);
				initData();
				initView();
			}
		});
		mCbreleaseversion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stored under the same key that initView reads, and it takes effect immediately
				// rather than on Save.
				PreferManagerUtil.setPreferString("is_release_version", isChecked);
			}
		});
	}
}
