/*
 * Handles the app's ".MSG" broadcast, which carries a message count and an alert text. When the
 * app is on screen, the extras are re-broadcast to MessageActivity's in-app receiver. The launcher
 * badge is always set to the count. A system notification is then posted unless the current hour
 * falls inside the do-not-disturb window the user saved. isRunningForeground decides both whether
 * the in-app broadcast is sent and where tapping the notification leads.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.message.mscm.view.MessageActivity;
import com.torvodor.yoop.zdb.shortcutbadger.ShortcutBadger;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;

import java.util.Calendar;

public class MSGReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action built from this app's package name plus ".MSG" is handled; any other
        // action is ignored.
        if (intent.getAction().equals(context.getPackageName() + ".MSG")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when "msgNum" is absent, so the badge would then be set to 0.
                int msgNum = bundle.getInt("msgNum");
                if (isRunningForeground(context)) {
                    processAPPInsideMessage(context, bundle);
                }
                // The badge is updated on every message, whether or not the notification is later
                // suppressed.
                ShortcutBadger.applyCount(context, msgNum);
                // Per-user settings are looked up by the key "eid@userId", so a user must be
                // present in Session.
                String msUser = Session.getInstance().getUser().getEid()+"@"+Session.getInstance().getUser().getUserId();
                boolean shouldNotify = isSendBroadcast(context, msUser);
                if(shouldNotify) {
                    sendNotify(context, bundle);
                }

            }
        }
    }
    private void sendNotify(Context context, Bundle bundle) {
        String alert = bundle.getString("msg");
        Intent i ;
        // In the foreground an empty Intent is used, so the notification does not start a specific
        // screen; in the background a tap opens the login activity.
        if(isRunningForeground(context)) {
           i = new Intent();
        }else{
            i = new Intent(context, NewLoginActivity.class);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // R.string.app_name serves as the request code, and FLAG_UPDATE_CURRENT makes each new
        // message replace the extras of the existing PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = new NotificationCompat.Builder(context).
                setContentTitle("智店宝").
                setContentText(alert).setWhen(System.currentTimeMillis()).
                setSmallIcon(R.drawable.zdbstore_logo_80).
                setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.zdbstore_logo_80)).
                setContentIntent(contentIntent).
                setSound(Uri.parse("android.resource://" + context.getPackageName() + "/"
                        + R.raw.notice)).
                setAutoCancel(true).
                build(); //点击通知后自动删除

            // The notification id is always R.string.app_name, so each new message replaces the
            // previous notification instead of stacking.
            nm.notify(R.string.app_name, n);

    }
    private void processAPPInsideMessage(Context context, Bundle bundle) {
        Intent mIntent=new Intent(MessageActivity.ACTION_INSIDE_RECEIVER);
        mIntent.putExtras(bundle);
        context.sendBroadcast(mIntent);
    }

    /**
     * Counts as foreground only when the top activity of the most recent running task belongs to
     * this package and the screen is on.
     */
    private boolean isRunningForeground(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo cn = am.getRunningTasks(1).get(0);
        ComponentName componentName = cn.topActivity;
        String currentPackageName = componentName.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName()) && pm.isScreenOn()) {
            return true;
        }

        return false;
    }
/**
     * 对比推送发送推送设置的免扰时间（根据当前用户）
     */
    private boolean isSendBroadcast(Context context,String muser) {
        // Defaults to sending; only a saved setting whose window covers the current hour turns it
        // off.
        boolean result = true;
        MsgSettingService _mss=new MsgSettingService (context);
        MsgSettingInfo  info= _mss.findMsgSettingByUser(muser);
        // With no saved setting for the user, the result stays true and the notification is sent.
        if(info!=null) {
            int startTime = info.getStartime();
            int endTime = info.getEndtime();
            boolean inDisturbTime = isInDisturbTime(startTime,endTime);
            if(inDisturbTime){
                result =false ;
            }else{
                result =true ;
            }
        }

        return result;
    }
    /**
     * 对比推送发送推送设置的免扰时间
     */

    public static boolean isInDisturbTime(int startTime, int endTime) {
        boolean result = false;   //result=false代表app可以接收，result=true代表app需要屏蔽

        // String.matches must match the whole string, so "24" or "-1" fails and the check in the
        // next lines treats the hours as invalid.
        String reg = "[0-9]|1[0-9]|2[0-3]"; //匹配0到23的小时值

        String st = String.valueOf(startTime);
        String et = String.valueOf(endTime);

        boolean stIsDayTime = st.matches(reg);
        boolean etIsDayTime = et.matches(reg);

        // When either value does not match the pattern, nothing is blocked and the result stays false.
        if (!stIsDayTime || !etIsDayTime) {
             System.out.println("app传入了错误的时间！");
        } else {
            long time = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(time);
            int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);

            // When start <= end the window is start < hour < end, so 9 to 18 blocks 10 through 17.
            // Otherwise it wraps midnight: 22 to 7 blocks 23 and 0 through 6. Both bounds are
            // exclusive, and equal start and end never block.
            if (startTime <= endTime ? (mHour > startTime && mHour < endTime) : (mHour > startTime || mHour < endTime)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}
