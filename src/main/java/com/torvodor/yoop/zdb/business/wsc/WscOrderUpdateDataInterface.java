package com.torvodor.yoop.zdb.business.wsc;

import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse;

import java.util.List;

/**
 * 订单界面修改数据值接口
 *
 */

public interface WscOrderUpdateDataInterface {
    //更新界面数据值
    void updateOrderDataInterface(List<QueryMicOrderListResponse.MicOrderListBean> micOrderfoodBeens);
}
