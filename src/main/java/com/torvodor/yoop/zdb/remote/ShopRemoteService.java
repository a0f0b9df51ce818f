/*
 * Supplies base URLs for the remote services by reading entries from the inherited server storage
 * under single-letter keys and adding fixed path suffixes. One instance is created lazily and
 * shared. The site URL prefers entry "T" and falls back to "A". The ad URL returns an empty string
 * when its entry is absent, and the spread URL adds an hourly time stamp as its query.
 */
package com.torvodor.yoop.zdb.remote;

import android.content.SharedPreferences;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.zdb.common.remote.impl.RemoteService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopRemoteService extends RemoteService {
    private static ShopRemoteService remoteService = null;

    /**
     * Formats to ten digits, year through hour, so a string built from it changes only once per
     * hour.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyyMMddHH");

    SharedPreferences sp;

    /**
     * The method is synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized ShopRemoteService instance() {
        if (remoteService == null) {
            remoteService = new ShopRemoteService();
        }
        return remoteService;
    }

    /**
     * 获取远程服务URL base地址
     */
    @Override
    public String getSiteServiceUrl() {

        // Entry "T" is used only when it exists and its URL is not blank; otherwise "A" is used,
        // and "A" is not null-checked. Either way one slash is appended, so a stored base B gives
        // "B/".
        return iServerStorage.getServer("T") != null && !StringUtil.isBlank(iServerStorage.getServer("T").getServerUrl()) ?
                iServerStorage.getServer("T").getServerUrl() + "/"
                :
                iServerStorage.getServer("A").getServerUrl() + "/";
    }

    @Override
    public String getMGServiceUrl() {
        // No slash is inserted before the path, so the result is well formed only if the stored
        // "G" URL already ends in one.
        return iServerStorage.getServer("G").getServerUrl() + "bdmall-mobile/";
    }

    @Override
    public String getLoginCenterServiceUrl() {
        return iServerStorage.getServer("L").getServerUrl() + "plat-logincenter/";
    }

    @Override
    public String getSiteServiceUrlByAppServer(String appServerInfo) {
        return appServerInfo + "/yoop/jsonsrv";
    }

    @Override
    public String getWscServiceUrl() {
        return iServerStorage.getServer("M").getServerUrl() + "/";
    }

    @Override
    public String geRegServiceUrl() {
        // Concatenating onto an empty literal turns a null "R" URL into the text "null" instead of
        // returning null.
        return "" + iServerStorage.getServer("R").getServerUrl();
    }

    /**
     * 获取广告服务地址
     */
    public String getAdServiceUrl() {
        // Stays empty when no "D" entry exists, so callers get "" rather than null in that case.
        String adServiceUrl = "";
        if (iServerStorage.getServer("D") != null) {
            adServiceUrl = iServerStorage.getServer("D").getServerUrl();
        }
        return adServiceUrl;
    }

    /**
     * 获取商品推广地址
     */
    public String getSpreadIndexServiceUrl() {
        // The "?" plus formatter output makes the URL differ from one hour to the next, while
        // calls within the same hour return the same string.
        return iServerStorage.getServer("A").getServerUrl()
                + "/" + TempletApplication.spreadIndexUrl + "?" + formatter.format(new Date());
    }

}
