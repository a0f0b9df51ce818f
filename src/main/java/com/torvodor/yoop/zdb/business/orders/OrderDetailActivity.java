/*
 * Shows one order's detail. receiveData builds an OrderQueryBean from the intent extras and the
 * session user. Every onResume then fetches the order asynchronously and keeps the result in
 * orderDetailResp. The first successful fetch fills a two-page ViewPager with a brief fragment and
 * a goods-detail fragment; later fetches post a bus event instead. The cancel, go-pay, confirm-pay
 * and reorder buttons all read orderDetailResp, so they depend on a fetch having succeeded. The
 * goods-detail fragment reports its scroll through controlOperateView, which fades the operate bar
 * in and out.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.GsonUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.OrderQueryBean;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.request.YijipayPayConfirmRequest;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.OrderDetailValue;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderBean;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderDetailResp;
import com.torvodor.yoop.zdb.business.analysis.response.YijipayConfirmResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.interfaces.ControOproateViewInterface;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.orders.fragment.OrderBriefFragment;
import com.torvodor.yoop.zdb.business.orders.fragment.OrderGoodsDetailFragment;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.business.storemanager.model.StoreOrderDetailResponse;
import com.torvodor.yoop.zdb.dialog.ConfirmPayDialog;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.OrderService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.AppBus;
import com.torvodor.yoop.zdb.util.BusEvent;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.business.OrderDetailOperateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/** 订单详情界面 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener,ControOproateViewInterface {
    /**
     * Log tag used by init when it reports an exception during setup.
     */
    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    @BindView(R.id.act_order_detail_header)
    Header mHeader;
    @BindView(R.id.ll_order_detail_order_brief_layout)
    LinearLayout ll_order_brief_layout;
    @BindView(R.id.tv_order_detail_order_brief)
    TextView tv_order_brief;
    @BindView(R.id.v_order_detail_order_brief_line)
    View v_order_brief_line;
    @BindView(R.id.ll_order_detail_goods_detail_layout)
    LinearLayout ll_goods_detail_layout;
    @BindView(R.id.tv_order_detail_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.v_order_detail_goods_detail_line)
    View v_goods_detail_line;
    @BindView(R.id.v_order_detail_goods_detail_line2)
    View v_goods_detail_line2;

    @BindView(R.id.vp_order_detail_data_area)
    ViewPager mViewPager;
    @BindView(R.id.ll_order_brief_operate_layout)
    LinearLayout ll_operate_layout;
    @BindView(R.id.tv_order_brief_confirm_pay)
    TextView tv_order_brief_confirm_pay;
    @BindView(R.id.tv_order_brief_cancel_order)
    TextView tv_order_cancel;
    @BindView(R.id.tv_order_brief_goto_pay)
    TextView tv_order_goto_pay;
    @BindView(R.id.tv_order_brief_reorder)
    TextView tv_order_reorder;

    /**
     * Built once in receiveData and reused by every detail fetch, both from onResume and after a
     * confirmed payment.
     */
    private OrderQueryBean request;
    private FragmentAdapter fAdapter;
    /** 单据Id */
    private long _sheetId;
    private StoreOrderBean _sob;
    /** 当前页索引 */
    protected int currentIndex = -1;
    private List<Fragment> fragments;
    /** 订单简要信息 */
    private OrderBriefFragment briefFragment;
    /**订单商品详情 */
    private OrderGoodsDetailFragment goodsDetailFragment;

    public OrderDetailActivity() {
        // When the intent carries no order extras, this -1 is what receiveData copies into the
        // request as the sheet id.
        _sheetId=-1;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail);
        // Views must be bound before init runs, because initUI and initListener dereference the
        // bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        // Order matters: receiveData creates request, which onResume later needs for the first
        // fetch.
        try{
            receiveData();
            initUI();
            initListener();
            initData();
        }catch (Exception e){
            // Any exception in the four steps is logged and swallowed, so the activity stays open
            // with whatever setup finished before the failure.
            LogUtils.dBug(TAG, "初始化异常", e);
        }
    }
    private void initUI(){
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                // Header button code 1 closes this screen and code 2 opens HomeActivity on top of
                // it; other codes are ignored.
                switch (clickButton){
                    case 1:
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(OrderDetailActivity.this,HomeActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }
    private void initListener(){
        // All six views share this activity's onClick, which tells them apart by view id.
        tv_order_cancel.setOnClickListener(this);
        tv_order_goto_pay.setOnClickListener(this);
        tv_order_reorder.setOnClickListener(this);
        tv_order_brief_confirm_pay.setOnClickListener(this);
        ll_order_brief_layout.setOnClickListener(this);
        ll_goods_detail_layout.setOnClickListener(this);
    }
    /**
     * Nothing is loaded here; the first data load happens in onResume.
     */
    private void initData(){
    }
    private void receiveData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null ){
            // The order arrives as a Serializable under "key_orderdetails"; when that key holds
            // nothing, the method returns before building the request.
            OrderDetailsValue odv = (OrderDetailsValue) bundle.getSerializable("key_orderdetails");
            if(odv == null)return;
            _sheetId = odv.getOrderno();
            _sob=odv.getSob();
        }
        // An existing request is reused, and only its fields are overwritten.
        if(request ==null){
            request= new OrderQueryBean();
        }
        // Enterprise id and user id come from the current session user, so a user must be logged
        // in when this screen opens.
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setSheetId(_sheetId);
    }

    private void changeFragment(int tabIndex){
        // Tab styling is updated first, then the pager scrolls to the page with smooth animation.
        setOptionbg(tabIndex);
        mViewPager.setCurrentItem(tabIndex,true);
    }

    private void setOptionbg(int index){
        // Index 0 marks the brief tab (red text, underline shown) and greys the goods tab; index 1
        // does the opposite; any other index leaves both tabs unchanged.
        switch (index){
            case 0:
                tv_order_brief.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                v_order_brief_line.setVisibility(View.VISIBLE);
                tv_goods_detail.setTextColor(getResources().getColor(R.color.color_232326));
                v_goods_detail_line.setVisibility(View.GONE);
                break;
            case 1:
                tv_order_brief.setTextColor(getResources().getColor(R.color.color_232326));
                v_order_brief_line.setVisibility(View.GONE);
                tv_goods_detail.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                v_goods_detail_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    Call<BaseNewResponse> cancelOrderCall;
    Call<BaseResponse> reOrderCall;

    Call<StoreOrderDetailResp> orderDetailsCall;
    /**
     * Latest successful detail response. Every button handler reads getResult() from it, and
     * onResume uses whether it is null to choose between first load and refresh.
     */
    private StoreOrderDetailResponse orderDetailResp;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_order_detail_order_brief_layout:
                changeFragment(0);
                break;
            case R.id.ll_order_detail_goods_detail_layout:
                changeFragment(1);
                break;
            case R.id.tv_order_brief_cancel_order://取消单据
                // Passes the sheet id, pay flag and status to the shared cancel helper. In the
                // callback the local status becomes 4 (closed after rejection, per the status
                // table below) and the updated order is broadcast; the flag argument is not
                // checked.
                OrderDetailOperateUtil.cancelOrder(this, orderDetailResp.getResult().getSheetId(),  orderDetailResp.getResult().getPayFlag(),orderDetailResp.getResult().getStatus(),
                        new OrderDetailOperateUtil.OnAfterOperateListener() {
                            @Override
                            public void doCompleteOperate(boolean flag) {
                                orderDetailResp.getResult().setStatus(4);
                                buildOrderEvent(orderDetailResp.getResult());
                            }
                        },cancelOrderCall);
                break;
            case R.id.tv_order_brief_confirm_pay://确认支付
                confirmPay();
                break;
            case R.id.tv_order_brief_goto_pay://去支付
                // Outstanding amount is payValue minus payMoney; for example, 100.0 - 30.0 = 70.0
                // is sent to the payment screen as "payValue".
                double needPay = orderDetailResp.getResult().getPayValue()-orderDetailResp.getResult().getPayMoney();
                Bundle bundle=new Bundle();
                // mgId 0, an empty mgName and fId 2 are fixed values; the rest of the bundle comes
                // from the loaded order.
                bundle.putInt("mgId", 0);
                bundle.putString("mgName","");
                bundle.putLong("sheetId",orderDetailResp.getResult().getSheetId());
                bundle.putInt("venderId",orderDetailResp.getResult().getVenderId());
                bundle.putString("venderName",orderDetailResp.getResult().getVenderName());
                bundle.putDouble("payValue",needPay);
                bundle.putInt("status", orderDetailResp.getResult().getStatus());
                bundle.putInt("fId",2);
                bundle.putInt("payType", orderDetailResp.getResult().getPayType());
                Intent intent=new Intent(this, ToAccountsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_order_brief_reorder://再次下单
                // Reorders by sheet id and vendor id, and opens the shopping cart only when the
                // helper reports success.
                OrderDetailOperateUtil.reOrder(this, orderDetailResp.getResult().getSheetId(), orderDetailResp.getResult().getVenderId(), new OrderDetailOperateUtil.OnAfterOperateListener() {
                    @Override
                    public void doCompleteOperate(boolean flag) {
                        if(flag){
                            Intent intent = new Intent(OrderDetailActivity.this,ShoppingCartActivity.class);
                            startActivity(intent);
                        }
                    }
                },reOrderCall);
                break;
            default:
                break;
        }
    }
    /**确认支付*/
    private void confirmPay(){
        // Shows a dialog with the acknowledged pay amount. On confirm, it sends the session ids
        // and the sheet id as a JSON body to the URL the request object provides.
        ConfirmPayDialog payDialog = new ConfirmPayDialog(this,R.style.Translucent_NoTitle);
        payDialog.setAckPayMoney(orderDetailResp.getResult().getAckPayMoney(), new ConfirmPayDialog.ClickCallBack() {
            @Override
            public void confirm() {
                YijipayPayConfirmRequest confirmRequest = new YijipayPayConfirmRequest();
                confirmRequest.setEid(Session.getInstance().getUser().getEid());
                confirmRequest.setUserId(Session.getInstance().getUser().getUserId());
                confirmRequest.setSheetId(orderDetailResp.getResult().getSheetId());
                // The call is kept in a field before Engine.request runs it with this activity as
                // context.
                YijipayConfirmCall = Engine.getRetrofitInstance().create(OrderService.class).YijipayConfirm(confirmRequest.getUrl(), new Gson().toJson(confirmRequest));
                Engine.request(OrderDetailActivity.this, YijipayConfirmCall, new HttpInterface() {
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        // The body is cast straight to YijipayConfirmResponse, which matches the
                        // call type declared in YijipayConfirmCall.
                        YijipayConfirmResponse confirmResponse = (YijipayConfirmResponse) response.body();
                        if(confirmResponse.isSuccess()){
                            // On success the detail is reloaded with flag 0, which reinstalls the
                            // pager adapter and returns to page 0 rather than posting the update
                            // event.
                            getOrderDeatilData(request, 0);
                        }else{
                            // A failed confirmation shows the server message for 2000 ms, and the
                            // data is not reloaded.
                            ToastShow.showToast(OrderDetailActivity.this,confirmResponse.getMessage(),2000);
                        }
                    }
                });
            }
        });
    }

    Call<YijipayConfirmResponse> YijipayConfirmCall;

    /***
     * 加载订单详情数据
     * @param request
     * @param flag 0、进入界面加载；1、界面刷新加载
     * **/
    private void getOrderDeatilData(OrderQueryBean request,final int flag){
        // Only the sheet id from request is sent; eid and userId are not part of this query. The
        // call is enqueued, so the callback runs later.
        Call<StoreOrderDetailResponse> storeOrderDetailResponseCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).querryOrderDetails(request.getSheetId());
        storeOrderDetailResponseCall.enqueue(new HttpCallback<StoreOrderDetailResponse>() {
            @Override
            public void onSuccess(StoreOrderDetailResponse response) {
                if(response.isSuccess() && response != null){
                    // The response is stored before the result is checked, so orderDetailResp can
                    // hold a response whose result is null.
                    orderDetailResp = response;
                    if(response.getResult()!=null){
                        // Button visibility is refreshed on every successful fetch, whatever the
                        // flag is.
                        setOprButton(response.getResult());
                        // Flag 0 builds the pages and flag 1 broadcasts the refreshed order; any
                        // other flag only updates the buttons.
                        if(flag == 0){//从列表界面跳转，加载数据
                            loadOrderDeailDataFragment(response.getResult());
                        }else if(flag == 1){//从订单详情界面返回刷新，刷新列表界面
                            buildOrderEvent(response.getResult());
                        }
                    }else{
                        // The response reported success but carried no result.
                        Toast.makeText(OrderDetailActivity.this,"查询单据商品数据失败",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(OrderDetailActivity.this,"查询单据数据失败",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(String message) {
                // Network or transport failure: the message from HttpCallback is shown and
                // orderDetailResp is left as it was.
                Toast.makeText(OrderDetailActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**是否显示订单操作按钮*/
    private void setOprButton(OrderDetailValue detailValue){
        double needPay = detailValue.getPayValue()-detailValue.getPayMoney();
        // Go-pay visibility comes entirely from the status, payRules and payFlag table in
        // getPayButtonShowStatus.
        tv_order_goto_pay.setVisibility(getPayButtonShowStatus(detailValue) ? View.VISIBLE : View.GONE);
        // Confirm-pay shows only when an acknowledged amount is pending and payFlag is 1 or 2; for
        // example, ackPayMoney 50 with payFlag 2 shows it, and payFlag 3 hides it.
        if((detailValue.getAckPayMoney()>0) && ((detailValue.getPayFlag() == 2) || (detailValue.getPayFlag() == 1)) ){
            tv_order_brief_confirm_pay.setVisibility(View.VISIBLE);
        }else{
            tv_order_brief_confirm_pay.setVisibility(View.GONE);
        }

        // The whole bar and its divider are hidden only when all four buttons are gone. Reorder
        // and cancel are not changed in this method, so they keep their current visibility.
        if((tv_order_reorder.getVisibility() == View.GONE) && (tv_order_goto_pay.getVisibility() == View.GONE) && (tv_order_cancel.getVisibility() == View.GONE)
                && (tv_order_brief_confirm_pay.getVisibility() == View.GONE)){
            ll_operate_layout.setVisibility(View.GONE);
            v_goods_detail_line2.setVisibility(View.GONE);
        }else {
            ll_operate_layout.setVisibility(View.VISIBLE);
            v_goods_detail_line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态（0初始作废 ，1待申请 ，2待审批 ,3已审批 ,4被驳回关闭 ，5下单成功 ,7 订单成功 ,6订单失败）
     * 是否显示去支付按钮
     * */
    private boolean getPayButtonShowStatus(OrderDetailValue orderDetailValue){
        // Returns false for a null order, for statuses 0, 2, 4, 6 and 7, for unlisted statuses,
        // and for any payRules value outside 1 to 3.
        boolean isShow = false;
        if(orderDetailValue != null){
            switch (orderDetailValue.getStatus()){
                // Status -1 is handled like status 3 under payRules 1: the button shows only while
                // payFlag is below 2.
                case -1://驳回关闭
                    if(orderDetailValue.getPayRules() == 1){//先审后付
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            isShow = true;
                        }else{//已付款
                            isShow = false;
                        }
                    }else if(orderDetailValue.getPayRules() == 2){//现付
                        isShow = false;
                    }else if(orderDetailValue.getPayRules() == 3){//先付后审
                        isShow = false;
                    }
                    break;
                case 0://初始作废
                    isShow = false;
                    break;
                case 1://待申请
                    if((orderDetailValue.getPayRules() == 1) || (orderDetailValue.getPayRules() == 2)){
                        // Status 1 uses a different test from the other cases: under payRules 1 or
                        // 2 only payFlag 3 hides the button, so payFlag 2 still shows it here.
                        if(orderDetailValue.getPayFlag() == 3){
                            isShow = false;
                        }else{
                            isShow = true;
                        }
                    }else if(orderDetailValue.getPayRules() == 3){//先付后审
                        isShow = false;
                    }
                    break;
                case 2://待审批
                    isShow = false;
                    break;
                case 3://已审批
                    if(orderDetailValue.getPayRules() == 1){//先审后付
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            isShow = true;
                        }else{//已付款
                            isShow = false;
                        }
                    }else if(orderDetailValue.getPayRules() == 2){//现付
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            isShow = true;
                        }else{//已付款
                            isShow = false;
                        }
                    }else if(orderDetailValue.getPayRules() == 3){//先付后审
                        isShow = false;
                    }
                    break;
                case 4://被驳回关闭
                    isShow = false;
                    break;
                case 5://下单成功
                    // Outstanding amount decides status 5 once payFlag is below 2; for example,
                    // payValue 200 with payMoney 200 gives 0 and hides the button, while payMoney
                    // 150 gives 50 and shows it.
                    double noPay = orderDetailValue.getPayValue()-orderDetailValue.getPayMoney();
                    // In status 5 all three pay rules follow the same test: payFlag below 2 and an
                    // outstanding amount above zero.
                    if(orderDetailValue.getPayRules() == 1){//先下后付
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            if(noPay <= 0){
                                isShow = false;
                            }else{
                                isShow = true;
                            }
                        }else{//已付款
                            isShow = false;
                        }
                    }else if(orderDetailValue.getPayRules() == 2){//现付
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            if(noPay <= 0){
                                isShow = false;
                            }else{
                                isShow = true;
                            }
                        }else{//已付款
                            isShow = false;
                        }
                    }else if(orderDetailValue.getPayRules() == 3){//先付后审
                        if(orderDetailValue.getPayFlag() < 2){//未付款
                            if(noPay <= 0){
                                isShow = false;
                            }else{
                                isShow = true;
                            }
                        }else{//已付款
                            isShow = false;
                        }
                    }
                    break;
                case 6://订单失败
                    isShow = false;
                    break;
                case 7://订单成功
                    isShow = false;
                    break;
                default:
                    break;
            }
        }
        return isShow;
    }
    /***
     * 加载订单详情数据
     * @param orderDetailValue 界面加载数据
     * **/
    private void loadOrderDeailDataFragment(OrderDetailValue orderDetailValue){
        // Each fragment is created once, with the data from the first call; later calls reuse the
        // existing instances and pass them no new data.
        if(briefFragment == null){
            briefFragment = OrderBriefFragment.create(orderDetailValue);
        }
        if(goodsDetailFragment == null){
            goodsDetailFragment = OrderGoodsDetailFragment.create(orderDetailValue);
            // Lets the goods page report scroll positions to controlOperateView, which fades the
            // operate bar.
            goodsDetailFragment.setControlOperateInterface(this);
        }
        // The list is cleared and refilled so the adapter always gets exactly two pages, brief at
        // 0 and goods at 1, matching the tab indexes in setOptionbg.
        if(fragments == null){
            fragments = new ArrayList<>();
        }else if(!fragments.isEmpty()){
            fragments.clear();
        }
        fragments.add(briefFragment);
        fragments.add(goodsDetailFragment);
        // A new adapter is installed on every call, and the next line puts the pager back on the
        // brief page.
        fAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(fAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Swiping keeps the tab styling in step with the page; the setCurrentItem call
                // inside targets the page that is already selected.
                changeFragment(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Before any response has been stored, flag 0 builds the pages. After that, each return to
        // this screen (for example from the payment screen) refetches with flag 1, which refreshes
        // the buttons and broadcasts the order.
        if (orderDetailResp == null){
            getOrderDeatilData(request,0);
        }else{
            getOrderDeatilData(request,1);
        }
        LogUtils.dBug("OrderDetailActivity---->","查询订单数据");
        super.onResume();
    }

    /***生成并发送订单事件*/
    public void buildOrderEvent(OrderDetailValue orderDetailValue){
        // The order is serialized to JSON and posted on AppBus under the update-order-detail event
        // id, so subscribers receive a copy and not the object itself.
        BusEvent event = new BusEvent();
        event.setEventId(Constant.APP_EVENT_MSG_ID.UPDATE_ORDER_DETAIL_DATA_MSG_ID);
        event.setEventMsg(GsonUtil.getInstance().toJson(orderDetailValue));
        AppBus.getInstance().post(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 6 is the phone-call permission: a grant places the call, and a denial opens
        // the base class's permission-settings dialog.
        if(requestCode == 6) {
            // An empty grantResults array counts as a denial.
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                makeCallToVender();
            }
            else {
                showPermissionSetDialog(this);
            }
        }

    }

    private void makeCallToVender(){
        // Dials the contact mobile from the loaded order through a tel: URI.
        Uri uri = Uri.parse("tel:" + orderDetailResp.getResult().getContactMobile());
        Intent intentCall = new Intent(Intent.ACTION_CALL,uri);
        // ACTION_CALL starts only if CALL_PHONE is granted at this moment; otherwise the method
        // does nothing.
        if(ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
            startActivity(intentCall);
        }
    }

    @Override
    public void controlOperateView(int oldy, int y) {
        // Scroll events are ignored when the operate bar is hidden, for example when setOprButton
        // found no button to show.
        if(ll_operate_layout.getVisibility() == View.VISIBLE){
            if(y < 10){
                // Within the first 10 px of scroll the bar fades linearly; for example, y 4 gives
                // alpha 1 - 4/10 = 0.6, and y 0 gives full opacity.
                float alpha = 1 - ((float)y/(float) 10);
                ll_operate_layout.setAlpha(alpha);
                if(alpha == 0){
                    v_goods_detail_line2.setVisibility(View.GONE);
                    ll_operate_layout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_out));
                    // Buttons are made unclickable together with the fade, so taps on an invisible
                    // bar do nothing.
                    tv_order_cancel.setClickable(false);
                    tv_order_goto_pay.setClickable(false);
                    tv_order_reorder.setClickable(false);
                    tv_order_brief_confirm_pay.setClickable(false);
                }else{
                    v_goods_detail_line2.setVisibility(View.VISIBLE);
                    ll_operate_layout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in));
                    tv_order_cancel.setClickable(true);
                    tv_order_goto_pay.setClickable(true);
                    tv_order_reorder.setClickable(true);
                    tv_order_brief_confirm_pay.setClickable(true);
                }
            }else{
                // Past 10 px the fade stops: scrolling back up (oldy greater than y) restores the
                // bar fully, and scrolling down hides it.
                if(oldy > y){//显示操作按钮
                    v_goods_detail_line2.setVisibility(View.VISIBLE);
                    ll_operate_layout.setAlpha(1);
                    ll_operate_layout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.scale_in));
                    tv_order_cancel.setClickable(true);
                    tv_order_goto_pay.setClickable(true);
                    tv_order_reorder.setClickable(true);
                    tv_order_brief_confirm_pay.setClickable(true);
                }else{
                    // The bar is hidden through alpha and not through visibility, so it stays
                    // VISIBLE and the outer check keeps passing on later scrolls.
                    ll_operate_layout.setAlpha(0f);
                    v_goods_detail_line2.setVisibility(View.GONE);
                    ll_operate_layout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_out));
                    tv_order_cancel.setClickable(false);
                    tv_order_goto_pay.setClickable(false);
                    tv_order_reorder.setClickable(false);
                    tv_order_brief_confirm_pay.setClickable(false);
                }
            }
        }
    }
}
