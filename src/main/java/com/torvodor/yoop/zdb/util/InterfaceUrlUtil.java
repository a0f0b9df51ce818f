package com.torvodor.yoop.zdb.util;

/**
 * 接口地址
 */
public class InterfaceUrlUtil {

    /**
     * 注册获取短信验证码的地址
     */
    public static final String GET_MSGCODE = "/eqinit/code/send";

    /**
     * 注册短信验证码验证地址
     */
    public static final String CHECK_MSGCODE = "/eqinit/register/valid";

    /**
     * 提交注册信息
     */
    public static final String SUBMIT_REGISTER_MSG = "/eqinit/register/submit";

    /**
     * /eqinit/register
     */
    public static final String REGISTER_URL = "/eqinit/register";

    /**
     * /eqinit/experience
     */
    public static final String EXPERIENCE_URL = "/eqinit/experience";

    /**
     * /eqinit/eqinfo/replenish
     */
    public static final String REPLENISHN_URL = "/eqinit/eqinfo/replenish";

    /**
     * /eqinit/login
     */
    public static final String LOGIN_URL = "/eqinit/login";

    /**
     * /eqinit/pwd/init
     */
    public static final String INIT_PASSWORD_URL = "/eqinit/pwd/init";

    /**
     * /eqinit/status/eidt
     */
    public static final String MODIFY_STATUS_URL = "/eqinit/status/eidt";

    /**
     * /eqinit/area/query
     */
    public static final String QUERY_AREA_URL = "/eqinit/area/query";
}
