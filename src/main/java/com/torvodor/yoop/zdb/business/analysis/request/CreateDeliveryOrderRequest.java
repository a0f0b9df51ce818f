/*
 * Request whose getUrl and getMsgId both return createdeliveryorder, with a body nested two list
 * levels deep. orderItems holds DeliverOrderDTO entries, each with a sheetId, a venderId and its
 * own goodsItems list of DeliverOrderGoodsDTO lines carrying goodsId, bulkQty and refSheetId. Both
 * lists stay null until set, so a caller fills each order's goodsItems and then passes the orders
 * to setOrderItems.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class CreateDeliveryOrderRequest extends BaseRequest {

    private List<DeliverOrderDTO> orderItems;

    @Override
    public String getUrl() {
        return "createdeliveryorder";
    }

    public String getMsgId() {
        return "createdeliveryorder";
    }

    /**
     * Static nested, so an order can be built without a request instance, as new
     * CreateDeliveryOrderRequest.DeliverOrderDTO().
     */
    public static class DeliverOrderDTO {
        private long sheetId;
        private int venderId;

        public long getSheetId() {
            return sheetId;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }

        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        public List<DeliverOrderGoodsDTO> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<DeliverOrderGoodsDTO> goodsItems) {
            this.goodsItems = goodsItems;
        }

        private List<DeliverOrderGoodsDTO> goodsItems;
    }

    public static class DeliverOrderGoodsDTO {
        private int goodsId;
        /**
         * An int here, so a quantity like 2.5 cannot be expressed, unlike the double bulkQty in
         * AddShoppingRequest.
         */
        private int bulkQty;
        /**
         * Set per goods line and independent of the enclosing order's sheetId; nothing here checks
         * that the two match.
         */
        private long  refSheetId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getBulkQty() {
            return bulkQty;
        }

        public void setBulkQty(int bulkQty) {
            this.bulkQty = bulkQty;
        }

        public long getRefSheetId() {
            return refSheetId;
        }

        public void setRefSheetId(long refSheetId) {
            this.refSheetId = refSheetId;
        }
    }

    public List<DeliverOrderDTO> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<DeliverOrderDTO> orderItems) {
        this.orderItems = orderItems;
    }
}
