/*
 * Opens HomeActivity as the login would and drives its bottom tabs through Robolectric shadows.
 * Without a login, the tab button for page 1 starts NewLoginActivity for a result with request
 * code 1 and leaves the pager on the mall tab, and a cancelled login leaves that gate in place for
 * the next tap. After StandIn.loggedIn, the same tap turns the pager to page 1, whose goods grid
 * and scan icon lead on to GoodsListActivity and ScanActivity. The scanner's barcode comes back as
 * a result and is sent as the goods query text. Two back presses in a row finish the screen.
 */
package com.torvodor.yoop.zdb.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MGMallInfo;
import com.torvodor.yoop.zdb.business.scan.ScanActivity;
import com.torvodor.yoop.zdb.business.storemanager.goodslist.GoodsListActivity;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The home screen as the login opens it: the trade mall tab with the user's malls, the login gate
 * on the other tabs, a tab's menu opening its screen, the store tab's scan through the app's
 * scanner, and the double back press that leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void standIn() throws Exception {
        StandIn.start();
    }

    /**
     * Each test sets its own login state first, then opens a fresh HomeActivity from the intent
     * StandIn builds for it.
     */
    private static HomeActivity open() throws Exception {
        return StandIn.open(HomeActivity.class, StandIn.intent(HomeActivity.class));
    }

    @Test
    public void theMallTabListsTheMallsAndTheOtherTabsAskForALogin() throws Exception {
        HomeActivity home = open();
        RecyclerView malls = (RecyclerView) home.findViewById(R.id.homemgmall_recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) malls.getAdapter();
        assertEquals("城东商贸圈", ((MGMallInfo) adapter.getData().get(0)).getOperattr().getAliasname());

        // frm_bbtm_tv_txt1 is the tab button that leads to pager page 1; every test here taps it
        // to reach that tab.
        home.findViewById(R.id.frm_bbtm_tv_txt1).performClick();

        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login is started for a result with request code 1, and the next test shows the code
        // stays the same on a second attempt.
        assertEquals(1, login.requestCode);
        // Until a login succeeds the pager is not moved, so page 0, the mall tab, stays shown.
        assertEquals(0, ((NoScrollViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem());
    }

    @Test
    public void aTabWhoseLoginWasLeftAsksForItAgain() throws Exception {
        HomeActivity home = open();
        home.findViewById(R.id.frm_bbtm_tv_txt1).performClick();
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        // The user backs out of the login screen.
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_CANCELED, null);

        // After a cancelled result, the second tap must start the login again rather than open the
        // tab or do nothing.
        home.findViewById(R.id.frm_bbtm_tv_txt1).performClick();

        ShadowActivity.IntentForResult again = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), again.intent.getComponent().getClassName());
        assertEquals(1, again.requestCode);
    }

    @Test
    public void aLoggedInUserGetsTheStoreMenuWhichOpensItsScreens() throws Exception {
        // The user is logged in before open, unlike the tests above, so the tab tap turns the
        // pager instead of starting the login.
        StandIn.loggedIn();
        HomeActivity home = open();

        home.findViewById(R.id.frm_bbtm_tv_txt1).performClick();
        // The grid is read only after StandIn.settle, once the work started by the tap has been
        // let run.
        StandIn.settle();

        assertEquals(1, ((NoScrollViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem());
        GridView goods = (GridView) home.findViewById(R.id.store_manager_list_2);
        assertEquals(7, goods.getAdapter().getCount());
        // Position 1 of the seven goods entries opens GoodsListActivity with a plain start, not
        // for a result.
        goods.performItemClick(null, 1, 1);
        assertEquals(GoodsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoreTabsScanIconOpensTheScannerWhoseBarcodeIsQueried() throws Exception {
        StandInServer server = StandIn.loggedIn();
        // Grants CAMERA to the test application before the screen opens, so the scan path runs
        // with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = open();
        home.findViewById(R.id.frm_bbtm_tv_txt1).performClick();
        StandIn.settle();

        home.findViewById(R.id.store_manager_search).findViewById(R.id.search_bar_right_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        // The intent is resolved through the package manager rather than read from its component,
        // so it only has to land on ScanActivity, however it names its target.
        assertEquals(ScanActivity.class.getName(), home.getPackageManager().resolveActivity(scan.intent, 0).activityInfo.name);

        // Robolectric does not start the next activity by itself, so the scanner is built by hand
        // from a copy of the intent home started.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, new Intent(scan.intent)).setup().get();
        // An EAN-13 Result is fed to barcodeResult directly, with no camera, and the scanner must
        // then finish with RESULT_OK and the code under result.
        scanner.barcodeResult(new BarcodeResult(new Result("6901234567890", null, null, BarcodeFormat.EAN_13), null));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("6901234567890", shadowOf(scanner).getResultIntent().getStringExtra("result"));

        // The scanner's own result intent is handed back to home under the scan request's intent,
        // closing the loop the framework would make on a device.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        StandIn.settle();
        // The scanned code reaches the server as the querystr form field of the my-goods list
        // query.
        assertEquals("6901234567890", server.last("bdmall-mobile/mall/bd/shop/query/mygoods/list").form.get("querystr"));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity home = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press is consumed, since onKeyDown returns true, and only shows the exit
        // toast; the activity keeps running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A second press sent straight after the first, with no delay between them, finishes the
        // activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
