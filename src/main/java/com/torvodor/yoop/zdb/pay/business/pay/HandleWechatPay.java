/*
 * Turns the pay server's credential, a JSON object, into a WeChat PayReq and sends it through the
 * given IWXAPI. A credential that is not JSON, or that lacks any of the seven fields, ends in a
 * toast and nothing is sent.
 */
package com.torvodor.yoop.zdb.pay.business.pay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: the pay server's parameters for the WeChat app pay (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) go to the WeChat app. The pay screen asks for it only where
 * WeChat is installed (else it says "您还未安装微信客户端"); nothing in the app reads WeChat's answer
 * to a payment (wxapi.WXEntryActivity reads a share's answer).
 */
public class HandleWechatPay extends HandlePayBase {

    public HandleWechatPay(Activity activity) {
        super(activity);
    }

    public void pay(String credential, IWXAPI api) {
        PayReq req = new PayReq();
        try {
            // getString throws when a key is absent, so a half-filled request never reaches
            // api.sendReq.
            JSONObject json = new JSONObject(credential);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            Toast.makeText(activity, "支付参数有误", Toast.LENGTH_SHORT).show();
            return;
        }
        api.sendReq(req);
    }
}
