/*
 * Settings screen that shows the size of the image-loading disk cache, lets the user clear it, and
 * toggles two boolean preferences. onCreate binds the views, then initUi fills the cache label and
 * the check states from preferences, and only afterwards does initListener attach handlers, so the
 * initial setChecked calls write nothing back. Each checkbox change is saved by onCheckedChanged
 * under the same key that initUi reads, and the header's left button closes the screen.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvodor.commonutils.FileUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

/**
 * @description  设置
 */

public class SettingActivity extends BaseActivity implements Header.OnNormalClickListener, CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.my_setting_text_totalcache)
    TextView mTvTotalCache;
    @BindView(R.id.my_setting_rl_cleancache)
    RelativeLayout mRlCleancache;
    @BindView(R.id.my_setting_checkbox_isinput)
    CheckBox mCbInput;
    @BindView(R.id.my_setting_checkbox_isloadimg)
    CheckBox mCbLoadimg;
    @BindView(R.id.my_setting_header)
    Header mHeader;
    /**
     * oncreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initUi();
        initListener();
    }

    private void initUi() {
        // The size is measured on the image library's photo cache directory, the same disk cache
        // that the clear action empties.
        String path = Glide.getPhotoCacheDir(this).getAbsolutePath();
        mTvTotalCache.setText(FileUtil.getTotalCache(path));
        // Keys not yet stored fall back to false for the input option and to true for loading
        // images without Wi-Fi.
        boolean isinput = PreferManagerUtil.getPreferBool("isinput", false);
        mCbInput.setChecked(isinput);
        boolean is_downimg_no_wifi = PreferManagerUtil.getPreferBool("is_downimg_no_wifi", true);
        mCbLoadimg.setChecked(is_downimg_no_wifi);

    }


    private void initListener() {
        mHeader.setOnButtonClickListener(this);
        mCbInput.setOnCheckedChangeListener(this);
        mCbLoadimg.setOnCheckedChangeListener(this);
        mRlCleancache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports the button the user picked as an int, and only a result of 0
                // starts the clear.
                final ChooseDialog cd = new ChooseDialog(SettingActivity.this, "您是否需要清除缓存数据？", "确定", "取消");
                cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
                    @Override
                    public void onClickChoose(int reuslt) {
                        if (reuslt == 0) {
                            // Glide requires disk cache clearing off the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(getApplicationContext()).clearDiskCache();
                                }
                            }).start();
                            // The label is reset at once on the UI thread, without waiting for the
                            // background clear to finish.
                            mTvTotalCache.setText("0.0Byte");
                        }
                    }
                });
                cd.show();
            }
        });
    }

    @Override
    public void onLeftButtonClick() {
        // The left header button just closes the settings screen.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes share this listener, so the view id decides which preference key gets
        // the new state.
        switch (buttonView.getId()) {
            case R.id.my_setting_checkbox_isloadimg:
                PreferManagerUtil.setPreferString("is_downimg_no_wifi", isChecked);
                break;
            case R.id.my_setting_checkbox_isinput:
                PreferManagerUtil.setPreferString("isinput", isChecked);
                break;
        }
    }
}
