/*
 * Shows one order's details. It reads the sheetId, mgId and mgName extras and asks
 * TradeAreaOrderPresenterImpl for the order. The presenter answers through getGoodsDetils or
 * showNoData. A loaded OrderDetilsBean is kept in orderDetilsBean, and the cancel, pay and reorder
 * handlers all read it, so they assume a load has succeeded. The details and goods tabs sit in a
 * ViewPager whose selection stays in step with the tab highlight. Paying opens
 * OrderPayPrepareActivity for a result, and a success code sends the user to HomeActivity.
 * Reordering calls the MG Retrofit service and then opens ShoppingCartActivity.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.TradeAreaOrderService;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.presenter.TradeAreaOrderPresenter;
import com.torvodor.yoop.zdb.business.mg.mgorder.presenter.TradeAreaOrderPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.orders.FragmentAdapter;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description : 采购中心之订单详情界面
 */
public class TradeAreaOrderDetilsActivity extends BaseActivity implements TradeAreaOrderDetilsView {

    @BindView(R.id.orderdetils_ui_header)
    Header mHeader;
    @BindView(R.id.orderdetils_tv_brief)
    TextView tv_Brief;
    @BindView(R.id.orderdetils_view_briefline)
    View view_Briefline;
    @BindView(R.id.orderdetils_ll_layout)
    LinearLayout ll_detilslayout;
    @BindView(R.id.orderdetils_tv_goods_detail)
    TextView tv_GoodsDetail;
    @BindView(R.id.orderdetils_view_detailline)
    View view_Detailline;
    @BindView(R.id.orderdetils_ll_detilslayout)
    LinearLayout ll_goodslayout;
    @BindView(R.id.vorderdetils_vp_dataarea)
    ViewPager vp_Dataarea;
    @BindView(R.id.orderdetils_view_detailline2)
    View orderdetils_line2;
    @BindView(R.id.orderdetils_tv_cancelorder)
    TextView Tv_cancelorder;
    @BindView(R.id.torderdetils_tv_gotopay)
    TextView torderdetilsTvGotopay;
    @BindView(R.id.orderdetils_tv_reorder)
    TextView orderdetilsTvReorder;
    @BindView(R.id.orderdetils_ll_operatelayout)
    LinearLayout ll_operatelayout;
    @BindView(R.id.vorderdetils_ic_nodata)
    LinearLayout emptyview_Norecord;

    /**
     * Created in initData after the intent extras are read, so it always receives the mgid and
     * sheetId from the intent; the cancel handler calls it too.
     */
    private TradeAreaOrderPresenter presenter;
    private OrderDetilsDataFragment detilsDataFragment;
    private OrderDetilsGoodsFragment detilsGoodsFragment;
    /**
     * Stays -1 until the ViewPager reports its first page selection; only onPageSelected writes
     * it.
     */
    protected int currentIndex = -1;
    private List<Fragment> fragments;
    private FragmentAdapter fragAdapter;
    private long sheetId;
    private int mgid;
    private String mgName;
    /**
     * Null until getGoodsDetils receives a non-null result. Cancel, pay and reorder all
     * dereference it.
     */
    private OrderDetilsBean orderDetilsBean;
    private String payTypeUrl = "mall/pay/query/paytype";
    private String payParamUrl = "mall/pay/createpayurl";
    private String payResultmUrl = "mall/pay/query/status";
    /**
     * Relative paths; getOrderParams prefixes each with the base URL from
     * ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) before handing them to the pay screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and needs those views to exist.
        setContentView(R.layout.act_tradearea_orderdetils);
        ButterKnife.bind(this);

        // Order matters: receiveData may already show the empty view, so the bound views must
        // exist first, and initData sends the query with the mgid and sheetId read here.
        receiveData();
        initUI();
        initData();
        initListener();
    }

    private void receiveData(){
        Bundle bundle= getIntent().getExtras();
        if (bundle!=null){
            // A bundle without a key yields -1, e.g. no "mgId" gives mgid = -1 for every later
            // request.
            sheetId=bundle.getLong("sheetId",-1);
            mgid=bundle.getInt("mgId",-1);
            mgName = bundle.getString("mgName");
        }else {
            emptyview_Norecord.setVisibility(View.VISIBLE);
            vp_Dataarea.setVisibility(View.GONE);
        }

    }

    private void initUI(){

    }

    private void initListener(){
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        ll_detilslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFragment(0);
            }
        });
        ll_goodslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFragment(1);
            }
        });
        Tv_cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes Constant.ORDER_DETIALS so the presenter knows the call comes from the
                // detail screen; the order number comes from the loaded bean.
                presenter.cancleOrder(mgid, orderDetilsBean.getOrderno(), Constant.ORDER_DETIALS);
            }
        });
        torderdetilsTvGotopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the payment request from the loaded order and the session user. The pay
                // screen receives it as the "payParams" extra.
                OrderMessageBean params = getOrderParams();
                Intent intent = new Intent();
                intent.setClass(getApplication(),OrderPayPrepareActivity.class);
                intent.putExtra("payParams", params);
                // The request code is matched in onActivityResult to decide whether to leave for
                // the home screen.
                startActivityForResult(intent, PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY);
            }
        });
        orderdetilsTvReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReOrder();
            }
        });
    }

    private void toReOrder(){
        // Sends the order number back to the server so its goods are placed again. The request is
        // enqueued, so it runs off the UI thread, and the callbacks below deliver the result.
        Call<BaseNewResponse> reOrderGoodsCall = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class).reOrderGoods(mgid, orderDetilsBean.getOrderno());
        reOrderGoodsCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                // If the response is not a success, nothing is shown and the user stays on this
                // screen.
                if (response.isSuccess()){
                    Intent intent = new Intent(TradeAreaOrderDetilsActivity.this,ShoppingCartActivity.class);
                    Bundle bundle = new Bundle();
                    // ShoppingCartActivity is given the mall identity as a serialized MgInfo under
                    // "key_mginfo", built only from the id and name in this screen's intent.
                    MgInfo mgInfo = new MgInfo();
                    mgInfo.setMgid(mgid);
                    mgInfo.setAliasname(mgName);
                    bundle.putSerializable("key_mginfo",mgInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(TradeAreaOrderDetilsActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initData(){
        presenter = new TradeAreaOrderPresenterImpl(this);
        // Each path back from the presenter through this view interface must close this dialog;
        // both getGoodsDetils and showNoData do so first.
        Base.getInstance().showProgressDialog(this);
        presenter.searchOrderDetils(mgid,sheetId);
    }

    @Override
    public void getGoodsDetils(TradeAreaOrderDetilsResponse response) {
        Base.getInstance().closeProgressDialog();
        // A response without a result is treated like the no-data case: the empty view replaces
        // the pager.
        if (response.getResult() != null){
            orderDetilsBean = response.getResult();
            showData(response.getResult());
        }else {
            emptyview_Norecord.setVisibility(View.VISIBLE);
            vp_Dataarea.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData(String message) {
        Base.getInstance().closeProgressDialog();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        emptyview_Norecord.setVisibility(View.VISIBLE);
        vp_Dataarea.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        finish();
    }

    private void showData(OrderDetilsBean detilsBean){
        // Buttons are set before the fragments, and both use the same bean.
        setOprButton(detilsBean);
        loadOrderDeailDataFragment(detilsBean);
    }

    private void loadOrderDeailDataFragment(OrderDetilsBean detilsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderDetilsBean",detilsBean);
        bundle.putString("mgName",mgName);
        // The list is reused across loads and emptied, so it always ends with exactly two entries:
        // index 0 for details, index 1 for goods.
        if (fragments == null){
            fragments = new ArrayList<>();
        }else {
            if (!fragments.isEmpty()){
                fragments.clear();
            }
        }

        // Each fragment is created only on the first load. Later loads reuse it with the arguments
        // bundle from that first load.
        if (detilsDataFragment == null){
            detilsDataFragment = new OrderDetilsDataFragment();
            detilsDataFragment.setArguments(bundle);
            }
        if (detilsGoodsFragment == null) {
            detilsGoodsFragment = new OrderDetilsGoodsFragment();
            detilsGoodsFragment.setArguments(bundle);
            }
        fragments.add(detilsDataFragment);
        fragments.add(detilsGoodsFragment);
        // A new adapter is attached on each load, and the pager is reset to the details page.
        fragAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp_Dataarea.setAdapter(fragAdapter);
        vp_Dataarea.setCurrentItem(0);
        vp_Dataarea.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab highlight through the same path as a tab tap. Calling
                // setCurrentItem with the already-current page causes no further page change.
                currentIndex = position;
                changeFragment(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void changeFragment(int tabIndex) {
        // Highlight first, then a smooth scroll to the page. Both tap handlers and swipes end
        // here.
        setOptionbg(tabIndex);
        vp_Dataarea.setCurrentItem(tabIndex,true);
    }

    private void setOptionbg(int index) {
        // Only indices 0 and 1 change the highlight; any other value leaves the colors as they
        // are.
        switch (index){
            case 0: //详情
                tv_Brief.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_Briefline.setVisibility(View.VISIBLE);
                tv_GoodsDetail.setTextColor(getResources().getColor(R.color.color_232326));
                view_Detailline.setVisibility(View.GONE);
                break;
            case 1: //商品
                tv_Brief.setTextColor(getResources().getColor(R.color.color_232326));
                view_Briefline.setVisibility(View.GONE);
                tv_GoodsDetail.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_Detailline.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setOprButton(OrderDetilsBean detilsBean){
        // Outstanding amount, e.g. paysum 100 and paidsum 40 give needPay 60. A fully paid 100/100
        // gives 0.
        double needPay = detilsBean.getPaysum() - detilsBean.getPaidsum();
        //订单过期
        if (detilsBean.getStatus() == 2){
            torderdetilsTvGotopay.setVisibility(View.GONE);
        }
        else{
            //未支付或部分支付
            if(detilsBean.getPaystatus() == 0 || detilsBean.getPaystatus() == 1)
                if (needPay <= 0){
                    torderdetilsTvGotopay.setVisibility(View.GONE);
                }else {
                    // With money still owed, the pay button appears only when onlinepay equals 1.
                    // For example, needPay 60 with onlinepay 0 keeps it hidden.
                    torderdetilsTvGotopay.setVisibility(detilsBean.getOnlinepay() == 1 ? View.VISIBLE : View.GONE);
                }
            else{
                torderdetilsTvGotopay.setVisibility(View.GONE);
                }
        }

        //重新下单
        orderdetilsTvReorder.setVisibility(View.VISIBLE);

        // The bar and its divider are hidden only if all three buttons are gone. The reorder
        // button was just made visible, so the second branch is the one taken.
        if (Tv_cancelorder.getVisibility() == View.GONE &&
                torderdetilsTvGotopay.getVisibility() == View.GONE &&
                orderdetilsTvReorder.getVisibility() == View.GONE){
            ll_operatelayout.setVisibility(View.GONE);
            orderdetils_line2.setVisibility(View.GONE);
        }else
        {
            ll_operatelayout.setVisibility(View.VISIBLE);
            orderdetils_line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取支付或取消按钮显示
     */
    private boolean getPayButtonShowStatus(OrderDetilsBean detilsBean){
        boolean show= false;
        switch(detilsBean.getStatus()){
            case 0:
                show= true;
                break;
            case 1:
                show= true;
                break;
            case 2: //订单过期 不显示支付按钮
                show= false;
                break;
        }
        return show;
    }
    /**
     * 获取支付参数
     */
    private OrderMessageBean getOrderParams(){
        // Same outstanding-amount formula as setOprButton, so the amount sent to the pay screen
        // matches the one that made the pay button visible.
        double value =  orderDetilsBean.getPaysum() -  orderDetilsBean.getPaidsum();
        OrderMessageBean param = new OrderMessageBean();
        param.setMgId(mgid);
        param.setAppType(1);//ZDB 为1
        param.setEid(Session.getInstance().getUser().getEid());
        param.setPayValue(value);
        param.setVenderName(orderDetilsBean.getProvidername());
        param.setSheetId(orderDetilsBean.getOrderno());
        param.setUserId(Session.getInstance().getUser().getUserId());
        param.setVenderId(orderDetilsBean.getProvidereid());
        // Each endpoint is the MG base URL plus one of the relative paths in the fields above,
        // e.g. base + "mall/pay/query/paytype".
        param.setReqPayTypeUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payTypeUrl);//(5)为采购城标识
        param.setReqPayParamUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payParamUrl);
        param.setReqPayResultUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payResultmUrl);
        // The session id is taken from the logged-in user, as are the eid and userId above, so the
        // pay screen needs no session lookup of its own.
        param.setSessionId(Session.getInstance().getUser().getSessionId());
        param.setBaseUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG));
        return param;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY:
                // Any other result code, such as a cancelled payment, leaves this screen open as
                // it was.
                if (resultCode == PayConfig.ACTIVITY_RESPONSECODE_ZDBPAY){
                    Intent intent = new Intent(this,HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // HomeActivity in the task. This screen is also finished explicitly.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
