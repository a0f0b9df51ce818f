/*
 * Checks both directions of PullToRefreshListView with three rows. A long enough pull down calls
 * onPullDownToRefresh once until onRefreshComplete, and a pull up afterwards calls
 * onPullUpToRefresh without another down callback.
 */
package com.torvodor.yoop.zdb.ui;

import static com.torvodor.yoop.zdb.start.StandIn.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private int pulledDown;
    private int pulledUp;

    @Test
    public void pullDownRefreshesAndPullUpAsksForTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView list = new PullToRefreshListView(activity, null);
        activity.setContentView(list);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("订单1", "订单2", "订单3")));
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pulledDown++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pulledUp++;
            }
        });
        // Idling lets the list lay out its rows before the drags.
        shadowOf(Looper.getMainLooper()).idle();

        // A 30 pixel drag, from 20 to 50, is too short to refresh; the 280 pixel one that follows,
        // from 20 to 300, refreshes.
        drag(list, 50, 20, 50, 50, 10);
        assertEquals("a short pull does nothing", 0, pulledDown);

        drag(list, 50, 20, 50, 300, 10);
        assertEquals(1, pulledDown);
        // While the first refresh runs, a second full pull must leave the count at 1.
        drag(list, 50, 20, 50, 300, 10);
        assertEquals("no second refresh before the first completes", 1, pulledDown);

        list.onRefreshComplete();
        // With only three rows the list is also at its end, so this 300 pixel drag upward, from
        // 400 to 100, reaches the pull-up refresh.
        drag(list, 50, 400, 50, 100, 10);
        assertEquals(1, pulledUp);
        assertEquals(1, pulledDown);
    }
}
