/*
 * Brand search reply whose result list is null when the reply omits it.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * 搜索品牌列表的结果.
 */
public class SearchBrandResponse extends BaseNewResponse {
    private List<BrandBean> result;

    public List<BrandBean> getResult() {
        return result;
    }
}
