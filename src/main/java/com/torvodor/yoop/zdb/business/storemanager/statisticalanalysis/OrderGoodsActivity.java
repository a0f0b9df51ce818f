/*
 * Fetches order statistics from the server and shows them grouped by month in an expandable list,
 * with an empty-state panel when the call fails or returns nothing. onCreate binds views,
 * configures the list, starts the request and installs listeners. The response callback hands the
 * result to showView, which calls convertData to build one OrderStatisticsBean per distinct month,
 * each holding a summed order value and its entries as children. Every group is expanded and group
 * clicks are consumed, so the months stay open. mOrderStatisticsList is shared between these
 * methods and is replaced with each non-empty result.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryOrderCountInfoRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.OrderStatisticsBean;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderCountInfoResponse;
import com.torvodor.yoop.zdb.business.orders.adapter.OrderStatisticsAdapter;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderGoodsActivity extends BaseActivity implements Header.OnNormalClickListener {
    @BindView(R.id.ordergoods_header)
    Header ordergoodsHeader;

    /**
     * Looked up with findViewById in initUi rather than bound, so it is null until initUi runs;
     * initListener and the response handling both depend on that order.
     */
    private ExpandableListView ordergoods_expandableListView;

    @BindView(R.id.ordergoods_nodata)
    LinearLayout ordergoodsNodata;
    /**
     * Null until convertData receives a non-empty result; each such result replaces it with a new
     * list of month groups in first-seen order.
     */
    private List<OrderStatisticsBean> mOrderStatisticsList;
    Call<QueryOrderCountInfoResponse> queryOrderCountInfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods);
        ButterKnife.bind(this);
        initUi();
        initData();
        initListener();
    }

    private void initUi() {
        ordergoods_expandableListView = (ExpandableListView) findViewById(R.id.ordergoods_expandableListView);
        // Clearing the group indicator and the divider removes the default expand arrow and the
        // separator lines between rows.
        ordergoods_expandableListView.setGroupIndicator(null);
        ordergoods_expandableListView.setDivider(null);
    }

    private void initData() {
        queryOrderCountInfo();
    }

    private void initListener() {
        //左右按钮的监听方法
        ordergoodsHeader.setOnButtonClickListener(this);
        //屏蔽使页面组的点击事件无效
        ordergoods_expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list never toggles a group and
                // the groups expanded in showView stay open.
                return true;
            }
        });
    }


    /**
     * 查询下单统计
     */
    private void queryOrderCountInfo() {
        QueryOrderCountInfoRequest request = new QueryOrderCountInfoRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        queryOrderCountInfoCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).
                queryOrderCountInfo();
        Engine.request(this, queryOrderCountInfoCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryOrderCountInfoResponse queryOrderCountInfoResponse = (QueryOrderCountInfoResponse) response.body();
                // When isSuccess is false, the server's retMsg is toasted with a duration argument
                // of 2000, and the empty panel replaces the list.
                if (queryOrderCountInfoResponse.isSuccess()) {
                    showView(queryOrderCountInfoResponse);
                } else {
                    ToastShow.showToast(OrderGoodsActivity.this, queryOrderCountInfoResponse.getRetMsg(), 2000);
                    ordergoodsNodata.setVisibility(View.VISIBLE);
                    ordergoods_expandableListView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showView(QueryOrderCountInfoResponse queryOrderCountInfoResponse) {
        // convertData leaves mOrderStatisticsList untouched when the result is null or empty. Before any data
        // arrives it is null, so the empty view is shown.
        convertData(queryOrderCountInfoResponse.getResult());
        if (mOrderStatisticsList != null && mOrderStatisticsList.size() > 0) {
            ordergoodsNodata.setVisibility(View.GONE);
            ordergoods_expandableListView.setVisibility(View.VISIBLE);
            final OrderStatisticsAdapter adapter = new OrderStatisticsAdapter(this, mOrderStatisticsList);
            ordergoods_expandableListView.setAdapter(adapter);
            if (adapter != null) {
                // Each group index from 0 to size - 1 is expanded, one for each month, so every
                // month's entries are visible without tapping.
                for (int i = 0; i < mOrderStatisticsList.size(); i++) {
                    ordergoods_expandableListView.expandGroup(i);
                }
            }
        } else {
            ordergoodsNodata.setVisibility(View.VISIBLE);
            ordergoods_expandableListView.setVisibility(View.GONE);
        }
    }

    /**
     * Groups entries by their trimmed dateTime. For example, the entries (A, 201703, 100), (B,
     * 201704, 50) and (C, 201703, 20) give the months [201703, 201704]. The first group sums 100 +
     * 20 = 120 and has children A and C; the second sums 50 and has child B. Each month rescans
     * the whole input, so the work grows with months times entries.
     */
    private void convertData(List<QueryOrderCountInfoResponse.OrderInfo> orderInfoList) {
        if (orderInfoList != null && orderInfoList.size() > 0) {
            mOrderStatisticsList = new ArrayList<>();
            List<String> list_month = getMonthList(orderInfoList);
            if (list_month != null && list_month.size() > 0) {
                for (int i = 0; i < list_month.size(); i++) {
                    OrderStatisticsBean orderStatisticsBean = new OrderStatisticsBean();
                    String month = list_month.get(i).trim();
                    double salesValues = 0;
                    List<OrderStatisticsBean.StatisticsBean> statisticsList = new ArrayList<>();
                    for (int j = 0; j < orderInfoList.size(); j++) {
                        // Both sides are trimmed so that a value with stray spaces still matches
                        // its month key, while the child keeps the untrimmed dateTime.
                        if (month.equals(orderInfoList.get(j).getDateTime().trim())) {
                            salesValues += orderInfoList.get(j).getOrderValue();
                            OrderStatisticsBean.StatisticsBean statisticsBean = new OrderStatisticsBean.StatisticsBean();
                            statisticsBean.setDateTime(orderInfoList.get(j).getDateTime());
                            statisticsBean.setCoeId(orderInfoList.get(j).getCoeId());
                            statisticsBean.setCoeName(orderInfoList.get(j).getCoeName());
                            statisticsBean.setOrderValue(orderInfoList.get(j).getOrderValue());
                            statisticsBean.setGoodsCatQty(orderInfoList.get(j).getGoodsCatQty());
                            statisticsList.add(statisticsBean);
                        }
                    }
                    // getMonthStr turns the yyyyMM key into the group's display label.
                    String monthStr = getMonthStr(month.trim());
                    orderStatisticsBean.setMonth(monthStr);
                    orderStatisticsBean.setSalesValue(salesValues);
                    orderStatisticsBean.setStatisticsInfo(statisticsList);
                    mOrderStatisticsList.add(orderStatisticsBean);
                }
            }
        }
    }

    /**
     * 获取时间（月）的list
     */
    private List<String> getMonthList(List<QueryOrderCountInfoResponse.OrderInfo> orderInfoList) {
        // Keeps the first occurrence of each trimmed dateTime in input order, so groups appear in
        // the order the server sent them; every entry needs a non-null dateTime, because trim is
        // called on it.
        List<String> list_month = new ArrayList<>();
        for (int i = 0; i < orderInfoList.size(); i++) {
            String month = orderInfoList.get(i).getDateTime().trim();
            if (!list_month.contains(month)) {
                list_month.add(month);
            }
        }
        return list_month;
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    /**
     * Parses str as yyyyMM and reformats it to a two-digit month. For example, 201703 becomes 03,
     * which is labelled 本月 when the current month is 3 and 03月 otherwise. Only the month is
     * compared with today, not the year. If parsing fails, the exception is printed and str is
     * returned unchanged.
     */
    private String getMonthStr(String str) {
        String strDate = str;
        try {
            //获取当前月份
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the +1 so it can be compared with the parsed
            // month from 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            //将字符串转换为日期
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
            Date date = formatter.parse(str);
            //将格式转换为需要的格式
            formatter = new SimpleDateFormat("MM");
            strDate = formatter.format(date);
            // Integer.valueOf drops the leading zero, so 03 compares equal to 3.
            if (Integer.valueOf(strDate) == month) {
                strDate = "本月";
            } else {
                strDate = strDate + "月";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }
}
