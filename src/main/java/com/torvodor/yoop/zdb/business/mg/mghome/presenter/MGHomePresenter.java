/*
 * Loads three parts of a home screen for a given mgId: advertisements, announcement titles and
 * detail data. Each goes through MGHomeModel with an anonymous callback that reports to
 * MGHomeView. The parsed slideshow and banner ads, the slideshow picture URLs and the announcement
 * beans are kept in fields, so later replies build on what earlier ones left. getAnnounceList
 * exposes the announcement beans once a reply has arrived. The three queries share no fields with
 * one another, so they can be called in any order.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.business.mg.mghome.model.MGHomeModel;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvDetailsBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGHomeView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MGHomePresenter {

    private final String TAG = "MGHomePresenter";

    private MGHomeView mgHomeView;

    private MGHomeModel mgHomeModel;

    /**
     * Announcement beans from the latest reply. This is null until the first reply and is returned
     * as is by getAnnounceList.
     */
    private List<AnnounceBean> list_ab;

    /**
     * Titles taken from list_ab in the same order, handed to the view.
     */
    private List<String> list_abText;

    /**
     * Display URLs for slideshow pictures. This is rebuilt only when a slideshow ad parses to a
     * non-empty list; otherwise it keeps its earlier value, which is null at first.
     */
    private List<String> list_picUrl;

    /**
     * The last ad bean seen for each of the two home areas, kept across queryAdv calls.
     */
    private AdvBean slideShow, bannerAds;

    public MGHomePresenter(MGHomeView mgHomeView) {
        this.mgHomeView = mgHomeView;
        mgHomeModel = new MGHomeModel();
    }

    /**
     * 获取广告数据
     * @param request
     */
    public void queryAdv(AdvRequest request) {

        // These area keys are compared exactly, with case, against getArea; beans with any other
        // area are ignored.
        final String SLIDESHOW_HOME = "slideshow.home";    // 首页轮播图
        final String BANNERADS_HOME = "bannerads.home";    // 首页横幅广告

        HttpDataInterface<AdvResponse> listener = new HttpDataInterface<AdvResponse>() {
            @Override
            public void onSeccess(AdvResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // This local list shadows the announcement field of the same name, and
                        // that field is not touched here.
                        List<AdvBean> list_ab = response.getResult();
                        if (list_ab != null && list_ab.size() > 0) {
                            // Reused for both areas; it only carries the parse result into the
                            // bean that was just matched.
                            List<AdvDetailsBean> list;
                            // For example, a slideshow bean whose content is a JSON array of three
                            // entries, plus a banner bean with two, gives showAdv three URLs,
                            // three slideshow details and two banner details.
                            for (AdvBean advBean : list_ab) {
                                // If two beans share an area, the later one in the result list
                                // replaces the earlier.
                                if (advBean.getArea().equals(SLIDESHOW_HOME)) {
                                    // A blank advcontent skips the bean and leaves any slideshow
                                    // state from an earlier response in place.
                                    if (!StringUtil.isBlank(advBean.getAdvcontent())) {
                                        /**
                                         * 解析轮播图信息
                                         */
                                        Gson gson = new Gson();
                                        String adbContent = advBean.getAdvcontent();
                                        // The anonymous TypeToken subclass keeps the generic type,
                                        // so Gson builds a list of AdvDetailsBean objects rather
                                        // than generic maps.
                                        Type type = new TypeToken<List<AdvDetailsBean>>(){}.getType();
                                        list = gson.fromJson(adbContent, type);
                                        slideShow = advBean;
                                        slideShow.setList_adb(list);
                                        List<AdvDetailsBean> list_adb = slideShow.getList_adb();
                                        if (list_adb != null && list_adb.size() > 0) {
                                            list_picUrl = new ArrayList<String>();
                                            for (AdvDetailsBean advDetailsBean : list_adb) {
                                                // Each picurl becomes one image address, in detail
                                                // order, with FileServiceUtil.IMAGE_RAW and 0 passed
                                                // through to getImgUrl.
                                                String picUrl = FileServiceUtil.getImgUrl(advDetailsBean.getPicurl(), FileServiceUtil.IMAGE_RAW, 0);
                                                list_picUrl.add(picUrl);
                                            }
                                        }else {
                                            mgHomeView.showMessage("获取轮播图广告数据为空!");
                                        }
                                    }
                                }else if (advBean.getArea().equals(BANNERADS_HOME)){
                                    if (!StringUtil.isBlank(advBean.getAdvcontent())) {
                                        /**
                                         * 解析横幅广告信息
                                         */
                                        Gson gson = new Gson();
                                        String adbContent = advBean.getAdvcontent();
                                        Type type = new TypeToken<List<AdvDetailsBean>>() {}.getType();
                                        list = gson.fromJson(adbContent, type);
                                        bannerAds = advBean;
                                        bannerAds.setList_adb(list);
                                    }
                                }
                            }
                            // Uses slideShow and bannerAds set by this or an earlier response; an
                            // area that has never arrived with content is passed as null.
                            mgHomeView.showAdv(list_picUrl, slideShow != null ? slideShow.getList_adb() : null, bannerAds != null ? bannerAds.getList_adb() : null);
                        }else {
                            // Reached when a successful response carries a null or empty result;
                            // the view then gets only this message and no showAdv call.
                            mgHomeView.showMessage("获取广告数据为空!");
                        }
                    }else {
                        // A response marked unsuccessful passes its own message to the view.
                        mgHomeView.showMessage(response.getRetMsg());
                    }
                }else {
                    mgHomeView.showMessage("获取广告数据失败!");
                }
            }

            @Override
            public void onFail(String msg) {
                if (mgHomeView != null) {
                    mgHomeView.showMessage(msg);
                }
            }
        };
        mgHomeModel.queryAdv(request, listener);
    }

    /**
     * 查询公告
     * @param mgId
     */
    public void queryAnnounceList(final int mgId) {
        HttpDataInterface<AnnounceResponse> listener = new HttpDataInterface<AnnounceResponse>() {
            @Override
            public void onSeccess(AnnounceResponse response) {
                // The result is stored as is, so getAnnounceList returns this same list until the
                // next reply replaces it.
                list_ab = response.getResult();
                // Rebuilt on every reply, so an empty reply shows no titles.
                list_abText = new ArrayList<String>();
                if (list_ab != null && list_ab.size() > 0) {
                    for (AnnounceBean ab : list_ab) {
                        list_abText.add(ab.getTitle());
                    }
                }

                if (mgHomeView != null) {
                    mgHomeView.showAnnounce(list_abText);
                }
            }

            @Override
            public void onFail(String msg) {
                mgHomeView.showMessage(msg);
            }
        };

        // The id is passed straight to the model; the callback does not use it.
        mgHomeModel.queryAnnounceList(mgId, listener);
    }

    /**
     * 获取门管信息
     */
    public void queryMGDetail(final int mgId) {
        HttpDataInterface<MGDetailResponse> listener = new HttpDataInterface<MGDetailResponse>() {
            @Override
            public void onSeccess(MGDetailResponse response) {
                if (mgHomeView != null) {
                    // The whole response, even a null one, goes to the view without checks.
                    mgHomeView.queryMGDetail(response);
                }
            }

            @Override
            public void onFail(String msg) {
                if (mgHomeView != null) {
                    mgHomeView.showMessage(msg);
                }
            }
        };
        mgHomeModel.queryMGDetail(mgId, listener);
    }

    public List<AnnounceBean> getAnnounceList(){
        // Returns the stored reference rather than a copy, so changes the caller makes to it show
        // up in the presenter.
        return list_ab;
    }
}
