/*
 * Groups relative endpoint paths as string constants in nested static classes: one for account
 * balance and withdrawal calls, and one holding a single customer id path.
 */
package com.torvodor.yoop.zdb.model.common;

/**
 * Description: URL内容模型类
 */
public class UrlContents {
    /**
     * Compile-time String constants are inlined into the code that uses them, so those callers
     * must be recompiled when a path changes.
     */
    public final static class MINE_ACCOUNT{
        public static final String ACCOUNT_QUERY = "mall/bd/account/balance/query";//查询可提现金额
        public static final String ACCOUNT_DETAILQUERY = "mall/bd/account/balance/change/detail/query";//查询余额变动明细
        public static final String ACCOUNT_WITHDRAWAPPLY = "mall/bd/account/withdraw/apply";//提现申请
        public static final String ACCOUNT_WITHDRAWAPPLYQUERY = "mall/bd/account/withdraw/apply/query";//查询提现申请
        public static final String ACCOUNT_CFGAPPLY = "mall/bd/account/withdraw/cfg/query";//查询提现配置
        public static final String ACCOUNT_MSGCODESEND = "mall/bd/account/withdraw/msgcode/send";//发送提现验证码
        public static final String ACCOUNT_BINDINFOGET = "mall/bd/account/bindinfo/get";//获取绑定信息
    }
    public static final class MINE_BEE {
        public static final String BEE_CUSTID = "jointhird/linklogis/custid/get";
    }
}
