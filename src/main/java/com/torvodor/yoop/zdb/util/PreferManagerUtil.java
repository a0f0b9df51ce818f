package com.torvodor.yoop.zdb.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torvodor.commonutils.GsonUtil;
import com.torvodor.yoop.zdb.base.TempletApplication;

/**
 * Static wrappers around the application's default SharedPreferences, fetched on each call from
 * TempletApplication's context. The typed getters return the stored value or defaultValue.
 * setPreferString writes a value according to its runtime type. setPreferObjToGsonStr and
 * getPreferObj store and restore objects as JSON strings through GsonUtil. Both writers save with
 * commit, which writes synchronously.
 */
public class PreferManagerUtil {
	/**
	 * 读取SharedPreferences中boolean类型的值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Boolean getPreferBool(String key, Boolean defaultValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		// defaultValue is unboxed to a primitive for getBoolean, so a null default throws
		// NullPointerException; the same holds for getPreferLong, getPreferInt and getPreferFloat.
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * 读取SharedPreferences中String类型的值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getPreferString(String key, String defaultValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		return preferences.getString(key, defaultValue);
	}

	/**
	 * 读取SharedPreferences中Long类型的值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Long getPreferLong(String key, Long defaultValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		return preferences.getLong(key, defaultValue);
	}

	/**
	 * 读取SharedPreferences中Int类型的值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Integer getPreferInt(String key, Integer defaultValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * 读取SharedPreferences中float类型的值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Float getPreferFloat(String key, Float defaultValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		return preferences.getFloat(key, defaultValue);
	}

	/**
	 * 向SharedPreferences中按类型写入值，null则删除
	 * 
	 * @param key
	 * @param object
	 */
	public static void setPreferString(String key, Object object) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		SharedPreferences.Editor editor = preferences.edit();
		if (object == null) {
			// A null object is not an instance of any type checked below, so after the remove it
			// also reaches putString with a null value.
			editor.remove(key);
		}
		// The branch is picked by the value's runtime type, so setPreferString("k", 5) stores an
		// int that must be read with getPreferInt. A type not listed, such as Double, fails the
		// String cast with ClassCastException.
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else
			editor.putString(key, (String) object);
		// commit's boolean result is not checked, so a failed write goes unreported.
		editor.commit();
	}

	/**
	 * 向SharedPreferences中写入对象转成的json字符串
	 * 
	 * @param key
	 * @param object
	 */
	public static void setPreferObjToGsonStr(String key, Object object) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TempletApplication.getInstance().getApplicationContext());
		SharedPreferences.Editor editor = preferences.edit();
		if (object == null) {
			editor.remove(key);
		}
		// The JSON string is written after the remove, whether or not the object was null.
		editor.putString(key, GsonUtil.getInstance().toJson(object));
		editor.commit();
	}

	/**
	 * 向SharedPreferences中读取obj类型的值
	 * 
	 * @param key
	 * @param clazz
	 */
	public static  <T> T getPreferObj(String key, Class<?> clazz) {
		// Reading with a null default lets a missing key return null without parsing. The generic
		// return is unchecked, so the caller's target type must match clazz.
		String jsonStr = getPreferString(key, null);
		return jsonStr != null ? GsonUtil.getInstance().fromJson(jsonStr, clazz) : null;
	}
}
