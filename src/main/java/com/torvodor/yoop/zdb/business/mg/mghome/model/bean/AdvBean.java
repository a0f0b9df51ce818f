/*
 * Holds one carousel ad entry; setting advcontent also parses it as a JSON array into list_adb, so
 * the raw text and the parsed image details are kept side by side.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdvBean implements Serializable {
    private long advid; // 广告ID
    private long pageareaid; // 广告类型
    private String area; // 位置
    private int enabled; // 是否启用，默认0未启用，1启用
    private String advcontent; // 图片信息json格式
    private List<AdvDetailsBean> list_adb;

    public long getAdvid() {
        return advid;
    }

    public void setAdvid(long advid) {
        this.advid = advid;
    }

    public long getPageareaid() {
        return pageareaid;
    }

    public void setPageareaid(long pageareaid) {
        this.pageareaid = pageareaid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getAdvcontent() {
        return advcontent;
    }

    public void setAdvcontent(String advcontent) {
        this.advcontent = advcontent;
        // A null or empty string skips parsing and leaves list_adb as it was; malformed JSON makes
        // Gson throw out of this setter.
        if (this.advcontent != null && !this.advcontent.equals("")) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<AdvDetailsBean> at
            // runtime, which Gson needs in order to build list elements of that class.
            Type dataTyp = new TypeToken<ArrayList<AdvDetailsBean>>() {
            }.getType();
            // For example, a JSON array of two objects yields a list of two AdvDetailsBean.
            ArrayList<AdvDetailsBean> list = new Gson().fromJson(this.advcontent, dataTyp);
            setList_adb(list);
        }
    }

    public List<AdvDetailsBean> getList_adb() {
        return list_adb;
    }

    public void setList_adb(List<AdvDetailsBean> list_adb) {
        this.list_adb = list_adb;
    }

}
