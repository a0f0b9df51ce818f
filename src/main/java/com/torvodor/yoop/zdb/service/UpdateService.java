/*
 * Downloads an APK from the URL in the starting intent, shows its progress in a custom status-bar
 * notification, and then opens the system installer. onStartCommand deletes any earlier file,
 * builds the notification, creates the Retrofit call and enqueues it. The response body is handed
 * to DownLoadThread, which streams it to disk through writeToFile and refreshes the notification
 * along the way. The thread then posts DOWN_OK or DOWN_ERROR to the handler, which updates the
 * notification, deletes the file or starts installation, and stops the service. The notification
 * fields must exist before the download begins, because the worker thread and the handler both
 * update them.
 */
package com.torvodor.yoop.zdb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.torvodor.commonutils.FileUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.service.AppUpdateService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateService extends Service {

    private static final int TIMEOUT = 0;// 超时
    /**
     * Sent when the request fails, when writeToFile returns false, or when the worker thread
     * throws.
     */
    private static final int DOWN_ERROR = 1;// 下载错误
    private static final int DOWN_OK = 2;

    private String app_url;// app链接地址
    /**
     * Used only in notification titles; the file saved on disk is named "zdp.apk".
     */
    private String app_name = "zdb_store.apk";// app名称
    private NotificationManager notificationManager;// 状态栏通知
    private Notification notification;
    private RemoteViews contentView;
    private File update_file;
    /**
     * Reset on every start to "zdp.apk" in the app's private files directory. The worker writes to
     * this path, and the handler deletes or installs it.
     */
    private static String save_url;// 应用私有目录中的安装包路径
    private static final String TAG = "updateService";
    /**
     * Holds the total size in whole megabytes, built with integer division. For example, 5,500,000
     * bytes gives 5,500,000 / 1024 / 1024 = 5, shown as "5M". The worker writes it and the handler
     * reads it.
     */
    private String _MSize = "0M";
    private Call<ResponseBody> mCall;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        app_url = intent.getStringExtra("app_url");
        save_url = getFilesDir() + File.separator + "zdp.apk";
        // Clears any earlier download so that a stale or partial file cannot be installed.
        FileUtil.delFile(save_url);// 删除以前文件
        // 创建通知
        createNotification();
        // Only builds the call; no request is made until downLoad enqueues it.
        mCall = Engine.getRetrofitInstance().create(AppUpdateService.class).downloadFile(app_url);
        downLoad();
        // If the process is killed before stopSelf, the system restarts the service with the same
        // intent. The download then starts over, because the file is deleted again at the start.
        return Service.START_REDELIVER_INTENT;
    }


    /**
     * 创建通知
     */
    @SuppressWarnings("deprecation")
    private void createNotification() {
        notification = new Notification(R.drawable.zdbstore_logo_80, app_name + "正在下载",
                System.currentTimeMillis());
        /**
         * 在通知栏上点击此通知后自动清除此通知
         */
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        contentView = new RemoteViews(getPackageName(), R.layout.download_apk_notify);
        contentView.setTextViewText(R.id.notificationTitle, app_name
                + "正在下载");
        // 指定个性化视图中的内容
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The layout id also serves as the notification id, so every later notify call replaces
        // this single notification instead of adding new ones.
        notificationManager.notify(R.layout.download_apk_notify, notification);
    }

    /**
     * 下载开始
     */
    private void downLoad() {
        // Retrofit on Android delivers these callbacks on the main thread, so writing the file is
        // moved to a separate thread.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // body() is null for a non-2xx reply. writeToFile then throws a
                // NullPointerException, which it does not catch, and the catch in run reports
                // DOWN_ERROR.
                new DownLoadThread(response.body()).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handler.sendEmptyMessage(DOWN_ERROR);
            }
        });
    }

    /**
     * 下载线程
     *
     */
    private class DownLoadThread extends Thread {

        private ResponseBody response;

        public DownLoadThread(ResponseBody response) {
            this.response = response;
        }

        @Override
        public void run() {
            Message message = new Message();
            try {
                boolean result = writeToFile(response);
                if (result) {
                    message.what = DOWN_OK;
                } else {
                    message.what = DOWN_ERROR;
                }
                handler.sendMessage(message);
            } catch (Exception ee) {
                ee.printStackTrace();
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 将响应流写入文件
     */
    private boolean writeToFile(ResponseBody body) {
        try {

            final File apkFile = new File(save_url);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] buffer = new byte[4096];

                // OkHttp reports -1 when the length is unknown. In that case percent is negative
                // and equality with the byte count never holds, so the progress bar is never
                // updated.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                _MSize = fileSize / 1024 / 1024 + "M";
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apkFile);
                //记录当前通知刷新时的通知进度
                int downCount = 1;
                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;
                    // The multiplication is done in long arithmetic before dividing. For example,
                    // 2,050,000 bytes of 10,000,000 gives 205,000,000 / 10,000,000 = 20.
                    int percent = (int) (100 * fileSizeDownloaded / fileSize);
                    // Refreshes only when the whole percentage rises or the last byte arrives, so
                    // there are at most about 100 notify calls however many 4 KB chunks are read.
                    if ((percent > downCount) || (fileSize == fileSizeDownloaded)) {
                        downCount = (int) (100 * fileSizeDownloaded / fileSize);
                        String contentStr = downCount + "%(" + _MSize + ")";
                        notifyNotification(downCount, contentStr);
                    }
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                // This covers read and write errors. The outer catch handles IOExceptions thrown
                // while closing the streams in the finally block.
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 服务返回信息句柄
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ERROR:// 下载失败
                    // 删除该apk文件
                    FileUtil.delFile(save_url);
                    contentView.setTextViewText(R.id.notificationTitle,
                            app_name + "下载失败");
                    notification.contentView = contentView;
                    notificationManager.notify(R.layout.download_apk_notify, notification);
                    stopSelf();
                    break;
                case DOWN_OK:// 下载成功
                    contentView.setTextViewText(R.id.notificationTitle,
                            app_name + "下载完成");
                    contentView.setTextViewText(R.id.notificationPercent, "100%(" + _MSize + ")");
                    notification.contentView = contentView;
                    notificationManager.notify(R.layout.download_apk_notify, notification);
                    File file = new File(save_url);
                    // Only an existing regular file is handed to the installer.
                    if (!file.isFile()) {
                        Toast.makeText(TempletApplication.APPLICATION, "安装失败文件不存在", Toast.LENGTH_LONG).show();
                    } else {
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From Android 7.0, a file URI shared with another app is rejected for
                        // apps targeting that level or higher, so a FileProvider content URI is
                        // used instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            installWhenVersion25(installIntent, file);
                        } else {
                            // The file sits in the app's private directory. Making it readable by
                            // all lets the installer, which is a separate app, open it through the
                            // file URI.
                            file.setReadable(true, false);
                            installIntent.setDataAndType(Uri.fromFile(file),
                                    "application/vnd.android.package-archive");
                            startActivity(installIntent);
                        }
                        stopSelf();
                    }
                    break;
            }
        }
    };


    /**
     * 通知栏通知
     *
     * @param downCount
     * @param contentStr
     */
    private void notifyNotification(int downCount, String contentStr) {
        // Called from the worker thread. It reuses the same notification id, so the progress
        // replaces the earlier display in place.
        contentView.setTextViewText(R.id.notificationPercent, contentStr);
        contentView.setProgressBar(R.id.notificationProgress, 100, downCount, false);
        notification.contentView = contentView;
        notificationManager.notify(R.layout.download_apk_notify, notification);
    }

    /**
     * 安卓7.0及以上版本安装
     *
     * @param intent 安装程序intent
     * @param file   apk文件
     */
    private void installWhenVersion25(Intent intent, File file) {
        Uri apkUri =
                FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
        // Gives the installer temporary read access to the content URI; without it the installer
        // could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //For Android N
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
