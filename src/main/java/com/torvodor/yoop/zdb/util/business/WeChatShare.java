/*
 * Collects the fields of one WeChat share in a builder. share() then wraps them in the SDK media
 * object that matches the chosen type, adds an optional thumbnail and sends the request to the
 * chosen scene. Each regToWx call creates a new SDK handle and registers the app id again. Fields
 * that were never set stay null and are passed on as null; only the image is checked.
 */
package com.torvodor.yoop.zdb.util.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvodor.yoop.zdb.util.Constant;

import java.io.ByteArrayOutputStream;

/**
 * Builds one share to WeChat step by step and sends it:
 * regToWx(context).setWhere(...).setType(...).addTitle(...) ... .share().
 */
public class WeChatShare {

    /**
     * Original id of the app's WeChat mini program, which opens the shared page.
     */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    private final Context context;
    private final IWXAPI api;
    /**
     * Defaults: a chat as the target and a web page as the content, used when setWhere or setType
     * is not called.
     */
    private int where = WxShareTo.share_session;
    private int type = WxShareType.type_webPage;
    private String title;
    private String description;
    private String miniProgramId;
    private String miniProgramPath;
    private String url;
    private Bitmap image;

    private WeChatShare(Context context) {
        this.context = context;
        // The true argument asks the SDK to check the app's signature. Registration happens here
        // so it always comes before sendReq.
        this.api = WXAPIFactory.createWXAPI(context, Constant.WeChat_APPID, true);
        api.registerApp(Constant.WeChat_APPID);
    }

    /**
     * Registers the app with WeChat and starts a share.
     */
    public static WeChatShare regToWx(Context context) {
        return new WeChatShare(context);
    }

    /**
     * Where it goes: a chat, Moments or the favourites ({@link WxShareTo}).
     */
    public WeChatShare setWhere(@WxShareTo int where) {
        this.where = where;
        return this;
    }

    /**
     * What it is: text, a web page or a mini program page ({@link WxShareType}).
     */
    public WeChatShare setType(@WxShareType int type) {
        this.type = type;
        return this;
    }

    public WeChatShare addTitle(String title) {
        this.title = title;
        return this;
    }

    public WeChatShare addDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Takes no argument: the id always comes from the constant.
     */
    public WeChatShare addMiniProgramId() {
        this.miniProgramId = MINI_PROGRAM_ID;
        return this;
    }

    public WeChatShare addMiniProgramPath(String path) {
        this.miniProgramPath = path;
        return this;
    }

    /**
     * The web page shown instead of a mini program page where WeChat cannot open one.
     */
    public WeChatShare addUrl(String url) {
        this.url = url;
        return this;
    }

    public WeChatShare addImage(Bitmap image) {
        this.image = image;
        return this;
    }

    /**
     * Sends the share to WeChat; without WeChat installed the user is told so.
     */
    public void share() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg;
        // A mini program share reads url, miniProgramId and miniProgramPath, so addUrl,
        // addMiniProgramId and addMiniProgramPath belong with this type.
        if (type == WxShareType.type_miniProgram) {
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = url;
            program.userName = miniProgramId;
            program.path = miniProgramPath;
            msg = new WXMediaMessage(program);
        } else if (type == WxShareType.type_text) {
            // For text the description is the body; the title is still set below.
            WXTextObject text = new WXTextObject();
            text.text = description;
            msg = new WXMediaMessage(text);
        } else {
            // Any other type, an unknown value included, falls back to a web page.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            msg = new WXMediaMessage(webpage);
        }
        // Title and description are set on every message, whatever the type.
        msg.title = title;
        msg.description = description;
        if (image != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is always scaled to 300x240, which stretches other aspect ratios, then
            // compressed as JPEG at quality 85.
            Bitmap.createScaledBitmap(image, 300, 240, true).compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request so that its response can be matched to
        // it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // where goes straight into scene, so the WxShareTo values must be the SDK's scene numbers.
        req.scene = where;
        api.sendReq(req);
    }
}
