/*
 * Counts a user as logged in when the Session singleton holds a user whose eid is not -1.
 */
package com.torvodor.yoop.zdb.util.business;

import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.model.User;

/**
 * 判断是否登录的工具类
 */
public class LoginUtil {

    public final String TAG = "LoginUtil";

    /**
     * 判断是否登录方法
     *
     * @return 是否已登录
     */
    public static boolean CheckLogin() {
        User user = Session.getInstance().getUser();
        if (null == user) {
            return false;
        }
        // A user with eid -1 counts as logged out even though Session holds it.
        if (user.getEid() == -1) {
            return false;
        }
        return true;
    }
}
