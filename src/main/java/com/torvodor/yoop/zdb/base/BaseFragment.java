/*
 * Fragment base with an empty onResponse hook for server answers and the same permission settings
 * dialog that BaseActivity offers.
 */
package com.torvodor.yoop.zdb.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torvodor.commonutils.PermissionUtil;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Hands a server answer to the fragment; a fragment that takes answers overrides it.
     */
    public void onResponse(Object response) {
    }

    /**
     * Tells the user that a permission was refused and offers the app's system settings.
     */
    public void showPermissionSetDialog(Context context) {
        PermissionUtil.showPermissionSetDialog(context);
    }
}
