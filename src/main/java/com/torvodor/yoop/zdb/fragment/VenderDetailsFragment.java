/*
 * Shows one supplier's details inside HomeActivity, using a VenderDetailsBean passed in the
 * fragment arguments. onCreateView injects the views, wires the header and bottom button, then
 * reads the bean and calls setViews, which picks the visible rows and the button label from the
 * bean's source and status. The bottom button either opens the supplier's goods screen (status 1
 * or 2) or sends a cooperation request (status 3). A successful request sets the status to 2 and
 * updates the same views, so a second tap opens the goods screen. The back key returns to
 * HomePersonalFragment.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.common.request.CreateCoopApplyRequest;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.TempletApplication;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.VenderDetailsBean;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.GsonUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装一下供应商信息
 */
public class VenderDetailsFragment extends BaseFragment{

    @ViewInject(R.id.vender_name)
    private TextView vender_name;

    @ViewInject(R.id.manager_name)
    private TextView manager_name;

    @ViewInject(R.id.manager_phone)
    private TextView manager_phone;

    @ViewInject(R.id.manager_contactor)
    private TextView manager_contactor;

    @ViewInject(R.id.manager_contactor_phone)
    private TextView manager_contactor_phone;

    @ViewInject(R.id.manager_address)
    private TextView manager_address;

    @ViewInject(R.id.manager_iscoprate)
    private TextView manager_iscoprate;  //是否申请合作

    @ViewInject(R.id.manager_comefrome)
    private TextView manager_comefrome;  //从何而来

    @ViewInject(R.id.manager_saleman)
    private TextView manager_saleman; //推荐业务员

    @ViewInject(R.id.frm_ps_img)
    private CustomView frm_ps_img;

    /**
     * Supplier shown on this screen; it stays null unless the arguments carry a Transfer under
     * "bundle_turn_fragment_key", and setViews and the button handler both read it.
     */
    private VenderDetailsBean bean;

    @ViewInject(R.id.iscoprate_rl)
    private RelativeLayout iscoprate_rl;

    @ViewInject(R.id.comefrome_rl)
    private RelativeLayout comefrome_rl;

    @ViewInject(R.id.salemen_rl)
    private RelativeLayout salemen_rl;

    @ViewInject(R.id.btn_bottom)
    private Button btn_bottom;

    @ViewInject(R.id.divider_under_comefrom)
    private ImageView divider_under_comefrom;

    private int venderEid = -1;

    public final static String COMEFROME = "comefrome";

    public final static int FROMEDETAIL = 1;

    public final static int FROMEQRCODE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.act_vender_details, container, false);
        // Returns true for every touch, so touches stop at this fragment's root and do not reach
        // views stacked beneath it in the same container.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Injection must run before init and getIntentData, because both use the @ViewInject
        // fields (btn_bottom, the rows and the text views).
        ViewUtils.inject(this, v);
        init(v);
        getIntentData();

        return v;
    }

    private void getIntentData() {
        Bundle data = getArguments();
        if (data != null) {
            // The Transfer's _param is cast straight to VenderDetailsBean, so the caller must put
            // that exact type there or the cast throws ClassCastException.
            Transfer tf=(Transfer) data.getParcelable("bundle_turn_fragment_key");
            if(tf!=null){
                bean = (VenderDetailsBean) tf._param;
                 setViews();
            }
        }
    }

    private void init(View view) {
        Base.getInstance().initHeadView(this, view, "详细资料",false,true,null,null);
        // Hides the activity's bottom bar while this detail screen is shown.
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status picks the action: 1 or 2 open the goods list, 3 sends a cooperation
                // request, and any other status makes the tap do nothing.
                if(bean.getStatus()==1||bean.getStatus()==2){
                    viewGoods();
                }else if(bean.getStatus()==3){
                    reqCoperate();

                }
            }
        });
    }

    /**
     * Opens the supplier's goods list by passing a JSON map (comeFrom, venderId, venderName) as
     * the target fragment's parameter.
     */
    private void viewGoods(){
        Command cmd1 = new Command(0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("comeFrom","venderdetail");
        params.put("venderId",bean.getVenderId());
        params.put("venderName",bean.getVenderName());
        cmd1.getTransfer()._param = GsonUtil.getInstance().toJson(params);
        cmd1.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.SupplierQeueryResultFragment";
        // The container and activity are set on Operation before the command is sent, so the new
        // fragment goes into act_hm_main_content.
        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content,true);
        Operation.getInstance().sendTurnFragmentCmd(cmd1);
    }
    /**
     * Builds the cooperation request from the logged-in session user (eid, userId) and from this
     * bean (salerId, source, venderId), then sends it to the site service URL.
     */
    private void reqCoperate() {
        CreateCoopApplyRequest ccaRequest=new CreateCoopApplyRequest();
        ccaRequest.setEid(Session.getInstance().getUser().getEid());
        ccaRequest.setUserId(Session.getInstance().getUser().getUserId());
        ccaRequest.setSalerId(bean.getSalerId());
        ccaRequest.setSource(bean.getSource());
        ccaRequest.setVenderId(bean.getVenderId());
        RPCEngine.YoopResponseListener responseListener = new RPCEngine.YoopResponseListener() {
            @Override
            public void onResponse(YoopResponse response) {
                if (response.isSuccess()) {
                    ToastShow.showMyToast(HomeActivity.getInstance_2() , "申请合作成功" , 1000) ;
                    // Setting status 2 here changes the click handler's branch, so the next tap on
                    // the same button opens the goods list and does not send a second request.
                    bean.setStatus(2) ;
                    btn_bottom.setVisibility(View.VISIBLE);
                    btn_bottom.setText("查看商品");
                    iscoprate_rl.setVisibility(View.VISIBLE);
                    manager_iscoprate.setText("申请中");
                } else {
                    // On failure the status stays 3, so the button still sends a cooperation
                    // request and the user can try again.
                    btn_bottom.setVisibility(View.VISIBLE);
                }
            }
        };
        RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2() , ccaRequest , responseListener , ShopRemoteService.instance().getSiteServiceUrl());

    }

    private void setViews(){
        // The image is loaded at a 181dp square, converted to pixels for the current screen
        // density.
        int width = CodeUtil.dip2px(TempletApplication.getInstance(), 181);
        int height = CodeUtil.dip2px(TempletApplication.getInstance(), 181);
        String img_url = FileServiceUtil.getImgUrl(bean.getPicUrl(),null,0);
        ImageHelperUtils.getImageLoaderView(frm_ps_img,img_url, width,height,R.drawable.img_default_bg_273x273);
        vender_name.setText(bean.getVenderName());
        manager_name.setText(bean.getManager());
        manager_phone.setText(bean.getManagerMobile());
        manager_contactor.setText(bean.getContact());
        manager_contactor_phone.setText(bean.getContactMobile());
        // Area name and street address are joined with no separator.
        manager_address.setText(bean.getAreaName()+bean.getAddress());
        // Source 4 shows both the origin row and the salesperson row, and only sets the
        // salesperson text. Source 1 shows the origin row as a store application and hides the
        // salesperson row. Any other source leaves these rows and the button as the layout defines
        // them.
        if(bean.getSource()==4){
            comefrome_rl.setVisibility(View.VISIBLE);
            salemen_rl.setVisibility(View.VISIBLE);
            manager_saleman.setText(bean.getSaler());
            // Status 1 (already cooperating) hides the origin and salesperson rows and their
            // divider, and shows only the cooperation row and a view-goods button.
            if(bean.getStatus()==1){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("查看商品");
                iscoprate_rl.setVisibility(View.VISIBLE);
                manager_iscoprate.setText("已合作");
                comefrome_rl.setVisibility(View.GONE);
                salemen_rl.setVisibility(View.GONE);
                divider_under_comefrom.setVisibility(View.GONE);
            }else if(bean.getStatus()==2){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("查看商品");
                iscoprate_rl.setVisibility(View.VISIBLE);
                manager_iscoprate.setText("申请中");
            }else if(bean.getStatus()==3){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("申请合作");
                iscoprate_rl.setVisibility(View.GONE);
            }
        }else if(bean.getSource()==1){
            comefrome_rl.setVisibility(View.VISIBLE);
            manager_comefrome.setText("门店申请");
            salemen_rl.setVisibility(View.GONE);
            if(bean.getStatus()==1){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("查看商品");
                iscoprate_rl.setVisibility(View.VISIBLE);
                manager_iscoprate.setText("已合作");
                comefrome_rl.setVisibility(View.GONE);
                salemen_rl.setVisibility(View.GONE);
                divider_under_comefrom.setVisibility(View.GONE);
            }else if(bean.getStatus()==2){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("查看商品");
                iscoprate_rl.setVisibility(View.VISIBLE);
                manager_iscoprate.setText("申请中");
                manager_comefrome.setText("门店申请");
            }else if(bean.getStatus()==3){
                btn_bottom.setVisibility(View.VISIBLE);
                btn_bottom.setText("申请合作");
                iscoprate_rl.setVisibility(View.GONE);
                manager_comefrome.setText("门店申请");
            }
        }



    }




    @Override
    public void onResume() {
        // Registers itself as the activity's current fragment before the super call, so the
        // activity can route key events such as onKeyDown to this fragment.
        HomeActivity.getInstance_2().setCurrentFragment(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key navigates, going back to HomePersonalFragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Base.getInstance().goBack(HomeActivity.getInstance_2(), "HomePersonalFragment");
        }
        // Returns true for every key code, so no key event is passed on to other handlers.
        return true;
    }
}
