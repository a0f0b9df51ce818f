/*
 * Returns a list of brands, each with an int id, a name and a selection flag; the list stays null
 * until set and is returned by reference.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 查询品牌返回参数
 */
public class QueryBrandListResponse extends BaseNewResponse implements Serializable {


    private List<BrandInfo> result;

    public List<BrandInfo> getResult() {
        return result;
    }

    public void setResult(List<BrandInfo> result) {
        this.result = result;
    }

    public static class BrandInfo {

        /**
         * The fields are all lowercase while the accessors use camel case, so a field-based mapper
         * binds brandid, brandname and isselected, but bean introspection sees brandId, brandName
         * and selected.
         */
        private int brandid;
        private String brandname;
        private boolean isselected;

        public int getBrandId() {
            return brandid;
        }

        public void setBrandId(int brandId) {
            this.brandid = brandId;
        }

        public String getBrandName() {
            return brandname;
        }

        public void setBrandName(String brandName) {
            this.brandname = brandName;
        }

        public boolean isSelected() {
            return isselected;
        }

        public void setSelected(boolean selected) {
            isselected = selected;
        }
    }
}
