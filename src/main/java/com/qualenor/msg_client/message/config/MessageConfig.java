/*
 * Holds message-client settings as mostly static state: receive switches, the subscribed topic
 * ids, the client parameters, Intent extra keys, and topic id constants grouped by message kind.
 * getTopicList and getClientParamBean fill their static field from the given Intent only while
 * that field is null, and afterwards return the cached value for any Intent. isSystemMsg and
 * isNoticeMsg classify a topic id by exact string match; the message handler treats every other id
 * as a business message. The instance singleton only carries the Application reference.
 */
package com.qualenor.msg_client.message.config;

import android.app.Application;
import android.content.Intent;

import com.qualenor.msg_client.message.service.ClientParamBean;

import java.util.List;

/**
 * 消息中心配置参数
 *
 */
public class MessageConfig {

    public static int msg_num;

    /**
     * Created lazily by instance() with no locking.
     */
    private static MessageConfig instance = null;

    /** 消息主题id
     * */
    public static List<String> topicIds;
    /** 客户端参数配置 */
    public static ClientParamBean clientBean;
    /** 链接消息中心的参数 */
    public static final String LINK_MSGCENTER_PARAMS = "link_msgcenter_params";
    /** 消息主题id */
    public static final String MSG_TOPIC_IDS = "msg_topic_ids";
    /** 消息用户注册信息  */
    public final static String REGISTE_MSGCENTER_INFO = "messageseting";
    /** 消息服务类名  */
    public static String settingServiceClassName = "com.torvodor.yoop.zdb.service.MessageService";
    /** 是否接收消息，开 or 关，默认接收 */
    public static boolean IS_RECEIVE_MESSAGE = true;
    /** 接收通知类型的消息，开 or 关，默认不接收 */
    public static boolean IS_RECEIVE_NOTICEMESSAGE = false;
    /** 接收系统类型的消息，开 or 关，默认不接收 */
    public static boolean IS_RECEIVE_SYSTEMMESSAGE = false;
    /** 接收业务类型的消息，开 or 关，默认接收 */
    public static boolean IS_RECEIVE_ORDERMESSAGE = true;
    /** 是否是免打扰时间，默认不是 */
    public static boolean IS_REST_TIME = false;

    /**
     * Numeric codes for the three message kinds: notice, system and order.
     */
    public static final int MSGTYPE_NOTICE = 1;
    public static final int MSGTYPE_SYSTEM = 2;
    public static final int MSGTYPE_ORDER = 3;

    private Application application;

    /**
     * 消息中心核心服务单例初始化
     *
     * @return
     */
    public static MessageConfig instance() {
        if (instance == null) {
            instance = new MessageConfig();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * 获取订阅主题id列表
     *
     * @param data
     * @return
     */
    public static List<String> getTopicList(Intent data) {
        // A null topicIds means not loaded yet. If the Intent lacks the extra, the field stays
        // null and the next call reads that call's Intent instead.
        if (topicIds == null) {
            topicIds = data.getStringArrayListExtra(MessageConfig.MSG_TOPIC_IDS);
        }
        return topicIds;
    }

    public static ClientParamBean getClientParamBean(Intent data) {
        // Once a non-null bean is cached, a later Intent carrying different parameters does not
        // replace it.
        if (clientBean == null) {
            clientBean = (ClientParamBean) data
                    .getSerializableExtra(MessageConfig.LINK_MSGCENTER_PARAMS);
        }
        return clientBean;
    }

    /**
     * 应用类型
     */
    public final static class APP_TYPE {
        /**
         * Application type identifiers, each written in package-name form.
         */
        public final static String ZDB_SHOP = "com.torvodor.yoop.zdb"; // 微店
        public final static String ZDB_PROM = "com.torvodor.yoop.zdbpromoter"; // 推广员
        public final static String ZDB_VENDER = "com.torvodor.yoop.zdbvender"; // 共销者
    }

    /**
     * 业务消息(关注)
     */
    public final static class BUSSINESS_MESSAGE {
        /**
         * Business topic ids. None of them matches isSystemMsg or isNoticeMsg, so they fall into
         * the handler's business branch.
         */
        public final static String WORK_ORDER = "sl.zdb.work.order"; // 老微店
        public final static String WORK_PROM = "sl.zdb.work.promotion"; // 推广员
        public final static String COORG_AUDIT = "sl.zdb.work.coorg.audit"; // 共销者审核
        public final static String WORK_WECHAT = "sl.zdb.work.wechatorder"; // 微信转账
        public final static String WORK_CREAT = "sl.zdb.work.coorg.creat"; // 创建共销部驳回
        public final static String WORK_SEND = "sl.zdb.work.order.send"; // 货品发货
        public final static String WORK_FETCH = "sl.zdb.work.order.fetch"; // 用户提货
        public final static String WORK_AUDIT = "sl.zdb.work.order.audit"; // 订单审核完成
        public final static String WORK_AGENTEID = "sl.zdb.work.order.agenteid"; // 代收成功

        public final static String OWORK = "sl.zdb.work.owork"; // 自营模式
        public final static String OWORK_CREAT = "sl.zdb.work.owork.creat"; // 员工信息编辑审核
        public final static String OWORK_SEND = "sl.zdb.work.owork.send"; // 自营订单货品发货
        public final static String OWORK_FETCH = "sl.zdb.work.owork.fetch"; // 自营订单用户提货
        public final static String OWORK_AUDIT = "sl.zdb.work.owork.audit"; // 自营订单审核完成
        public final static String OWORK_AGENTEID = "sl.zdb.work.owork.agenteid"; // 自营订单代收成功
    }

    /**
     * 系统消息
     */
    public final static class SYSTEM_MESSAGE {
        /**
         * SYSTEM_MSG is only the shared prefix. Matching compares whole strings, so a longer id
         * that starts with it but is not listed here is not a system message.
         */
        public final static String SYSTEM_MSG = "sl.zdb.sys"; // 系统消息
        public final static String ARRIVAL = "sl.zdb.sys.goods.arrival";
        public final static String MALL_JOINED = "sl.zdb.sys.mall.joined";
        public final static String SYSTEM_COORG_INVALID = "sl.zdb.sys.coorg.invalid"; // 共销部失效

    }

    public static boolean isSystemMsg(String topicId) {
        // Exact equals against each of the four system constants. topicId must not be null,
        // because equals is called on it.
        return topicId.equals(MessageConfig.SYSTEM_MESSAGE.SYSTEM_COORG_INVALID)
                || topicId.equals(MessageConfig.SYSTEM_MESSAGE.SYSTEM_MSG)
                || topicId.equals(MessageConfig.SYSTEM_MESSAGE.ARRIVAL)
                || topicId.equals(MessageConfig.SYSTEM_MESSAGE.MALL_JOINED);
    }

    /**
     * 通知消息(老板)
     */
    public final static class NOTICE_MESSAGE {
        public final static String NOTICE = "sl.zdb.notice"; // 通知消息
    }

    public static boolean isNoticeMsg(String topicId) {
        // Only the single NOTICE id counts, matched exactly.
        return topicId.equals(MessageConfig.NOTICE_MESSAGE.NOTICE);
    }

}
