/*
 * Forces the system Wi-Fi sleep policy to never sleep, puts it back later, and reports whether the
 * active network is Wi-Fi. setWifiDormancy and restoreWifiDormancy share the "wifi_sleep_policy"
 * preferences file under key "wifi", so restore puts back what set saved. WifiNeverDormancy saves
 * to the default preferences instead, which restoreWifiDormancy does not read. Writing
 * Settings.System values needs the app to hold the system settings write permission.
 */
package com.torvodor.yoop.zdb.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.torvodor.yoop.zdb.base.TempletApplication;

public class WifiUtil {

	private static final String TAG = "WifiUtil";

	/**
	 * Reads the policy before and after forcing NEVER and prints both, so the console shows
	 * whether the write took effect; an unset policy reads as 0.
	 */
	private void setWifiNeverSleep(Context context) {

		int wifiSleepPolicy = Settings.System.getInt(context.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
				0);
		System.out.println("---> 修改前的Wifi休眠策略值 WIFI_SLEEP_POLICY=" + wifiSleepPolicy);

		Settings.System.putInt(context.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
				Settings.System.WIFI_SLEEP_POLICY_NEVER);

		wifiSleepPolicy = Settings.System.getInt(context.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, 0);
		System.out.println("---> 修改后的Wifi休眠策略值 WIFI_SLEEP_POLICY=" + wifiSleepPolicy);
	}

	public void WifiNeverDormancy(Context mContext) {
		ContentResolver resolver = mContext.getContentResolver();
		// An unset policy reads as WIFI_SLEEP_POLICY_DEFAULT.
		int value = Settings.System.getInt(resolver, Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_DEFAULT); // 获取wifi设置状态值

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		SharedPreferences.Editor editor = prefs.edit();
		// Saved on every call, even when the value is already NEVER, so a repeat call replaces an
		// earlier saved value with NEVER.
		editor.putInt("wifi", value);
		editor.commit();
		// The write is skipped when the policy is already NEVER.
		if (Settings.System.WIFI_SLEEP_POLICY_NEVER != value) {
			Settings.System.putInt(resolver, Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
		}
		System.out.println("wifi value:" + value);
	}

	// wifi休眠
	public static void setWifiDormancy(Context context){
		// 取出之前的值
		int value = Settings.System.getInt(context.getContentResolver(),
				Settings.System.WIFI_SLEEP_POLICY,
				Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
		Log.d(TAG, "setWifiDormancy() returned: " + value);
		// Saving only when the policy is not yet NEVER stops a second call from overwriting the
		// stored original with NEVER, so restore still gets the value from before the change.
		if (Settings.System.WIFI_SLEEP_POLICY_NEVER != value) {
			SharedPreferences spf = context.getSharedPreferences("wifi_sleep_policy",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = spf.edit();
			// 保存修改前的值
			editor.putInt("wifi", value);
			editor.commit();
			// 修改wifi休眠策略为NEVER
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.WIFI_SLEEP_POLICY,
					Settings.System.WIFI_SLEEP_POLICY_NEVER);
		}

	}

	// wifi休眠的还原
	public static void restoreWifiDormancy(Context context){
		// Reads the same private file that setWifiDormancy writes; if nothing was saved, the
		// policy is set to WIFI_SLEEP_POLICY_DEFAULT.
		SharedPreferences spf = context.getSharedPreferences("wifi_sleep_policy",
				Context.MODE_PRIVATE);
		// 取出设置前的值
		int savedPolicy = spf.getInt("wifi", Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.WIFI_SLEEP_POLICY, savedPolicy);
	}

	/**
	 * Uses the application-wide context from TempletApplication, so no Context argument is needed.
	 * It returns false when there is no active network and when the active network is not Wi-Fi.
	 */
	public static boolean isWifiConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) TempletApplication
				.getInstance().getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		} else {
			return false;
		}
	}
}
