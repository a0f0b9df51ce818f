/*
 * Lets a user choose goods from micro-shop orders and submit them as a pickup or delivery order.
 * The orders, phone number and display mode come in through the launching Intent. Mode 1 shows an
 * order list with MicPackGoodsOrderAdapter and mode 2 shows a single order's details with
 * MicPackGoodsOrderDetailsAdapter. Both adapters and statsData work on the same order and goods
 * beans, whose select flags drive the footer totals, the validation and the submitted request.
 * Searching a phone number queries that number's orders and reopens this screen in list mode.
 * Submitting posts a create request, opens WechatPackGoodsCompleteActivity for a result, and
 * closes this screen when that screen returns.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.CreateDeliveryOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.CreateDeliveryOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderResponse;
import com.torvodor.yoop.zdb.business.wsc.adapter.MicPackGoodsOrderAdapter;
import com.torvodor.yoop.zdb.business.wsc.adapter.MicPackGoodsOrderDetailsAdapter;
import com.torvodor.yoop.zdb.model.MicPackGoodsCompleteBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import framework.utils.volley.VolleyError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WechatPackGoodsActivity extends BaseActivity {

    /**
     * Log and error-report tag passed to LogUtils and to Base's error handler.
     */
    private final String TAG = "WechatPackGoodsActivity";
    /**
     * Request code for the completion screen; onActivityResult finishes this screen when it comes
     * back with this code, whatever the result code.
     */
    public static final int SEND_REQUEST = 0;

    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wechatpackgoods_include_search_bar)
    RelativeLayout wechatpackgoods_include_search_bar;
    @BindView(R.id.search_bar_left_lyt)
    LinearLayout search_bar_left_lyt;
    @BindView(R.id.search_bar_txt_name)
    EditText search_bar_txt_name;
    @BindView(R.id.search_bar_right_lyt)
    LinearLayout search_bar_right_lyt;
    @BindView(R.id.wechatpackgoods_expandablelistview)
    ExpandableListView wechatpackgoods_expandablelistview;

    @BindView(R.id.wechatpackgoods_head_line)
    ImageView wechatpackgoods_head_line;
    @BindView(R.id.wechatpackgoods_footer_linlayout_count)
    LinearLayout wechatpackgoods_footer_linlayout_count;
    @BindView(R.id.wechatpackgoods_footer_text_qty)
    TextView wechatpackgoods_footer_text_qty;
    @BindView(R.id.wechatpackgoods_footer_titel_rebatevalue)
    TextView wechatpackgoods_footer_titel_rebatevalue;
    @BindView(R.id.wechatpackgoods_footer_text_totalValue)
    TextView wechatpackgoods_footer_text_totalValue;
    @BindView(R.id.wechatpackgoods_footer_cb_chooseAll)
    CheckBox wechatpackgoods_footer_cb_chooseAll;
    @BindView(R.id.wechatpackgoods_footer_tv_chb_label)
    TextView wechatpackgoods_footer_tv_chb_label;
    @BindView(R.id.wechatpackgoods_footer_btn_up)
    TextView wechatpackgoods_footer_btn_up;
    @BindView(R.id.wechatpackgoods_footer_line)
    ImageView wechatpackgoods_footer_line;
    @BindView(R.id.wechatpackgoods_footer_text_info)
    TextView wechatpackgoods_footer_text_info;

    /**
     * Only the adapter matching _showType is created in initData; the other stays null, so each
     * use below is guarded by the same mode check.
     */
    private MicPackGoodsOrderAdapter moadapter;
    private MicPackGoodsOrderDetailsAdapter modateilsadapter;

    /**
     * Order list shared with the active adapter; createDeliveryOrder replaces it with the
     * adapter's list before validating, so the select flags read afterwards are the adapter's
     * current ones.
     */
    private List<MicPackGoodsOrderBean> _list_mob;
    private String _phone;
    /**
     * Display mode from the Intent: 1 is the order list, 2 is order details; any other value
     * builds no adapter and leaves the list empty.
     */
    private int _showType;
    /**
     * Set on a touch-down of the select-all box, so only a change the user started by touch runs
     * cheakAll; setChecked calls made from code leave the goods untouched.
     */
    private boolean handClickAllGoods = false;
    /**
     * Rebate total last computed by statsData in list mode.
     */
    private double _preferValue = 0.0;
    /**
     * Debounce flag for the submit button; it is cleared on tap and set again 3 seconds later.
     */
    private boolean canSubmit = true;

    Call<QueryMicOrderResponse> queryMicTakeOrderCall;
    Call<CreateDeliveryOrderResponse> createMicTakeOrder;

    /**
     * Freight of the first order, set by statsData only in detail mode when sendType is 1, and
     * passed to the completion screen; otherwise it stays 0.0.
     */
    private double _sendCharge = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_wechatpackgoods);
        // Views must be bound before initUi touches them.
        ButterKnife.bind(this);
        // receiveData must run first, since initUi and initData branch on _showType and read
        // _phone and _list_mob.
        receiveData();
        initUi();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the order list, phone and mode from the extras. If the extras are missing or the cast
     * throws, the exception is logged and the fields keep their defaults: a null list, a null
     * phone and mode 0.
     */
    private void receiveData() {
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                _list_mob = (ArrayList<MicPackGoodsOrderBean>) b.getSerializable("order");
                _phone = b.getString("phone");
                _showType = b.getInt("showType");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.dBug(TAG, e.toString());
        }
    }

    private void initUi() {
        search_bar_left_lyt.setVisibility(View.GONE);
        search_bar_right_lyt.setVisibility(View.GONE);
        // Prefills the field with the incoming phone and allows at most 11 characters, digits
        // only, which matches the 11-digit check in the search listener.
        search_bar_txt_name.setHint("请输入手机号");
        search_bar_txt_name.setText(_phone);
        search_bar_txt_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        String digits = "1234567890";
        search_bar_txt_name.setKeyListener(DigitsKeyListener.getInstance(digits));


        // Detail mode hides the search bar, the header line, the count row and the footer line,
        // leaving only the totals and the action button.
        if (_showType == 2) {
            wechatpackgoods_include_search_bar.setVisibility(View.GONE);
            wechatpackgoods_head_line.setVisibility(View.GONE);
            wechatpackgoods_footer_linlayout_count.setVisibility(View.GONE);
            wechatpackgoods_footer_line.setVisibility(View.GONE);
            if (_list_mob != null && _list_mob.size() > 0) {
                // An order with payment 1 hides the select-all box and its label, so its goods
                // cannot be toggled all at once.
                if (_list_mob.get(0).getPayment() == 1) {//该单为全款订单
                    wechatpackgoods_footer_cb_chooseAll.setVisibility(View.GONE);
                    wechatpackgoods_footer_tv_chb_label.setVisibility(View.GONE);
                }
                // The button label comes from the first order's sendType only: 0 labels it for
                // pickup, any other value for shipping.
                if (_list_mob.get(0).getSendType() == 0) {//自提
                    wechatpackgoods_footer_btn_up.setText("提货");
                } else {//配送
                    wechatpackgoods_footer_btn_up.setText("发货");
                }
            }
        }
        // Puts the cursor after the prefilled number.
        search_bar_txt_name.setSelection(search_bar_txt_name.length());
    }

    private void initData() {
        // Each adapter gets the footer views and the select-all box, so it can update them while
        // rows are toggled.
        if (_showType == 1) {//订单列表
            moadapter = new MicPackGoodsOrderAdapter(WechatPackGoodsActivity.this, _list_mob, wechatpackgoods_footer_text_totalValue,
                    wechatpackgoods_footer_text_qty, wechatpackgoods_footer_titel_rebatevalue,
                    wechatpackgoods_footer_cb_chooseAll, wechatpackgoods_footer_text_info);
            wechatpackgoods_expandablelistview.setAdapter(moadapter);

            // Expands every group so the goods rows show without tapping each order.
            int size = moadapter.getGroupCount();
            for (int i = 0; i < size; i++) {
                wechatpackgoods_expandablelistview.expandGroup(i);
            }
        } else if (_showType == 2) {//订单详情
            modateilsadapter = new MicPackGoodsOrderDetailsAdapter(WechatPackGoodsActivity.this, _list_mob,
                    wechatpackgoods_footer_text_totalValue, wechatpackgoods_footer_text_qty, wechatpackgoods_footer_titel_rebatevalue,
                    wechatpackgoods_footer_cb_chooseAll, wechatpackgoods_footer_text_info, _phone);
            wechatpackgoods_expandablelistview.setAdapter(modateilsadapter);

            int size = modateilsadapter.getGroupCount();
            for (int i = 0; i < size; i++) {
                wechatpackgoods_expandablelistview.expandGroup(i);
            }

        }
        // Fills the footer from the select flags the beans arrived with.
        statsData();
    }

    private void initListener() {

        // Only the left header button is handled, and it just closes the screen.
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                }
            }
        });


        wechatpackgoods_footer_cb_chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // cheakAll runs only when a touch-down came before this change.
                if (handClickAllGoods) {
                    cheakAll(isChecked);
                }
                // Cleared after every change, so the next change made from code is ignored until
                // the user touches the box again.
                handClickAllGoods = false;
            }
        });
        wechatpackgoods_footer_cb_chooseAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handClickAllGoods = true;
                }
                // Returning false lets the checkbox handle the touch itself and toggle as usual.
                return false;
            }
        });

        search_bar_txt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search IME action is handled; it is consumed (true) even when the input
                // is empty or has the wrong length.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = search_bar_txt_name.getText().toString().trim();
                    if (!"".equals(phone)) {
                        // The length is checked on the trimmed text, and only then are inner
                        // spaces removed before the query is sent.
                        if(phone.length()!=11){
                            ToastShow.showToast(WechatPackGoodsActivity.this,"手机号码必须11位!",1000);
                        }else{
                            phone=removeAllSpace(phone);
                            sendSeachYoopRPCRequest(phone);
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        wechatpackgoods_footer_btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while canSubmit is false is ignored, which blocks a second submission
                // within 3 seconds.
                if(canSubmit==true){
                    canSubmit=false;
                    // The Handler is tied to the main thread's looper; after 3000 ms it re-enables
                    // the button whether or not the request has finished.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canSubmit=true;
                        }
                    }, 3000);
                    createDeliveryOrder();
                }
            }
        });
    }

    /**
     * Refreshes whichever adapter the mode uses and recomputes the footer; it does nothing if the
     * list is null or that adapter was never built.
     */
    private void updateItems() {
        if (_list_mob != null) {
            //订单列表
            if (_showType == 1) {
                if (moadapter != null) {
                    moadapter.notifyDataSetChanged();
                    statsData();
                }
            } else if (_showType == 2) {
                if (modateilsadapter != null) {
                    modateilsadapter.notifyDataSetChanged();
                    statsData();
                }
            }
        }
    }

    /**
     * Sets the select flag on every order and every goods line to check, hands the list to the
     * active adapter and refreshes. An empty list does nothing.
     */
    private void cheakAll(boolean check) {
        if (_list_mob.size() > 0) {
            for (int i = 0; i < _list_mob.size(); i++) {
                MicPackGoodsOrderBean mob = _list_mob.get(i);
                mob.setSelect(check);
                for (int j = 0; j < mob.getGoodsitem().size(); j++) {
                    MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(j);
                    mogb.setSelect(check);
                }
            }
            if (_showType == 1) {
                moadapter.setList(_list_mob);
                updateItems();
            } else if (_showType == 2) {
                modateilsadapter.setList(_list_mob);
                updateItems();
            }
        }
    }

    /**
     * Sums the selected goods lines. Example: an unpaid order (payment 0) with selected lines of
     * payPrice 10 and 5, and a paid order (payment 1) with one selected line of payPrice 8, give
     * countqty 3, totalorder 23, paidvalue 8 and a payable amount of 15. A line with preferValue
     * 0.5 and bulkQty 4 adds 2 to the rebate.
     */
    private void statsData() {
        if (_list_mob.size() > 0) {
            // Counts selected goods lines, not their quantities.
            int countqty = 0;//种类
            double preferValue = 0;
            double totalorder = 0;
            double paidvalue = 0;//全款商品总价
            for (int i = 0; i < _list_mob.size(); i++) {
                MicPackGoodsOrderBean mob = _list_mob.get(i);
                for (int j = 0; j < mob.getGoodsitem().size(); j++) {
                    MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(j);
                    if (mogb.isSelect()) {
                        countqty++;
                        totalorder = totalorder + mogb.getPayPrice();//单总金额
                        preferValue = preferValue + mogb.getPreferValue() * mogb.getBulkQty();
                        // Any payment of 1 or more counts as already paid: the line still adds to
                        // the order total but is taken out of the payable amount.
                        if (mob.getPayment() >= 1) {//为全款
                            paidvalue = paidvalue + mogb.getPayPrice();//全款商品金额
                        }

                    }
                }
            }
            double totalvlue = totalorder - paidvalue;
            // List mode shows the payable amount, the total-minus-paid breakdown, the line count
            // and the rebate sum.
            if (_showType == 1) {
                String payValue = "应付:¥" + FormatUtil.formatSum(totalvlue);
                wechatpackgoods_footer_text_totalValue.setText(payValue);
                wechatpackgoods_footer_text_info.setText("总单:¥" + FormatUtil.formatSum(totalorder) + "-已付:¥" + FormatUtil.formatSum(paidvalue));
                wechatpackgoods_footer_text_qty.setText("种类数: " + countqty);
                _preferValue = preferValue;
                wechatpackgoods_footer_titel_rebatevalue.setText("¥" + FormatUtil.formatSum(preferValue));
            } else if (_showType == 2) {
                String charge = "";
                if (_list_mob != null && _list_mob.size() > 0) {
                    if (_list_mob.get(0).getSendType() == 1) {//配送
                        charge = "运费:¥" + FormatUtil.formatSum(_list_mob.get(0).getSendCharge());
                        _sendCharge = _list_mob.get(0).getSendCharge();
                    }
                }
                String payValue = "商品金额:¥" + FormatUtil.formatSum(totalvlue);
                wechatpackgoods_footer_text_totalValue.setText(payValue);
                wechatpackgoods_footer_text_info.setText("种类数: " + countqty + "   " + charge);
            }
        }
    }

    /**
     * Builds the query with the session's eid and userId and the phone number, posts it as Gson
     * JSON through the micro-shop Retrofit service, and keeps the Call in a field.
     */
    public void sendSeachYoopRPCRequest(String phone) {
        QueryMicOrderRequest request = new QueryMicOrderRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setMobilePhone(phone);

        queryMicTakeOrderCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).queryMicTakeOrder(request.getUrl(), new Gson()
                .toJson(request));
        Engine.request(this, queryMicTakeOrderCall, new HttpInterface() {
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        // The body is cast to QueryMicOrderResponse; a failed response shows the
                        // server message for 2 seconds.
                        QueryMicOrderResponse queryMicOrderResponse=(QueryMicOrderResponse)response.body();
                        if(queryMicOrderResponse.isSuccess()){
                            onSeachYoopResponse(queryMicOrderResponse);
                        }else {
                            ToastShow.showToast(WechatPackGoodsActivity.this,queryMicOrderResponse.getMessage(),2000);
                        }

                    }
                }
        );
    }

    /**
     * Turns each returned order and its goods into beans, selecting every line and order, so the
     * new list screen opens with everything chosen and matching totals.
     */
    public void onSeachYoopResponse(QueryMicOrderResponse response) {
        if (response.isSuccess()) {
            List<QueryMicOrderResponse.MicOrderBean> list_mod = response.getRows();
            // With no rows, a toast says the number has no pickup data, and the current screen
            // stays open.
            if (list_mod.size() > 0) {
                List<MicPackGoodsOrderBean> orderitem = new ArrayList<>();
                for (int i = 0; i < list_mod.size(); i++) {
                    MicPackGoodsOrderBean mob = new MicPackGoodsOrderBean();
                    mob.setSheetId(list_mod.get(i).getSheetId());
                    mob.setEidtDate(list_mod.get(i).getEditDate());
                    mob.setPayment(list_mod.get(i).getPayment());
                    mob.setVenderId(list_mod.get(i).getVenderId());
                    mob.setVenderName(list_mod.get(i).getVenderName());

                    List<MicPackGoodsOrderGoodsBean> goodsitem = new ArrayList<>();
                    for (int j = 0; j < list_mod.get(i).getGoodsItems().size(); j++) {
                        MicPackGoodsOrderGoodsBean mogb = new MicPackGoodsOrderGoodsBean();
                        mogb.setGoodsId(list_mod.get(i).getGoodsItems().get(j).getGoodsId());
                        mogb.setGoodsName(list_mod.get(i).getGoodsItems().get(j).getGoodsName());
                        mogb.setPayPrice(list_mod.get(i).getGoodsItems().get(j).getPayPrice());
                        mogb.setPromPrice(list_mod.get(i).getGoodsItems().get(j).getPromPrice());
                        mogb.setBulkSpec(list_mod.get(i).getGoodsItems().get(j).getBulkSpec());
                        mogb.setBulkUnit(list_mod.get(i).getGoodsItems().get(j).getBulkUnit());
                        mogb.setBulkQty(list_mod.get(i).getGoodsItems().get(j).getBulkQty());
                        // The server's rebateValue becomes the bean's preferValue, which statsData
                        // multiplies by bulkQty.
                        mogb.setPreferValue(list_mod.get(i).getGoodsItems().get(j).getRebateValue());
                        mogb.setRemainQty(list_mod.get(i).getGoodsItems().get(j).getRemainQty());
                        mogb.setBuyLimitQty(list_mod.get(i).getGoodsItems().get(j).getBuyLimitQty());

                        mogb.setPicUrl(list_mod.get(i).getGoodsItems().get(j).getPicUrl());
                        mogb.setPicVersion(list_mod.get(i).getGoodsItems().get(j).getPicVersion());
                        mogb.setRefSheetId(list_mod.get(i).getGoodsItems().get(j).getRefSheetId());

                        mogb.setSelect(true);
                        goodsitem.add(mogb);
                    }
                    mob.setGoodsitem(goodsitem);
                    mob.setSelect(true);
                    orderitem.add(mob);
                }
                // This screen is closed and a new instance opens in list mode (showType 1) with
                // the fetched orders, under the number just searched.
                finish();
                Intent intent = new Intent(this, WechatPackGoodsActivity.class);
                Bundle bundle = new Bundle();
                // The phone is taken from the field again with spaces removed, which gives the
                // same number the query used.
                bundle.putString("phone", removeAllSpace(search_bar_txt_name.getText().toString().trim()));
                bundle.putInt("showType", 1);
                bundle.putSerializable("order", (Serializable) orderitem);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastShow.showToast(this, "此手机号码无提货数据!", 1000);
            }

        } else {
            // The caller in this class only forwards successful responses; a failed one passed
            // here is reported through Base's error handler, wrapped in a VolleyError.
            Base.getInstance().onErrorResponse(TAG, new VolleyError(response.getMessage()));
        }
    }

    /**
     * Takes the current list from the active adapter, then checks in order that at least one line
     * is selected and that no selected line has quantity 0; only when both pass is the order
     * submitted.
     */
    private void createDeliveryOrder() {
        if (_showType == 1) {
            _list_mob = moadapter.getList();
        } else if (_showType == 2) {
            _list_mob = modateilsadapter.getList();
        }
        if (!checkDeliveryOrderChoose()) {
            if (_showType == 1) {
                ToastShow.showToast(WechatPackGoodsActivity.this, "您未选择任何提货商品,不能进行提货!", 2000);
            } else if (_showType == 2) {//全款订单(自提和配送)
                if (_list_mob != null && _list_mob.size() > 0) {
                    if (_list_mob.get(0).getSendType() == 0) {//自提
                        ToastShow.showToast(WechatPackGoodsActivity.this, "您未选择任何提货商品,不能进行提货!", 2000);
                    } else {
                        ToastShow.showToast(WechatPackGoodsActivity.this, "您未选择任何提货商品,不能进行发货!", 2000);
                    }
                }
            }

        } else {
            // checkDeliveryOrderQty returns the literal "success" or a message naming the
            // offending goods.
            String info = checkDeliveryOrderQty();
            if (!info.equals("success")) {
                ToastShow.showToast(WechatPackGoodsActivity.this, info, 2000);
            } else {
                submitDeliveryOrder();
            }
        }
    }

    /**
     * Returns true at the first selected goods line found, and false for an empty list or when
     * nothing is selected.
     */
    private boolean checkDeliveryOrderChoose() {
        boolean result = false;
        if (_list_mob.size() > 0) {
            for (int i = 0; i < _list_mob.size(); i++) {
                MicPackGoodsOrderBean mob = _list_mob.get(i);
                for (int j = 0; j < mob.getGoodsitem().size(); j++) {
                    MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(j);
                    if (mogb.isSelect()) {
                        result = true;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Stops at the first selected line whose bulkQty is 0. Example: selected lines "A" with qty 2
     * and "B" with qty 0 return a message naming B, and later lines are not checked. The wording
     * depends on the mode and the first order's sendType.
     */
    private String checkDeliveryOrderQty() {
        String result = "success";
        for (int i = 0; i < _list_mob.size(); i++) {
            MicPackGoodsOrderBean mob = _list_mob.get(i);
            for (int j = 0; j < mob.getGoodsitem().size(); j++) {
                MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(j);
                if (mogb.isSelect()) {
                    if (mogb.getBulkQty() == 0) {
                        if (_showType == 1) {
                            result = "您选择了:" + mogb.getGoodsName() + ",但提货数量为0,不能进行提货!";
                        } else if (_showType == 2) {
                            if (_list_mob != null && _list_mob.size() > 0) {
                                if (_list_mob.get(0).getSendType() == 0) {//自提
                                    result = "您选择了:" + mogb.getGoodsName() + ",但提货数量为0,不能进行提货!";
                                } else {
                                    result = "您选择了:" + mogb.getGoodsName() + ",但提货数量为0,不能进行发货!";
                                }
                            }
                        }

                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds one DTO per order that has at least one selected line, each carrying refSheetId,
     * goodsId and bulkQty for those lines. Example: if the second of two orders has nothing
     * selected, orderItems holds only the first.
     */
    private void submitDeliveryOrder() {
        CreateDeliveryOrderRequest request = new CreateDeliveryOrderRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());

        List<CreateDeliveryOrderRequest.DeliverOrderDTO> list_dod = new ArrayList<>();
        for (int i = 0; i < _list_mob.size(); i++) {
            MicPackGoodsOrderBean mob = _list_mob.get(i);
            CreateDeliveryOrderRequest.DeliverOrderDTO dod = new CreateDeliveryOrderRequest.DeliverOrderDTO();
            dod.setSheetId(mob.getSheetId());
            dod.setVenderId(mob.getVenderId());

            List<CreateDeliveryOrderRequest.DeliverOrderGoodsDTO> list_dogd = new ArrayList<>();
            boolean isselect = false;
            for (int j = 0; j < mob.getGoodsitem().size(); j++) {
                MicPackGoodsOrderGoodsBean mogb = mob.getGoodsitem().get(j);
                if (mogb.isSelect()) {
                    CreateDeliveryOrderRequest.DeliverOrderGoodsDTO dogd = new CreateDeliveryOrderRequest.DeliverOrderGoodsDTO();
                    dogd.setRefSheetId(mogb.getRefSheetId());
                    dogd.setGoodsId(mogb.getGoodsId());
                    dogd.setBulkQty(mogb.getBulkQty());
                    list_dogd.add(dogd);
                    isselect = true;

                }
            }
            // Orders with no selected lines are left out of the request, not sent with an empty
            // goods list.
            if (isselect) {
                dod.setGoodsItems(list_dogd);
                list_dod.add(dod);
            }
        }
        request.setOrderItems(list_dod);

        createMicTakeOrder  = Engine.getRetrofitMicroInstance().create(MicroShopService.class).createMicTakeOrder(request.getUrl(), new Gson()
                .toJson(request));

        // A successful body goes to onCompleteYoopResponse; otherwise the server message is shown
        // and the user can tap again once the 3-second debounce has passed.
        Engine.request(this, createMicTakeOrder, new HttpInterface() {
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        CreateDeliveryOrderResponse createDeliveryOrderResponse=(CreateDeliveryOrderResponse) response.body();
                        if(createDeliveryOrderResponse.isSuccess()){
                            onCompleteYoopResponse(createDeliveryOrderResponse);
                        }else {
                            ToastShow.showToast(WechatPackGoodsActivity.this,createDeliveryOrderResponse.getMessage(),2000);
                        }

                    }
                }
        );
    }

    /**
     * Copies each returned order into a completion bean with a blank postCode, then opens the
     * completion screen for a result with the phone, the mode and _sendCharge. If orderItems is
     * empty, nothing happens and this screen stays open.
     */
    private void onCompleteYoopResponse(CreateDeliveryOrderResponse response) {
        if (response.isSuccess()) {
            List<CreateDeliveryOrderResponse.DeliverOrderDTO> list_resdod = response.getOrderItems();
            if (list_resdod.size() > 0)

            {
                List<MicPackGoodsCompleteBean> list_mpc = new ArrayList<>();
                for (int i = 0; i < list_resdod.size(); i++) {
                    MicPackGoodsCompleteBean mpc = new MicPackGoodsCompleteBean();
                    CreateDeliveryOrderResponse.DeliverOrderDTO dod = list_resdod.get(i);

                    mpc.setSheetId(dod.getSheetId());
                    mpc.setGoodsTypes(dod.getGoodsTypes());
                    mpc.setRebateValue(dod.getRebateValue());
                    mpc.setStatus(dod.getStatus());
                    mpc.setVenderName(dod.getVenderName());
                    mpc.setVenderId(dod.getVenderId());
                    mpc.setPayStatus(dod.getPayStatus());
                    mpc.setPayValue(dod.getPayValue());
                    mpc.setSendType(dod.getSendType());
                    mpc.setContact(dod.getContact());
                    mpc.setPhone(dod.getPhone());
                    mpc.setAddress(dod.getAddress());
                    mpc.setPostCode("");
                    list_mpc.add(mpc);
                }

                Intent intent = new Intent(this, WechatPackGoodsCompleteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", _phone);
                bundle.putInt("showType", _showType);
                bundle.putDouble("sendCharge", _sendCharge);
                bundle.putSerializable("list_mpc", (Serializable) list_mpc);
                intent.putExtras(bundle);
                // Started for a result so that onActivityResult can close this screen once the
                // completion screen returns.
                startActivityForResult(intent, SEND_REQUEST);
            }

        } else

        {
            Base.getInstance().onErrorResponse(TAG, new VolleyError(response.getMessage()));
        }
    }

    /***
     * 去除所有空格
     */
    public String removeAllSpace(String str) {
        // Removes only the plain space character; tabs and other whitespace stay.
        return str.replace(" ", "");
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        switch (requestCode){
            case SEND_REQUEST:
                finish();
                break;
            default:
                break;
        }
    }

}
