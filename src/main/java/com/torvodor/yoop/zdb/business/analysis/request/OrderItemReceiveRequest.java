/*
 * Deprecated request pairing a long sheet id with a list of OrderItemReceiveBean lines, whose
 * getUrl override reports orderitemreceive.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

@Deprecated
public class OrderItemReceiveRequest extends BaseRequest {
    private long sheetId;
    /**
     * Null until setItems runs; the list is held by reference, not copied.
     */
    private List<OrderItemReceiveBean> items;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public List<OrderItemReceiveBean> getItems() {
        return items;
    }

    public void setItems(List<OrderItemReceiveBean> items) {
        this.items = items;
    }

    @Override
    public String getUrl() {
        return "orderitemreceive";
    }
}
