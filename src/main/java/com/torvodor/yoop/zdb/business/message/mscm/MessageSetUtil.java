/*
 * Registers the device with the message center. When the server reports success, it saves the
 * returned app token, seeds default message settings for the signed-in user and starts the push
 * service. Control runs from sendMessageYoopRPCRequest to its success callback, then to
 * onMessageYoopResponse, which calls initSettingParam before startPushService. Settings records
 * are keyed by "eid@userId" built from the Session user, the same key SetMessageActivity uses to
 * read and update them.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.yoop.zdb.business.analysis.request.MessageCenterRegisterRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.mg.common.CommonService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.service.ClientParamBean;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MessageSetUtil {


    /**
     * Fills the request from the device IMEI and the Session user, then sends those four values as
     * separate arguments through Engine.request; the request object only gathers them.
     */
    public static void sendMessageYoopRPCRequest(final Context context, Call<MessageCenterRegisterResponse> call) {

        MessageCenterRegisterRequest request = new MessageCenterRegisterRequest();

        String dno = DeviceUtil.getDeviceIMEI(context);//获取设备号
        request.setDeviceNo(dno);
        request.setDeviceType("ANDROID");
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());

        // The eid is passed as an int through Long.intValue, which keeps only the low 32 bits of
        // the value.
        Engine.request(context,Engine.getRetrofitMGInstance().create(CommonService.class).sendMessageYoopRPC(new Long(request.getEid()).intValue(),request.getUserId(),request.getDeviceType(),request.getDeviceNo()), new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                final MessageCenterRegisterResponse body = (MessageCenterRegisterResponse)response.body();
                // Only a success body goes on; onMessageYoopResponse checks success again,
                // together with a non-null result.
                if (body.isSuccess()){
                    onMessageYoopResponse(context,body);
                }
            }
        },false);

    }


    public static void onMessageYoopResponse(final Context context,MessageCenterRegisterResponse response){

        // Does nothing for a null context, a null or failed response, or a missing result.
        if (context == null) {
            return;
        }
        if (response != null && response.isSuccess() && response.getResult() != null) {
            String AppToken = response.getResult().getApptoken();

            String channelId = response.getResult().getChannelid();
            System.out.println("注册成功，channelId=" + channelId);

            String mqUser = response.getResult().getMquser(); // mqUser 用户名
            String mqPassword = response.getResult().getMqpassword(); // mqPassword 密码
            String mqServiceHost= response.getResult().getMqservicehost(); // mqServiceHost 地址
            int mqServicePort= response.getResult().getMqserviceport(); // mqServicePort 端口

            // Collects the broker host, port, login, password and channel id into the bean that
            // startPushService puts into the broadcast.
            ClientParamBean clientParamBean = new ClientParamBean();
            clientParamBean.setHost(mqServiceHost);
            clientParamBean.setPort(mqServicePort);
            clientParamBean.setLogin(mqUser);
            clientParamBean.setPasscode(mqPassword);
            clientParamBean.setDestination(channelId);

            System.out.println("注册成功，appToken已保存");
            final SharedPreferences SharedPref = context.getSharedPreferences("messageseting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = SharedPref.edit();
            editor.putString("appToken", AppToken);
            // commit writes synchronously, so the token is stored before the settings record is
            // seeded and the service is started.
            editor.commit();
            initSettingParam(context); // 初始化消息中心的配置信息
            startPushService(context,clientParamBean); // 开启消息中心
        }
    }

    /**
     * 初始化消息配置信息到Sqlite中
     *
     */
    private static void initSettingParam(Context context) {
        MsgSettingService _mss = new MsgSettingService(context);
        // Key example: eid 12 and userId 34 give "12@34".
        String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();

        MsgSettingInfo oInfo = _mss.findMsgSettingByUser(msUser);
        // A record is created only when none exists, so registering again never overwrites choices
        // already made on the settings screen.
        if (oInfo == null) {
            MsgSettingInfo oi = new MsgSettingInfo();
            oi.setRecmsg(1);
            oi.setRecnotice(1);
            oi.setRecsystem(1);
            oi.setRecbussiness(1);
            // Default hours come from SetMessageActivity's constants: "22" and "8" parse to 22 and
            // 8, which that screen shows as 22:00 and 8:00.
            oi.setStartime(Integer.valueOf(SetMessageActivity.START_TIME));
            oi.setEndtime(Integer.valueOf(SetMessageActivity.END_TIME));
            oi.setMuser(msUser);
            _mss.addMsgSettingRecord(oi);
        }
    }
    /**
     * 启动消息推送服务
     *
     * @param clientParamBean 消息推送服务需要的参数封装的类
     */
    private static void startPushService(Context context,ClientParamBean clientParamBean) {
        Intent intent = new Intent("com.qualenor.msg_client.message.service.PUSH");
        // Topic ids handed to the service under the "msg_topic_ids" extra, next to the connection
        // parameters.
        ArrayList<String> msg_topic_ids = new ArrayList<>();
        msg_topic_ids.add("sl.zdb.work.order");
        msg_topic_ids.add("sl.zdb.work.order.audit");
        msg_topic_ids.add("sl.zdb.work.order.agenteid");
        msg_topic_ids.add("sl.zdb.work.order.send");
        msg_topic_ids.add("sl.zdb.work.order.fetch");
        msg_topic_ids.add("sl.zdb.work.promotion");
        msg_topic_ids.add("sl.zdb.work.coorg.audit");
        msg_topic_ids.add("sl.zdb.work.wechatorder");
        msg_topic_ids.add("sl.zdb.sys.mall.joined");
        msg_topic_ids.add("sl.zdb.sys.goods.arrival");
        msg_topic_ids.add("sl.zdb.sys.coorg.invalid");

        intent.putStringArrayListExtra("msg_topic_ids", msg_topic_ids);
        intent.putExtra("link_msgcenter_params", clientParamBean);
        // setPackage limits delivery to receivers in this app's own package rather than to any
        // receiver matching the action.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
