/*
 * Decides whether a promotion is over by parsing server and end times with one second-precision
 * pattern and comparing their milliseconds.
 */
package com.torvodor.yoop.zdb.business.promotion;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PromotionUtils {
    /**
     *
     * @param serviceTime:服务器时间，yyyy-MM-dd HH:mm:ss 格式
     * @param endTime:活动结束时间：yyyy-MM-dd HH:mm:ss 格式
     * @return：true:活动已结束,false:活动未结束
     */
    public static boolean isPromEnd(String serviceTime,String endTime)
    {
        // Stays false if either string fails to parse, because the catch leaves it untouched.
        boolean isEnd = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date serviceDate = sdf.parse(serviceTime);
            Date endDate = sdf.parse(endTime);
            // A zero difference counts as ended: matching seconds give 0, which is not greater
            // than 0.
            if (endDate.getTime()-serviceDate.getTime() > 0)
            {
                isEnd = false;
            }else {
                isEnd = true;
            }
        } catch (Exception e) {
        }
        return isEnd;
    }
}
