/*
 * A Serializable bean that holds the server addresses for one setup: login, update, register,
 * file, detail (mg) and mall (wsc). It also holds an int version and a run mode. It only has
 * getters and setters and no logic.
 */
package com.torvodor.yoop.zdb.business.login;

import java.io.Serializable;

/**
 * 服务器地址配置
 */
public class ServerAddrBean implements Serializable {
    /**
     * An empty marker annotation put on the run-mode getter and setter; it has no members and no
     * retention or target, so it adds no checks of its own.
     */
    @interface RunMode {
    }

    /**
     * The run modes runMode is meant to hold: 1 for release, 2 for debug and 3 for test.
     */
    public static final int RELESE = 1;
    public static final int DEBUG = 2;
    public static final int TEST = 3;
    private String fileServer;
    private String mgServer;//明细服务器
    private String wscServer;//微商城domain

    /**
     * A plain int, so nothing in this class limits it to the three constants above; it stays 0
     * until it is set.
     */
    private int runMode;

    private int version;//版本号
    private String loginServer;//登录服务器地址
    private String updateServer;//下载服务器地址
    private String registerServer;//注册地址

    public String getFileServer() {
        return fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public String getMgServer() {
        return mgServer;
    }

    public void setMgServer(String mgServer) {
        this.mgServer = mgServer;
    }

    public String getWscServer() {
        return wscServer;
    }

    public void setWscServer(String wscServer) {
        this.wscServer = wscServer;
    }

    @RunMode
    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(@RunMode int runMode) {
        this.runMode = runMode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLoginServer() {
        return loginServer;
    }

    public void setLoginServer(String loginServer) {
        this.loginServer = loginServer;
    }

    public String getUpdateServer() {
        return updateServer;
    }

    public void setUpdateServer(String updateServer) {
        this.updateServer = updateServer;
    }

    public String getRegisterServer() {
        return registerServer;
    }

    public void setRegisterServer(String registerServer) {
        this.registerServer = registerServer;
    }
}
