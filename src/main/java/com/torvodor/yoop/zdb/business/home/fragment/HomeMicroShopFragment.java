/*
 * Shows a merchant's micro shop dashboard: it inflates the layout, binds its views and fills them
 * from a shop summary fetched each time the fragment resumes. Taps on grid menu items, the two
 * summary panels and the settings icon each start another activity. For the statistics panels, the
 * panel tapped decides the type extra. The last response is kept in alsmResponse, and the settings
 * button needs it before it opens settings with the shop type. Coming back from settings with
 * request code 1004 starts a reload, and onResume also registers the fragment with the hosting
 * HomeActivity.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.LoadShopManagerRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.LoadShopManagerResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.wsc.StatisticsActivity;
import com.torvodor.yoop.zdb.business.wsc.WechatCheckBillActivity;
import com.torvodor.yoop.zdb.business.wsc.WechatOrderActivity;
import com.torvodor.yoop.zdb.business.wsc.WechatPackgoods_Seach;
import com.torvodor.yoop.zdb.business.wsc.WscPrizeActivity;
import com.torvodor.yoop.zdb.business.wsc.adapter.ShopManagerMenuAdapter;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.WscGoodsManagerActivity;
import com.torvodor.yoop.zdb.business.wsc.menber.WscMenberActivity;
import com.torvodor.yoop.zdb.business.wsc.setting.WscSettingActivity;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import retrofit2.Call;
import retrofit2.Response;

public class HomeMicroShopFragment extends BaseFragment {
    @BindView(R.id.wsc_shopname)TextView wsc_shopname;
    @BindView(R.id.wsc_shoptype)TextView wsc_shoptype;
    @BindView(R.id.wsc_take_value)TextView wsc_take_value;
    @BindView(R.id.wsc_today_visitor_value)TextView wsc_today_visitor_value;
    @BindView(R.id.wsc_take_number)TextView wsc_take_number;
    @BindView(R.id.wsc_week_take_number)TextView wsc_week_take_number;
    @BindView(R.id.factory_total_value)TextView factory_total_value;
    @BindView(R.id.factory_ret_value)TextView factory_ret_value;
    @BindView(R.id.un_handle_order_num)TextView un_handle_order_num;

    @BindView(R.id.wsc_manager_menu)GridViewForScollview wsc_manager_menu;//店铺管理菜单
    @BindView(R.id.wsc_shop_setting_img)ImageView wsc_shop_setting_img;
    @BindView(R.id.wsc_shop_manage_img)CustomView wsc_shop_manage_img;
    @BindView(R.id.wsc_take_rl)RelativeLayout wsc_take_rl;
    @BindView(R.id.wsc_visitor_rl)RelativeLayout wsc_visitor_rl;

    /**
     * Created once in initShopManagerMenu; clickMenuItem maps the grid positions it shows to
     * target activities.
     */
    private ShopManagerMenuAdapter menuAdapter;

    /**
     * Replaced by a new call on every reqWscShopMsg, so it only ever refers to the most recent
     * load.
     */
    Call<LoadShopManagerResponse> shopInfoCall;
    /**
     * Null until the first response body arrives; goWscSetting and setWscShopMsg both read it.
     */
    private LoadShopManagerResponse alsmResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is added to the container by
        // the framework.
        View view=inflater.inflate(R.layout.frm_shop_management,container,false);
        // Must run before initUI, which reads the bound fields; without it they are still null and
        // initUI throws.
        ButterKnife.bind(HomeMicroShopFragment.this,view);
        initUI(view);
        return view;
    }
    private void initUI(View view) {
        // The session must already hold a logged-in user, because its picture path and later its
        // ids and name are read without null checks.
        User user=Session.getInstance().getUser();
        // Both labels start empty and stay so until setWscShopMsg fills them from a response.
        wsc_shopname.setText("");
        wsc_shoptype.setText("");
        String picUrl=FileServiceUtil.getImgUrl(user.getPicUrl(),null,0);
        DisplayImageUtils.display(picUrl,wsc_shop_manage_img,R.drawable.logo_store);

        initShopManagerMenu();
        initListeners();
        // Bold is set once on the paint, and later setText calls only change the text, so the
        // styling lasts across reloads.
        setTextViewBoldStyle();
    }

    private void initShopManagerMenu() {

        menuAdapter=new ShopManagerMenuAdapter(getActivity());
        wsc_manager_menu.setAdapter(menuAdapter);

        wsc_manager_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the grid position is forwarded; the clicked view and id are ignored.
                clickMenuItem(position);
            }
        });

    }

    private void initListeners() {
        wsc_shop_setting_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWscSetting();
            }
        });

        wsc_take_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The takings panel opens statistics with type 1; the visitor panel below uses
                // type 2.
                goWscStatistics(1);
            }
        });

        wsc_visitor_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWscStatistics(2);
            }
        });
    }

    /**
     * Positions 0 to 5 each open one screen; any other position falls through the switch and does
     * nothing.
     */
    private void clickMenuItem(int position) {
        switch (position) {
            case 0:
                goWscGoodsManagerment();
                break;
            case 1:
                goWscPackGoods();
                break;
            case 2:
                goWscCheckBill();
                break;
            case 3:
                goWscOrder();
                break;
            case 4:
                goWscMenberManagement();
                break;
            case 5:
                goWscPrizeManagement();
                break;
        }
    }

    private void goWscStatistics(int type) {
        Intent intent = new Intent(getActivity(), StatisticsActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    private void goWscGoodsManagerment() {
        Intent intent = new Intent(getActivity(), WscGoodsManagerActivity.class);
        startActivity(intent);
    }

    private void goWscPackGoods() {
        Intent intent = new Intent(getActivity(), WechatPackgoods_Seach.class);
        startActivity(intent);
    }

    private void goWscCheckBill() {
        Intent intent = new Intent(getActivity(), WechatCheckBillActivity.class);
        startActivity(intent);
    }

    private void goWscMenberManagement() {
        Intent intent = new Intent(getActivity(), WscMenberActivity.class);
        startActivity(intent);
    }

    private void goWscOrder() {
        Intent intent = new Intent(getActivity(), WechatOrderActivity.class);
        startActivity(intent);
    }

    private void goWscPrizeManagement() {
        Intent intent = new Intent(getActivity(), WscPrizeActivity.class);
        startActivity(intent);
    }


    /**
     * Settings opens only after a shop summary has arrived, since the shop type extra comes from
     * it; before that, a toast is shown instead.
     */
    private void goWscSetting() {
        if(alsmResponse!=null){
            Intent intent=new Intent(getActivity(), WscSettingActivity.class);
            intent.putExtra("shopType",alsmResponse.getMircoShopType());
            // Request code 1004 is the value onActivityResult checks to trigger a reload.
            startActivityForResult(intent,1004);
        }else{
            ToastShow.showToast(getActivity(),"未获取到门店信息,不能进行设置",2000);
        }
    }

    private void reqWscShopMsg() {
        // The request carries the session user's eid and userId and is sent as JSON built by Gson,
        // together with the request's own URL.
        LoadShopManagerRequest request=new LoadShopManagerRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        shopInfoCall= Engine.getRetrofitMicroInstance().create(MicroShopService.class).queryMicroShopInfo(request.getUrl(),new Gson().toJson(request));
        Engine.request(getContext(), shopInfoCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The body is stored before the success check, so even a response with isSuccess
                // false makes alsmResponse non-null and unlocks the settings button.
                alsmResponse=(LoadShopManagerResponse)response.body();
                if(alsmResponse.isSuccess()){
                    setWscShopMsg();
                }else{
                    ToastShow.showToast(getActivity(),alsmResponse.getMessage(),2000);
                }
            }
        });
    }

    private void setWscShopMsg() {
        // For example, shopType -1 shows the user's vender name and hides the type label, while 0
        // or 1 shows the server's shop name and a label.
        int shopType=alsmResponse.getMircoShopType();
        if(shopType==-1){
            wsc_shopname.setText(Session.getInstance().getUser().getVenderName());
        }else{
            wsc_shopname.setText(alsmResponse.getMircoShopName());
        }

        setWscShopType(shopType);
        wsc_take_value.setText("¥"+FormatUtil.formatSum(alsmResponse.getMonthDeliAmount()));
        // Concatenating with an empty string turns the number into text; passing the int directly
        // to setText would treat it as a resource id.
        wsc_today_visitor_value.setText(""+alsmResponse.getDayVisitNumber());
        wsc_take_number.setText("本月订单数："+alsmResponse.getMonthOrdNumber());
        wsc_week_take_number.setText("本周访客："+alsmResponse.getWeekVisitNumber());

        factory_total_value.setText("¥"+FormatUtil.formatSum(alsmResponse.getRebateAmount()));
        factory_ret_value.setText("¥"+FormatUtil.formatSum(alsmResponse.getMonthRebateAmount()));
        // Same string conversion as above, for the same reason.
        un_handle_order_num.setText(""+alsmResponse.getUntreatedOrdNumber());
    }
    private void setTextViewBoldStyle() {
        setBold(wsc_take_value);
        setBold(wsc_today_visitor_value);
        setBold(factory_total_value);
        setBold(factory_ret_value);
        setBold(un_handle_order_num);
    }

    private void setBold(TextView tv) {
        // Fake bold is applied on this TextView's own paint rather than by switching typeface.
        tv.getPaint().setFakeBoldText(true);
    }

    /**
     * Any other value leaves visibility and text as they were; INVISIBLE keeps the label's space
     * in the layout, unlike GONE.
     */
    private void setWscShopType(int type) {
        switch (type) {
            case -1:
                wsc_shoptype.setVisibility(View.INVISIBLE);
                break;
            case 0:
                wsc_shoptype.setVisibility(View.VISIBLE);
                wsc_shoptype.setText("社区店");
                break;
            case 1:
                wsc_shoptype.setVisibility(View.VISIBLE);
                wsc_shoptype.setText("旗舰店");
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload happens for any result code from settings, including a cancelled one.
        if (requestCode == 1004)
            reqWscShopMsg();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume; the cast requires the fragment to be hosted by
        // HomeActivity, otherwise it throws ClassCastException.
        reqWscShopMsg();
        ((HomeActivity) getActivity()).setCurrentFragment(this);
    }

}
