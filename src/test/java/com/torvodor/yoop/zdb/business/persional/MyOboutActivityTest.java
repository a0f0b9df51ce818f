/*
 * Builds the about screen against a server that is started but not logged in. The checkversion
 * answer, put before the screen is built, decides what it shows: a newer version with its file
 * address, which the upgrade click passes to UpdateService, or a message, after which upgrade is
 * refused. The service's own failure path and the news link are each checked on their own.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.service.UpdateService;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The about screen: the installed version, the newer one the update server offers, the news page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOboutActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void newerVersionIsOfferedForDownload() throws Exception {
        // Put before setup, because the screen asks for the version as it opens.
        server.put("appupdate/jsonsrv?cmd=checkversion",
                "{\"retCode\":0,\"version\":\"1.1\",\"prop\":0,\"fileurl\":\"appupdate/files/zdb-1.1.apk\"}");
        final MyOboutActivity activity = Robolectric.buildActivity(MyOboutActivity.class).setup().get();
        // The server area is awaited until it turns visible, which happens after the check has
        // answered with a version.
        StandIn.until(() -> activity.findViewById(R.id.ll_serverArea).getVisibility() == View.VISIBLE);

        assertEquals("V.1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // endsWith, since the text around the version number is not pinned down.
        assertTrue(((TextView) activity.findViewById(R.id.tv_serverVersion)).getText().toString().endsWith("1.1"));
        StandIn.click(activity.findViewById(R.id.tv_upgrade));
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The fileurl from the answer is handed on unchanged as app_url.
        assertEquals("appupdate/files/zdb-1.1.apk", service.getStringExtra("app_url"));
    }

    @Test
    public void failedUpdateDownloadEndsTheService() throws Exception {
        // The download address can't be reached: the service says so and stops.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("app_url", "http://127.0.0.1:1/zdb-1.1.apk");
        // The extra names an address nothing answers on, so the download fails; create then
        // startCommand(0, 1) start the service with flags 0 and start id 1.
        final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();

        // Done once the service has stopped itself.
        StandIn.until(() -> Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void upgradeWithoutAnAddressIsRefused() throws Exception {
        server.put("appupdate/jsonsrv?cmd=checkversion", "{\"retCode\":1,\"message\":\"暂无版本信息\"}");
        final MyOboutActivity activity = Robolectric.buildActivity(MyOboutActivity.class).setup().get();
        // The answer's message shows as a toast; upgrade is clicked only after it, so the check
        // has finished and left no file address.
        StandIn.until(() -> "暂无版本信息".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.click(activity.findViewById(R.id.tv_upgrade));

        assertEquals("下载地址为空,不能更新!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentNewsOpensTheCompanyNewsPage() throws Exception {
        MyOboutActivity activity = Robolectric.buildActivity(MyOboutActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.tv_recent_news));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentNewsActivity.class.getName(), next.getComponent().getClassName());
        RecentNewsActivity news = Robolectric.buildActivity(RecentNewsActivity.class, next).setup().get();
        WebView web = (WebView) news.findViewById(R.id.recentnews_webview);
        assertEquals("http://www.company.example/news", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
