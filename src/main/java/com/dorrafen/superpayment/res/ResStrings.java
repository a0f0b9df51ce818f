/*
 * Keeps every user-facing Chinese text of the SDK in one static map, filled at class
 * initialisation and looked up by R.string id through getString. Some entries are templates with
 * %s placeholders, which getString returns raw, so callers fill them, for instance with
 * String.format. Several ids share identical text, which is allowed because only the keys must be
 * distinct. Putting the same id twice would silently keep the later text.
 */
package com.dorrafen.superpayment.res;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's texts by R.string id.
 */
public class ResStrings {
    private static final Map<Integer, String> strings = new HashMap<>();

    static {
        strings.put(R.string.sp_back, "返回");
        strings.put(R.string.sp_bindcard_creditcard, "信用卡");
        strings.put(R.string.sp_bindcard_debitcard, "储蓄卡");
        // A template with one %s placeholder, for where the code was sent.
        strings.put(R.string.sp_check_captcha_send_label, "验证码已发送至%s");
        strings.put(R.string.sp_dialog_bandbank, "您还未开通支付账户，绑定银行卡即可开通");
        strings.put(R.string.sp_finish, "完成");
        strings.put(R.string.sp_nextStep, "下一步");
        strings.put(R.string.sp_pmt_payNow, "立即支付");
        strings.put(R.string.sp_pmt_trade_result_info, "交易结果");
        strings.put(R.string.sp_pmt_tradeInfo_title, "银行卡支付");
        // Two %s placeholders, filled in order: first the amount threshold in yuan, then where the
        // code was sent.
        strings.put(R.string.sp_pmt_verifybigmoneysms_tip, "单笔支付超过%s元需短信验证，验证码已发送至%s");
        // Same text as sp_toast_nopmtpwd below; the two ids are separate entries.
        strings.put(R.string.sp_pmt_verifypmtpwd_hint, "请输入支付密码");
        strings.put(R.string.sp_realname_dialog_accreditation, "您的实名认证正在审核中，请耐心等待");
        strings.put(R.string.sp_realname_dialog_overdue, "您的实名认证已过期，请更新认证信息");
        // One %s placeholder, placed after the rejection prefix.
        strings.put(R.string.sp_realname_dialog_reject, "实名认证未通过：%s");
        strings.put(R.string.sp_realname_dialog_unaccreditation, "您的账户还未实名认证，请先完成认证");
        strings.put(R.string.sp_realname_title, "实名认证");
        strings.put(R.string.sp_realname_title_updatetime, "更新实名信息");
        strings.put(R.string.sp_settings_certno, "证件号");
        strings.put(R.string.sp_settings_managercard_titel, "银行卡管理");
        strings.put(R.string.sp_settings_phonenum, "手机号");
        strings.put(R.string.sp_spmt_title, "收银台");
        strings.put(R.string.sp_toast_agreement, "请先阅读并同意服务协议");
        strings.put(R.string.sp_toast_bankNumNotValid, "请输入正确的银行卡号");
        strings.put(R.string.sp_toast_certNoNotValid, "请输入正确的身份证号");
        strings.put(R.string.sp_toast_choosepayway, "请选择支付方式");
        strings.put(R.string.sp_toast_invalidate_verifycode, "验证码格式不正确");
        strings.put(R.string.sp_toast_nobindcard, "您还没有绑定银行卡");
        strings.put(R.string.sp_toast_noneuserinfo, "未能取得用户信息");
        strings.put(R.string.sp_toast_nopmtpwd, "请输入支付密码");
        strings.put(R.string.sp_toast_noverifycode, "请输入短信验证码");
        strings.put(R.string.sp_toast_phoneNumNotValid, "请输入正确的手机号");
        strings.put(R.string.sp_toast_sendverifycodesuccess, "验证码已发送");
        // Same text as sp_toast_usernanmenull further down.
        strings.put(R.string.sp_toast_userNameNotValid, "请输入持卡人姓名");
        strings.put(R.string.sp_withdraw_choosecards_label, "到账银行卡");
        strings.put(R.string.sp_withdraw_label, "提现");
        strings.put(R.string.sp_wxtradeinfo_content, "以下订单付款失败，是否继续支付其余订单？");
        strings.put(R.string.sp_wxtradeinfo_pay, "继续付款");
        strings.put(R.string.sp_wxtradeinfo_quit, "放弃");
        strings.put(R.string.sp_cancel, "取消");
        strings.put(R.string.sp_check_resend, "重新获取");
        strings.put(R.string.sp_close, "关闭");
        strings.put(R.string.sp_ok, "确定");
        strings.put(R.string.sp_pmt_dialog_retrypwd, "重新输入");
        strings.put(R.string.sp_pmt_finish_dialog_label, "开通小额免密支付，小额付款无需输入支付密码");
        // The level 2 and level 3 templates each take one %s, the remaining balance quota in yuan.
        strings.put(R.string.sp_pmt_outofbalance_level2, "本次付款超出余额支付额度（剩余%s元），完成实名认证可提升额度");
        strings.put(R.string.sp_pmt_outofbalance_level3, "本次付款超出余额支付额度（剩余%s元），请使用银行卡付款");
        strings.put(R.string.sp_pmt_payfail, "支付失败");
        strings.put(R.string.sp_pmt_payprogress, "支付处理中");
        strings.put(R.string.sp_pmt_paysuccess, "支付成功");
        strings.put(R.string.sp_pmt_promotelevel, "提升额度");
        // These two ids map to the same label text.
        strings.put(R.string.sp_settings_nonepmtpwdsetting_factivity_label, "小额免密支付");
        strings.put(R.string.sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label, "小额免密支付");
        strings.put(R.string.sp_settings_retrievepmtpwd, "找回支付密码");
        strings.put(R.string.sp_settings_setpmtpwd, "设置支付密码");
        strings.put(R.string.sp_toast_nocardno, "请输入银行卡号");
        strings.put(R.string.sp_toast_usernanmenull, "请输入持卡人姓名");
        // Message text only; this class does not enforce the six-digit rule it states.
        strings.put(R.string.sp_validate_pmdpwd, "支付密码为6位数字");
        strings.put(R.string.sp_validate_pwdnotsame, "两次输入的支付密码不一致");
    }

    /**
     * Throws for an id that is not in the table.
     */
    public static String getString(int id) {
        // Returns the stored template unformatted, so an entry with %s still contains the
        // placeholder.
        String value = strings.get(id);
        if (value == null) {
            throw new IllegalArgumentException("string 0x" + Integer.toHexString(id) + " not found.");
        }
        return value;
    }
}
