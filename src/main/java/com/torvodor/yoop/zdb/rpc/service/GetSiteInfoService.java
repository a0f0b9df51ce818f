/*
 * Declares two GET lookups of site access information, querySiteInfoByEid and
 * querySiteInfoByMobile, which differ only in path and response type.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoByMobileResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetSiteInfoService {

    /**
     * The argument travels in the URL as the request query parameter, so Retrofit URL-encodes it
     * and no body is sent.
     */
    @GET("zdb_switcher/getAccessInfo.html")
    Call<QuerySiteInfoResponse> querySiteInfoByEid(
            @Query("request") String param
    );


    @GET("zdb_switcher/getAccessInfoByMobileno.html")
    Call<QuerySiteInfoByMobileResponse> querySiteInfoByMobile(
            @Query("request") String param
    );
}
