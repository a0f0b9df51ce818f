/*
 * Turns request failures into toasts, shows a shared loading dialog that is counted per request,
 * and opens a generic tip dialog. One lazily created instance holds the dialog and a counter. Each
 * showProgressDialog raises the counter and each closeProgressDialog lowers it. The dialog is
 * dismissed only when the count reaches zero, so overlapping requests keep one dialog up until the
 * last one finishes. destroyBaseDialog drops the dialog reference and resets the counter.
 */
package com.torvodor.yoop.zdb.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.dialog.BaseDialog;
import com.torvodor.yoop.zdb.dialog.TempletProgressDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;

import framework.utils.volley.RequestQueue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class Base {
    /**
     * The instance is created on the first getInstance call. There is no locking, so the
     * one-instance guarantee holds only when calls come from a single thread.
     */
    public static Base base = null;
    public TempletProgressDialog _progressDialog = null;
    public String TAG = "Base";

    /**
     * Counts shows not yet matched by a close. It never drops below 0 through closeProgressDialog.
     */
    private int requestNum; // 请求次数

    public static Base getInstance() {
        if (base == null)
            base = new Base();
        return base;
    }

    public RequestQueue getRequestQueue() {
        // Every caller gets the application's one queue, so requests from all screens share it.
        return TempletApplication.APPLICATION.getRequestQueue();
    }

    /**
     * The first matching type wins. Both timeout classes give the same text, and any other
     * throwable shows its own message.
     */
    public void onErrorResponse(String tag, Throwable t) {
        if (t instanceof ConnectException) {
            Toast.makeText(TempletApplication.APPLICATION, "网络错误！", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectTimeoutException) {
            Toast.makeText(TempletApplication.APPLICATION, "请求超时！", Toast.LENGTH_SHORT).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(TempletApplication.APPLICATION, "找不到服务器，请检查您的服务器或网络设置！", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(TempletApplication.APPLICATION, "请求超时！", Toast.LENGTH_SHORT).show();
        } else if (t instanceof NumberFormatException) {
            Toast.makeText(TempletApplication.APPLICATION, "数据包解析异常！", Toast.LENGTH_SHORT).show();
        } else if (t instanceof JsonSyntaxException) {
            Toast.makeText(TempletApplication.APPLICATION, "Json数据解析异常！", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(TempletApplication.APPLICATION, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(Context _context) {
        // -1 selects the default loading layout in the three-argument overload.
        showProgressDialog(_context, null, -1);
    }

    public void showProgressDialog(Context _context, String loadtxt) {
        showProgressDialog(_context, loadtxt, -1);
    }

    public void showProgressDialog(Context _context, String loadtxt, int load_lyt_id) {
        // The count is raised before the null check, so a call with a null context still needs a
        // matching closeProgressDialog.
        requestNum++;
        if (_context == null) {
            Log.d(TAG, "showProgressDialog context is null");
            return;
        }

        // The dialog is built only once. Layout and text passed on later calls are ignored until
        // it is dismissed or destroyed: a first call with "A" and a second with "B" still shows
        // "A".
        if (_progressDialog == null) {
            if (load_lyt_id == -1)
                load_lyt_id = R.layout.dlg_mangocity_loading2;
            _progressDialog = new TempletProgressDialog(_context, load_lyt_id, R.style.FullHeightDialog);
            TextView loadingTxt = (TextView) _progressDialog.findViewById(R.id.load_info_text);
            loadingTxt.setText((loadtxt == null) ? "请稍后..." : loadtxt);
            _progressDialog.setCancelable(false);
            _progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    closeProgressDialog();
                }

            });
        }
        // Non-Activity contexts are counted but never shown. An Activity that is finishing, or a
        // dialog already showing, also skips show().
        if (_context != null && _context instanceof Activity) {
            if (!((Activity) _context).isFinishing() && !_progressDialog.isShowing()) {
                _progressDialog.show();
            }
        }
    }

    public void closeProgressDialog() {
        // Two overlapping shows bring the count to 2. The first close leaves 1 and the dialog
        // stays up; the second reaches 0 and dismisses it.
        if (requestNum > 0) {
            requestNum--;
        }
        try {
            // If the dialog is not showing, the reference is kept and reused by the next show.
            if (_progressDialog != null && _progressDialog.isShowing() && dismissAble()) {
                _progressDialog.dismiss();
                _progressDialog = null;
            }
        } catch (Exception e) {
            StringWriter swriter = new StringWriter();
            PrintWriter err = new PrintWriter(swriter);
            e.printStackTrace(err);
        }
    }

    private boolean dismissAble() {
        return  requestNum < 1;
    }

    /**
     * 显示通用对话框
     *
     * @param context
     * @param tip
     */
    public void showBaseDialog(Context context, String tip) {
        DialogParam dlgparam = new DialogParam();
        dlgparam.direction = 4;
        dlgparam.title = "温馨提示";
        dlgparam.portions = DialogParam.PORTIONS_HALF_MORE;
        dlgparam.txt_content = tip;
        // A null context builds no dialog.
        if (context != null) {
            BaseDialog basedlg = new BaseDialog(context, R.style.DialogFilter, true, dlgparam);
            if (basedlg != null) {
                basedlg.show();
            }
        }
    }

    /**
     * 退出时销毁dialog
     */
    public void destroyBaseDialog() {
        // The reference is dropped without dismissing. Because the count is reset to 0, the next
        // show builds a fresh dialog and counts from zero.
        if (_progressDialog != null) {
            _progressDialog = null;
        }
        requestNum = 0;
    }

}
