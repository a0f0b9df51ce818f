/*
 * Request whose getUrl returns createdeliverysettle, carrying a list of DeliveryDateBean entries
 * that each pair an int venderId with a date string.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class CreateDeliverySettleRequest extends BaseRequest {

    public static class DeliveryDateBean{
        private int venderId;
        /**
         * A plain String that is neither parsed nor checked here, so any text set is returned as
         * is.
         */
        private String date;

        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Null until setItems is called.
     */
    private List<DeliveryDateBean> items;

    public List<DeliveryDateBean> getItems() {
        return items;
    }

    public void setItems(List<DeliveryDateBean> items) {
        this.items = items;
    }

    @Override
    public String getUrl() {
        return "createdeliverysettle";
    }
}
