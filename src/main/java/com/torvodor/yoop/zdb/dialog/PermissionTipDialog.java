/*
 * Fixed message and button texts for ChooseDialog. setOnClickChooseListener only forwards to the
 * inherited setter, and its listener type extends OnClickChoose, so one implementation fits both.
 */
package com.torvodor.yoop.zdb.dialog;

import android.content.Context;

/**
 * Said when the user has refused a permission that a job needs: choice 0 is "go to the settings",
 * 1 is "cancel".
 */
public class PermissionTipDialog extends ChooseDialog {

    public PermissionTipDialog(Context context) {
        super(context, "缺少所需权限，功能无法使用。请到系统设置中打开相应权限。", "去设置", "取消");
    }

    public void setOnClickChooseListener(OnClickChooseListener listener) {
        setOnClickChooseLister(listener);
    }

    public interface OnClickChooseListener extends OnClickChoose {
    }
}
