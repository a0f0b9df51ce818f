/*
 * Holds the pay module's shared constants: server paths, activity request and result codes, Intent
 * and JavaScript interface names, pay channel codes and app result codes, plus a few mutable
 * static fields.
 */
package com.torvodor.yoop.zdb.pay.config;

public class PayConfig {

    public static final String SERVERSITE = "http://192.168.10.83:8080/pay/";
    /**
     * 获取支付方式地址
     */
    public static String GETPAYTYPEURL = "";
    /**
     * 获取支付方式参数地址
     */
    public static String GETPAYPARAMURL = "";

    /**
     * sessionId and SHEETID are mutable statics, so every class that reads them sees the last
     * value written anywhere in the process.
     */
    public static String sessionId = "";
    public static long SHEETID = 0;


    /**
     * Each request code pairs with the response code of the same screen, 1002 with 2002 and 1001
     * with 2001.
     */
    public static final int ACTIVITY_REQUEESTCODE_ZDBPAY = 1002;
    public static final int ACTIVITY_RESPONSECODE_ZDBPAY = 2002;

    public static final int ACTIVITY_REQUEESTCODE_WEBVIEW = 1001;
    public static final int ACTIVITY_RESPONSECODE_WEBVIEW = 2001;

    public static class ActivityIntentParamName {
        public static final String ZDBPAYURL = "zdb_pay_url";
    }


    public static final String PAYCHANNEL_YJF = "YIJIPAY_MB";//易极付
    public static final String PAYCHANNEL_WX = "WXPAYAPP";//微信
    public static final String PAYCHANNEL_ZFB = "ALIPAYAPP";//支付宝
    public static final String PAYCHANNEL_YL = "UNIONPAY";// 银联
    public static final String PAYCHANNEL_CS = "CASHPAY";// 现金

    //支付方式
    public static final int PAYTYPE_ZFB = 100; //支付宝

    /**
     * App result codes run from 0 to 3 and are compared as plain ints, so each must stay distinct.
     */
    public static final int APPRESULT_CANCEL = 0; //取消
    public static final int APPRESULT_PAYDONE = 1;//支付完成
    public static final int APPRESULT_PAYFAIL = 2;//支付失败
    public static final int APPRESULT_HOME = 3; //直接退回首页

    public static final String WEBINTERFACENAME = "androidPay"; //与js交互最外层的接口名称

    public static final String RMB = "¥"; //人民币
    //接口请求参数
    public static final String PAYPARAMS = "payParams";
    //支付结果返回参数
    public static final String PAYRESULT = "payResult";
    //选中支付方式参数
    public static final String PAYSELLECTEDCHANNEL = "paySellectedChannel";

}
