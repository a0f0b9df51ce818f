/*
 * Serializable bundle holding a comeFrom tag, a filter string, and brand, supplier and category
 * objects, each null until set.
 */
package com.torvodor.yoop.zdb.model.common;

import com.torvodor.yoop.zdb.business.analysis.response.RankVenderBean;

import java.io.Serializable;

public class SQRValue implements Serializable {
    private String comeFrom;
    /**
     * BrandBean and CategoryValue come from this package without an import, while the supplier is
     * a RankVenderBean from the response package.
     */
    private BrandBean brandBean;
    private String filter;
    /**
     * Java serialization of this object also needs every referenced bean to be Serializable, or
     * writing it throws NotSerializableException.
     */
    private RankVenderBean supplierValue;
    private CategoryValue categoryValue;

    public BrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(BrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public RankVenderBean getSupplierValue() {
        return supplierValue;
    }

    public void setSupplierValue(RankVenderBean supplierValue) {
        this.supplierValue = supplierValue;
    }

    public CategoryValue getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(CategoryValue categoryValue) {
        this.categoryValue = categoryValue;
    }
}
