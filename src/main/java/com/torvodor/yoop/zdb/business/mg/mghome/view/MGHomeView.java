/*
 * Callbacks through which results reach the home view: a message to show, the loaded detail
 * response, the announcement strings, and a banner list plus main and sub advertisement lists.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvDetailsBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;

import java.util.List;

public interface MGHomeView {
    /**
     * 弹出提示信息
     *
     * @param message 消息提示
     */
    void showMessage(String message);

    /**
     * 查询商圈信息成功
     *
     * @param info
     */
    void queryMGDetail(MGDetailResponse info);

    /**
     * 展示商圈公告成功
     */
    void showAnnounce(List<String> announcelist);

    /**
     * 展示商圈广告成功
     */
    void showAdv(List<String> bannerlist, List<AdvDetailsBean> mainlist, List<AdvDetailsBean> sublist);

}
