package com.torvodor.yoop.zdb.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps pay-state codes -1 to 6 to Chinese labels, and keeps a shared list of payment-flow
 * activities that finishPayStack closes together. getPayFlag returns "" for any code without a
 * case, including state0 (-1), so state_text0 is never returned by it. The label fields are not
 * final, so assigning one changes what getPayFlag returns.
 */
public class PayFlagUtil {
    /**
     * Shared static list; activities are added from outside, and finishPayStack finishes each one
     * and then empties the list.
     */
    public static List<Activity> payActivityStack = new ArrayList<Activity>();

    public static final int state0 = -1;
    public static final int state1 = 0;
    public static final int state2 = 1;
    public static final int state3 = 2;
    public static final int state4 = 3;
    public static final int state5 = 4;
    public static final int state6 = 5;
    public static final int state7 = 6;

    public static String state_text0 = "全部";
    public static String state_text1 = "未支付";
    public static String state_text2 = "部分支付";
    public static String state_text3 = "已支付";
    public static String state_text4 = "支付中";
    public static String state_text5 = "退款中";
    public static String state_text6 = "部分退款";
    public static String state_text7 = "全部退款";

    /**
     * Example: getPayFlag(2) matches state3 and returns "已支付"; getPayFlag(7) returns "".
     */
    public static String getPayFlag(int state) {
        String flag = "";
        switch (state) {
            case state1:
                flag = state_text1;
                break;
            case state2:
                flag = state_text2;
                break;
            case state3:
                flag = state_text3;
                break;
            case state4:
                flag = state_text4;
                break;
            case state5:
                flag = state_text5;
                break;
            case state6:
                flag = state_text6;
                break;
            case state7:
                flag = state_text7;
                break;
            default:
                break;
        }
        return flag;
    }

    public static void finishPayStack(){
        for(Activity act:payActivityStack){
            act.finish();
        }
        // The list is cleared after finishing so that it does not keep references to finished
        // activities.
        payActivityStack.clear();
    }
}
