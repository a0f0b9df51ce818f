/*
 * Points the app's Retrofit engines at StandInServer and checks how the session travels with
 * calls. A probe interface posts to the trade mall's message register path, first with no login
 * and then after a login-center login whose token is exchanged for an access token. After that
 * exchange, accessToken and sessionId go with each call as query parameters, and a TOKEN_EXPIRED
 * answer leads to a renewed token and a resent call. Two further checks: a TOKEN_EXPIRED answer
 * before any login is handed back to the caller, and the enterprise base url follows the saved
 * site info.
 */
package com.torvodor.yoop.zdb.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.login.LoginCenterService;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.business.LoginUtil;
import com.torvodor.yoop.zdb.util.business.RSAUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.POST;
import server.StandInServer;

/**
 * Server calls as the logged-in user: the session's token goes with each trade mall call and is
 * renewed when the server says it has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /** A trade mall path, as the message screen registers the device. */
    interface Probe {
        /**
         * The path is relative to the MG engine's base url, and the server records it under the
         * bdmall-mobile prefix.
         */
        @POST("mall/bd/message/register")
        Call<BaseNewResponse> register();
    }

    private StandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void tradeMallCallsCarryTheSessionTokenAndRenewIt() throws Exception {
        server.put("plat-logincenter/login", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":\"${token}\"}");
        // This answer uses ${...} placeholders; the renewal check only needs the renewed
        // accessToken to differ from the first one.
        server.put("bdmall-mobile/common/token/get", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":"
                + "{\"accessToken\":\"${accessToken}\",\"sessionId\":\"${sessionId}\",\"userInfo\":{\"belongeid\":\"${eid}\","
                + "\"account\":\"${account}\",\"userid\":\"${userid}\",\"realname\":\"${realname}\"}}}");
        server.put("bdmall-mobile/mall/bd/message/register", "{\"success\":true,\"retCode\":\"SUCCESS\"}");
        Probe probe = Engine.getRetrofitMGInstance().create(Probe.class);

        // Before a login nothing is sent as the user.
        assertFalse(LoginUtil.CheckLogin());
        probe.register().execute();
        // With no login, the query carries no accessToken at all.
        assertNull(server.last("bdmall-mobile/mall/bd/message/register").query.get("accessToken"));

        // The login center's token is exchanged for an access token, which the session keeps.
        String password = RSAUtil.encrypt("123456", Constant.PUCLIC_KEY, "utf-8");
        String token = Engine.getRetrofitLoginCenterInstance().create(LoginCenterService.class)
                .accountLogin(8001, "shop01", password, "6", 604800000).execute().body().getResult();
        // The login-center token is exchanged synchronously; the call returns the session id and
        // leaves the user in Session.
        String sessionId = new LoginPresenter().getSyncAccessToken(token, false, null, null);
        assertTrue(LoginUtil.CheckLogin());
        assertEquals("shop01", Session.getInstance().getUser().getLoginName());
        String accessToken = Session.getInstance().getUser().getAccessToken();

        assertTrue(probe.register().execute().body().isSuccess());
        StandInServer.Request sent = server.last("bdmall-mobile/mall/bd/message/register");
        // Both query values must match what the session holds after the exchange.
        assertEquals(accessToken, sent.query.get("accessToken"));
        assertEquals(sessionId, sent.query.get("sessionId"));

        // An expired token is renewed once and the call is sent again with the new one.
        server.put("bdmall-mobile/mall/bd/message/register", "{\"success\":false,\"retCode\":\"TOKEN_EXPIRED\"}");
        // The override stays in place, so the resent call also fails; the test checks only the
        // token that the last request carried.
        probe.register().execute();
        String renewed = Session.getInstance().getUser().getAccessToken();
        assertNotEquals(accessToken, renewed);
        assertEquals(renewed, server.last("bdmall-mobile/mall/bd/message/register").query.get("accessToken"));
    }

    @Test
    public void expiredTokenAnswerBeforeALoginIsHandedBack() throws Exception {
        // Tab 0 asks the trade mall before any login; the answer comes back instead of a crash.
        server.put("bdmall-mobile/mall/bd/message/register", "{\"success\":false,\"retCode\":\"TOKEN_EXPIRED\"}");
        Probe probe = Engine.getRetrofitMGInstance().create(Probe.class);

        assertFalse(LoginUtil.CheckLogin());
        // Without a login, the expired answer is returned as the body, and isTokenExpired reports
        // it.
        assertTrue(probe.register().execute().body().isTokenExpired());
    }

    @Test
    public void enterpriseServerFollowsTheSiteLookup() throws Exception {
        // The stand-in's test server would take precedence over the site's server.
        ShopServerStorage.instance().setTempAppServer("");
        String site = "{\"obj\":{\"eid\":\"8001\",\"appServerInfo\":\"http://127.0.0.1:8200\"}}";
        // The site info is saved for eid 8001 with its appServerInfo, which the next two lookups
        // read.
        FileServiceUtil.saveSiteInfo(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(site, QuerySiteInfoResponse.class).getObj(), "8001");

        // Both the site url and the Retrofit base url end with a slash added after the saved
        // server address.
        assertEquals("http://127.0.0.1:8200/", ShopRemoteService.instance().getSiteServiceUrl());
        assertEquals("http://127.0.0.1:8200/", Engine.getRetrofitInstance().baseUrl().toString());
    }
}
