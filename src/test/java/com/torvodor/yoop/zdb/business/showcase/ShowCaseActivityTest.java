/*
 * Tests the launcher. launch() resolves the package's launch intent, asserts it names
 * ShowCaseActivity, and builds the activity from it. On a first start the ViewPager shows three
 * guide pages with one dot each, and the dot for the current page is drawn selected. A left drag
 * only turns pages until the last page, where it starts NewLoginActivity once and finishes the
 * guide. A second launch within the same test goes straight to login, so the first launch leaves
 * behind something the second reads.
 */
package com.torvodor.yoop.zdb.business.showcase;

import static com.torvodor.yoop.zdb.start.StandIn.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher: guide pages with their dots on a first start of a version, then the login screen;
 * straight to login on later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowCaseActivityTest {

    private static ShowCaseActivity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // This proves the app's launch intent names this screen, so the tests start it the way the
        // system would.
        assertEquals(ShowCaseActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ShowCaseActivity.class, launch).setup().get();
    }

    @Test
    public void firstStartShowsTheGuideAndADragOnItsLastPageGoesToLogin() {
        ShowCaseActivity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.act_sc_viewpager);
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.showcase_linlayout_dot);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // dotImage gives the drawable resource a dot's background was created from, so the
        // selected dot is told apart from the others.
        assertEquals(R.drawable.start_page_selected, dotImage(dots, 0));
        assertEquals(R.drawable.start_page, dotImage(dots, 1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A drag to the left by 300 px on a page before the last one only turns pages.
        drag(pager, 400, 400, 100, 400, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Index 2 is the last of the three pages; the jump is made without animation, and the dots
        // must follow it.
        pager.setCurrentItem(2, false);
        assertEquals(R.drawable.start_page_selected, dotImage(dots, 2));
        assertEquals(R.drawable.start_page, dotImage(dots, 0));
        // The same 300 px left drag that only turned pages before now leaves the guide for login.
        drag(pager, 400, 400, 100, 400, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDragOfSeveralMovesOnTheLastPageStartsOneLoginScreen() {
        ShowCaseActivity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.act_sc_viewpager);
        pager.setCurrentItem(2, false);
        // Three move steps make one drag that may be seen several times on the last page.
        drag(pager, 400, 400, 100, 400, 3);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each start it returns, so null here means no second login
        // screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLaterStartOfTheSameVersionGoesStraightToLogin() {
        launch();
        // The second launch in the same test is a later start of the same version and must skip
        // the guide.
        ShowCaseActivity again = launch();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    private static int dotImage(LinearLayout dots, int i) {
        View dot = dots.getChildAt(i).findViewById(R.id.start_view_dot);
        return shadowOf(dot.getBackground()).getCreatedFromResId();
    }
}
