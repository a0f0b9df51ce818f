/*
 * One page of goods in result, plus totalRecord, the count of all matches. For example, 45 matches
 * with a page size of 20 make 3 pages, the last holding 5.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * 商品搜索的结果 (goods, promotion goods): one page of goods and the total count.
 */
public class GoodsResponse extends BaseNewResponse {
    /**
     * A long that counts every match, not only the goods in this page.
     */
    private long totalRecord;
    private List<GoodsInfoBean> result;

    public long getTotalRecord() {
        return totalRecord;
    }

    public List<GoodsInfoBean> getResult() {
        return result;
    }
}
