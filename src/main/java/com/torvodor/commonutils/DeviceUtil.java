/*
 * Reads device identity values: the phone number and IMEI come from the TelephonyManager system
 * service, and brand and model come from the Build constants. Four of the five getters catch any
 * exception and report it three ways: a printed stack trace, LogUtils.e (which also appends to the
 * log file) and logcat. They then return whatever value was set before the failure, which starts
 * as an empty string. getCurrentPhoneImei has no such guard.
 */
package com.torvodor.commonutils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtil {

    private static final String TAG = "DeviceUtil";

    public static String getDevicePhone(Context mContext) {
        String phone = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // A null number from getLine1Number is returned as is; only a thrown exception leaves
            // the initial empty string.
            phone = tm.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e,e.getMessage());
            Log.e(TAG, e.toString());
        }
        return phone;
    }

    public static String getDeviceIMEI(Context mContext){
        //需要添加权限 <uses-permission android:name="android.permission.READ_PHONE_STATE" />
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            // A blank device id falls back to Build.SERIAL, and so does the catch. A denied
            // permission still yields the serial rather than an empty string.
            if(StringUtil.isBlank(imei)) {
               imei = Build.SERIAL;
            }
        } catch (Exception e) {
            imei = Build.SERIAL;
            e.printStackTrace();
            LogUtils.e(TAG, e,e.getMessage());
            Log.e(TAG, e.toString());
        }
        return imei;
    }

    public static String getDeviceBrand() {
        String brand = "";
        try {
            brand= android.os.Build.BRAND;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e,e.getMessage());
            Log.e(TAG, e.toString());
        }
        return brand;
    }

    public static String getDeviceModel() {
        String model = "";
        try {
            model= android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e,e.getMessage());
            Log.e(TAG, e.toString());
        }
        return model;
    }


    //获取手机IMEI号
    public static String getCurrentPhoneImei(Context context){
        // Unlike getDeviceIMEI, this has no fallback and no catch, so a null id comes back
        // unchanged and exceptions reach the caller.
        TelephonyManager telephonemanage = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonemanage.getDeviceId();
    }

}
