/*
 * Shows a screen with a header and two tabs that switch between two panels. onCreate sets the
 * layout, binds the annotated view fields through ButterKnife and then attaches listeners. A tab
 * click shows its own panel, hides the other and recolors both tab titles through changeTabbar.
 * The header's left button closes the screen. When a permission request with code 2 is granted, a
 * scan intent aimed at this app's own package is started, and on denial the inherited permission
 * dialog is shown.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;

public class WscGoodsManagerActivity extends BaseActivity {

	@BindView(R.id.header)
	Header mHeader;

	@BindView(R.id.tabbar_shop_rl)
	RelativeLayout tabbar_shop_rl;
	@BindView(R.id.tabbar_factory_rl)
	RelativeLayout tabbar_factory_rl;
	@BindView(R.id.tabbar_shop_title)
	TextView tabbar_shop_title;
	@BindView(R.id.tabbar_factory_title)
	TextView tabbar_factory_title;
	@BindView(R.id.tabbar_shop_line)
	ImageView tabbar_shop_line;
	@BindView(R.id.tabbar_factory_line)
	ImageView tabbar_factory_line;

	@BindView(R.id.wsc_shopprom_fam_ll)
	LinearLayout wsc_shopprom_fam_ll;
	@BindView(R.id.wsc_venderprom_fam_ll)
	LinearLayout wsc_venderprom_fam_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsc_act_shopgoods_management);
		// Binding has to follow setContentView, because the lookups search the inflated layout;
		// initViews dereferences these fields and would fail if they were still null.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		initListener();
	}

	private void initListener() {
		// Only the left header button is acted on; every other button value falls through to the
		// empty default.
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {

			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
				case Header.BUTTON_LEFT:
					finish();
					break;
				default:
					break;
				}
			}

		});

		tabbar_shop_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hidden panel uses GONE rather than INVISIBLE, so it takes no space and the
				// visible panel gets the full area.
				wsc_shopprom_fam_ll.setVisibility(View.VISIBLE);
				wsc_venderprom_fam_ll.setVisibility(View.GONE);
				changeTabbar(R.id.tabbar_shop_rl);

			}
		});

		tabbar_factory_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wsc_shopprom_fam_ll.setVisibility(View.GONE);
				wsc_venderprom_fam_ll.setVisibility(View.VISIBLE);
				changeTabbar(R.id.tabbar_factory_rl);

			}
		});
	}

	/**
	 * resId is the id of the tapped tab container. The selected tab's title gets the color_ea1c1c
	 * resource and the other tab's title gets color_595959. Any other id leaves the tab bar
	 * unchanged.
	 */
	private void changeTabbar(int resId) {
		switch (resId) {
		case R.id.tabbar_shop_rl:
			tabbar_shop_title.setTextColor(getResources().getColor(R.color.color_ea1c1c));
			tabbar_factory_title.setTextColor(getResources().getColor(R.color.color_595959));
			tabbar_shop_line.setBackgroundResource(R.drawable.skyline_orderdetails_fullline);
			tabbar_factory_line.setBackgroundResource(R.drawable.skyline_orderdetails_fullline);
			break;
		case R.id.tabbar_factory_rl:
			tabbar_shop_title.setTextColor(getResources().getColor(R.color.color_595959));
			tabbar_factory_title.setTextColor(getResources().getColor(R.color.color_ea1c1c));
			tabbar_shop_line.setBackgroundResource(R.drawable.skyline_orderdetails_fullline);
			tabbar_factory_line.setBackgroundResource(R.drawable.skyline_orderdetails_fullline);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for any other request code are ignored here. An empty grantResults array, which
		// Android delivers when the request is interrupted, is treated as a denial.
		if (requestCode == 2) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				onScan();
			} else {
				showPermissionSetDialog(this);
			}
		}
	}

	private void onScan() {
		// The scan action is limited to activities in this app's own package, so no outside
		// scanner can answer it. The result comes back to onActivityResult with request code 1000.
		Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
		intentScan.addCategory("android.intent.category.DEFAULT");
		intentScan.setPackage(getApplicationContext().getPackageName());
		startActivityForResult(intentScan, 1000);
	}
}
