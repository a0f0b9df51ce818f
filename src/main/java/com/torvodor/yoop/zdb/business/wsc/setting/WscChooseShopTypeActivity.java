/*
 * Lets the user choose between two shop types: the admiral row gives 1 and the community row gives
 * 0. The choice is returned as the int extra "shopType" with result code 1. The incoming
 * "shopType" decides which row first shows the check icon; tapping a row moves the icon and
 * finishes at once, while the header's left button closes without a result.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;

public class WscChooseShopTypeActivity extends BaseActivity {
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wsc_type_admiral)
    TextView wsc_type_admiral;
    @BindView(R.id.wsc_type_community)
    TextView wsc_type_community;

    /**
     * Holds the chosen type; it is set from the intent in getData and then overwritten by a tap.
     */
    private int _shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_choose_shoptype);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // Listeners are set before getData, but neither depends on the other; the tap handlers use
        // the icon made in initListeners, and getData makes its own.
        initListeners();
        getData();
    }

    private void initListeners() {
        final Drawable drawable = getResources().getDrawable(R.drawable.skyline_icon_select);
        // Bounds are set because setCompoundDrawables uses them as given; this final local is
        // captured by both click handlers.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        wsc_type_admiral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _shopType = 1;
                wsc_type_admiral.setCompoundDrawables(null, null, drawable, null);
                wsc_type_community.setCompoundDrawables(null, null, null, null);
                Intent intent = new Intent();
                intent.putExtra("shopType", _shopType);
                // Result code 1, unlike the 100 used by the other choosers in this package, so the
                // caller must check for 1.
                setResult(1, intent);

                finish();
            }
        });

        wsc_type_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _shopType = 0;
                wsc_type_community.setCompoundDrawables(null, null, drawable, null);
                wsc_type_admiral.setCompoundDrawables(null, null, null, null);
                Intent intent = new Intent();
                intent.putExtra("shopType", _shopType);
                setResult(1, intent);

                finish();
            }
        });
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                }
            }
        });
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -100 marks a missing extra; since only 0 selects community, -100 and any other
            // non-zero value mark the admiral row.
            _shopType = intent.getIntExtra("shopType", -100);
            Drawable drawable = getResources().getDrawable(R.drawable.skyline_icon_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (_shopType == 0) {
                wsc_type_community.setCompoundDrawables(null, null, drawable, null);
                wsc_type_admiral.setCompoundDrawables(null, null, null, null);
            } else {
                wsc_type_admiral.setCompoundDrawables(null, null, drawable, null);
                wsc_type_community.setCompoundDrawables(null, null, null, null);
            }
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
}
