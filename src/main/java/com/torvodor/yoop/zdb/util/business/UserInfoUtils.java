/*
 * Persists login details to the private "user" SharedPreferences file through the application
 * instance, so no Context has to be passed in. saveUserInfo also installs the user into Session
 * and stores the avatar URL via PreferManagerUtil.
 */
package com.torvodor.yoop.zdb.util.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

/**
 * 用户信息管理工具
 */

public class UserInfoUtils {

    /* 保存用户名  */
    public static void saveUserName(String username) {
        // Every method here writes to the same "user" file, so keys such as "username" and "eid"
        // are shared with saveUserInfo.
        SharedPreferences pref = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("username", username);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    /* 保存用户密码  */
    public static void saveUserPassword(String password) {
        SharedPreferences pref = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("password", password);
        editor.apply();
    }

    /* 保存用户eid  */
    public static void saveUserEid(String eid) {
        SharedPreferences pref = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("eid", eid);
        editor.apply();
    }

    /* 保存用户所属门店id */
    public static void saveUserSiteId(String siteId) {
        SharedPreferences pref = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("siteId", siteId);
        editor.apply();
    }

    //保存登录信息
    public static void saveUserInfo(User loginUser, String eid, String password, String username) {
        // A null loginUser saves nothing and leaves Session unchanged.
        if (loginUser != null) {
            Session.getInstance().setUser(loginUser);
            //保存头像url
            String loginImgUrl = FileServiceUtil.getImgUrl(loginUser.getPicUrl(), null, 0);
            PreferManagerUtil.setPreferString("user_headview",
                    loginImgUrl);

            SharedPreferences pref = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("username", username);
            editor.putString("eid",eid);
            // userId is stored as an int, while eid is stored as a String. siteId is not written
            // by this method.
            editor.putInt("userId",loginUser.getUserId());
            editor.putString("password", password);
            editor.apply();
        }
    }

}
