package com.torvodor.yoop.zdb.ui;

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
        shadowOf(Looper.getMainLooper()).idle();

        Touch.drag(list, 50, 20, 50);
        assertEquals("a short pull does nothing", 0, pulledDown);

        Touch.drag(list, 50, 20, 300);
        assertEquals(1, pulledDown);
        Touch.drag(list, 50, 20, 300);
        assertEquals("no second refresh before the first completes", 1, pulledDown);

        list.onRefreshComplete();
        Touch.drag(list, 50, 400, 100);
        assertEquals(1, pulledUp);
        assertEquals(1, pulledDown);
    }
}
