/*
 * Shows an order's merchant, sheet id and amount, fetches the vender's pay channels from the
 * server, and builds one tappable row for each channel this client supports. Tapping a row asks
 * the server for that channel's pay credential and trade number, then hands them to the matching
 * handler: WeChat, Alipay, cash or YiJiFu. The OrderMessageBean from the launching intent drives
 * every request. Its session id and sheet id are also copied into static PayConfig fields. The
 * activity finishes when YiJiFu reports success, or when a web-view or YiJiFu result comes back
 * through onActivityResult.
 */
package com.torvodor.yoop.zdb.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.zdb.pay.business.pay.HandleCashPay;
import com.torvodor.yoop.zdb.pay.business.pay.HandlePayBase;
import com.torvodor.yoop.zdb.pay.business.pay.HandleWechatPay;
import com.torvodor.yoop.zdb.pay.business.pay.HandleYiJiFuPay;
import com.torvodor.yoop.zdb.pay.business.pay.ZFBPayBussiness;
import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.Engine;
import com.torvodor.yoop.zdb.pay.entity.MGPayService;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.pay.entity.PayMessageBean;
import com.torvodor.yoop.zdb.pay.entity.PayTypeBean;
import com.torvodor.yoop.zdb.pay.entity.QueryPayTypeResponse;
import com.torvodor.yoop.zdb.pay.response.ReqPayUrlResponse;
import com.torvodor.yoop.zdb.pay.util.InstallationUtil;
import com.torvodor.yoop.zdb.pay.util.XDataFileUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPayPrepareActivity extends Activity {
    /**
     * Channels returned by the server, with YIJIPAY already renamed; each response is appended
     * here, and the rows are rebuilt from the whole list.
     */
    private List<PayTypeBean> list_paytype = new ArrayList<>();

    /**
     * Created and registered in initWXApi; its install check gates the WeChat branch, and it is
     * passed to HandleWechatPay.
     */
    private IWXAPI api;

    private TextView sale_merchant;
    private TextView sale_order_id;
    private TextView sale_amount;
    private TextView sale_title;

    private LinearLayout paytype_prepare_ll;

    private TextView header_tv_title;
    private ImageView header_img_return;
    private ImageView header_img_home;

    /**
     * Whitelist filled by initPaychannels; a server channel that is not in it gets no row.
     */
    private ArrayList<String> payChannels;
    private String payChannelSllected;

    /**
     * Order data from the intent's payParams extra. Every server request reads the base URL, mg
     * id, vender id and sheet id from it. setPayTypeId and setTradeNo write into it before it is
     * given to a handler.
     */
    private OrderMessageBean param;
    private String mSessionId;

    private Button runTest;

    /**
     * Handler for the last chosen channel, kept so onDestroy can stop a YiJiFu handler; the Alipay
     * branch never assigns it.
     */
    private HandlePayBase handlePay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_prepare);
        setTheme(android.R.style.Theme_Holo_Dialog_NoActionBar);
        init();
    }

    /**
     * 初始化操作
     */
    private void init(){
        // Order matters: the whitelist must exist before rows are built, the views must be found
        // before receiveData writes to them, and receiveData must set param before reqPayType
        // reads it.
        initPaychannels();
        initWXApi();
        initView();
        receiveData();
        reqPayType();
    }

    /**
     * 初始化微信API
     */
    private void initWXApi(){
        // The third argument turns on the SDK's signature check, and the same id is then
        // registered with the API object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void receiveData() {
        Intent intent = getIntent();
        if(intent != null){
            // The extra is cast to OrderMessageBean, and its session id goes into the static
            // PayConfig.sessionId.
            param = (OrderMessageBean) intent.getSerializableExtra("payParams");
            mSessionId = param.getSessionId();
            PayConfig.sessionId = mSessionId;

            sale_merchant.setText(String.valueOf(param.getVenderName()));
            sale_order_id.setText(String.valueOf(param.getSheetId()));
            // Because PayConfig.SHEETID is static, the sheet id outlives this activity and is
            // overwritten by the next order shown.
            saveSheetId(param.getSheetId());
            // The amount goes through Double.valueOf and formatNum and is then prefixed with the
            // yuan sign.
            sale_amount.setText("¥"+ XDataFileUtil.formatNum(Double.valueOf(param.getPayValue())));
        }
    }

    private void saveSheetId(long sheetId){
        PayConfig.SHEETID = sheetId;
    }

    /**
     * 初始化视图，控件
     */
    private void initView(){
        //头部的标题部分
        header_img_return = (ImageView) findViewById(R.id.header_img_return);
        header_img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        header_tv_title.setText("支付中心");
        header_img_home = (ImageView) findViewById(R.id.header_img_home);
        header_img_home.setVisibility(View.GONE);

        sale_merchant = (TextView) findViewById(R.id.sale_merchant);
        sale_order_id = (TextView) findViewById(R.id.sale_order_id);
        sale_amount = (TextView) findViewById(R.id.sale_amount);
        sale_title = (TextView) findViewById(R.id.sale_title);
        paytype_prepare_ll = (LinearLayout) findViewById(R.id.paytype_prepare_ll);
        runTest = (Button) findViewById(R.id.run_test);
    }

    /**
     * 请求paytype
     */
    private void reqPayType(){
        // Asks the server which channels the vender accepts. A non-empty result fills list_paytype
        // and builds the rows; an empty or null result, or a failed call, only shows a toast.
        Call<QueryPayTypeResponse> call = Engine.getRetrofitMGInstance(param.getBaseUrl()).create(MGPayService.class).
                getPaytype(param.getMgId(),param.getVenderId());

        call.enqueue(new Callback<QueryPayTypeResponse>() {
            @Override
            public void onResponse(Call<QueryPayTypeResponse> call, Response<QueryPayTypeResponse> response) {
                List<PayTypeBean> items = response.body() != null ? response.body().getResult() : null;
                if (items != null && items.size() > 0) {
                    for (PayTypeBean bean : items) {
                        // YIJIPAY is renamed to YIJIPAY_MB, case-insensitively, so it matches the
                        // whitelist and the handler branch; setPayTypeId maps it back. Example:
                        // "yijipay" becomes "YIJIPAY_MB", gets a row, and on payment param's pay
                        // type id becomes "YIJIPAY".
                        if ("YIJIPAY".equalsIgnoreCase(bean.getChannelId())) {
                            bean.setChannelId("YIJIPAY_MB");
                        }
                    }
                    list_paytype.addAll(items);
                    addPayTypeUI();
                }else{
                    Toast.makeText(OrderPayPrepareActivity.this,"未查询到支付方式！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QueryPayTypeResponse> call, Throwable t) {
                Toast.makeText(OrderPayPrepareActivity.this,"获取支付方式失败！",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 动态添加PayType UI
     */
    private void addPayTypeUI(){
        // Old rows are cleared first, so rebuilding from the full list does not show any channel
        // twice.
        paytype_prepare_ll.removeAllViews();
        for(int i=0;i<list_paytype.size();i++){
            if(isSuppertPaychannel(list_paytype.get(i).getChannelId())){
                final RelativeLayout payTypeItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.prepare_paytype_item,null);
                ImageView pay_type_name = (ImageView) payTypeItem.findViewById(R.id.pay_type_name);
                TextView tv_pay_type_name = (TextView) payTypeItem.findViewById(R.id.tv_pay_type_name);
                setPayTypeImage(pay_type_name,tv_pay_type_name,list_paytype.get(i));
                // The bean is stored as the row's tag; the response handler reads the same object
                // back from the tag and adds the pay URL to it.
                final PayMessageBean tagbean = new PayMessageBean();
                tagbean.setBean(list_paytype.get(i));
                payTypeItem.setTag(tagbean);
                //设置点击事件
                payTypeItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //从ZDB获取支付URL，判断不同支付方式，分别处理
                        Call<ReqPayUrlResponse> call = Engine.getRetrofitMGInstance(param.getBaseUrl()).create(MGPayService.class).
                                reqPayUrl(param.getMgId(),param.getVenderId(),tagbean.getBean().getChannelId(),param.getSheetId());

                        call.enqueue(new Callback<ReqPayUrlResponse>() {
                            @Override
                            public void onResponse(Call<ReqPayUrlResponse> call, Response<ReqPayUrlResponse> response) {
                                PayMessageBean bean = (PayMessageBean) payTypeItem.getTag();
                                // Only a body with a non-null result moves on; any other response,
                                // or a failed call, leaves the screen unchanged.
                                if(response != null && response.body() != null && response.body().getResult() != null){
                                    ReqPayUrlResponse.ReqPayUrlBean urlBean = response.body().getResult();
                                    // The pay type id is set on param before dispatch because the
                                    // cash and YiJiFu handlers receive param.
                                    setPayTypeId(bean);
                                    dealSinglePayChannel(bean,urlBean.getCredential(),urlBean.getTradeNo());
                                }
                            }

                            @Override
                            public void onFailure(Call<ReqPayUrlResponse> call, Throwable t) {
                            }
                        });
                    }
                });
                paytype_prepare_ll.addView(payTypeItem);
            }
        }
    }

    /**
     * 处理各种支付方式
     * @param bean
     */
    private void dealSinglePayChannel(PayMessageBean bean,String zdbPayUrl,String tradeNo){
        System.out.print(zdbPayUrl);
        String payChannel = bean.getBean().getChannelId();
        bean.setPayUrl(zdbPayUrl);
        // Channel ids are compared case-sensitively. An id outside these four branches does
        // nothing, although the URL has already been stored on the bean.
        if(payChannel.equals("WXPAYAPP")){
            // When WeChat is missing, only a toast is shown and no handler is created, so
            // handlePay keeps its previous value.
            if(!api.isWXAppInstalled()){
                Toast.makeText(this,"您还未安装微信客户端，请先安装.",Toast.LENGTH_SHORT).show();
            }else{
                handlePay = new HandleWechatPay(this);
                ((HandleWechatPay)handlePay).pay(zdbPayUrl,api);
            }
        }
        else if(payChannel.equals("CASHPAY")){
            handlePay = new HandleCashPay(this);
            ((HandleCashPay)handlePay).wapPay(zdbPayUrl,payChannel,this,param);
        }
        else if(payChannel.equals(("ALIPAYAPP"))){
            // Alipay is checked through InstallationUtil, and its ZFBPayBussiness object is not
            // kept in handlePay.
            boolean installed = InstallationUtil.checkAliPayInstalled(this.getApplicationContext());
            if(!installed){
                Toast.makeText(this,"请先安装支付宝！",Toast.LENGTH_SHORT).show();
            }else{
                new ZFBPayBussiness(this,zdbPayUrl).pay();
            }
        }else if(payChannel.equals("YIJIPAY_MB")){
            handlePay = new HandleYiJiFuPay(this);
            // The trade number from the pay-URL response is stored on param before param is given
            // to the YiJiFu handler. The request code 11 passed just below is the same 11 that
            // onActivityResult checks.
            param.setTradeNo(tradeNo);
            ((HandleYiJiFuPay)handlePay).pay(this,zdbPayUrl,mSessionId,11, null,null,param, new PayCallback() {
                        @Override
                        public void callback(boolean isSuccess) {
                            // Only success is acted on: it returns ACTIVITY_RESPONSECODE_ZDBPAY
                            // with APPRESULT_PAYDONE and the paySellectedChannel extra, then
                            // finishes. A failure leaves the screen open.
                            if(isSuccess){
                                Intent intent = new Intent();
                                intent.putExtra("payResult",PayConfig.APPRESULT_PAYDONE);
                                intent.putExtra("paySellectedChannel",payChannelSllected);
                                setResult(PayConfig.ACTIVITY_RESPONSECODE_ZDBPAY,intent);
                                finish();
                            }
                        }
                    });
        }
    }

    private void setPayTypeId(PayMessageBean tagBean){
        PayTypeBean bean = tagBean.getBean();
        // Maps the row's channel id to the id stored on param. Every id maps to itself except
        // YIJIPAY_MB, which goes back to the server's YIJIPAY. An unmatched id leaves param's pay
        // type id as it was.
        if(bean.getChannelId().equals("ALIPAYAPP")){
            param.setPayTypeId("ALIPAYAPP");
        }else if(bean.getChannelId().equals("WXPAYAPP")){
            param.setPayTypeId("WXPAYAPP");
        }else if(bean.getChannelId().equals("UNIONPAY")){
            param.setPayTypeId("UNIONPAY");
        }else if(bean.getChannelId().equals("CASHPAY")){
            param.setPayTypeId("CASHPAY");
        } else if (bean.getChannelId().equals("YIJIPAY_MB")) {
            param.setPayTypeId("YIJIPAY");

        }
    }

    /**
     * 设置payType的图片信息
     */
    private void setPayTypeImage(ImageView img,TextView tv_pay_type_name,PayTypeBean bean){
        // Picks the icon and label by channel id; YIJIPAY_MB gets an empty label, so only its icon
        // identifies it.
        if(bean.getChannelId().equals("ALIPAYAPP")){
            img.setBackgroundResource(R.mipmap.pay_img_zfb);
            tv_pay_type_name.setText("支付宝支付");
        }
        else if(bean.getChannelId().equals("WXPAYAPP")){
            img.setBackgroundResource(R.mipmap.pay_img_wechat);
            tv_pay_type_name.setText("微信支付");
        }
        else if(bean.getChannelId().equals("UNIONPAY")){
            img.setBackgroundResource(R.mipmap.pay_img_union);
            tv_pay_type_name.setText("银联支付");
        }
        else if(bean.getChannelId().equals("CASHPAY")){
            img.setBackgroundResource(R.mipmap.pay_image_cash);
            tv_pay_type_name.setText("现金支付");
        } else if (bean.getChannelId().equals("YIJIPAY_MB")) {
            img.setBackgroundResource(R.mipmap.yijipay);
            tv_pay_type_name.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ZdbWebPayActivity returns ACTIVITY_RESPONSECODE_WEBVIEW from its home button, the cash
        // back key and the page's success or fail notice. Any other pair of codes falls through to
        // super without finishing.
        if (requestCode == PayConfig.ACTIVITY_REQUEESTCODE_WEBVIEW && resultCode == PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW) {
            // 现金支付，取消等等会返回到这里，结束当前页面
            finish();
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // 易极付返回到当前页面支付结果
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 确认传过来的支付方式是否在此软件支持范围
     * @param payChannel
     * @return
     */
    private boolean isSuppertPaychannel(String payChannel){
        // Exact, case-sensitive match: "ALIPAYAPP" passes and "alipayapp" does not.
        return payChannels.contains(payChannel);
    }

    /**
     * 初始化支持的支付方式
     */
    private void initPaychannels(){
        payChannels = new ArrayList<>();
        payChannels.add("ALIPAYAPP");
        payChannels.add("WXPAYAPP");
        payChannels.add("CASHPAY");
        payChannels.add("YIJIPAY_MB");
    }

    public interface AfterReqPayType{
        void ZdbGoToPay(ReqPayUrlResponse response);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        // Only a YiJiFu handler is stopped here; other handler types are left as they are.
        if (handlePay != null && handlePay instanceof HandleYiJiFuPay) {
            ((HandleYiJiFuPay)handlePay).stopHandler();
            Log.d(OrderPayPrepareActivity.class.getSimpleName(), "stopHandler");
        }
        super.onDestroy();
    }
}
