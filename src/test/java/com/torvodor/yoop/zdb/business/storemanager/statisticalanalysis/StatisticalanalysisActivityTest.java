/*
 * Opens the statistics screen and checks yesterday's and today's turnover, then follows three of
 * its entries. The chart leads to 14 days of turnover with the newest day first. The stock ranking
 * shows purchase amounts. The orders screen groups two months. A sales screen handed an empty list
 * shows its no-data view and hides the list.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * 统计分析 as the store tab opens it: yesterday's and today's turnover, and the screens it hands
 * its lists to (the month's turnover newest first, the week's sales and stock ranked) and the
 * orders by month; a week without stock shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticalanalysisActivityTest {

    @Before
    public void login() throws Exception {
        // Only the login is needed here; the server it returns is not read in these tests.
        StandIn.loggedIn();
    }

    @Test
    public void theTurnoverIsShownAndHandedOn() throws Exception {
        StatisticalanalysisActivity analysis = open(StatisticalanalysisActivity.class, intent(StatisticalanalysisActivity.class));
        assertEquals("¥165.00", text(analysis, R.id.tv_analysis_yMoney));
        assertEquals("¥201.00", text(analysis, R.id.tv_analysis_tMoney));

        click(analysis.findViewById(R.id.analysis_chart));
        MonthTurnoverActivity month = open(MonthTurnoverActivity.class, shadowOf(analysis).getNextStartedActivity());
        ListView days = (ListView) month.findViewById(R.id.lv_turnover);
        // The month screen lists 14 days, and row 0 is the newest day with today's ¥201.00 from
        // the main screen.
        assertEquals(14, days.getAdapter().getCount());
        // getView is called straight on the adapter, since the ListView need not have laid out its
        // rows yet.
        View newest = days.getAdapter().getView(0, null, days);
        assertEquals("2026-12-14", text(newest, R.id.tv_turnover_item_date));
        assertEquals("¥201.00", text(newest, R.id.tv_turnover_item_money));

        click(analysis.findViewById(R.id.analysis_rellayout_weekGoodsStock));
        WeekGoodsStockActivity stock = open(WeekGoodsStockActivity.class, shadowOf(analysis).getNextStartedActivity());
        ListView stocked = (ListView) stock.findViewById(R.id.weekgoodsales_lv);
        View first = stocked.getAdapter().getView(0, null, stocked);
        assertEquals("可口可乐 330ml", text(first, R.id.tv_weekgoods_item_goodname));
        // The stock ranking labels its price column as the purchase amount, and the count joins
        // number and unit with a space.
        assertEquals("进货金额(元)", text(first, R.id.tv_weekgoods_item_goodprice_text));
        assertEquals("48 罐", text(first, R.id.tv_weekgoods_item_goodcount));

        click(analysis.findViewById(R.id.analysis_rellayout_orderSale));
        OrderGoodsActivity orders = open(OrderGoodsActivity.class, shadowOf(analysis).getNextStartedActivity());
        ExpandableListView months = (ExpandableListView) orders.findViewById(R.id.ordergoods_expandableListView);
        assertEquals(2, months.getExpandableListAdapter().getGroupCount());
        // Two month groups, with the first holding two orders.
        assertEquals(2, months.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void aWeekWithoutSalesShowsTheEmptyView() throws Exception {
        Intent intent = intent(WeekGoodsSalesActivity.class);
        // An empty key_saledata list is handed in directly, so the sales screen gets no data from
        // the main screen.
        intent.putExtra("key_saledata", new ArrayList<>());
        WeekGoodsSalesActivity sales = open(WeekGoodsSalesActivity.class, intent);
        assertEquals(View.VISIBLE, sales.findViewById(R.id.weekgoodsales_nodata).getVisibility());
        // With no data the list is GONE, not just empty, while the no-data view is VISIBLE.
        assertEquals(View.GONE, sales.findViewById(R.id.weekgoodsales_lv).getVisibility());
    }
}
