/*
 * Puts 40 rows into an LRecyclerView through a CommonAdapter wrapped in LRecyclerViewAdapter,
 * records the positions that are bound and clicked, and counts the refresh and bottom callbacks.
 * The tests check the offset that the header adds, the threshold for pull to refresh, and that the
 * bottom callback comes once per page until refreshComplete and never after setNoMore(true). JUnit
 * builds a new instance for each test, so every test starts from setUp's fresh activity, list and
 * counters.
 */
package com.torvodor.yoop.zdb.ui;

import static com.torvodor.yoop.zdb.start.StandIn.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {
    /**
     * goods is the adapter's data; bound and clicked keep, in order, the positions passed to
     * convert and to onItemClick.
     */
    private final List<String> goods = new ArrayList<String>();
    private final List<Integer> bound = new ArrayList<Integer>();
    private final List<Integer> clicked = new ArrayList<Integer>();
    private int refreshes;
    private int bottoms;
    private LRecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 40 rows are far more than fit on the screen, so a scroll has an end to reach.
        for (int i = 0; i < 40; i++) {
            goods.add("商品" + i);
        }
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1, goods) {
            @Override
            protected void convert(ViewHolder holder, String name, int position) {
                ((TextView) holder.getConvertView()).setText(name);
                bound.add(position);
            }
        };
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(activity, adapter);
        wrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        list.setRefreshProgressStyle(22);
        list.setAdapter(wrapper);
        list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                bottoms++;
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }
        });
        activity.setContentView(list);
        // Idling lays the list out and binds the visible rows before the tests look at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsSitBelowTheRefreshHeaderAndClicksReportTheItemIndex() {
        // The screens read their row as position - 1 in convert.
        assertEquals(Integer.valueOf(1), bound.get(0));
        // Child 0 is the refresh header, so child 1 is the first data row; its click must report
        // item 0, one less than the position that convert got.
        list.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(0), clicked.get(0));
    }

    @Test
    public void pullingDownRefreshesAndTheEndAsksForOnePageAtATime() {
        // A 30 pixel pull, from 10 to 40, must not refresh; the 390 pixel one that follows, from
        // 10 to 400, must.
        drag(list, 50, 10, 50, 40, 10);
        assertEquals("a short pull does nothing", 0, refreshes);
        drag(list, 50, 10, 50, 400, 10);
        assertEquals(1, refreshes);
        list.refreshComplete();

        // A scroll far past the content stops at the end, so this one call reaches the bottom.
        list.scrollBy(0, 100000);
        assertEquals(1, bottoms);
        // Going up 100 and back down reaches the bottom again, which would ask for another page if
        // the first were not still loading.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertEquals("no second page while one is loading", 1, bottoms);

        // refreshComplete ends the page load as well, which lets the next arrival at the bottom
        // ask again.
        list.refreshComplete();
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertEquals(2, bottoms);

        // From here on, reaching the bottom asks for nothing.
        list.setNoMore(true);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertEquals("no page after the last", 2, bottoms);
    }
}
