package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * A screen of the SDK: its pages (BaseActivityFragment) follow each other in one container
 * (layout sp_pmt_payment_activity), starting with the first page.
 */
public abstract class FragmentHostActivity extends FragmentActivity {

    static final int CONTAINER = R.id.sp_pmt_payment_activity_fragmentContainer_fl;

    protected abstract Fragment createFirstPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(ViewWrapper.inflate(this, R.layout.sp_pmt_payment_activity, null, false));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(CONTAINER, createFirstPage()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(CONTAINER);
        if (page instanceof BaseActivityFragment && ((BaseActivityFragment) page).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
