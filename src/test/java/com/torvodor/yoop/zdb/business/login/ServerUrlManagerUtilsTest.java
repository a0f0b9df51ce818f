/*
 * Checks that the server addresses kept by ServerUrlManagerUtils drive every Retrofit instance
 * from Engine, the image URLs from FileServiceUtil and the lookups of ServerUrlManager. The single
 * test reads the addresses laid out on first start and then saves a full set of local addresses in
 * DEBUG mode. It then switches to TEST mode through init. After each change it reads every
 * instance again without rebuilding anything, so each reader must follow the latest write. The
 * steps depend on one another and must stay in this order, because each assertion sees what the
 * previous save or init left in storage.
 */
package com.torvodor.yoop.zdb.business.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored server addresses are the one setting that every server call follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerUrlManagerUtilsTest {

    @Test
    public void everyServerFollowsTheStoredAddresses() {
        Application app = RuntimeEnvironment.getApplication();
        // The application lays out the release addresses on a first start.
        ServerAddrBean stored = ServerUrlManagerUtils.getServerAddr(app);
        assertEquals(ServerAddrBean.RELESE, stored.getRunMode());
        assertEquals(ServerUrlManagerUtils.CURRENT_VERSION, stored.getVersion());
        // The MG base URL is the stored MG server with the bdmall-mobile/ path added to it, so
        // changing either part breaks this sum.
        assertEquals(stored.getMgServer() + "bdmall-mobile/", Engine.getRetrofitMGInstance().baseUrl().toString());

        // What the login settings screen saves.
        String here = "http://127.0.0.1:8123/";
        ServerAddrBean bean = new ServerAddrBean();
        bean.setMgServer(here);
        bean.setLoginServer(here);
        bean.setWscServer("http://127.0.0.1:8124");
        bean.setRegisterServer(here);
        bean.setFileServer(here);
        bean.setUpdateServer("http://127.0.0.1:8125");
        // Saving in DEBUG mode must take effect at once, because the assertions below read the
        // Engine instances with no restart in between.
        ServerUrlManagerUtils.setServerAddr(app, bean, ServerAddrBean.DEBUG);

        assertEquals(here + "bdmall-mobile/", Engine.getRetrofitMGInstance().baseUrl().toString());
        assertEquals(here + "bdmall-mobile/", Engine.getRetrofitCutsMGInstance().baseUrl().toString());
        assertEquals(here + "plat-logincenter/", Engine.getRetrofitLoginCenterInstance().baseUrl().toString());
        // The WSC and update addresses were stored without a trailing slash, and the base URL text
        // still ends in one, because an empty URL path reads as a single slash.
        assertEquals("http://127.0.0.1:8124/", Engine.getRetrofitMicroInstance().baseUrl().toString());
        assertEquals("http://127.0.0.1:8125/", Engine.getRetrofitUpdateInstance().baseUrl().toString());
        // With a null second argument and 0, the image path a/b.png is served from the file server
        // with (240x240) placed before the extension.
        assertEquals(here + "a/b(240x240).png", FileServiceUtil.getImgUrl("a/b.png", null, 0));
        // The TYPE_MG lookup of ServerUrlManager must give the same URL as the MG instance of
        // Engine.
        assertEquals(here + "bdmall-mobile/", ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG));

        // Switching the run mode lays out that mode's addresses.
        ServerUrlManagerUtils.init(TempletApplication.APPLICATION, ServerAddrBean.TEST);
        // init was given TempletApplication.APPLICATION, not app, yet the run mode read through
        // app changes, so both must reach the same storage.
        assertEquals(ServerAddrBean.TEST, ServerUrlManagerUtils.getServerAddr(app).getRunMode());
        assertEquals(ServerUrlManagerUtils.getServerAddr(app).getMgServer() + "bdmall-mobile/",
                Engine.getRetrofitMGInstance().baseUrl().toString());
    }
}
