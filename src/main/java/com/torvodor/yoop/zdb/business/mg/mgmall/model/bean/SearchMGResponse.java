/*
 * Search reply built on the common response envelope, adding defmgid and a list of MGMallInfo
 * entries.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class SearchMGResponse extends BaseNewResponse {
    private int defmgid;
    /**
     * Stays null until it is set.
     */
    private List<MGMallInfo> result;

    public int getDefmgid() {
        return defmgid;
    }

    public void setDefmgid(int defmgid) {
        this.defmgid = defmgid;
    }

    public List<MGMallInfo> getResult() {
        return result;
    }

    public void setResult(List<MGMallInfo> result) {
        this.result = result;
    }

}
