/*
 * Notice dialog for a phone number with an unfinished registration. The constructor sets the
 * layout, fills in the given eid and enterprise name texts, and wires the OK button to dismiss the
 * dialog. It has no callback, so the caller learns nothing when it closes.
 */
package com.torvodor.yoop.zdb.business.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

/**
 * 手机号已有未完成的注册：提示企业编号和名称，用手机号登录后补全信息
 */
public class HasUndoneRegisteDialog extends Dialog {

    public HasUndoneRegisteDialog(Context context, String eid, String eName) {
        super(context, R.style.DialogFilter);
        setContentView(R.layout.dlg_has_undone_registe);
        ((TextView) findViewById(R.id.dlg_undone_tv_eid)).setText(eid);
        ((TextView) findViewById(R.id.dlg_undone_tv_ename)).setText(eName);
        // OK only dismisses the dialog; nothing else happens on the tap.
        findViewById(R.id.dlg_undone_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
