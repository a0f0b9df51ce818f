package com.torvodor.yoop.zdb.start;

import android.content.Context;

import com.torvodor.yoop.zdb.business.login.ServerAddrBean;
import com.torvodor.yoop.zdb.business.login.ServerUrlManagerUtils;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The stand-in server (stubs/server) for the start and the tests. start() brings it up once in the
 * test's sandbox, forgets the last test's own answers and requests, and stores its address as
 * every server address of the app, through the app's own settings: the central servers as the
 * login settings screen stores them (ServerUrlManagerUtils), the site storage's servers as the
 * server dialog stores them (ShopServerStorage). Call it once the application is created and
 * before the first screen starts.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static StandInServer start() throws Exception {
        if (server == null) {
            server = new StandInServer(0);
        }
        server.reset();
        String url = server.url();
        Context app = RuntimeEnvironment.getApplication();

        ServerAddrBean addresses = new ServerAddrBean();
        addresses.setLoginServer(url);
        addresses.setWscServer(url);
        addresses.setRegisterServer(url);
        addresses.setFileServer(url);
        addresses.setMgServer(url);
        addresses.setUpdateServer(url);
        ServerUrlManagerUtils.setServerAddr(app, addresses, ServerAddrBean.RELESE);

        ShopServerStorage storage = ShopServerStorage.instance();
        storage.initialize();
        storage.setSwitcherServer(url);
        storage.setMicromallServer(url);
        storage.setUpdateServer(url);
        storage.setRegisterServer(url);
        storage.setTempAppServer(url);
        storage.setMGServer(url);
        storage.setLoginCenterServer(url);
        storage.setFileServer(url);
        storage.setPayServer(url);
        return server;
    }
}
