/*
 * Loads a server-issued pay URL into a WebView and reports the outcome to the launching activity
 * through setResult, with ACTIVITY_RESPONSECODE_WEBVIEW and a payResult extra. The launching
 * intent supplies the order bean, the URL and the chosen channel. For CASHPAY the header and a
 * vender and salesman contact panel with call buttons are shown; for any other channel both are
 * hidden. The page signals completion through a JavaScript object named androidPay, and the home
 * button or the cash back key also end the screen.
 */
package com.torvodor.yoop.zdb.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;

public class ZdbWebPayActivity extends Activity {

    /**
     * Request code for the CALL_PHONE permission request made in makeCall.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private WebView web_content;
    private String payUrl;
    private String payChannel;
    private OrderMessageBean param;
    private RelativeLayout headerView;
    private LinearLayout vender_msg_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdb_web_pay);
        setTheme(android.R.style.Theme_Black_NoTitleBar);
        init();
    }

    /**
     * getUrl must run before showVenderMsg and initWebView, which read param, payUrl and
     * payChannel. initListener must follow initWebView, which assigns web_content.
     */
    private void init() {
        //初始化头部
        initHeader();
        vender_msg_ll = (LinearLayout) findViewById(R.id.vender_msg_ll);
        //获取ZDB从服务器获取到的支付URL
        getUrl();
        //显示供货商信息
        showVenderMsg();
        //初始化WEBVIEW
        initWebView();
        //初始化监听
        initListener();
    }

    /**
     * 初始化头部信息
     */
    private void initHeader(){
        headerView = (RelativeLayout) findViewById(R.id.webpay_header);
        // The return arrow is hidden, so the home icon is the header's only exit, and it reports
        // APPRESULT_HOME.
        headerView.findViewById(R.id.header_img_return).setVisibility(View.GONE);
        ((TextView)headerView.findViewById(R.id.header_tv_title)).setText("支付中");
        headerView.findViewById(R.id.header_img_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("payResult",PayConfig.APPRESULT_HOME);
                setResult(PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW,intent);
                finish();
            }
        });
    }

    /**
     * 得到链接
     */
    private void getUrl(){
        Intent intent = getIntent();
        if(intent != null){
            // Reads the extras payParams, zdb_pay_url and paySellectedChannel; payChannel is later
            // compared with equals, so that extra has to be present.
            param = (OrderMessageBean) intent.getSerializableExtra("payParams");
            System.out.println(param.getSalemenName());
            payUrl = intent.getStringExtra("zdb_pay_url");
            payChannel = intent.getStringExtra("paySellectedChannel");
        }
    }

    /**
     * 显示供货商信息
     */
    private void showVenderMsg(){
        TextView vendername_value_tv = (TextView) findViewById(R.id.vendername_value_tv);
        vendername_value_tv.setText(param.getVenderName());
        TextView vendercontactor_value_tv = (TextView) findViewById(R.id.vendercontactor_value_tv);
        vendercontactor_value_tv.setText(param.getContactorName());
        TextView venderphone_value_tv = (TextView) findViewById(R.id.venderphone_value_tv);
        venderphone_value_tv.setText(param.getContactPhone());
        TextView salemanname_value_tv = (TextView) findViewById(R.id.salemanname_value_tv);
        salemanname_value_tv.setText(param.getSalemenName());
        TextView salephone_value_tv = (TextView) findViewById(R.id.salephone_value_tv);
        salephone_value_tv.setText(param.getSalemenPhone());
        ImageView vender_phone_img = (ImageView) findViewById(R.id.vender_phone_img);
        vender_phone_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(param.getContactPhone());
            }
        });
        ImageView saleman_phone_img = (ImageView) findViewById(R.id.saleman_phone_img);
        saleman_phone_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(param.getSalemenPhone());
            }
        });
    }

    /**
     * 处理拨打电话的按钮事件
     * @param phone
     */
    private void makeCall(String phone){
        // A null or empty number only shows a toast.
        if(phone!= null&&!phone.equals("")){
            Uri uri = Uri.parse("tel:"+phone);
            Intent intent = new Intent(Intent.ACTION_CALL,uri);
            // Without CALL_PHONE the permission is requested and no call is placed. The call
            // starts only when the permission is already held, so after granting the user taps
            // again.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }else{
                startActivity(intent);
            }
        }else{
            Toast.makeText(this,"联系号码为空",Toast.LENGTH_SHORT).show();
        }
    }

    private void initWebView(){
        if(payChannel.equals("CASHPAY")){ //if pay with cash ,need to got a url can show the vender's msg,
            headerView.setVisibility(View.VISIBLE); // so we need to show the header and vender msg and saleman msg
            vender_msg_ll.setVisibility(View.VISIBLE);
        }else{
            headerView.setVisibility(View.GONE);
            vender_msg_ll.setVisibility(View.GONE);
        }
        web_content = (WebView) findViewById(R.id.web_content);
        web_content.loadUrl(payUrl);
        web_content.getSettings().setSupportZoom(false);
        web_content.getSettings().setBuiltInZoomControls(true);
        web_content.getSettings().setJavaScriptEnabled(true);
        // Page script reaches JsonInvoFace as window.androidPay. Its methods are callable only
        // because they carry @JavascriptInterface and JavaScript is enabled just above.
        web_content.addJavascriptInterface(new JsonInvoFace(),"androidPay");
    }

    /**
     * 添加监听 打开新的网页时，在本webview中打开
     */
    private void initListener(){
        web_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("跳转的网址为："+payUrl);
                // Every navigation is loaded into this same WebView, and returning true keeps the
                // system from handling the URL elsewhere. The header and contact panel visibility
                // are re-applied for the channel on each navigation.
                view.loadUrl(url);
                if(payChannel.equals("CASHPAY")){
                    headerView.setVisibility(View.VISIBLE);
                    vender_msg_ll.setVisibility(View.VISIBLE);
                }else{
                    headerView.setVisibility(View.GONE);
                    vender_msg_ll.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For CASHPAY the back key first records APPRESULT_PAYDONE and finishes; other channels
        // get the default back behaviour. super is called in both cases.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&payChannel.equals("CASHPAY")){
            Intent intent = new Intent();
            intent.putExtra("payResult",PayConfig.APPRESULT_PAYDONE);
            setResult(PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge object exposed to page script; each of its methods can end this activity.
     */
    class JsonInvoFace {
        private final String TAG = JsonInvoFace.class.getName();

        public JsonInvoFace() {}

        @JavascriptInterface
        public void alipayFinishNotify(String code, String tradeNo) {
            Intent intent = new Intent();
            // Codes match case-insensitively: "success" gives APPRESULT_PAYDONE and "fail" gives
            // APPRESULT_PAYFAIL. Any other code is ignored and the page stays open.
            if(code.equalsIgnoreCase("success")){
                intent.putExtra("payResult",PayConfig.APPRESULT_PAYDONE);
                setResult(PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW,intent);
                finish();
            }else if(code.equalsIgnoreCase("fail")){
                intent.putExtra("payResult",PayConfig.APPRESULT_PAYFAIL);
                setResult(PayConfig.ACTIVITY_RESPONSECODE_WEBVIEW,intent);
                finish();
            }
        }

        @JavascriptInterface
        public void alipayWebBack(String code, String tradeNo) {
            // Finishes without calling setResult, so the caller gets the default canceled result
            // with no payResult extra.
            finish();
        }

        @JavascriptInterface
        public void alipayClose() {
            // Finishes without a result, the same as alipayWebBack.
            finish();
        }
    }
}
