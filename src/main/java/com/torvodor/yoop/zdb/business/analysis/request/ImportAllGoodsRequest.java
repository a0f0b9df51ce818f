/*
 * Request for the importallgoods command, sending lists of category, vendor and brand ids and a
 * search key as filters; these are the filters of QueryGoodsInfoRequest, without its paging and
 * sorting fields.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

/**
 * Imports into the shop every goods item that the filters match (sent as a JSON body).
 */
public class ImportAllGoodsRequest extends BaseRequest {
    private List<Integer> catIds;
    private String searchKey;
    private List<Integer> venderIds;
    private List<Integer> brandIds;

    public void setCatIds(List<Integer> catIds) {
        this.catIds = catIds;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setVenderIds(List<Integer> venderIds) {
        this.venderIds = venderIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    @Override
    public String getUrl() {
        return "importallgoods";
    }
}
