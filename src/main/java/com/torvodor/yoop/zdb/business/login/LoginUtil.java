/*
 * Reads and writes the saved login credentials in the private "user" SharedPreferences, and
 * decides whether they are enough for automatic login. Reading first migrates older
 * username/password keys into the account keys, then copies every key into a
 * PreferenceAccountInfo. Saving writes only non-blank identifiers plus the credentials of the
 * login type named by the flag, so values for the other type are kept. clearPassword blanks both
 * passwords, which makes shouldAutoLogin return false for anything read afterwards.
 */
package com.torvodor.yoop.zdb.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;

public class LoginUtil
{
    public static PreferenceAccountInfo getLocalAccountInfo(Activity activity)
    {
        // With a null activity nothing is read, and the bean is returned as newly constructed.
        PreferenceAccountInfo accountInfo = new PreferenceAccountInfo();
        if (activity != null)
        {
            // Missing keys read as empty strings or false, so a fresh install yields a bean of
            // empty values with experience false.
            SharedPreferences setting = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
            // Runs before the reads, so migrated account values are seen in this same call.
            copyOldLonginInfo(setting);
            accountInfo.setToken(setting.getString("token", ""));
            accountInfo.setEid(setting.getString("eid", ""));
            accountInfo.setAccountName(setting.getString("account_name", ""));
            accountInfo.setAcc_password(setting.getString("account_password", ""));
            accountInfo.setUserId(setting.getString("user_id", ""));
            accountInfo.setLogin_phone(setting.getString("phone_login", ""));
            accountInfo.setPhone_password(setting.getString("phone_password", ""));
            accountInfo.setFlag(setting.getString("flag", ""));
            accountInfo.setExperience(setting.getBoolean("experience_login", false));
        }
        return accountInfo;
    }

    private static void copyOldLonginInfo(SharedPreferences setting)
    {
        String accountName = setting.getString("account_name", "");
        setting.getString("account_password", "");
        String username = setting.getString("username", "");
        String pass = setting.getString("password", "");
        SharedPreferences.Editor editor = setting.edit();
        // Migration applies only while account_name is blank: the username and password values,
        // possibly empty, become account credentials with flag account. If username is also blank,
        // account_name stays blank and this repeats on every read.
        if (StringUtil.isBlank(accountName))
        {
            editor.putString("flag", "account");
            editor.putString("account_name", username);
            editor.putString("account_password", pass);
            editor.apply();
        }
    }

    public static void SaveLocalAccountInfo(PreferenceAccountInfo accountInfo, Activity activity)
    {
        // Uses the application's preferences, the same "user" file the reader opens through the
        // activity.
        SharedPreferences setting = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Blank identifiers are skipped, so an earlier stored token, eid, user_id or flag is kept.
        if (!StringUtil.isBlank(accountInfo.getToken()))
        {
            editor.putString("token", accountInfo.getToken());
        }
        if (!StringUtil.isBlank(accountInfo.getEid()))
        {
            editor.putString("eid", accountInfo.getEid());
        }
        if (!StringUtil.isBlank(accountInfo.getUserId()))
        {
            editor.putString("user_id", accountInfo.getUserId());
        }
        if (!StringUtil.isBlank(accountInfo.getFlag()))
        {
            editor.putString("flag", accountInfo.getFlag());
        }
        editor.putBoolean("experience_login", accountInfo.isExperience());
        // The branch follows the flag of the passed bean, even when that flag was blank and
        // therefore not stored.
        String loginType = accountInfo.getFlag();
        if (loginType.equals("account"))
        {
            // Account login also records the session user's mobile phone, and phone login the
            // session user's login name, so both name fields stay filled. The other type's
            // password is left unchanged.
            editor.putString("account_name", accountInfo.getAccountName());
            editor.putString("phone_login", Session.getInstance().getUser().getMobilePhone());
            editor.putString("account_password", accountInfo.getAcc_password());
        } else if (loginType.equals("phone"))
        {
            editor.putString("account_name", Session.getInstance().getUser().getLoginName());
            editor.putString("phone_login", accountInfo.getLogin_phone());
            editor.putString("phone_password", accountInfo.getPhone_password());
        }
        editor.apply();
    }

    public static void clearPassword()
    {
        SharedPreferences setting = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Names and phone are kept, so the login form can still be prefilled.
        editor.putString("account_password", "");
        editor.putString("phone_password", "");
        editor.apply();
    }
    public static boolean shouldAutoLogin(PreferenceAccountInfo accountInfo)
    {
        boolean shouldAutoLogin = false;
        // Experience logins, and any flag other than phone or account, never auto-login. For
        // example, flag phone with login_phone set but phone_password empty gives false, and flag
        // account also needs a non-blank eid.
        if (!accountInfo.isExperience())
        {
            if (accountInfo.getFlag().equals("phone")) //手机号登录
            {
                if (!StringUtil.isBlank(accountInfo.getLogin_phone()) && !StringUtil.isBlank(accountInfo.getPhone_password()))
                {
                    shouldAutoLogin = true;
                }
            } else if (accountInfo.getFlag().equals("account"))//账号登录
            {
                if (!StringUtil.isBlank(accountInfo.getAccountName())
                        && !StringUtil.isBlank(accountInfo.getAcc_password())
                        && !StringUtil.isBlank(accountInfo.getEid()))
                {
                    shouldAutoLogin = true;
                }
            }

        }
        return shouldAutoLogin;
    }
}
