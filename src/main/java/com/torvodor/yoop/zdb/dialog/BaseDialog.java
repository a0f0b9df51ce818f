/*
 * Builds the whole notice in the constructor, so it needs only show() afterwards. The window's
 * size and place are set from the DialogParam before the texts are filled in.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;

/**
 * A notice: the param's title (when isTitle) over its txt_content, and a button that closes it.
 * portions sets the width (the whole screen, or three quarters of it), direction 5 drops it down
 * from y, other directions centre it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme, boolean isTitle, DialogParam dlgparam) {
        super(context, theme);
        setContentView(R.layout.dlg_base);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Three quarters is in pixels and rounds down; for example, a 1080 pixel wide screen gives
        // 810. Any other portions value fills the width.
        params.width = dlgparam.portions == DialogParam.PORTIONS_HALF_MORE ? screenWidth * 3 / 4
                : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (dlgparam.direction == 5) {
            params.gravity = Gravity.TOP;
            // With TOP gravity, y is an offset down from the top edge, so the dialog hangs at that
            // height.
            params.y = dlgparam.y;
        } else {
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);

        TextView title = (TextView) findViewById(R.id.dlg_base_title);
        if (isTitle) {
            title.setText(dlgparam.title);
        } else {
            // GONE rather than INVISIBLE, so an untitled notice takes no space for the title.
            title.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.dlg_base_content)).setText(dlgparam.txt_content);
        Button ok = (Button) findViewById(R.id.dlg_base_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
