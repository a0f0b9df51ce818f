/*
 * Exposes the shop's record as a nested StoreInfo. Only the area's int id and its name can be read
 * from it, through getters.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * The shop's own information.
 */
public class QueryStoreInfoResponse extends BaseResponse {
    private StoreInfo store;

    public StoreInfo getStore() {
        return store;
    }

    /**
     * The shop and the area it is in.
     */
    public static class StoreInfo {
        private int areaId;
        private String areaName;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
