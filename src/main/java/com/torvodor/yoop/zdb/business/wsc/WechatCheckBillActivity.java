/*
 * onCreate binds the views, sets the month period and the unchecked status, and the status call
 * sends the first bill query. The current filter lives in _status, _starDate and _endDate. Every
 * tag or day tap updates one of these fields and runs queryBills again. Its reply refills
 * _list_mbb, recomputes the total and swaps between the list and the empty layout. Tapping a row
 * reads the same fields to request the first page of settle orders, then passes the filter on as
 * extras so the next screen pages with it.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicBillRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicSettleOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicBillResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicSettleOrderResponse;
import com.torvodor.yoop.zdb.model.MicSettleOrderBean;
import com.torvodor.yoop.zdb.model.MicSettleOrderGoodsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.DateTwoPopupWindow;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 对账: the micro shop's bills of a period, one row and amount a supplier, with their total. The
 * tags choose the bills not yet checked (status 1) or checked (status 2), the day row the period
 * (yesterday, this week, month, year, or a chosen range; this month at first). A row opens the
 * supplier's settle orders of that period in WscAccountcheckActivity, where those not yet checked
 * are submitted.
 */
public class WechatCheckBillActivity extends BaseActivity {

    /**
     * Sent to the server as the request's status. They also decide which tag is highlighted.
     */
    private static final int STATE_UNCHECK = 1;
    private static final int STATE_CHECKED = 2;

    @BindView(R.id.wsc_checkbill_filter_tag_lyt)
    LinearLayout wsc_checkbill_filter_tag_lyt;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wsc_checkbill_filter_day_ll)
    LinearLayout wsc_checkbill_filter_day_ll;
    @BindView(R.id.bill_listView)
    ListView bill_listView;
    @BindView(R.id.wsc_checkbill_filter_day_yestoday_tv)
    TextView wsc_checkbill_filter_day_yestoday_tv;
    @BindView(R.id.wsc_checkbill_filter_day_week_tv)
    TextView wsc_checkbill_filter_day_week_tv;
    @BindView(R.id.wsc_checkbill_filter_day_month_tv)
    TextView wsc_checkbill_filter_day_month_tv;
    @BindView(R.id.wsc_checkbill_filter_day_year_tv)
    TextView wsc_checkbill_filter_day_year_tv;
    @BindView(R.id.wsc_checkbill_filter_day_custom_tv)
    TextView wsc_checkbill_filter_day_custom_tv;
    @BindView(R.id.wsc_check_bill_total_money)
    TextView wsc_check_bill_total_money;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    private TextView tag_uncheck;
    private TextView tag_checked;
    private DateTwoPopupWindow dateTwoPopupWindow;
    /**
     * Formats every fixed period bound as yyyy/MM/dd. Custom range bounds are taken as the picker
     * returns them.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Read at send time by both queries. They always hold the last chosen tag and period.
     */
    private int _status = STATE_UNCHECK;
    private String _starDate;
    private String _endDate;
    /**
     * Backs both BillAdapter and the total. It is cleared and refilled in place, so the adapter
     * always reads this same list object.
     */
    private List<QueryMicBillResponse.MicBillBean> _list_mbb = new ArrayList<>();
    private BillAdapter _billAdapter;

    /**
     * Hold the most recently sent calls; each new query replaces the reference.
     */
    Call<QueryMicBillResponse> queryMicBillCall;
    Call<QueryMicSettleOrderResponse> queryMicSettleOrderCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_checkbill);
        ButterKnife.bind(this);
        // The two tags sit inside the tag layout and have no @BindView, so they are looked up by
        // hand after bind.
        tag_uncheck = (TextView) wsc_checkbill_filter_tag_lyt.findViewById(R.id.wsc_checkbill_tag_uncheck_tv);
        tag_checked = (TextView) wsc_checkbill_filter_tag_lyt.findViewById(R.id.wsc_checkbill_tag_checked_tv);
        dateTwoPopupWindow = new DateTwoPopupWindow(this);
        _billAdapter = new BillAdapter();
        bill_listView.setAdapter(_billAdapter);
        initListener();
        // chooseDay only stores the period and colors the option; it sends nothing. The query is
        // left to chooseStatus on the next line, so startup sends a single request with both
        // filters already set.
        chooseDay(wsc_checkbill_filter_day_month_tv, sdf.format(DateUtil.getFirstdayofMonth()), sdf.format(new Date()));
        chooseStatus(STATE_UNCHECK);
    }

    private void initListener() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                if (clickButton == Header.BUTTON_LEFT) {
                    finish();
                }
            }
        });
        tag_uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStatus(STATE_UNCHECK);
            }
        });
        tag_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStatus(STATE_CHECKED);
            }
        });
        // One listener serves all five day options and tells them apart by identity. Any view not
        // matched, which is the custom option, opens the range picker and returns without
        // querying, because that query waits for the picker's OK.
        View.OnClickListener dayListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String today = sdf.format(new Date());
                if (v == wsc_checkbill_filter_day_yestoday_tv) {
                    Calendar c = Calendar.getInstance();
                    // Calendar.add rolls over month and year boundaries, so on the first of a
                    // month yesterday is the previous month's last day. Start and end are then the
                    // same day.
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    String yesterday = sdf.format(c.getTime());
                    chooseDay(v, yesterday, yesterday);
                } else if (v == wsc_checkbill_filter_day_week_tv) {
                    chooseDay(v, sdf.format(DateUtil.getFirstDayOfWeek()), today);
                } else if (v == wsc_checkbill_filter_day_month_tv) {
                    chooseDay(v, sdf.format(DateUtil.getFirstdayofMonth()), today);
                } else if (v == wsc_checkbill_filter_day_year_tv) {
                    chooseDay(v, sdf.format(DateUtil.getFirstdayofYear()), today);
                } else {
                    chooseCustomDays();
                    return;
                }
                // Reached only for the four fixed periods.
                queryBills();
            }
        };
        wsc_checkbill_filter_day_yestoday_tv.setOnClickListener(dayListener);
        wsc_checkbill_filter_day_week_tv.setOnClickListener(dayListener);
        wsc_checkbill_filter_day_month_tv.setOnClickListener(dayListener);
        wsc_checkbill_filter_day_year_tv.setOnClickListener(dayListener);
        wsc_checkbill_filter_day_custom_tv.setOnClickListener(dayListener);
        bill_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes _list_mbb directly, the same list BillAdapter draws its rows
                // from.
                querySettleOrders(_list_mbb.get(position));
            }
        });
    }

    private void chooseStatus(int status) {
        _status = status;
        // Each tag is colored from its own comparison, so exactly one is highlighted for either
        // status code.
        tag_uncheck.setTextColor(getResources().getColor(status == STATE_UNCHECK ? R.color.color_ea1c1c : R.color.color_555555));
        tag_checked.setTextColor(getResources().getColor(status == STATE_CHECKED ? R.color.color_ea1c1c : R.color.color_555555));
        // A status change always queries again with the period already kept.
        queryBills();
    }

    /**
     * Marks the chosen day option and keeps its period ("yyyy/MM/dd", both ends included).
     */
    private void chooseDay(View chosen, String starDate, String endDate) {
        _starDate = starDate;
        _endDate = endDate;
        // Every TextView child of the day row is recolored, so the previous choice is cleared
        // without being remembered. Children that are not TextViews are skipped.
        for (int i = 0; i < wsc_checkbill_filter_day_ll.getChildCount(); i++) {
            View option = wsc_checkbill_filter_day_ll.getChildAt(i);
            if (option instanceof TextView) {
                ((TextView) option).setTextColor(getResources().getColor(option == chosen ? R.color.color_ea1c1c : R.color.color_555555));
            }
        }
    }

    private void chooseCustomDays() {
        // Registered before the popup is shown, so the OK of this opening is handled here.
        dateTwoPopupWindow.setOnItemOKDateLister(new DateTwoPopupWindow.OnItemOKDate() {
            @Override
            public void onItemOKDate(String date) {
                // A value of the form start-end splits into two parts. Any other count, for
                // example a date format that itself contains '-', leaves the period and the list
                // unchanged.
                String[] range = date.split("-");
                if (range.length == 2) {
                    chooseDay(wsc_checkbill_filter_day_custom_tv, range[0], range[1]);
                    queryBills();
                }
            }
        });
        dateTwoPopupWindow.showAsDropDown(wsc_checkbill_filter_day_ll);
    }

    private void queryBills() {
        QueryMicBillRequest request = new QueryMicBillRequest();
        // getEid and getUserId are called directly on the session's user, so a user has to be set
        // before this screen queries.
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setStatus(_status);
        request.setStarDate(_starDate);
        request.setEndDate(_endDate);
        // The request is serialized with Gson and sent to the URL its own getUrl returns.
        queryMicBillCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryMicBill(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryMicBillCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMicBillResponse billResponse = (QueryMicBillResponse) response.body();
                // On failure the list is emptied too, so bills from the previous filter do not
                // stay on screen under the new tag or period.
                if (billResponse.isSuccess()) {
                    showBills(billResponse.getRows());
                } else {
                    showBills(null);
                    ToastShow.showToast(WechatCheckBillActivity.this, billResponse.getMessage(), 2000);
                }
            }
        });
    }

    private void showBills(List<QueryMicBillResponse.MicBillBean> rows) {
        _list_mbb.clear();
        // A null row list counts as empty.
        if (rows != null) {
            _list_mbb.addAll(rows);
        }
        // Sums payValue over every row; an empty list gives a total of 0, which is still formatted
        // and shown.
        double total = 0;
        for (QueryMicBillResponse.MicBillBean mbb : _list_mbb) {
            total += mbb.getPayValue();
        }
        wsc_check_bill_total_money.setText("¥" + FormatUtil.formatSum(total));
        _billAdapter.notifyDataSetChanged();
        // The list and the empty layout are always toggled opposite each other.
        bill_listView.setVisibility(_list_mbb.isEmpty() ? View.GONE : View.VISIBLE);
        empty_layout.setVisibility(_list_mbb.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The first page of the supplier's settle orders; WscAccountcheckActivity gets it as "data"
     * and asks for the next pages itself.
     */
    private void querySettleOrders(final QueryMicBillResponse.MicBillBean bill) {
        QueryMicSettleOrderRequest request = new QueryMicSettleOrderRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setStatus(_status);
        request.setVenderId(bill.getVenderId());
        request.setStarDate(_starDate);
        request.setEndDate(_endDate);
        // Only the first page of ten orders is fetched here.
        request.setPageNo(1);
        request.setPageSize(10);
        // The filter is copied into finals when the request is sent. The extras then describe this
        // request even if the tag or period changes before the reply arrives.
        final int status = _status;
        final String starDate = _starDate;
        final String endDate = _endDate;
        queryMicSettleOrderCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryMicSettleOrder(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryMicSettleOrderCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMicSettleOrderResponse settleResponse = (QueryMicSettleOrderResponse) response.body();
                if (!settleResponse.isSuccess()) {
                    ToastShow.showToast(WechatCheckBillActivity.this, settleResponse.getMessage(), 2000);
                } else if (settleResponse.getRows() == null || settleResponse.getRows().isEmpty()) {
                    ToastShow.showToast(WechatCheckBillActivity.this, "没有结算单!", 2000);
                } else {
                    Intent intent = new Intent(WechatCheckBillActivity.this, WscAccountcheckActivity.class);
                    Bundle bundle = new Bundle();
                    // The rows are copied into model beans in an ArrayList, which putSerializable
                    // accepts.
                    bundle.putSerializable("data", toSettleOrders(settleResponse.getRows()));
                    bundle.putString("vendername", bill.getVenderName());
                    bundle.putInt("status", status);
                    // With venderid, status and both dates, the next screen can ask for further
                    // pages of this supplier's orders under the same filter.
                    bundle.putInt("venderid", bill.getVenderId());
                    bundle.putString("startdate", starDate);
                    bundle.putString("enddate", endDate);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Copies each response order and its goods into model beans, field by field. The inner loop
     * iterates getItems directly, so every order needs a goods list, even an empty one.
     */
    private static ArrayList<MicSettleOrderBean> toSettleOrders(List<QueryMicSettleOrderResponse.MicSettleOrderBean> rows) {
        ArrayList<MicSettleOrderBean> list_msob = new ArrayList<>();
        for (QueryMicSettleOrderResponse.MicSettleOrderBean msod : rows) {
            MicSettleOrderBean msob = new MicSettleOrderBean();
            msob.setPayDate(msod.getPayDate());
            msob.setPayValue(msod.getPayValue());
            List<MicSettleOrderGoodsBean> list_msogb = new ArrayList<>();
            for (QueryMicSettleOrderResponse.MicSettleOrderBean.MicSettleOrderGoodsBean msogd : msod.getItems()) {
                MicSettleOrderGoodsBean msogb = new MicSettleOrderGoodsBean();
                msogb.setGoodsName(msogd.getGoodsName());
                msogb.setBulkQty(msogd.getBulkQty());
                msogb.setBulkUnit(msogd.getBulkUnit());
                msogb.setBulkSpec(msogd.getBulkSpec());
                msogb.setPicUrl(msogd.getPicUrl());
                msogb.setPicVersion(msogd.getPicVersion());
                msogb.setPayValue(msogd.getPayValue());
                list_msogb.add(msogb);
            }
            msob.setGoodsitem(list_msogb);
            // Every order starts selected.
            msob.setSelect(true);
            list_msob.add(msob);
        }
        return list_msob;
    }

    private class BillAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the activity's list as it is now, so notifyDataSetChanged after showBills is
            // all a refresh needs.
            return _list_mbb.size();
        }

        @Override
        public Object getItem(int position) {
            return _list_mbb.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused without a holder, so each bind looks up the image and both text
            // views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(WechatCheckBillActivity.this).inflate(R.layout.wsc_item_checkbill, null);
            }
            QueryMicBillResponse.MicBillBean mbb = _list_mbb.get(position);
            DisplayImageUtils.display(FileServiceUtil.getImgUrl(mbb.getPicUrl(), null, 0),
                    (CustomView) convertView.findViewById(R.id.item_checkbill_image_vender), -1);
            ((TextView) convertView.findViewById(R.id.item_checkbill_text_venderName)).setText(mbb.getVenderName());
            ((TextView) convertView.findViewById(R.id.item_checkbill_text_payValue)).setText("¥" + FormatUtil.formatSum(mbb.getPayValue()));
            return convertView;
        }
    }
}
