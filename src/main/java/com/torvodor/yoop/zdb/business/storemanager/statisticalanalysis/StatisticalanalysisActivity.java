/*
 * Shows a store's operating statistics: on creation it requests operating info from the server,
 * and on success it fills two amount fields and draws a one-line chart of daily sales. The
 * response is kept in qoiResponse, and the click handlers read it to pass the monthly, weekly
 * sales or weekly stock lists to other activities through a Bundle. getChartData turns the
 * server's daily list into chartData, skipping its first three entries and marking one maximum and
 * one nonzero minimum. intiChart then reads chartData, with getYValues and toInteger supplying
 * rounded y-axis ticks.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryOperateInfoRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 统计分析界面
 */

public class StatisticalanalysisActivity extends BaseActivity implements Header.OnNormalClickListener {


    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.analysis_header)
    Header analysis_header;
    @BindView(R.id.tv_analysis_yMoney)
    TextView _TvAnalysisYMoney;
    @BindView(R.id.tv_analysis_tMoney)
    TextView _TvAnalysisTMoney;
    @BindView(R.id.analysis_text_mMoney)
    TextView _AnalysisTextMMoney;
    @BindView(R.id.analysis_chart)
    LineChartView _AnalysisChart;
    @BindView(R.id.analysis_rellayout_yMoney)
    RelativeLayout _AnalysisRellayoutYMoney;
    @BindView(R.id.analysis_rellayout_tMoney)
    RelativeLayout _AnalysisRellayoutTMoney;
    @BindView(R.id.analysis_rellayout_orderSale)
    RelativeLayout _AnalysisRellayoutOrderSale;
    @BindView(R.id.analysis_rellayout_weekGoodsSale)
    RelativeLayout _AnalysisRellayoutWeekGoodsSale;
    @BindView(R.id.analysis_rellayout_weekGoodsStock)
    RelativeLayout rellayout_weekGoodsStock;
    @BindView(R.id.empty_view)
    View _EmptyView;

    /**
     * Replaced with a new LineChartData object each time intiChart runs, and then handed to the
     * chart view.
     */
    private LineChartData data;

    /**
     * These switches are read by intiChart; hasAxes decides whether any axes are attached at all.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean pointsHaveDifferentColor;
    private int numberOfLines = 1;
    private int maxNumberOfLines = 1;
    /**
     * The starting value is overwritten in intiChart with the current chartData size before any
     * point is built.
     */
    private int numberOfPoints = 28;
    /**
     * Holds copies of the server items from the fourth one onward, with dates in MM-dd form and
     * max/min flags set; getChartData replaces the whole list only when the server list is
     * non-empty.
     */
    private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> chartData = new ArrayList<>();
    /**
     * Set only from a successful callback that carries a result; until then every navigation
     * method except goOrderGoods shows a failure toast.
     */
    private QueryOperateInfoResponse qoiResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statisticalanalysis);
        // Binding must come before initUi and initListener, which touch the injected views, and
        // before the request whose callback writes to them.
        ButterKnife.bind(this);
        initUi();
        initData();
        initListener();
    }

    private void initUi() {


    }

    private void initData() {
        queryOperateInfo();
    }

    private void initListener() {
        analysis_header.setOnButtonClickListener(this);
        // Tapping anywhere on the chart opens the month view built from the full, unskipped server
        // list.
        _AnalysisChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMonthSale();
            }
        });
        _AnalysisRellayoutOrderSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOrderGoods();
            }
        });
        _AnalysisRellayoutWeekGoodsSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWeekGoodsSales();
            }
        });
        rellayout_weekGoodsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goWeekGoodsStock();
            }
        });
    }


    /**
     * Generates values for chart.
     */
    private void intiChart() {
        // The d9d9d9 color serves both as the axis line color and, when pointsHaveDifferentColor
        // is set, as the point color.
        int color = getResources().getColor(R.color.color_d9d9d9);//竖线颜色
        int axisColor = getResources().getColor(R.color.color_585858);//坐标字体颜色
        // A null list gives zero points, so both loops add nothing and the chart is drawn with
        // empty lines and axes.
        numberOfPoints = chartData == null ? 0 : chartData.size();

        List<Line> lines = new ArrayList<Line>();
        List<AxisValue> values = new ArrayList<AxisValue>();
        List<AxisValue> yvalues = new ArrayList<AxisValue>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> pointValues = new ArrayList<PointValue>();
            for (int j = 0; j < numberOfPoints; ++j) {
                QueryOperateInfoResponse.QueryOperateInfo.SaleItem item = chartData.get(j);
                // Only the items flagged by getChartData, and only when their amount is nonzero,
                // get a visible price label; every other point gets an empty label, so
                // setHasLabels(true) shows at most two amounts.
                if ((item.isMax() || item.isMin()) && item.getMoney() != 0){
                    // Points sit at x = j + 1 with y truncated to an int, while the label keeps
                    // the full amount formatted by FormatUtil.
                    pointValues.add(new PointValue(j + 1, (int)item.getMoney()).setLabel("¥"+ FormatUtil.formatSum(item.getMoney())));
                }else {
                    pointValues.add(new PointValue(j + 1, (int)item.getMoney()).setLabel(""));
                }
                // Each day also adds an x-axis value at position j labelled with its trimmed date
                // string.
                values.add(new AxisValue(j).setLabel(item.getSaleDate().trim()));
            }
            // Y-axis ticks come from the max/min flags already set on chartData, so getChartData
            // has to finish its marking before this runs.
            float[] yVaules = getYValues();
            for (int j = 0; j < yVaules.length; j++) {
                yvalues.add(new AxisValue(j).setValue(yVaules[j]));
            }
            Line line = new Line(pointValues);
            line.setColor(Color.parseColor("#ec4a3c"));
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setStrokeWidth(1);
            line.setPointRadius(2);
            line.setHasPoints(true);
            line.setHasLabels(true);
            // This call comes after the one using hasLabelForSelected, so labels are never
            // restricted to the selected point, whatever that flag holds.
            line.setHasLabelsOnlyForSelected(false);
            if (pointsHaveDifferentColor) {
                line.setPointColor(color);
            }
            lines.add(line);
        }

        data = new LineChartData();
        // Axis names are set to empty strings, so hasAxesNames only controls the text and line
        // colors here.
        if (hasAxes) {
            Axis axisX = new Axis(values).setHasLines(true).setMaxLabelChars(8);
            Axis axisY = new Axis(yvalues).setHasLines(true).setMaxLabelChars(7); // max label length
            if (hasAxesNames) {
                axisX.setName("");
                axisY.setName("");
                axisX.setTextColor(axisColor);
                axisY.setTextColor(axisColor);
                axisY.setLineColor(color);
                axisX.setLineColor(color);
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);

            data.setValueLabelsTextColor(getResources().getColor(R.color.color_ea1c1c));
            data.setValueLabelBackgroundColor(getResources().getColor(R.color.color_ffffff));
            data.setValueLabelBackgroundEnabled(false);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }
        data.setLines(lines);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        // Scrolling and value touches are turned off on the chart, which has the click listener
        // set in initListener.
        _AnalysisChart.setScrollEnabled(false);
        _AnalysisChart.setValueTouchEnabled(false);
        _AnalysisChart.setFocusableInTouchMode(false);
        _AnalysisChart.setLineChartData(data);
        _AnalysisChart.startDataAnimation();

    }


    /**
     * 查询经营信息
     */
    Call<QueryOperateInfoResponse> queryStoreOperateInfo;

    /**
     * The Call is kept in a field and passed to Engine.request along with this activity and a
     * callback; the callback receives the response, and everything after it runs from there.
     */
    private void queryOperateInfo() {
        QueryOperateInfoRequest queryOperateInfoRequest = new QueryOperateInfoRequest();
        queryOperateInfoRequest.setEid(Session.getInstance().getUser().getEid());
        queryOperateInfoRequest.setUserId(Session.getInstance().getUser().getUserId());

        queryStoreOperateInfo = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryStoreOperateInfo();
        Engine.request(this, queryStoreOperateInfo, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The body is cast without a null check, so the callback assumes a parsed
                // QueryOperateInfoResponse is present.
                QueryOperateInfoResponse res = (QueryOperateInfoResponse) response.body();
                if (res.isSuccess()) {
                    // qoiResponse is stored only with a non-null result, which the navigation
                    // methods rely on when they read it.
                    if(res.getResult() != null){
                        qoiResponse = res;
                        showView(res.getResult());
                    }
                } else {
                    // A failed result only shows the server's retMsg for 2000 ms and leaves
                    // earlier views and qoiResponse as they were.
                    ToastShow.showToast(StatisticalanalysisActivity.this, res.getRetMsg(), 2000);
                }
            }
        });
    }


    private void showView(QueryOperateInfoResponse.QueryOperateInfo qoi) {
        // Yesterday-style and today-style amounts are shown with a ¥ prefix, and the chart is then
        // rebuilt from the sales list.
        _TvAnalysisYMoney.setText("¥" + FormatUtil.formatSum(qoi.getyMoney()));
        _TvAnalysisTMoney.setText("¥" + FormatUtil.formatSum(qoi.gettMoney()));
        getChartData(qoi.getsMoneyList());
    }

    /**
     * 生成图表数据（跳过前三条），标记最大值和最小值
     *
     * @param sMoneyList
     */
    private void getChartData(List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> sMoneyList) {
        // A null or empty list returns at once, leaving both chartData and the chart as they were.
        if (sMoneyList != null && sMoneyList.size() > 0) {

            chartData = new ArrayList<>();
            // Starting at index 3 drops the first three entries, so a list of three or fewer gives
            // an empty chartData and a chart with no points.
            for (int i = 3; i < sMoneyList.size(); i++) {
                try {
                    QueryOperateInfoResponse.QueryOperateInfo.SaleItem item = sMoneyList.get(i);
                    // Items are copied rather than reused, so the date rewrite and the max/min
                    // flags never touch the list kept in qoiResponse.
                    QueryOperateInfoResponse.QueryOperateInfo.SaleItem si = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
                    String strDate = getDateStr(item.getSaleDate());
                    si.setSaleDate(strDate);
                    si.setGoodsName(item.getGoodsName());
                    si.setUname(item.getUname());
                    si.setQty(item.getQty());
                    si.setMoney(item.getMoney());
                    chartData.add(si);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, e.toString());
                }

            }

            //取得最大值
            QueryOperateInfoResponse.QueryOperateInfo.SaleItem maxSi = chartData.isEmpty() ? null : Collections.max(chartData, new ComparatorSort());
            if (maxSi != null) {
                for (QueryOperateInfoResponse.QueryOperateInfo.SaleItem saleItem : chartData) {
                    if (saleItem.getSaleDate().trim().equals(maxSi.getSaleDate().trim())) {
                        saleItem.setMax(true);
                        break;
                    }
                }
            }
            //去零后 取得最小值
            List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> nonZeroItems = removeZero();
            if (nonZeroItems != null && nonZeroItems.size() > 0) {
                // The size check protects Collections.min, which throws on an empty collection.
                QueryOperateInfoResponse.QueryOperateInfo.SaleItem minSi = Collections.min(nonZeroItems, new ComparatorSort());
                if (minSi != null) {
                    // removeZero returns new objects, so the minimum has to be found in chartData
                    // by matching its date; comparing by identity would never match.
                    for (QueryOperateInfoResponse.QueryOperateInfo.SaleItem saleItem : chartData) {
                        if (saleItem.getSaleDate().trim().equals(minSi.getSaleDate().trim())) {
                            saleItem.setMin(true);
                            break;
                        }
                    }
                }
            }

            // Runs only after both flags are set, because intiChart and getYValues read them.
            intiChart();
        }
    }

    /**
     * 过滤掉销售额为零的数据
     */
    private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> removeZero() {
        // A fresh list of copies is returned, never null, holding only the items whose money is
        // not zero, in the same order as chartData.
        List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> nonZeroItems = new ArrayList<>();
        if (chartData != null && chartData.size() > 0) {
            for (int i = 0; i < chartData.size(); i++) {
                if (chartData.get(i).getMoney() != 0) {
                    QueryOperateInfoResponse.QueryOperateInfo.SaleItem si = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
                    si.setGoodsName(chartData.get(i).getGoodsName());
                    si.setMoney(chartData.get(i).getMoney());
                    si.setQty(chartData.get(i).getQty());
                    si.setSaleDate(chartData.get(i).getSaleDate());
                    si.setUname(chartData.get(i).getUname());
                    nonZeroItems.add(si);
                }
            }
        }
        return nonZeroItems;
    }

    /**
     * 取得Y坐标的值
     */
    private float[] getYValues() {
        // Slot 0 holds the rounded top, slot 1 the bottom, and slots 2 to 5 the four steps down
        // from the top; with no chart data all six stay 0.
        float[] value = new float[6];
        if (chartData != null && chartData.size() > 0) {
            for (QueryOperateInfoResponse.QueryOperateInfo.SaleItem item : chartData) {
                // The else-if means an item flagged both max and min only sets the top, leaving
                // the bottom at 0.
                if (item.isMax()) {
                    value[0] = toInteger((float) item.getMoney());
                } else if (item.isMin()) {
                    // A negative minimum is rounded away from zero by toInteger so it sits below
                    // the data; a positive one leaves the axis starting at 0.
                    if (item.getMoney() == 0 || item.getMoney() < 0) {
                        value[1] = toInteger((float) item.getMoney());
                    } else {
                        value[1] = 0;
                    }
                }
            }
            float tick = value[0];
            float lowerBound = value[1];
            // The cast is applied to the difference before the integer division by 5. Example: a
            // max of 2126 rounds to 2500 and the bottom is 0, so avg is 500 and the array becomes
            // 2500, 0, 2000, 1500, 1000, 500.
            int avg = (int) (tick - lowerBound) / 5;
            // Each step subtracts avg from the running tick, so the ticks are not in sorted order
            // in the array; each one is placed on the axis by its value, not by its index.
            tick -= avg;
            value[2] = tick;
            tick -= avg;
            value[3] = tick;
            tick -= avg;
            value[4] = tick;
            tick -= avg;
            value[5] = tick;
        }
        return value;
    }

    /**
     * 转换Y坐标整数（根据最大值判断）
     */
    private float toInteger(float money) {
        // Rounds the magnitude up to a value above it with one or two significant digits and keeps
        // the sign; zero is returned unchanged.
        float ret = money;
        if (money == 0) {
            ret = money;
        } else if (money > 0) {
            // The length of the truncated integer decides the branch, so 0.4 counts as one digit
            // and becomes 5, while 7 becomes 10.
            if (String.valueOf((int) money).length() == 1) {
                if (money < 5) {
                    ret = 5;
                } else {
                    ret = 10;
                }
            } else if (String.valueOf((int) money).length() > 1) {
                String digits = String.valueOf((int) money);
                int totallength = String.valueOf((int) money).length();
                String firstDigit, secondDigit;
                String zeros = "";
                firstDigit = digits.substring(0, 1);
                secondDigit = digits.substring(1, 2);
                // The first two digits become d5 when the second digit is below 5, and (d+1)0
                // otherwise: 2126 gives 25 and 2756 gives 30.
                if (Integer.valueOf(secondDigit) < 5) {
                    secondDigit = "5";
                } else {
                    secondDigit = "0";
                    firstDigit = String.valueOf(Integer.valueOf(firstDigit) + 1);
                }
                // Zeros are added back for the dropped digits: 2126 has four digits, so two zeros
                // give 2500; 98 has none and gives "10" + "0" = 100.
                for (int i = 0; i < totallength - 2; i++) {
                    zeros += "0";
                }

                ret = Float.valueOf(firstDigit + secondDigit + zeros);
            }
        } else if (money < 0) {
            // Negative amounts are rounded by their absolute value in the same way, so -2126
            // becomes -2500 and -3 becomes 5 without a sign.
            money = Math.abs(money);
            if (String.valueOf((int) money).length() == 1) {
                if (money < 5) {
                    ret = 5;
                } else {
                    ret = 10;
                }
            } else if (String.valueOf((int) money).length() > 1) {
                String digits = String.valueOf((int) money);
                int totallength = String.valueOf((int) money).length();
                String firstDigit, secondDigit;
                String zeros = "";
                firstDigit = digits.substring(0, 1);
                secondDigit = digits.substring(1, 2);
                if (Integer.valueOf(secondDigit) < 5) {
                    secondDigit = "5";
                } else {
                    secondDigit = "0";
                    firstDigit = String.valueOf(Integer.valueOf(firstDigit) + 1);
                }
                for (int i = 0; i < totallength - 2; i++) {
                    zeros += "0";
                }
                ret = -Float.valueOf(firstDigit + secondDigit + zeros);
            }
        }
        return ret;
    }

    /**
     * 转换日期格式
     */
    private String getDateStr(String strDate) {
        try {
            // A yyyy-MM-dd date becomes MM-dd. If parsing fails the input string is returned
            // unchanged, so chartData may mix both forms.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(strDate);
            SimpleDateFormat formatStr = new SimpleDateFormat("MM-dd");
            return formatStr.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 跳转月经营信息
     */
    private void goMonthSale() {
        // The list is read from the stored response, so this works only after a successful query;
        // getResult is never null here because of the check in the callback.
        if (qoiResponse != null && qoiResponse.getResult().getsMoneyList() != null) {
            List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> list_month = qoiResponse.getResult().getsMoneyList();
            // Sorts the server's own list in place, in descending string order of saleDate;
            // chartData holds copies, so the chart is not affected, and later taps sort the same
            // list again.
            Collections.sort(list_month, new ComparatorDate());
            Intent intent = new Intent(StatisticalanalysisActivity.this, MonthTurnoverActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires the list's actual class to implement Serializable for it to go
            // into the Bundle under key_saledata.
            bundle.putSerializable("key_saledata", (Serializable) list_month);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastShow.showToast(StatisticalanalysisActivity.this, "获取近一月营业额数据失败", 2000);
        }
    }

    /**
     * 跳转周商品销售页面
     */
    private void goWeekGoodsSales() {
        // The weekly goods sales list is passed under the same key_saledata key that the other
        // navigation methods use.
        if (qoiResponse != null && qoiResponse.getResult().getwList() != null) {
            Intent intent = new Intent(StatisticalanalysisActivity.this, WeekGoodsSalesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_saledata", (Serializable) qoiResponse.getResult().getwList());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastShow.showToast(StatisticalanalysisActivity.this, "获取本周商品销售数据失败", 2000);
        }
    }

    /**
     * 跳转周商品进货页面
     */
    private void goWeekGoodsStock() {
        // Works like goWeekGoodsSales but sends the weekly stock-in list to the stock activity.
        if (qoiResponse != null && qoiResponse.getResult().getwInList() != null) {
            Intent intent = new Intent(StatisticalanalysisActivity.this, WeekGoodsStockActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_saledata", (Serializable) qoiResponse.getResult().getwInList());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastShow.showToast(StatisticalanalysisActivity.this, "获取本周商品进货数据失败", 2000);
        }
    }


    /**
     * 跳转店铺订单页面
     */
    private void goOrderGoods() {
        // Needs no server data, so this entry opens even before the query has returned.
        Intent intent = new Intent(StatisticalanalysisActivity.this, OrderGoodsActivity.class);
        startActivity(intent);
    }


    @Override
    public void onLeftButtonClick() {
        // The header's left button closes this screen.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }


    /**
     * Builds 28 sample items with MM-dd dates, all with amount 0 except one of 2126; that single
     * nonzero day would be flagged both max and min and produce the 2500/500 ticks shown in
     * getYValues.
     */
    private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> getTestData() {
        List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> sMoneyList = new ArrayList<>();

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si1 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si1.setGoodsName("test");
        si1.setSaleDate("01-10");
        si1.setMoney(0);
        sMoneyList.add(si1);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si2 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si2.setGoodsName("test");
        si2.setSaleDate("01-11");
        si2.setMoney(0);
        sMoneyList.add(si2);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si3 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si3.setGoodsName("test");
        si3.setSaleDate("01-12");
        si3.setMoney(0);
        sMoneyList.add(si3);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si4 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si4.setGoodsName("test");
        si4.setSaleDate("01-13");
        si4.setMoney(0);
        sMoneyList.add(si4);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si5 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si5.setGoodsName("test");
        si5.setSaleDate("01-14");
        si5.setMoney(0);
        sMoneyList.add(si5);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si6 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si6.setGoodsName("test");
        si6.setSaleDate("01-15");
        si6.setMoney(0);
        sMoneyList.add(si6);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si7 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si7.setGoodsName("test");
        si7.setSaleDate("01-16");
        si7.setMoney(0);
        sMoneyList.add(si7);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si8 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si8.setGoodsName("test");
        si8.setSaleDate("01-18");
        si8.setMoney(0);
        sMoneyList.add(si8);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si9 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si9.setGoodsName("test");
        si9.setSaleDate("01-19");
        si9.setMoney(0);
        sMoneyList.add(si9);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si10 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si10.setGoodsName("test");
        si10.setSaleDate("01-20");
        si10.setMoney(0);
        sMoneyList.add(si10);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si11 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si11.setGoodsName("test");
        si11.setSaleDate("01-21");
        si11.setMoney(0);
        sMoneyList.add(si11);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si12 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si12.setGoodsName("test");
        si12.setSaleDate("01-22");
        si12.setMoney(0);
        sMoneyList.add(si12);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si13 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si13.setGoodsName("test");
        si13.setSaleDate("01-23");
        si13.setMoney(0);
        sMoneyList.add(si13);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si14 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si14.setGoodsName("test");
        si14.setSaleDate("01-24");
        si14.setMoney(0);
        sMoneyList.add(si14);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si15 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si15.setGoodsName("test");
        si15.setSaleDate("01-25");
        si15.setMoney(0);
        sMoneyList.add(si15);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si16 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si16.setGoodsName("test");
        si16.setSaleDate("01-26");
        si16.setMoney(0);
        sMoneyList.add(si16);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si17 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si17.setGoodsName("test");
        si17.setSaleDate("01-27");
        si17.setMoney(0);
        sMoneyList.add(si17);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si18 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si18.setGoodsName("test");
        si18.setSaleDate("01-28");
        si18.setMoney(0);
        sMoneyList.add(si18);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si19 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si19.setGoodsName("test");
        si19.setSaleDate("01-29");
        si19.setMoney(0);
        sMoneyList.add(si19);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si20 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si20.setGoodsName("test");
        si20.setSaleDate("01-30");
        si20.setMoney(0);
        sMoneyList.add(si20);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si21 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si21.setGoodsName("test");
        si21.setSaleDate("01-31");
        si21.setMoney(0);
        sMoneyList.add(si21);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si22 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si22.setGoodsName("test");
        si22.setSaleDate("02-01");
        si22.setMoney(0);
        sMoneyList.add(si22);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si23 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si23.setGoodsName("test");
        si23.setSaleDate("02-02");
        si23.setMoney(0);
        sMoneyList.add(si23);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si24 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si24.setGoodsName("test");
        si24.setSaleDate("02-03");
        si24.setMoney(0);
        sMoneyList.add(si24);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si25 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si25.setGoodsName("test");
        si25.setSaleDate("02-04");
        si25.setMoney(0);
        sMoneyList.add(si25);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si26 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si26.setGoodsName("test");
        si26.setSaleDate("02-05");
        si26.setMoney(0);
        sMoneyList.add(si26);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si27 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si27.setGoodsName("test");
        si27.setSaleDate("02-06");
        si27.setMoney(2126);
        sMoneyList.add(si27);

        QueryOperateInfoResponse.QueryOperateInfo.SaleItem si28 = new QueryOperateInfoResponse.QueryOperateInfo.SaleItem();
        si28.setGoodsName("test");
        si28.setSaleDate("02-07");
        si28.setMoney(0);
        sMoneyList.add(si28);

        return sMoneyList;
    }

    /**
     * 排序
     */
    class ComparatorSort implements Comparator<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> {

        @Override
        public int compare(QueryOperateInfoResponse.QueryOperateInfo.SaleItem lhs, QueryOperateInfoResponse.QueryOperateInfo.SaleItem rhs) {
            // Orders by money in ascending order using comparisons instead of subtraction, so
            // equal amounts compare as 0.
            return lhs.getMoney() < rhs.getMoney() ? -1 : (lhs.getMoney() == rhs.getMoney() ? 0 : 1);
        }
    }

    class ComparatorDate implements Comparator<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> {

        @Override
        public int compare(QueryOperateInfoResponse.QueryOperateInfo.SaleItem lhs, QueryOperateInfoResponse.QueryOperateInfo.SaleItem rhs) {
            // Arguments are swapped so the order is descending by the plain string order of
            // saleDate, which follows time only when all dates share the same zero-padded format.
            return rhs.getSaleDate().compareTo(lhs.getSaleDate());
        }
    }

}
