/*
 * Lets the signed-in user replace the account's mobile number. The old number comes read-only from
 * the session, and the user types the new number and an SMS code. The code button checks the
 * numbers and asks GetsMsCodeUtil to send a code to the old number. Its callback, onGetMsg, then
 * starts a once-per-second TimerTask whose countdown is drawn through the Handler, which turns the
 * button back on at zero. The confirm button checks all three fields and posts a modifymobilephone
 * request. On success it stores the new number in the session user and turns to SucceedFragment.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.ChangeShopInfoResult;
import com.torvodor.yoop.zdb.common.model.ChangeMPhoneValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.SmsCodeUtil;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人中心
 * 修改手机号码
 */
public class MyChangepPonenumberFragment extends BaseFragment implements GetsMsCodeUtil.onGetMsgCodeListener {
    /**
     * Log tag passed to CodeUtil.dBug and to Base.onErrorResponse.
     */
    public static String TAG = "MyChangepPonenumberFragment";
    /**
     * Seconds left in the resend countdown, -1 until onGetMsg first sets it. It is written by
     * onGetMsg, decremented on the timer thread and read by the handler.
     */
    private int ms = -1;
    /**
     * Created on each countdown start, and cancelled by the handler when the count reaches zero
     * and again in onDestroy, so ticks do not outlive the fragment.
     */
    private Timer timer=null;
    /**
     * Kept so that starting a new countdown can cancel the previous tick task first.
     */
    private TimerTask task=null;

    // ----控件定义
    // 界面
    @ViewInject(R.id.frm_mychangephone_edittext_ophone)// 原电话
    private ClearEditText frm_mychangephone_edittext_ophone;
    @ViewInject(R.id.frm_mychangephone_edittext_nphone)
    private ClearEditText frm_mychangephone_edittext_nphone;
    @ViewInject(R.id.frm_mychangephone_edittext_code)
    private ClearEditText frm_mychangephone_edittext_code;
    @ViewInject(R.id.frm_mychangephone_imageview_code)// 获取验证码
    private TextView frm_mychangephone_imageview_code;
    @ViewInject(R.id.frm_mychangephone_button_confirm)// 确定
    private Button frm_mychangephone_button_confirm;
    @ViewInject(R.id.header_img_return)
    private ImageView header_img_return;
    @ViewInject(R.id.header_tv_return)
    private TextView header_tv_return;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frm_mychangephonenumber, container,
                false);
        // Returning true consumes every touch that reaches the root view, so touches are not
        // passed on to whatever lies beneath this layout.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
        // Injection must run before the header setup and init(), since both use the annotated
        // fields.
        ViewUtils.inject(this, view);
        RelativeLayout mLayout = (RelativeLayout) view
                .findViewById(R.id.header_rly_top);
        mLayout.setBackgroundResource(R.drawable.body_bg_1);
        Base.getInstance().initHeadView(this, view, "修改手机号", false, true,
                null,  null);
        init();

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer stays null until a code has been requested, so the check guards a fragment
        // that never started a countdown.
        if (timer!=null) {
            timer.cancel();
        }
    }
    public void init(){
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
        // Prefills the old number from the session user, so the old number is the one in the
        // account, not one the user types.
        frm_mychangephone_edittext_ophone.setText(Session.getInstance().getUser().getMobilePhone());
        // Not focusable, so the old number cannot be edited.
        frm_mychangephone_edittext_ophone.setFocusable(false);
    }
    @OnClick(R.id.frm_mychangephone_button_confirm)
    public void confirm(View v){
        /*** 获取各个字段内容*/
        String ophone=frm_mychangephone_edittext_ophone.getText().toString().trim();
        String nphone=frm_mychangephone_edittext_nphone.getText().toString().trim();
        String code=frm_mychangephone_edittext_code.getText().toString().trim();
        /*** 验证各个字段合法性*/
        if(ophone!=null&&!ophone.equalsIgnoreCase("")){
            if(!(StringUtil.isMobileNO(ophone))){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "原电话格式输入错误！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
        }else{
            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "原电话不能为空！", Toast.LENGTH_SHORT);
            mm.setGravity(Gravity.CENTER, 0, 0);
            mm.show();
            return;
        }
        if(nphone!=null&&!nphone.equalsIgnoreCase("")){
            if(!(StringUtil.isMobileNO(nphone))){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新手机号码输入有误！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
            // A second guard after isMobileNO: whatever that check accepts, any new number shorter
            // than 11 characters is still rejected here.
            if(nphone.length()<11){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新手机号码输入有误！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
            // Submitting the current number as the new one is refused before any request is sent.
            if(ophone.equalsIgnoreCase(nphone)){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新手机号码不能和旧手机号码一样！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
        }else{
            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新电话不能为空！", Toast.LENGTH_SHORT);
            mm.setGravity(Gravity.CENTER, 0, 0);
            mm.show();
            return;
        }
        // The code is only checked for being non-empty, and whether it matches is left to the
        // server.
        if(code!=null&&!code.equalsIgnoreCase("")){
        }else{
            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "验证码不能为空！", Toast.LENGTH_SHORT);
            mm.setGravity(Gravity.CENTER, 0, 0);
            mm.show();
            return;
        }
        /*** 提交数据*/
        ChangePonenumber(ophone, nphone, code);
    }
    @OnClick(R.id.frm_mychangephone_imageview_code)
    public void getCode(View v){
        /*** 获取各个字段内容*/
        String ophone=frm_mychangephone_edittext_ophone.getText().toString().trim();
        // Unlike confirm, this path only needs the old number to be non-empty and does not compare
        // it with the new one.
        String nphone=frm_mychangephone_edittext_nphone.getText().toString().trim();
        /*** 验证各个字段合法性*/
        if(ophone!=null&&!ophone.equalsIgnoreCase("")){

        }else{
            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "原电话不能为空！", Toast.LENGTH_SHORT);
            mm.setGravity(Gravity.CENTER, 0, 0);
            mm.show();
            return;
        }
        if(nphone!=null&&!nphone.equalsIgnoreCase("")){
            if(!(StringUtil.isMobileNO(nphone))){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新手机号码输入有误！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
            if(nphone.length()<11){
                Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新手机号码输入有误！", Toast.LENGTH_SHORT);
                mm.setGravity(Gravity.CENTER, 0, 0);
                mm.show();
                return;
            }
        }else{
            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), "新电话不能为空！", Toast.LENGTH_SHORT);
            mm.setGravity(Gravity.CENTER, 0, 0);
            mm.show();
            return;
        }
        // The SMS code is requested for the old number, not the new one.
        getIdentCode(ophone);
    }

    /**
     * 网络请求
     * 提交修改
     */
    public void ChangePonenumber(final String mobilePhone, final String newMobilePhone, String smsCode) {
        // Identity fields come from the session user, and the phone numbers and code come from
        // confirm's checked inputs.
        final ChangeMPhoneValue request=new ChangeMPhoneValue();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setMobilePhone(mobilePhone);
        request.setNewMobilePhone(newMobilePhone);
        request.setSmsCode(smsCode);
        // Uses the same reqtype that getIdentCode passes to GetsMsCodeUtil, so the code sent and
        // the code submitted share one request type.
        request.setReqtype(SmsCodeUtil.reqtype_sjxg);
        /** 开启进度遮罩  */
        Base.getInstance().showProgressDialog();

        // The request object is combined with the modifymobilephone command prefix by
        // Constant.createRequestParam, and the result is logged on the next line.
        String requestparam=Constant.createRequestParam("cmd=modifymobilephone&param=", request);
        CodeUtil.dBug(TAG, requestparam);
        StringRequest sr = Base.getInstance().getStringPostRequest(
                ShopRemoteService.instance().getSiteServiceUrl(),
                requestparam,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        /** 关闭进度遮罩 */
                            Base.getInstance().closeProgressDialog();
                        String json=response;
                        Gson g=new Gson();
                        // The body is parsed into ChangeShopInfoResult. If that gives null, the
                        // callback returns with no message, with the progress dialog already
                        // closed.
                        ChangeShopInfoResult csresult=g.fromJson(json, new TypeToken<ChangeShopInfoResult>() {
                        }.getType());
                        if (csresult == null) {
                            return;
                        }
                        if (csresult.isSuccess()) {
                            // Set on the shared static field before the switch, so the type is in
                            // place when SucceedFragment is shown.
                            SucceedFragment.fratype=3;//修改成功界面类型
                            /**
                             * 修改返回修改成功画面
                             * 修改个人账户数据
                             */
                            Session.getInstance().getUser().setMobilePhone(newMobilePhone);

                            /** 核心代码 **/
                            Command cmd = new Command(0);
                            // The target is named by its full class name, built from
                            // Constant.PACKAGENAME.
                            cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.SucceedFragment";
                            // Operation is pointed at HomeActivity and its main content container
                            // before the turn command is sent.
                            Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
                            Operation.getInstance().sendTurnFragmentCmd(cmd);
                        } else {
                            // On failure the server's own message is shown, and the fragment stays
                            // open so the user can retry.
                            Toast mm = Toast.makeText(HomeActivity.getInstance_2(), csresult.getMessage(), Toast.LENGTH_SHORT);
                            mm.setGravity(Gravity.CENTER, 0, 0);
                            mm.show();
                            return;
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        /** 关闭进度遮罩 */
                            Base.getInstance().closeProgressDialog();
                            // Error reporting is handed to Base with this fragment's tag after the
                            // dialog is closed.
                            Base.getInstance().onErrorResponse(TAG, error);
                    }
                });

        // Only queues the request. The listeners above run later, when the response or error
        // arrives.
        Base.getInstance().getRequestQueue().add(sr);
    }
    /**
     * 验证码
     * @param phone
     */
    public void getIdentCode(String phone){
        /** 清空验证码*/
        frm_mychangephone_edittext_code.setText("");
        /** 获取验证码*/
        GetsMsCodeUtil.getsMsCode(HomeActivity.getInstance_2(), phone, SmsCodeUtil.reqtype_sjxg, this);
    }
    /** 监听返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns to HomePersonalFragment, and true is returned for every key, so no
        // key event is passed on from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Base.getInstance().goBack(HomeActivity.getInstance_2(), "HomePersonalFragment");
        }
        return true;
    }
    @Override
    public void onGetMsg(int msg) {
        this.ms=msg;
        // Only a positive count starts a countdown. Zero or a negative value leaves the button as
        // it was.
        if (this.ms>0) {
            CodeUtil.dBug(TAG, "ms:"+this.ms);
            if(this.ms!=-1){
                /**不可点击，设置背景色为灰色*/
                frm_mychangephone_imageview_code.setClickable(false);
                frm_mychangephone_imageview_code.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
                // Cancelling the old task stops two tasks from each decrementing ms every second.
                if (timer!=null&&task!=null) {
                    task.cancel();
                }
                // Runs on the timer thread, so it only counts down and posts what=1, leaving all
                // view changes to the handler.
                task=new TimerTask() {

                    @Override
                    public void run() {
                        ms--;
                        Message message=new Message();
                        message.what=1;
                        handler.sendMessage(message);
                    }
                };
                // A daemon timer whose first tick comes after 1 s and then every 1 s. For example,
                // a count of 60 shows 59 at the first tick, and at the sixtieth tick ms reaches 0
                // and the button resets.
                timer=new Timer(true);
                timer.schedule(task, 1000, 1000);
            }
        }
    }
    /**
     * Created when the fragment is constructed, and it handles only what=1 from the countdown
     * task.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While seconds remain, the button text shows the remaining count.
                    if (ms>0) {
                        frm_mychangephone_imageview_code.setText("重新发送("+String.valueOf(ms)+")");
                    }else{
                        // At zero, further ticks stop and the button gets back its clickable
                        // background, its state and its original label.
                        timer.cancel();
                        frm_mychangephone_imageview_code.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
                        frm_mychangephone_imageview_code.setClickable(true);
                        frm_mychangephone_imageview_code.setText("获取验证码");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
