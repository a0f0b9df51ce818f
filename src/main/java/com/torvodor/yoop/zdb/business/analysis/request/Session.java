/*
 * Keeps the user, the org and the person in one shared holder that every caller reaches through
 * getInstance. All three stay null until setters fill them, so readers must allow for null before
 * login.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.login.bean.PersonInfo;
import com.torvodor.yoop.zdb.model.User;

/**
 * The logged-in user of this run of the app, with the enterprise (shop) and the person behind the
 * account. Empty until a login stores them.
 */
public class Session {

    /**
     * The instance is created when the class loads, and the private constructor prevents any
     * other, so all callers share the same fields.
     */
    private static final Session instance = new Session();

    private User user;
    private OrgInfo org;
    private PersonInfo person;

    private Session() {
    }

    public static Session getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public OrgInfo getOrg() {
        return org;
    }

    public void setOrg(OrgInfo org) {
        this.org = org;
    }

    public PersonInfo getPerson() {
        return person;
    }

    public void setPerson(PersonInfo person) {
        this.person = person;
    }
}
