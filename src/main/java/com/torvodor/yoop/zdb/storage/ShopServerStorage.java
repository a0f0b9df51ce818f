/*
 * Singleton that holds the address of each kind of server the app uses, with SiteinfoService as
 * its store. initialize runs once. It copies rows from the older zdbvender.db store, loads every
 * saved ServerInfo and sorts each into a slot by type. It then fills each empty slot by saving a
 * built-in URL. App and ad servers have two layers, a default record and a current one, and the
 * getters return the current record when there is one. Setters hand the URL to the inherited
 * saveOrUpdateServer and keep the record it returns.
 */
package com.torvodor.yoop.zdb.storage;

import android.database.SQLException;

import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.sqlite.siteinfo.SiteinfoService;
import com.torvodor.zdb.common.exception.HobbyException;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import framework.utils.DbUtils;
import framework.utils.exception.DbException;

import java.util.List;

public class ShopServerStorage extends ServerStorage {

    /**
     * Created lazily by instance(); the constructor is private, so that method is the only place
     * an instance is made.
     */
    private static ShopServerStorage storageInstance = null;

    /**
     * 微商城服务器地址
     */
    protected static String defaultMicromallServerUrl = "http://wx1.vendor.example:11080/";

    /**
     * 默认零售云Ra服务器地址
     */
    public static String defaultDefaultAppServerUrl = "http://gdm1.vendor.example:80/";

    /**
     * 默认零售云广告服务器地址
     */
    public static String defaultDefaultAdServerUrl = "http://gdm1.vendor.example:80/";

    /**
     * 默认注册服务器地址
     */
    public static String defaultDefaultRegServerUrl = "http://reg.vendor.example:8868/";

    /**
     * 微商城Ms服务器地址
     */
    protected ServerInfo micromallServer = null;

    /**
     * 服务器地址
     */
    protected ServerInfo defaultAppServer = null;

    /**
     * 服务器地址
     */
    protected ServerInfo defaultAdServer = null;

    private ShopServerStorage() {
    }

    /**
     * 获取服务器地址存取工具实例
     *
     * @return
     */
    public static synchronized ShopServerStorage instance() {
        // instance() is synchronized on the class, so two first callers cannot each build a
        // separate object.
        if (null == storageInstance) {
            storageInstance = new ShopServerStorage();
        }
        return storageInstance;
    }

    /**
     * Runs once; the flag is set before loading. A failed migration of the older store does not
     * stop the loading, so the missing servers still get their built-in addresses.
     */
    public synchronized void initialize() throws HobbyException {
        if (initialized) {
            return;
        } else {
            // Because the flag is set here, a later call returns at once even if this one threw
            // part way through.
            initialized = true;
        }

        // The siteinfo store is installed before dbUpdate1 and findAll run, and the loading below
        // reads through it.
        setDbUtils(new SiteinfoService());

        try {
            try {
                // Runs before findAll, so rows copied from the older store are loaded in the same
                // pass.
                dbUpdate1();
            } catch (DbException e) {
                //数据库兼容处理
                e.printStackTrace();
            }

            List<ServerInfo> servers = dbUtils.findAll();
            if (null != servers) {
                // Each record fills the first slot whose test matches, in this order. For most
                // kinds a later record of the same kind replaces an earlier one; app and ad
                // servers follow their own rule below.
                for (ServerInfo server : servers) {
                    if (isSwitcherServer(server)) {
                        switcherServer = server;
                    } else if (isFileServer(server)) {
                        fileServer = server;
                    } else if (isUpdateServer(server)) {
                        updateServer = server;
                    } else if (isPayServer(server)) {
                        payServer = server;
                    } else if (isMicromallServer(server)) {
                        micromallServer = server;
                    } else if (isRegisterServer(server)) {
                        registerServer = server;
                    } else if (isTempServer(server)) {
                        tempAppServer = server;
                    } else if (isMGServer(server)) {
                        mgServer = server;
                    } else if (isLoginCenterServer(server)) {
                        loginCenterServer = server;
                    } else if (isAppServer(server)) {
                        // Server id "0" marks the default app record; any other id is a current
                        // candidate, and the largest modify time wins; e.g. times 100 then 250
                        // keep the second, while equal times keep the first.
                        if ("0".equals(server.getServerId())) {
                            defaultAppServer = server;
                        } else {
                            if (null == currentAppServer) {
                                currentAppServer = server;
                            } else {
                                if (currentAppServer.getModifyTime() < server
                                        .getModifyTime()) {
                                    currentAppServer = server;
                                }
                            }
                        }
                    } else if (isAdServer(server)) {
                        // Ad servers follow the same default-or-current rule as app servers.
                        if ("0".equals(server.getServerId())) {
                            defaultAdServer = server;
                        } else {
                            if (null == currentAdServer) {
                                currentAdServer = server;
                            } else {
                                if (currentAdServer.getModifyTime() < server
                                        .getModifyTime()) {
                                    currentAdServer = server;
                                }
                            }
                        }
                    }
                }
            }

            // Each empty slot gets its built-in URL through its setter, which passes it to
            // saveOrUpdateServer and stores the result in the field.
            if (null == switcherServer) {
                setSwitcherServer(ServerStorage.defaultSwitcherServerUrl);
            }
            if (null == fileServer) {
                setFileServer(ServerStorage.defaultFileServerUrl);
            }
            if (null == updateServer) {
                setUpdateServer(ServerStorage.defaultUpdateServerUrl);
            }
            if (null == micromallServer) {
                setMicromallServer(defaultMicromallServerUrl);
            }
            if (null == registerServer) {
                setRegisterServer(defaultDefaultRegServerUrl);
            }
            if (null == payServer) {
                setPayServer(ServerStorage.defaultPayServerUrl);
            }
            // This runs before the reassignment below. setDefaultAppServer does nothing while
            // currentAppServer is set, so with a current record and no "0" record nothing is
            // saved, and the current record then fills defaultAppServer.
            if (null == defaultAppServer) {
                setDefaultAppServer(defaultDefaultAppServerUrl);
            }
            // From here on, defaultAppServer points at the current record whenever one was loaded.
            if (null != currentAppServer) {
                defaultAppServer = currentAppServer;
            }
            if (null == defaultAdServer) {
                setDefaultAdServer(defaultDefaultAdServerUrl);
            }
            if (null != currentAdServer) {
                defaultAdServer = currentAdServer;
            }
            if (null == mgServer) {
                setMGServer(defaultMgServerUrl);
            }
            if (null == loginCenterServer) {
                setLoginCenterServer(defaultLoginCenterServerUrl);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // SQLException is wrapped with its message as the middle argument; HobbyException from
            // the setters is rethrown unchanged.
            throw new HobbyException("", e.getMessage(), "");
        } catch (HobbyException e) {
            throw e;
        }
    }

    @Override
    public void setSwitcherServer(String serverUrl) throws HobbyException {
        // After the switcher changes, the built-in default app URL is saved again unless a current
        // app server exists.
        super.setSwitcherServer(serverUrl);

        if (null == currentAppServer) {
            setDefaultAppServer(defaultDefaultAppServerUrl);
        }
    }

    /**
     * 重置云服务器地址
     */
    public void resetServcer() throws HobbyException {
        // Only the switcher and file servers go back to their built-in URLs. The default app URL
        // is applied only when no current app server is set, the same condition setSwitcherServer
        // checks.
        setSwitcherServer(ServerStorage.defaultSwitcherServerUrl);
        setFileServer(ServerStorage.defaultFileServerUrl);
        if (null == currentAppServer) {
            setDefaultAppServer(defaultDefaultAppServerUrl);
        }
    }

    /**
     * 获取微商城服务器地址
     */
    protected ServerInfo getMicromallServer() {
        return micromallServer;
    }

    /**
     * 设置微商城服务器地址
     *
     * @param serverUrl 服务器地址
     */
    public void setMicromallServer(String serverUrl) throws HobbyException {
        // Passes type "M" with a null id, and the returned record becomes the value getServer("M")
        // answers with.
        micromallServer = saveOrUpdateServer("M", null,
                serverUrl);
    }

    /**
     * 注册中心
     *
     * @return
     */
    protected ServerInfo getRegisterServer() {
        return registerServer;
    }

    public void setRegisterServer(String serverUrl) throws HobbyException {
        // Passes type "R" with a null id; getServer("R") returns the stored result.
        registerServer = saveOrUpdateServer("R", null,
                serverUrl);
    }

    /**
     * 设置零售云服务器地址
     *
     * @param serverUrl 零售云服务器地址
     */
    public void setDefaultAppServer(String serverUrl) throws HobbyException {
        // Ignored while a current app server exists; only then is the default record replaced.
        if (null == currentAppServer) {
            defaultAppServer = saveOrUpdateServer("A", null,
                    serverUrl);
        }
    }

    /**
     * 设置默认广告服务器地址
     *
     * @param adServerUrl 广告服务器地址
     */
    public void setDefaultAdServer(String adServerUrl) throws HobbyException {
        if (null == currentAdServer) {
            defaultAdServer = saveOrUpdateServer("D", null,
                    adServerUrl);

        }
    }

    /**
     * 获取零售云服务器地址
     *
     * @return
     */
    @Override
    protected ServerInfo getCurrentAppServer() {
        // Falls back to the default record; e.g. before setCurrentAppServer runs with a non-null
        // eid, this returns the "A" record saved during initialize.
        return null == currentAppServer ? defaultAppServer : currentAppServer;
    }

    /**
     * 设置零售云服务器地址
     *
     * @param serverUrl 零售云服务器地址
     */
    @Override
    public void setCurrentAppServer(String eid, String serverUrl)
            throws HobbyException {
        // With an eid, the parent stores the current record and the same URL is then offered as
        // the default, which setDefaultAppServer accepts only if currentAppServer is still null.
        // Without an eid, the URL becomes the default only while no current server exists.
        if (null != eid) {
            super.setCurrentAppServer(eid, serverUrl);
            setDefaultAppServer(serverUrl);
        } else if (null == currentAppServer) {
            setDefaultAppServer(serverUrl);
        }
    }

    /**
     * 获取广告服务器地址
     *
     * @return
     */
    @Override
    protected ServerInfo getCurrentAdServer() {
        // Falls back to the default ad record when no current one is set, mirroring
        // getCurrentAppServer.
        return null == currentAdServer ? defaultAdServer : currentAdServer;
    }

    /**
     * 设置广告服务器地址
     *
     * @param adServerUrl 广告服务器地址
     */
    @Override
    public void setCurrentAdServer(String eid, String adServerUrl)
            throws HobbyException {
        // Follows the same two-way rule as setCurrentAppServer, for ad servers.
        if (null != eid) {
            super.setCurrentAdServer(eid, adServerUrl);
            setDefaultAdServer(adServerUrl);
        } else if (null == currentAdServer) {
            setDefaultAdServer(adServerUrl);
        }
    }

    /**
     * 获取服务器地址
     *
     * @param serverType
     * @return
     */
    @Override
    public ServerInfo getServer(String serverType) {
        // Only "M" and "R", in any letter case, are answered here; every other type goes to the
        // parent's lookup.
        return "M".equalsIgnoreCase(serverType) ? getMicromallServer()
                : "R".equalsIgnoreCase(serverType) ? getRegisterServer()
                : super.getServer(serverType);
    }

    /**
     * 数据库升级1
     *
     * @throws DbException
     */
    public void dbUpdate1() throws DbException {
        // Opens the older store zdbvender.db through DbUtils; the new store is read through a
        // separate SiteinfoService.
        DbUtils dbUtils = DbUtils.create(TempletApplication.getInstance(),
                "zdbvender.db", 2, null);
        SiteinfoService service = new SiteinfoService();
        // Copying happens only when the old table exists and has rows and the new store is empty,
        // so existing siteinfo rows are not overwritten; e.g. 3 old rows and 0 new rows copy 3
        // rows and then drop the old table.
        if (dbUtils.tableIsExist(ServerInfo.class)) {
            List<ServerInfo> listOld = dbUtils
                    .findAll(ServerInfo.class);
            List<ServerInfo> listNew = service.findAll();

            if (null != listOld && !listOld.isEmpty()
                    && (null == listNew || listNew.isEmpty())) {
                try {
                    for (ServerInfo serverInfo : listOld) {
                        // Each old row is saved again with its own type, id and URL.
                        saveOrUpdateServer(
                                serverInfo.getServerType(),
                                serverInfo.getServerId(), serverInfo.getServerUrl());
                    }
                    // 迁移记录
                    dbUtils.dropTable(ServerInfo.class);
                } catch (HobbyException e) {
                    // If a save fails, the loop stops before dropTable, so the old table stays and
                    // a later call can copy it again.
                    e.printStackTrace();
                }
            }
        }
    }
}
