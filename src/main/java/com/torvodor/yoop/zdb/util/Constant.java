/*
 * Gathers app-wide constants and shared mutable statics in one place. These include app and
 * database names, result, request and message codes, intent-extra, broadcast and preference key
 * strings, two promotion-type code tables, and cache sizes of 20 MiB on disk and 10 MiB in memory
 * (20,971,520 and 10,485,760 bytes). It also holds device, location and path fields that start
 * empty, zero or null. A static list collects activities for finishInitStack to finish together,
 * and createRequestParam turns an operation name and a bean into one request string.
 */
package com.torvodor.yoop.zdb.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.business.analysis.request.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static. Final String and int fields with constant values are compile-time
 * constants inlined into callers, so changing one needs every user recompiled. The non-final
 * fields are shared mutable state, read and written with no synchronization.
 */
public class Constant {
    /**
     * 应用名称
     */
    public static final String APPNAME = "zdp";
    /**
     * 数据库名称
     */
    public static final String DBNAME = "zdbvender.db";
    /**
     * 应用登入方式
     */
    public static final String APPTLOGINYPE = "yoop";
    /**
     * 系统名称
     */
    public static final String SYSTEM_INFO = "android";
    /**
     * 成功返回码
     */
    public static final int SUCCESS = 0;

    /**
     * 失败返回码
     */
    public static final String FAIL = "fail";

    /**
     * RSA加密方式公钥
     */
    public static final String PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClTSvO20HpROCnffbzqx5gOmAx6zBLe8s0vfjT\n" +
            "nZF1UU0GUO1+CRuFaLoBGY9jnPYBqRoNXZo3O37bfQOgjZ9AjPcn1fpljSJpE7J+LbaCtcC0GGPw\n" +
            "X+Dr8HfD3AYHKz+KMzdNClr28zoaNzJr6kDQ7wGXgblOYljGfJLY/Glx8wIDAQAB\n";

    /**
     * RSA加密方式 密钥
     */
    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * 网络连接时字符的编码
     */
    public static final String NET_SYMBOL = "@";
    /**
     * 微信的APPID
     */
    public static final String WeChat_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * 价格符号
     */
    public static final String RMB = "¥";
    /**
     * 缓存根目录
     */
    public static String ROOTPATH = null;
    /**
     * 判断存储介质是否存在标识
     */
    public static boolean ISSDCARD = false;
    /**
     * 磁盘缓存区大小
     */
    public static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 20;
    /**
     * 内存缓存区大小
     */
    public static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 1024 * 10;

    /**
     * 购物车发送消息的上限
     */
    public static final String SEND_OVER_LIMIT = "send_over_limit";
    /**
     * 判断是否为正式版本标识
     */
    public static final String IS_RELEASE_VERSION = "is_release_version";
    /**
     * 判断省流量是否在非wifi情况 运行下载图片
     */
    public static final String IS_DOWNIMG_NO_WIFI = "is_downimg_no_wifi";

    /**
     * 判断从扫描页是否是输入进来的）
     */
    public static final String IS_INPUT = "isinput";

    /**
     * Extra key whose value is the same text as its name.
     */
    public static final String JSONSTR = "JSONSTR";

    /**
     * SharedPreferences 的 Key
     */
    public static final String SP_NAME = "messageseting";

    /**
     * Starts true and is not final, so readers see whatever value was last assigned.
     */
    public static boolean IS_DOWN_IMAGE = true;

    /**
     * 判断是否是Wi-Fi
     */
    public static boolean IS_WIFI_CONNECTED = true;

    /**
     * Starts as an empty string, not null, so string methods work before anything assigns it.
     */
    public static String IMEI = "";

    /**
     * Action string used to ask an external barcode-scanner app for a scan result.
     */
    public static final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";

    /**
     * Request code for the scan result. It must differ from every other request code an activity
     * uses, or onActivityResult cannot tell the results apart.
     */
    public static final int REQUEST_SCAN = 9999;

    public static final int REQUEST_CODE = 1;

    /**
     * REQUEST_CODE and this value are plain small codes (1 and 2). Any new code in the same
     * activity has to avoid them, 9999 and the 1000–1010 range below.
     */
    public static final int requestcode_wsc = 2;
    /**
     * 每页显示订单条数
     */
    public static final int MAX_ORDER_NUM = 9999;
    /* 用来全局控制 初始化程序的activity */
    public static List<Activity> initActivityStack = new ArrayList<>();

    /**
     * Finishes every collected activity, then empties the list so it no longer holds references to
     * them.
     */
    public static void finishInitStack() {
        for (Activity act : initActivityStack) {
            act.finish();
        }
        // Clearing after the loop instead of removing inside it avoids changing the list while the
        // for-each walks it, which would throw ConcurrentModificationException.
        initActivityStack.clear();
    }

    /**
     * Action and extra names pair by suffix: a broadcast sent with ACTION_SEARCHGOODS carries its
     * value under KEY_SEARCHGOODS, and likewise for the other two pairs.
     */
    public static final class BROADCAST_KEY {
        public static final String ACTION_SEARCHGOODS = "action_searchgoods";
        public static final String ACTION_SHOPPINGCARTQTY = "action_shoppingcartqty";
        public static final String ACTION_SHOWREDPACK = "action_showredpack";
        public static final String KEY_SEARCHGOODS = "key_searchgoods";
        public static final String KEY_SHOPPINGCARTQTY = "key_shoppingcartqty";
        public static final String KEY_SHOWREDPACK = "key_showredpack";
    }

    public static final class APP_EVENT_MSG_ID {
        /**
         * Message ID 100 identifies an order-detail refresh event. A new event needs a value no
         * other ID uses.
         */
        public static final int UPDATE_ORDER_DETAIL_DATA_MSG_ID = 100;
    }

    /**
     * Intent extra names. Sender and receiver must use the same constant, and names put into one
     * Intent must be distinct. Some fields are prefixed KEK_ and one value is plain "from"; they
     * are used exactly as spelled.
     */
    public static final class INTENT_PARAM_KEY {

        /**
         * 营销界面跳转到供应商信息界面参数
         */
        public static final String KEY_SUPPLIERINFO = "key_supplierinfo";
        /**
         * 营销界面跳转到供应商详情的参数
         */
        public static final String KEY_VENDERDETALS = "key_venderdetails";

        /**
         * 订单列表页 => 订单详情
         */
        public static final String KEY_ORDERDETAILS = "key_orderdetails";
        /**
         * 订单详情 => 申请退货页面(参数)
         */
        public static final String KEY_ORDERRETURNGOODS = "key_orderreturngoods";

        /**
         * 申请退货页面 => 申请退货成功界面 (参数)
         */
        public static final String KEY_ORDERRETURNSUCCESS = "key_orderreturnsuccess";

        /* 是否修改密码成功 */
        public static final String KEY_MODIFY_SUCCESS = "key_modify";
        /**
         * MGINFO
         */
        public static final String KEY_MGINFO = "key_mginfo";

        /**
         * 移动端注册完善验证信息 参数
         */
        public static final String KEY_REGISTER_PERFECT = "key_register_perfect";

        /* 移动端注册 是否注册成功 参数 */
        public static final String KEY_COMPLETE_SUCCESS = "key_complete_success";

        /**
         * 营销页面=》供应商详情 列表页=》商品详情 商品详情=》购物车 arg1：营销页面=》供应商详情：isDelete 列表页=》商品详情：KEY_GOODS_LIST_SEARCHKEY
         * 商品详情=》购物车：shoppingCarQTY
         */
        public static final String KEY_FROM = "from";
        public static final String KEY_RPSP = "key_rpsp";

        /**
         * The value is the name in upper case, unlike the lower-case key_ values around it, so the
         * literal must match exactly where it is read.
         */
        public static final String KEY_MGUEER_PERSONINFO = "KEY_MGUEER_PERSONINFO";
        /* 本地账户 */
        public static final String KEY_LOCAL_ACCOUNT = "key_local_account";

        public static final String KEY_SQRVALUE = "key_sqrvalue";

        /*营销数据*/
        public static final String KEY_SALEDATA = "key_saledata";

        /*是否是删除供应商的界面*/
        public static final String KEY_ISDELETE = "key_isdelete";

        /**
         * 启动商品详情
         */
        public static final String KEY_GOODDETAILSVALUE = "key_gooddetailsvalue";

        /**
         * 启动品牌搜索界面
         */
        public static final String KEY_SHOWBRAND = "key_showbrand";
        /**
         * 启动添加商品之前品牌搜索界面
         */
        public static final String KEY_SEARCHBRAND = "key_searchbrand";

        /**
         *商品标题搜索界面
         */
        public static final String KEK_SEARCHGOODS = "kek_searchgoods";

        /**
         * 向商品列表传递 搜索关键字
         */
        public static final String KEY_GOODS_LIST_SEARCHKEY = "key_goods_list_searchkey";
        /**
         * 首页跳转到 商品列表 商品搜索关键字传递参数
         */
        public static final String KEY_GOODS_LIST_FROM = "key_goods_list";

        public static final String KEK_SHOPPINGCARTGOODSQTY = "KEK_SHOPPINGCARTGOODSQTY";


        /* 跳转添加商品界面时参数传递 */
        public static final String KEY_INIT_GOODSLIST = "key_init_goodslist";

        /* 传递添加商品时需要的拍照类型 */
        public static final String KEY_INIT_GOODSLIST_FUNC = "key_init_goodslist_func";

        /* 添加商品模块，进入选择分类页面，初始化当前ID */
        public static final String KEY_INIT_CATID = "key_init_catid";

        public static final String KEY_SEARCHCATEGORY = "key_searchcategory";

        /* 用于删除商品时，存储临时ID */
        public static final String KEY_INIT_GOODS = "key_init_goods";

        /* 查看大图界面参数传递 */
        public static final String KEY_PIC_BROWSER = "key_pic_browser";
        /* 品牌商品列表 */
        public static final String KEY_INPUT_GOODS_BEAN = "key_goods_bean";

        public static final String KEY_INPUT_GOODS_FROM = "key_goods_from";

        public static final String KEY_TO_PROM_PROID = "key_to_prom_proid";

        public static final String KEY_CHANGE_PROM = "key_change_prom";

        public static final String KEY_ORDERCOMPELETE = "key_ordercompelete";

        public static final String KEY_BD_ADDRESS = "key_bd_address";
    }

    /**
     * Key strings for stored preference values.
     */
    public static final class PREFERENCE_KEY {
        /**
         * 接受消息的开始时间
         */
        public static final String IS_ACCEPT_MESSAGE_START_TIME = "is_accept_message_start_time";
        /**
         * 接受消息的结束时间
         */
        public static final String IS_ACCEPT_MESSAGE_END_TIME = "is_accept_message_end_time";
        public static final String USER_HEADVIEW_FILE_PATH = "user_headview";
    }

    /**
     * Codes run 1000 to 1010 without gaps, so the next one added would be 1011. They stay below
     * 65536, since a support-library FragmentActivity accepts only the lower 16 bits of a request
     * code.
     */
    public static final class ACTIVITY_REQUESTCODE {
        /* 首页模块 扫码请求码 */
        public static final int HOMEGENERALFRAGMENT = 1000;
        /* 微信小时达选择商店类型 */
        public static final int WSC_CHOOSE_SHOPTYPE_REQUEST = 1001;
        /* 微信小时达配送范围 */
        public static final int WSC_CHOOSE_SENDRANGE_REQUEST = 1002;
        /* 微信小时达选择标签 */
        public static final int WSC_CHOOSE_LABEL_REQUEST = 1003;
        /* 微信小时达请求系统设置 */
        public static final int WSC_GO_SETTING = 1004;
        /* 微信小时达进入营业时设置 */
        public static final int WSC_GO_SETTING_HOUR = 1005;
        /* 进入搜索历史界面 */
        public static final int SEARCH_HISTORT = 1006;
        /* 进入搜索品牌界面 */
        public static final int SEARCH_BRAND = 1007;
        /*进入搜索分类界面*/
        public static final int SEARCH_CAT = 1008;

        public static final int CHANGE_PROMTYPE = 1009;
        public static final int SHOPCAR_TO_PROMDETAILS = 1010;
    }

    /* 促销类型 */
    public static final class PROMTYPE {
        /**
         * Codes 1 to 7, each paired with a _TEXT_ label of the same suffix. A lookup from code to
         * label must follow that pairing: _TYPE_SALE (1) goes with _TEXT_SALE.
         */
        public static final int _TYPE_SALE = 1; // 特价
        public static final int _TYPE_FULLMINUS = 2; // 满减
        public static final int _TYPE_FULLGIFT = 3; // 满赠
        public static final int _TYPE_FIXPACKAGE = 4; // 固定套餐
        /**
         * Here 5 is free combination. In PROMOTION below, 5 means rebate.
         */
        public static final int _TYPE_FREECOMB = 5; // 自由组合
        public static final int _TYPE_REBATE = 6; // 返利
        public static final int _TYPE_REDEMPTION = 7; // 换购
        public static final String _TEXT_SALE = "特价";
        public static final String _TEXT_FULLMINUS = "满减";
        public static final String _TEXT_FULLGIFT = "满赠";
        public static final String _TEXT_FIXPACKAGE = "固定套餐";
        public static final String _TEXT_FREECOMB = "自由组合";
        public static final String _TEXT_REBATE = "返利";
        public static final String _TEXT_REDEMPTION = "换购";
    }

    public static final int GET_IDENTIFYINGCODE_TIME = 60;

    /**
     * The same seven promotion kinds as PROMTYPE, but 5, 6 and 7 are assigned differently. Here 5
     * is rebate, 6 is trade and 7 is free set; in PROMTYPE they are free combination, rebate and
     * redemption. A value taken from one table must not be read through the other.
     */
    public static final class PROMOTION {
        public static final int TYPE_SALE = 1; // 特价
        public static final int TYPE_FULL_CUT = 2; // 满减
        public static final int TYPE_FULL_OF_GIFTS = 3; // 满赠
        public static final int TYPE_FIXED_SET = 4; // 固定套餐
        public static final int TYPE_REBATE = 5; // 返利
        public static final int TYPE_TRADE = 6; // 换购
        public static final int TYPE_FREE_SET = 7; // 自由组合
    }

    /**
     * 宝销通C端 ALLVENDOR的ID
     */
    public static int ALL_VENDER_ID = -1;
    /**
     * 全部供应商的名称
     */
    public static String ALL_VENDER_NAME = "全部";
    /**
     * SDK设备Type
     */
    public static final int DeviceType = 1;

    public static int TYPE = 20;

    /**
     * orderList item Type for { @code LIST }
     */
    public static int ORDER_LIST = 1;
    /**
     * orderList item Type for { @code DETAIL }
     */
    public static int ORDER_DETIALS = 2;

    /**
     * 当前地址
     */
    public static String CUR_BAIDUADDRESS = "";

    /**
     * 当前经度
     */
    public static double CUR_LONGITUDE = 0;

    /**
     * 当前纬度
     */
    public static double CUR_LATITUDE = 0;
    /**
     * 应用包名
     */
    public static String PACKAGENAME;

    /**
     * 应用版本号
     */
    public static String APP_VERSION = "";

    /**
     * 手机号码
     */
    public static String DEV_MOBILENNO = "";

    /**
     * 设备品牌
     */
    public static String DEV_BRAND = "";

    /**
     * 设备型号
     */
    public static String DEV_MODEL = "";

    /**
     * 本机操作系统版本
     */
    public static String DEV_OSVERSION = "";

    /**
     * 创建发送的请求json串
     * @param op 业务名称
     * @param param 请求参数
     * @return
     */
    public static String createRequestParam(String op, BaseBean param) {

        // Serializes param with a new Gson and puts op directly in front with no separator. A bean
        // that serializes to {"a":1} with op "login" yields a string beginning login{. A default
        // Gson leaves out null fields, and a null param serializes to the text null, giving for
        // example loginnull.
        return op + new Gson().toJson(param).replaceAll("\"", "\\\"");
    }
}
