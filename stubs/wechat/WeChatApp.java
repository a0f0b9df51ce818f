/*
 * answerShare packs a SendMessageToWX.Resp into a Bundle with WeChat's token and sends it through
 * MMessageActV2. The Context it sends from reports WeChat's package name, so the app receives the
 * message as coming from WeChat.
 */
package wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat app's side of a share (the WeChat app can't be had here). WeChat is not
 * on the device, so the app's share and its pay screen both tell the user so ("您还未安装微信客户端")
 * and send nothing. Where WeChat is installed, once the user has shared, cancelled or failed in
 * WeChat, WeChat answers the app that asked by starting the app's ".wxapi.WXEntryActivity" with
 * the answer. A test delivers such an answer with {@link #answerShare}; the message is built and
 * sent by the WeChat SDK's own channel (MMessageActV2), as WeChat's answers arrive, so the app
 * reads it with IWXAPI.handleIntent. Nothing here shares: the answer is the one the test gives.
 */
public final class WeChatApp {

    public static final String PACKAGE = "com.tencent.mm";

    /** The token that marks a message as coming from WeChat. */
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    private WeChatApp() {
    }

    /**
     * WeChat's answer to the app's share request (SendMessageToWX.Req) of the transaction: errCode
     * BaseResp.ErrCode.ERR_OK (shared), ERR_USER_CANCEL or ERR_SENT_FAILED (failed).
     */
    public static void answerShare(Context app, String transaction, int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = transaction;
        resp.errCode = errCode;
        answer(app, resp);
    }

    private static void answer(final Context app, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        args.token = TOKEN;
        args.bundle = bundle;
        // the message is sent as WeChat's
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
