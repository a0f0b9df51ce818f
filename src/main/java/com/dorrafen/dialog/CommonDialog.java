package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * The SDK's message dialog (layout sp_customdialog), made by AlertDialogBuilder: a message and one
 * or two buttons. A button calls its listener with this dialog and its DialogInterface.BUTTON_*
 * value; closing is up to the listener.
 */
public class CommonDialog extends Dialog {

    private final View content;

    CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = ViewWrapper.inflate(context, R.layout.sp_customdialog, null, false);
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void setMessage(CharSequence message) {
        ((TextView) content.findViewById(R.id.sp_customdialog_message_tv)).setText(message);
    }

    void setDescriptionLink(View.OnClickListener listener) {
        View info = content.findViewById(R.id.sp_customdialog_info_img);
        info.setVisibility(View.VISIBLE);
        info.setOnClickListener(listener);
    }

    /**
     * With only one of the two buttons, it takes the whole row.
     */
    void setButtons(String positive, DialogInterface.OnClickListener positiveListener,
                    String negative, DialogInterface.OnClickListener negativeListener) {
        Button confirm = (Button) content.findViewById(R.id.sp_customdialog_confirm_btn);
        Button cancel = (Button) content.findViewById(R.id.sp_customdialog_cancel_btn);
        bind(confirm, positive, positiveListener, DialogInterface.BUTTON_POSITIVE);
        bind(cancel, negative, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        if (positive == null || negative == null) {
            content.findViewById(R.id.sp_customdialog_firstline_v).setVisibility(View.GONE);
            (positive == null ? cancel : confirm).setBackgroundDrawable(
                    ResDrawables.getDrawable(R.drawable.sp_customdialog_singlebtn_select));
        }
    }

    private void bind(Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
        });
    }
}
