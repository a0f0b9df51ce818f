/*
 * Extends BaseNewResponse with the page data: result holds this page's promotions, totalRecord the
 * count across pages, and servertime the server's clock. bDate and eDate are text in yyyy-MM-dd
 * HH:mm:ss while servertime is in milliseconds, so comparing them needs the dates parsed into
 * milliseconds first. Only title, eid, ename and promEnd of an item can be changed after parsing.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * 批发优惠信息查询的结果: one page of promotions, the server time the countdowns run on and the total count.
 */
public class MGCouponsResponse extends BaseNewResponse {
    /**
     * In milliseconds, so 60000 is one minute; it is a long because millisecond times exceed the
     * int range.
     */
    private long servertime; // 服务器时间(毫秒)
    /**
     * Counts all matching promotions, while result holds only the current page.
     */
    private long totalRecord;
    private List<CouponsBean> result;

    public long getServertime() {
        return servertime;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public List<CouponsBean> getResult() {
        return result;
    }

    /**
     * One promotion of the list; promEnd is set by the screen once its countdown has run out.
     */
    public static class CouponsBean {
        private long proId; // 活动id
        private String title;
        private short promType; // 1特价 2满减 3满赠 4固定套餐
        private int periodType; // 2 限时
        private int eid; // 商户id
        private String ename; // 商户名称
        private String bDate; // 开始时间 yyyy-MM-dd HH:mm:ss
        private String eDate; // 结束时间
        /**
         * Defaults to false, so every item counts as running until setPromEnd(true) is called.
         */
        private boolean promEnd;

        public long getProId() {
            return proId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public short getPromType() {
            return promType;
        }

        public int getPeriodType() {
            return periodType;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getbDate() {
            return bDate;
        }

        public String geteDate() {
            return eDate;
        }

        public boolean isPromEnd() {
            return promEnd;
        }

        public void setPromEnd(boolean promEnd) {
            this.promEnd = promEnd;
        }
    }
}
