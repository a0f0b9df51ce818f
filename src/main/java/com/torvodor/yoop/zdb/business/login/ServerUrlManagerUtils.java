/*
 * The whole address set is stored as one JSON text under one key of a private preferences file.
 * Reads go through getServerAddrByType, which lays down the release defaults the first time
 * nothing is stored. Writes go through setServerAddr, which stamps the run mode and
 * CURRENT_VERSION on the bean before committing. init turns a run mode into a row of DEFAULTS and
 * passes the result to setServerAddr.
 */
package com.torvodor.yoop.zdb.business.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The stored server addresses (login center, micro shop, registration, file, trade mall and
 * update server) that {@link ServerUrlManager} builds every service URL from. They are kept as one
 * {@link ServerAddrBean} in the app's preferences; each run mode (release, debug, test) has its own
 * default set, and the login settings screen can change any address.
 */
public class ServerUrlManagerUtils {

    /**
     * Version of the stored set; a stored set below it is laid anew from the defaults at start.
     */
    public static final int CURRENT_VERSION = 1;

    /**
     * The preferences file name and its single key happen to be the same string.
     */
    private static final String PREF_NAME = "server_addr";
    private static final String KEY_ADDR = "server_addr";

    /**
     * Default addresses per run mode: login, micro shop, registration, file, trade mall, update.
     * The login center and trade mall paths are joined straight onto their address, so those end
     * with a slash; ServerUrlManager adds one to the micro shop, file and update addresses.
     */
    private static final String[][] DEFAULTS = {
            {"http://ma1.server.example/", "http://wx1.vendor.example:11080", "http://reg.vendor.example:8868/",
                    "http://fc1.server.example:80", "http://ma1.server.example/", "http://v3.server.example:8081"},
            {"http://dev.server.example/", "http://dev.server.example:11080", "http://dev.server.example:8868/",
                    "http://dev.server.example:80", "http://dev.server.example/", "http://dev.server.example:8081"},
            {"http://test.server.example/", "http://test.server.example:11080", "http://test.server.example:8868/",
                    "http://test.server.example:80", "http://test.server.example/", "http://test.server.example:8081"},
    };

    /**
     * Private constructor because the class holds only static helpers.
     */
    private ServerUrlManagerUtils() {
    }

    /**
     * The stored addresses, or null when none are stored yet.
     */
    public static ServerAddrBean getServerAddr(Context context) {
        // The null default is how a missing set is told apart from a stored one.
        String json = prefs(context).getString(KEY_ADDR, null);
        // A new Gson is built for each read, and the JSON keys map onto ServerAddrBean's fields.
        return json == null ? null : new Gson().fromJson(json, ServerAddrBean.class);
    }

    /**
     * Stores the default addresses of the run mode (1 release, 2 debug, 3 test; any other value
     * counts as release).
     */
    public static void init(Context context, int runMode) {
        // ServerAddrBean.DEBUG selects row 1 and TEST selects row 2; every other value, RELESE
        // included, selects row 0. The runMode passed to setServerAddr is the caller's value
        // unchanged, so an unknown mode stores release addresses under that unknown mode.
        String[] d = DEFAULTS[runMode == ServerAddrBean.DEBUG ? 1 : runMode == ServerAddrBean.TEST ? 2 : 0];
        ServerAddrBean bean = new ServerAddrBean();
        // The setter order follows the column order of DEFAULTS, so adding a server means adding a
        // column to every row at the same index.
        bean.setLoginServer(d[0]);
        bean.setWscServer(d[1]);
        bean.setRegisterServer(d[2]);
        bean.setFileServer(d[3]);
        bean.setMgServer(d[4]);
        bean.setUpdateServer(d[5]);
        setServerAddr(context, bean, runMode);
    }

    /**
     * Stores the addresses as the current set, under the given run mode.
     */
    public static void setServerAddr(Context context, ServerAddrBean bean, int runMode) {
        // This changes the bean the caller passed in; the caller's object afterwards carries this
        // run mode and version.
        bean.setRunMode(runMode);
        bean.setVersion(CURRENT_VERSION);
        // commit writes synchronously, so the new set is on disk when this method returns.
        prefs(context).edit().putString(KEY_ADDR, new Gson().toJson(bean)).commit();
    }

    /**
     * The stored address of a server type: 1 login center, 2 micro shop, 3 registration, 4 file,
     * 5 trade mall, 6 update; "" for any other type. The release defaults are stored first when
     * nothing is stored yet.
     */
    public static String getServerAddrByType(Context context, int type) {
        ServerAddrBean bean = getServerAddr(context);
        if (bean == null) {
            // On first use the release defaults are stored whatever the build. The bean is then
            // read back, so the answer is what was actually stored.
            init(context, ServerAddrBean.RELESE);
            bean = getServerAddr(context);
        }
        // For example, ServerUrlManager.TYPE_FILE returns the stored file server address, which is
        // one of the addresses without a trailing slash.
        switch (type) {
            case ServerUrlManager.TYPE_LOGIN:
                return bean.getLoginServer();
            case ServerUrlManager.TYPE_WSC:
                return bean.getWscServer();
            case ServerUrlManager.TYPE_REGISTER:
                return bean.getRegisterServer();
            case ServerUrlManager.TYPE_FILE:
                return bean.getFileServer();
            case ServerUrlManager.TYPE_MG:
                return bean.getMgServer();
            case ServerUrlManager.TYPE_UPDATE:
                return bean.getUpdateServer();
            default:
                // An unknown type returns an empty string rather than null, so callers that join
                // paths onto it do not throw.
                return "";
        }
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
