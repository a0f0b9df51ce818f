/*
 * Shows the store's area and a grid of first-level categories during store initialisation. On
 * creation it reads the "from" extra, sets up the header and grid, then requests the store info. A
 * successful store reply fills the area label, stores the area id and posts message 1 to mHandler,
 * whose callback starts the category request. The category reply builds the grid adapter and sums
 * the categories' vendor counts. The back key leads to HomeActivity only when the screen was
 * opened with from equal to "register_success".
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.InitCategoryRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreInfoResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.initialize.adapter.TopCategoryAdapter;
import com.torvodor.yoop.zdb.model.common.ShopInfoValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.InitialService;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 初始化 第一代分类页面
 */
public class FirstClassificationActivity extends BaseActivity {
    @BindView(R.id.tv_sitelocation_value)
    TextView tv_sitelocation_value;//所属地


    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    @BindView(R.id.grid_calssification)
    GridViewForScollview grid_calssification;
    @BindView(R.id.sv_top)
    ScrollView sv_top;
    @BindView(R.id.fc_header)
    Header fc_header;
    private TopCategoryAdapter adapter;//onclasssification adapter
    /**
     * Sum of getVenderCount() over the loaded categories. It starts at 0, and setUI adds to it
     * without resetting it first.
     */
    private int totalVenderNums;
    private Call<InitCategoryResponse> reqCategoryCall;
    /**
     * Area id taken from the store info reply. It stays -1 until getShopInfo succeeds, and that
     * same success is what triggers reqCategory.
     */
    private int aredId=-1;

    private InitCategoryResponse ICResponse;//返回的一级分类 供应商列表
    private String from;//是从什么页面 过来的
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_first_classification);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        from=getIntent().getStringExtra("from");
        initHeader();
        initGridView();
        // Called last because its reply leads, through mHandler, to the category request, so the
        // header and grid are already set up when results arrive.
        getShopInfo();//获取门店信息
    }

    private void initGridView() {
        // Stops the grid from taking keyboard focus inside the page.
        grid_calssification.setFocusable(false);
        grid_calssification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //此页面不实现 子方法
            }
        });
    }

    private void initHeader() {
        fc_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                // The left header button closes the screen; the right button does nothing.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    //获取一次分类
    private void reqCategory() {
        com.torvodor.yoop.zdb.business.analysis.request.InitCategoryRequest request = new com.torvodor.yoop.zdb.business.analysis.request.InitCategoryRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setLoginName(Session.getInstance().getUser().getLoginName());
        request.setAreaId(aredId);
        // The eid is narrowed from long to int with Long.intValue, so only its low 32 bits go into
        // the call.
        reqCategoryCall = Engine.getRetrofitMGInstance().create(InitialService.class).reqCategory(new Long(request.getEid()).intValue(), request.getUserId());
        Engine.request(this, reqCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                ICResponse = (InitCategoryResponse) response.body();
                // Only a successful reply with a non-null result list fills the grid. Any other
                // reply shows its retMsg as a toast.
                if (ICResponse.isSuccess() && ICResponse.getResult() != null && ICResponse.getResult() != null) {
                    setUI();
                } else {
                    ToastShow.showToast(FirstClassificationActivity.this, ICResponse.getRetMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void setUI() {
        adapter = new TopCategoryAdapter(this, ICResponse.getResult());
        grid_calssification.setAdapter(adapter);
        // Adds each category's vendor count to totalVenderNums; for example, categories with
        // counts 3 and 5 raise the total by 8.
        for (InitCategoryResponse.Categoryinfo info : ICResponse.getResult()) {
            totalVenderNums += info.getVenderCount();
        }
        tv_recommend_title.setText("有以下供应商通过智店宝平台接单，请选择你希望合作的供应商：");
    }
    Call<QueryStoreInfoResponse> getShopInfoCall;
    public void getShopInfo() {
        ShopInfoValue request = new ShopInfoValue();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        // Posts the request, serialised by Gson, to the URL that ShopInfoValue.getUrl() returns.
        getShopInfoCall = Engine.getRetrofitInstance().create(InitialService.class).getShopInfo(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, getShopInfoCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryStoreInfoResponse queryStoreInfoResponse = (QueryStoreInfoResponse) response.body();
                // Handles three cases: a missing body and a failure flag each show a toast, and
                // only a success updates the area and moves on to the categories.
                if (queryStoreInfoResponse == null) {
                    ToastShow.showToast(FirstClassificationActivity.this, R.string.request_null_data, 2000);
                } else if (queryStoreInfoResponse.isSuccess()) {
                    tv_sitelocation_value.setText(queryStoreInfoResponse.getStore().getAreaName());
                    aredId=queryStoreInfoResponse.getStore().getAreaId();
                    // The category request goes through mHandler instead of being called here, and
                    // only after aredId has been set.
                    mHandler.sendEmptyMessage(1);
                } else {
                    ToastShow.showToast(FirstClassificationActivity.this, queryStoreInfoResponse.getMessage(), 2000);
                }
            }
        });
    }
    /**
     * Created as a field initializer, so it uses the looper of the thread that constructs the
     * activity. Message what 1 is the only one handled.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://获取地址
                        reqCategory();//获取分类
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    @Override
    protected void onResume() {
        // Scrolls the page to y = 20 each time the screen resumes, before the superclass onResume
        // runs.
        sv_top.smoothScrollTo(0, 20);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After registration, the back key goes to HomeActivity with CLEAR_TOP
        // instead of returning to the registration flow.
        if(keyCode == KeyEvent.KEYCODE_BACK&&!StringUtil.isBlank(from)&&from.equals("register_success")){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
