package com.torvodor.yoop.zdb.business.login.view;

public interface LoginView {

    /**
     * 展示消息
     * @param msg 消息
     */
    void showMessage(String msg);

    /**
     * Called once login has completed, as the counterpart to showMessage for the failure path.
     */
    void loginSucceed();
}
