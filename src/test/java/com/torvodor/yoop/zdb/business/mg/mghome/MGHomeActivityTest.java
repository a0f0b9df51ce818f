/*
 * Checks MGHomeActivity when it is opened with a mall under "mgInfo", and when it is opened
 * without one. With a mall, opening sends three requests: the mall's detail, its hit count and its
 * home adverts. The replies fill the title, contact, announcements and advert slots. Clicks on an
 * advert, a slide or the header are checked by the intent they start. Without a mall, only a toast
 * appears, and the more link opens nothing.
 */
package com.torvodor.yoop.zdb.business.mg.mghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.MGDetailsActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The trade mall's home screen as the mall list opens it: the mall's details name it and count the
 * visit, the home tab shows the mall's adverts, announcements and contact, an advert opens what it
 * points at, and the header opens the mall's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MGHomeActivityTest {

    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Each call builds a new bundle holding Mall.mall(), the mall with id 301.
     */
    private static Bundle mall() {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        return extras;
    }

    @Test
    public void theHomeTabShowsTheMallAndItsAdvertsOpenTheirGoods() throws Exception {
        MGHomeActivity home = Mall.start(MGHomeActivity.class, mall());

        assertEquals("301", server.last("bdmall-mobile/mall/bd/detail").form.get("mgid"));
        assertEquals("301", server.last("bdmall-mobile/mall/bd/updatehits").form.get("mgid"));
        // Adverts are asked for with page "home". The other tabs do not send this query.
        assertEquals("home", server.last("bdmall-mobile/mgmgr/remodel/query/adv").form.get("page"));
        assertEquals("城东商贸圈", Mall.title(home));
        assertEquals("李经理-13900139001", StandIn.text(home.getWindow().getDecorView(), R.id.mghome_text_contact));
        assertEquals("农夫山泉买十送一", StandIn.text(home.getWindow().getDecorView(), R.id.mghome_text_advnotesone));
        // With the default adverts reply, the third advert slot stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.mghome_linlayout_advthree).getVisibility());

        // The first advert opens goods details with goodsid as a long and mgid as the int 301.
        home.findViewById(R.id.mghome_linlayout_advone).performClick();
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(TradeAreaGoodsDetilsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(5001L, goods.getLongExtra("goodsid", 0));
        assertEquals(301, goods.getIntExtra("mgid", 0));

        home.findViewById(R.id.header_tv_right).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(MGDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the whole detail reply as a serializable extra under "MgDetail",
        // contact phone included.
        MGDetailResponse detail = (MGDetailResponse) details.getSerializableExtra("MgDetail");
        assertEquals("0571-86001234", detail.getResult().getOperattr().getContacttele());
    }

    @Test
    public void advertsWithoutABannerAreaStillShowTheSlides() throws Exception {
        // advcontent is JSON held inside a JSON string, so its quotes are escaped twice. The only
        // area is slideshow.home, with one advtype 1 item for eid 9001.
        server.put("bdmall-mobile/mgmgr/remodel/query/adv", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":["
                + "{\"advid\":1,\"pageareaid\":1,\"area\":\"slideshow.home\",\"enabled\":1,\"advcontent\":"
                + "\"[{\\\"picurl\\\": \\\"\\\", \\\"notes\\\": \\\"春季订货会\\\", \\\"advtype\\\": 1, \\\"eid\\\": 9001}]\"}]}");
        MGHomeActivity home = Mall.start(MGHomeActivity.class, mall());

        // With no banner area in the reply, the main advert block is hidden even though slides
        // exist.
        assertEquals(View.GONE, home.findViewById(R.id.mghome_linlayout_advmain).getVisibility());
        // The banner's first child holds the slides, and its child 0 is the first slide.
        ViewGroup slides = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mghome_convenientBanner)).getChildAt(0);
        slides.getChildAt(0).performClick();
        Intent shop = shadowOf(home).getNextStartedActivity();
        // The advtype 1 slide with an eid opens SupplierActivity.
        assertEquals(SupplierActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void withoutAMallNothingIsAskedFor() throws Exception {
        // A null bundle means no mall. The screen shows a toast and never sends the detail
        // request.
        Mall.start(MGHomeActivity.class, (Bundle) null);

        assertEquals("获取商圈信息失败!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/detail"));
    }

    @Test
    public void withoutAMallTheMoreLinkOpensNothing() throws Exception {
        MGHomeActivity home = Mall.start(MGHomeActivity.class, (Bundle) null);

        // Without a mall, the more link's click starts no activity.
        home.findViewById(R.id.mghome_text_more).performClick();

        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
