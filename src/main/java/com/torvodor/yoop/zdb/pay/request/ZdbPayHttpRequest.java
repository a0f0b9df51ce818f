/*
 * Sends a form request through Volley and hands the raw response text to a subclass.
 * requestParaObj wraps the whole parameter map as JSON in one param field, then request opens the
 * loading dialog through beforeSend and queues a ZdbPayStringRequest on one process-wide queue. On
 * success the dialog closes and comRequest runs; on failure the dialog closes and a toast reports
 * the connection error. Dialog and Context belong to each instance, while every instance shares
 * the queue.
 */
package com.torvodor.yoop.zdb.pay.request;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.torvodor.yoop.zdb.pay.R;
import com.torvodor.yoop.zdb.pay.ui.BDevBaseDialog;
import com.torvodor.yoop.zdb.pay.util.XGsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class ZdbPayHttpRequest {
    private final String TAG = ZdbPayHttpRequest.class.getName();
    public BDevBaseDialog _progressDialog = null;
    /**
     * Nothing shown sets ISTEST, so requestParaObj sends POST.
     */
    private boolean ISTEST = false;
    private boolean isShowLoad;
    private int resId;

    /**
     * A weak reference lets a pending request outlive its Activity without keeping it in memory;
     * every use must allow get() to return null.
     */
    private WeakReference<Context> mContext;
    private String sessionId;

    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so two first calls cannot build two queues; the application Context is used so
     * the static queue holds no Activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public ZdbPayHttpRequest(Context context) {
        this(context, true, -1);
    }

    public ZdbPayHttpRequest(Context context, boolean isShowLoad, int resId) {
        this.mContext = new WeakReference<>(context);
        this.isShowLoad = isShowLoad;
        // -1 selects the module's default dialog layout; the one-argument constructor passes it
        // with isShowLoad true.
        if (resId == -1) this.resId = R.layout.lib_bdev_dlg_layout01;
        else this.resId = resId;
    }

    /**
     * For paras {orderno=5} the body carries one field, param, holding the JSON text of that whole
     * map.
     */
    public void requestParaObj(String path, String sessionId, Map<String, Object> paras) {
        Map<String, String> newParas = handleStoreParas(paras);
        if (ISTEST) {
            request(Request.Method.GET, path, sessionId, newParas);
        } else {
            request(Request.Method.POST, path, sessionId, newParas);
        }
    }

    private Map<String, String> handleStoreParas(Map<String, Object> paras) {
        Map<String, String> newParas = new HashMap<>();
        newParas.put("param", XGsonUtil.getInstance().toJson(paras));
        return newParas;
    }

    private String getPath(String path) {
        return path;
    }

    private void request(int method, String _path, String sessionId, Map<String, String> paras) {
        final String path = getPath(_path);
        this.sessionId = sessionId;
        try {
            Response.Listener<String> onSuccess = new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonStr) {
                    try {
                        // Closing first makes the dialog go away even when comRequest throws.
                        closeLoadDialog();

                        // Any exception thrown by the subclass's comRequest is caught here and
                        // reported to the user with a short message.
                        comRequest(jsonStr);
                    } catch (Exception e) {
                        Context ctx = mContext.get();
                        if (ctx != null) {
                            Toast.makeText(ctx, "数据处理失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            Response.ErrorListener onError = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        closeLoadDialog();
                        // This path does not check for a collected Context; if get() is null the
                        // empty catch ends it and no toast shows.
                        Toast.makeText(mContext.get(), "连接服务器失败", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            };
            Map<String, String> params = new HashMap<>();
            if (paras != null && paras.isEmpty() == false) {
                params.putAll(paras);
            } else {
                // 无参数时仍发送空的 JSON 对象
                params.put("param", XGsonUtil.getInstance().toJson(new HashMap<String, String>()));
            }

            beforeSend();
            ZdbPayStringRequest stringRequest = new ZdbPayStringRequest(method, path, sessionId, params, onSuccess, onError);
            // One RequestQueue is shared by all requests. mContext.get() returns null once the
            // Context has been collected, and the outer catch then swallows the failure silently.
            RequestQueue queue = getRequestQueue(mContext.get());
            queue.add(stringRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Volley delivers responses on the main thread, so this may touch views; anything it throws
     * becomes the 数据处理失败 toast.
     */
    protected abstract void comRequest(String jsonStr) throws Exception;

    protected void beforeSend() {
        openLoadDialog(null);
    }

    /**
     * Assumes openLoadDialog already built _progressDialog when isShowLoad is true; if an override
     * of beforeSend skips it, dismiss throws and in onSuccess comRequest never runs.
     */
    private void closeLoadDialog() {
        if (isShowLoad) {
            _progressDialog.dismiss();
        }
    }

    private void openLoadDialog(String prompt) {
        if (isShowLoad) {
            if (_progressDialog == null) {
                _progressDialog = new BDevBaseDialog(mContext.get(),
                        resId, R.style.DialogFilter);
            }
            _progressDialog.show();
        }
    }


}
