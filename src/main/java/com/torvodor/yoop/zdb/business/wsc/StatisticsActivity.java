/*
 * Shows a line chart and a list for one of two reports chosen by the type extra of the starting
 * intent. onCreate binds the views, then initData reads the type, sets the titles and sends
 * queryDeliveryReport for type 1 or queryAccessQtyReport for any other type. A successful response
 * reaches the matching onYoopResponse, which converts its items twice: in response order for the
 * chart, scaled by initStatistics, and reversed for the StatisticsAdapter list. getYaverage writes
 * the shared yUnit field, so it must run before the chart is set up.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.QueryAccessQtyReportRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryDeliveryReportRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryAccessQtyReportResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryDeliveryReportResponse;
import com.torvodor.yoop.zdb.business.wsc.adapter.StatisticsAdapter;
import com.torvodor.yoop.zdb.model.StatisticsInfo;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.StatisticsLineView;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StatisticsActivity extends BaseActivity {
    private final String TAG = StatisticsActivity.class.getSimpleName();
    /**
     * Read from the intent extra type with default 1; initData sends the AccessQty request for
     * every value other than 1, while initUi sets titles only for 1 and 2.
     */
    private int businessType; //1 微信提货，2 访问量

    @BindView(R.id.header)
    Header mHeader;

    @BindView(R.id.wsc_stc_titel_left)
    TextView wsc_stc_titel_left;

    @BindView(R.id.wsc_stc_titel_right)
    TextView wsc_stc_titel_right;

    @BindView(R.id.wsc_act_stc_slineview)
    StatisticsLineView statisticsLineView;

    StatisticsAdapter staAdapter;
    @BindView(R.id.wsc_act_stc_listview)
    ListView wsc_act_stc_listview;
    /**
     * Reassigned by each onYoopResponse, first to the chart list and then to the reversed list
     * given to the adapter.
     */
    ArrayList<StatisticsInfo> traces = new ArrayList<>();
    /**
     * Written by getYaverage as a side effect and read by initStatistics right after it to label
     * the y axis; empty until the first response.
     */
    String yUnit = "";

    Call<QueryDeliveryReportResponse> queryDeliveryReportCall;
    Call<QueryAccessQtyReportResponse> queryAccessQtyReportCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initData
        // because initUi and the responses write to the bound views.
        setContentView(R.layout.wsc_act_statistics);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initUi(){
        if(businessType == 1){
            mHeader.setTitle("微信提货");
            wsc_stc_titel_left.setText("月份");
            wsc_stc_titel_right.setText("微信提货金额(￥)");
        } else  if(businessType == 2){
            mHeader.setTitle("访问量");
            wsc_stc_titel_left.setText("日期");
            wsc_stc_titel_right.setText("访问量");
        }
    }

    public void initData(){
        // Titles are set before the request is sent.
        if(getIntent()!=null){
            businessType = getIntent().getIntExtra("type",1);
            initUi();
            if(businessType == 1){
                queryDeliveryReport();
            } else{
                queryAccessQtyReport();
            }
        } else {
            // Without an intent nothing is requested and only this 2000 ms toast appears.
            ToastShow.showToast(StatisticsActivity.this,"获取业务类型失败,请返回!",2000);
        }
    }
    /**
     * 微信提货走势
     */
    public void queryDeliveryReport(){
        // Builds the request from the session user's eid and userId, serialises it with Gson and
        // passes it, with the URL the request supplies, to MicroShopService from Engine's micro
        // Retrofit instance.
        QueryDeliveryReportRequest request = new QueryDeliveryReportRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        queryDeliveryReportCall= Engine.getRetrofitMicroInstance().create(MicroShopService.class).
                queryDeliveryReport(request.getUrl(),new Gson().toJson(request));
        Engine.request(this,queryDeliveryReportCall, new HttpInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                // The body is cast to the expected type. On isSuccess the delivery overload of
                // onYoopResponse runs; otherwise the server message is toasted for 1000 ms with
                // the application context.
                QueryDeliveryReportResponse queryDeliveryReportresponse = (QueryDeliveryReportResponse) response.body();
                if (queryDeliveryReportresponse.isSuccess()) {
                    onYoopResponse(queryDeliveryReportresponse);
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), queryDeliveryReportresponse.getMessage(), 1000);
                }
            }
        });
    }
    /**
     * 流量走势查询
     */
    public void queryAccessQtyReport(){
        // Same flow as queryDeliveryReport, but with the AccessQty request, service method and
        // Call field.
        QueryAccessQtyReportRequest request = new QueryAccessQtyReportRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        queryAccessQtyReportCall= Engine.getRetrofitMicroInstance().create(MicroShopService.class).
                queryAccessQtyReport(request.getUrl(),new Gson().toJson(request));
        Engine.request(this,queryAccessQtyReportCall, new HttpInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                QueryAccessQtyReportResponse queryAccessQtyresponse = (QueryAccessQtyReportResponse) response.body();
                if (queryAccessQtyresponse.isSuccess()) {
                    onYoopResponse(queryAccessQtyresponse);
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), queryAccessQtyresponse.getMessage(), 1000);
                }
            }
        });
    }

    public void initListener(){
        // Only the left header button reacts, by finishing the activity; every other button is
        // ignored.
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton){
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void onYoopResponse(QueryDeliveryReportResponse response){
        // Type 1 keeps the month items in response order for the chart, and type 2 reverses them
        // for the list.
        QueryDeliveryReportResponse.DeliveryReportBean dto = response.getItem();
        List<QueryDeliveryReportResponse.DeliveryReportBean.MouthReportBean> listMouthReportDTO = dto.getItems();
        traces = mouthReporttoInfo(listMouthReportDTO,1);
        // Divisor of max in getYaverage, also passed to the chart.
        int unit = 4;
        initStatistics(traces,unit,0);
        traces = mouthReporttoInfo(listMouthReportDTO,2);
        staAdapter = new StatisticsAdapter(StatisticsActivity.this,traces,businessType);
        wsc_act_stc_listview.setAdapter(staAdapter);
    }

    public void onYoopResponse(QueryAccessQtyReportResponse response){
        QueryAccessQtyReportResponse.AccessQtyReportBean dto = response.getItem();
        List<QueryAccessQtyReportResponse.AccessQtyReportBean.DayAccessQtyReportBean>  listDayAccessQtyReport = dto.getItems();
        // In the chart list these two dates are the only x labels.
        String starDate = dto.getStarDate();
        String endDate = dto.getEndDate();
        traces = accessQtyReporttoInfo(starDate,endDate,listDayAccessQtyReport,1);
        int unit = 4;
        // Type 1 makes getYaverage round to steps of 10, where the delivery report uses steps of
        // 100.
        initStatistics(traces,unit,1);
        traces = accessQtyReporttoInfo(starDate,endDate,listDayAccessQtyReport,2);
        staAdapter = new StatisticsAdapter(StatisticsActivity.this,traces,businessType);
        wsc_act_stc_listview.setAdapter(staAdapter);
    }


    /**
     * Returns an empty list for null or empty input and for any type other than 1 or 2. Each
     * item's getMouth becomes the x label and getSubsidy the value; type 2 reverses the order, so
     * items A, B, C give C, B, A.
     */
    public ArrayList<StatisticsInfo> mouthReporttoInfo(List<QueryDeliveryReportResponse.DeliveryReportBean.MouthReportBean> listMouthReportDTO, int type){
        ArrayList<StatisticsInfo> infos = new ArrayList<>();
        if(listMouthReportDTO!=null && listMouthReportDTO.size() > 0){
            int size = listMouthReportDTO.size();
            if(type == 1){
                for(int i = 0; i<size ; i++){
                    StatisticsInfo info = new StatisticsInfo();
                    info.setxWord(listMouthReportDTO.get(i).getMouth());
                    info.setValue(listMouthReportDTO.get(i).getSubsidy());
                    infos.add(info);
                }
            } else if(type == 2){
                for(int i = size - 1 ; i>=0 ; i--){
                    StatisticsInfo info = new StatisticsInfo();
                    info.setxWord(listMouthReportDTO.get(i).getMouth());
                    info.setValue(listMouthReportDTO.get(i).getSubsidy());
                    infos.add(info);
                }
            }

        }
        return infos;
    }


    /**
     * Type 1 keeps response order and labels only the first and last points with starDate and
     * endDate, leaving the rest empty; with a single item the label ends as endDate. Any other
     * type reverses the items and labels each with its getVistorDate. Visitor counts become
     * doubles.
     */
    public ArrayList<StatisticsInfo> accessQtyReporttoInfo(String starDate,String endDate,List<QueryAccessQtyReportResponse.AccessQtyReportBean.DayAccessQtyReportBean> listDayAccessQtyDTO, int type){
        ArrayList<StatisticsInfo> infos = new ArrayList<>();
        if(listDayAccessQtyDTO!=null && listDayAccessQtyDTO.size() > 0){
            int size = listDayAccessQtyDTO.size();
            if(type ==  1){
                for(int i = 0; i<size ;i++){
                    String xWord = "";
                    if(i == 0){xWord = starDate;}
                    if(i == size-1){xWord = endDate;}
                    int visitorNum = listDayAccessQtyDTO.get(i).getVisitorNum();
                    StatisticsInfo info = new StatisticsInfo();
                    info.setxWord(xWord);
                    info.setValue((double) visitorNum);
                    infos.add(info);
                }
            }
            else {
                for (int i = size - 1; i >= 0; i--) {
                    int visitorNum = listDayAccessQtyDTO.get(i).getVisitorNum();
                    StatisticsInfo info = new StatisticsInfo();
                    info.setxWord(listDayAccessQtyDTO.get(i).getVistorDate());
                    info.setValue((double) visitorNum);
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    /**
     * Gets the y step from getYaverage, which also sets yUnit, then widens the left margin as max
     * grows: 30 dip below 5000, 35 from 5000, 40 from 10000, 50 from 100000 and 60 from 1000000,
     * converted to pixels. For example, max 23000 gives 40 dip.
     */
    private void initStatistics(ArrayList<StatisticsInfo> trace,int unit, int type){
        String xUnit = "";
        int yaverage;
        double max = getStatisticsMaxValue(trace);
        yaverage = getYaverage(max,unit,type);
        int xLiftMargintDip = 30;
        if(max>=5000  && max<10000)xLiftMargintDip = 35;
        else if(max>=10000 && max<100000)xLiftMargintDip = 40;
        else if(max>=100000 && max<1000000)xLiftMargintDip = 50;
        else if(max>=1000000)xLiftMargintDip = 60;
        int xLiftMargint = ResolutionUnit.dip2px(TempletApplication.getInstance(),xLiftMargintDip);

        statisticsLineView.initStatisticsLineView(trace,yaverage,unit, xUnit, yUnit, xLiftMargint, StatisticsLineView.LineStyle.Line);
        statisticsLineView.postInvalidate();
    }

    /**
     * Starts at 0, so an empty trace or one with no positive value gives 0.
     */
    private double getStatisticsMaxValue(ArrayList<StatisticsInfo> trace) {
        double max = 0;
        for (int i = 0; i < trace.size(); i++) {
            if (trace.get(i).getValue() > max) {
                max = trace.get(i).getValue();
            }
        }
        return max;
    }
    /**
     * Divides max by unit, truncates to int and returns the next multiple of u above it, with u
     * being 100 for type 0 and 10 otherwise. An exact multiple still moves up a step, so 600 gives
     * 700. Example: max 2300 and unit 4 give 575, which lies in [500, 600), so the method returns
     * 600. With type 1, max 37 gives 9 and a result of 10.
     */
    private int getYaverage(Double max, int unit, int type) {
        int u;
        Double dyaverage = max / unit;
        int yaverage = dyaverage.intValue();

        int d = 0;
        if (type == 0) {
            u = 100;
        } else {
            u = 10;
        }
        // The scan stops at the first band that holds yaverage and logs each band it passes; a
        // value at or above u*100000 matches no band and leaves d at 0.
        for (int i = 0; i < 100000; i++) {
            if (yaverage >= u * i && yaverage < u * (i + 1)) {
                d = u * (i + 1);
                if (type == 0) {
                    Log.i("getYaverage", i + "");
                }
                break;
            } else {
                Log.i(type == 0 ? "getYaverage" : "getYaverage1", "u*i" + (u * i) + " yaverage:" + yaverage);
                continue;
            }
        }
        // Both type branches map the truncated average to the same labels; for example, 575 gives
        // 10k and 20000 gives 50k.
        if (type == 0) {
            if (yaverage > 0 && yaverage < 10000) {
                yUnit = "10k";
            } else if (yaverage > 10000 && yaverage < 50000) {
                yUnit = "50k";
            } else if (yaverage > 50000 && yaverage < 100000) {
                yUnit = "10w";
            } else if (yaverage > 100000 && yaverage < 500000) {
                yUnit = "50w";
            } else if (yaverage > 500000 && yaverage < 1000000) {
                yUnit = "100w";
            } else if (yaverage > 1000000 && yaverage < 5000000) {
                yUnit = "500w";
            } else {
                yUnit = "1000w";
            }
        } else {
            if (yaverage > 0 && yaverage < 10000) {
                yUnit = "10k";
            } else if (yaverage > 10000 && yaverage < 50000) {
                yUnit = "50k";
            } else if (yaverage > 50000 && yaverage < 100000) {
                yUnit = "10w";
            } else if (yaverage > 100000 && yaverage < 500000) {
                yUnit = "50w";
            } else if (yaverage > 500000 && yaverage < 1000000) {
                yUnit = "100w";
            } else if (yaverage > 1000000 && yaverage < 5000000) {
                yUnit = "500w";
            } else {
                yUnit = "1000w";
            }
        }
        return d;
    }

    /**
     * Checks the characters in the listed order and returns the value of the first one found in
     * text, so text containing both 二 and 十 gives 2.0. No match gives 0.0, and null text throws
     * NullPointerException.
     */
    public Double toDigit(String text){
        Double digit = 0.0;
        if (text.contains("一")) {
            digit = 1.0;
        }
        else if (text.contains("二")) {
            digit = 2.0;
        }
        else if (text.contains("二")) {
            digit = 2.0;
        }
        else if (text.contains("三")) {
            digit = 3.0;
        }
        else if (text.contains("四")) {
            digit = 4.0;
        }
        else if (text.contains("五")) {
            digit = 5.0;
        }
        else if (text.contains("六")) {
            digit = 6.0;
        }
        else if (text.contains("七")) {
            digit = 7.0;
        }
        else if (text.contains("八")) {
            digit = 8.0;
        }
        else if (text.contains("九")) {
            digit = 9.0;
        }
        else if (text.contains("十")) {
            digit = 10.0;
        }
        return digit;
    }
}
