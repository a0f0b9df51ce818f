package com.torvodor.yoop.zdb.business.login;

import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.login.bean.PersonInfo;
import com.torvodor.yoop.zdb.model.User;

/**
 * The session as a login of the stand-in server's sample shop (stubs/server/accounts.json) leaves
 * it, for screens that are opened after the login.
 */
public final class SampleShop {

    private SampleShop() {
    }

    public static User login(int userType) {
        User user = new User();
        user.setEid(8001);
        user.setUserId(1001);
        user.setLoginName("shop01");
        user.setMobilePhone("13800138000");
        user.setUserType(userType);
        user.setToken("LT1");
        Session.getInstance().setUser(user);
        Session.getInstance().setPerson(new PersonInfo());
        Session.getInstance().setOrg(new OrgInfo());
        return user;
    }
}
