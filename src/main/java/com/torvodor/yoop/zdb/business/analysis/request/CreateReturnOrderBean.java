/*
 * Deprecated return-order payload with public fields; unlike the other deprecated beans it does
 * not extend BaseBean.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CreateReturnOrderBean {

    public static class CreatReturnOrderInfo {
        public int goodsId;
        /**
         * Prices are boxed Double, so an unset price is null, while the int quantities default to
         * 0.
         */
        public Double bulkPrice;
        public int bulkQty;
        public String notes;
        public Double packPrice;
        public int packQty;
    }

    public int userId;
    public int eid;
    public int venderId;
    public long sheetId;
    public int payType;
    public String retDate;
    public List<CreatReturnOrderInfo> goods = new ArrayList<>();
}
