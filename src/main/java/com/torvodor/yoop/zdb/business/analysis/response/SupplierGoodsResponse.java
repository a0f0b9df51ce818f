/*
 * Carries a total count, an isDis int and a list of SupplierGoodsBean rows, on top of
 * BaseResponse. Each row holds one goods item: vendor id and name, image URL plus version, spec,
 * large and small unit names and prices, packUnitQty, sales count, minimum order quantity,
 * salePack and showPrice codes, a PromInfoBean, and a selection flag. Every method is a plain
 * accessor, so no price or quantity is derived or checked here, and total is set independently of
 * rows.size().
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PromInfoBean;

import java.io.Serializable;
import java.util.List;

public class SupplierGoodsResponse extends BaseResponse{

    private int total;
    /**
     * An int, not a boolean; this class gives no meaning to its values.
     */
    private int isDis;
    private List<SupplierGoodsBean> rows;

    public int getTotal() {
        return total;
    }

    public int getIsDis() {
        return isDis;
    }

    public void setIsDis(int isDis) {
        this.isDis = isDis;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SupplierGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<SupplierGoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built without a response; the fixed serialVersionUID keeps the
     * serialized identity stable while members change, as long as the number itself stays the
     * same.
     */
    public static class SupplierGoodsBean implements Serializable{

        private static final long serialVersionUID = -7243972638936252426L;

        private String picUrl;
        /**
         * isco and isprom each have two getters, isco()/isIsco() and isprom()/isIsprom(), that
         * return the same field; setIsco and setIsprom are the only setters.
         */
        private boolean isco;
        private boolean isprom;
        private String spec;
        private int venderId;
        private int showPrice;
        private String packUnit;
        private double bulkPrice;
        private String goodsName;
        private int goodsId;
        /**
         * packPrice and bulkPrice are separate doubles; no code here computes one from the other
         * through packUnitQty, so changing one leaves the other as it was.
         */
        private double packPrice;
        private String bulkUnit;
        private double saleCount;
        private String venderName;
        private double packUnitQty;
        private int picVersion;
        /**最小起订量**/
        private int minOrderQty;
        /**
         * An int, so any value, not only 0 or 1, is stored as given.
         */
        private int salePack;
        private PromInfoBean promInfo;
        /**
         * Never set from the other fields; it starts false and changes only through setSelect.
         */
        private boolean isSelect;

        public double getPackUnitQty() {
            return packUnitQty;
        }

        public void setPackUnitQty(double packUnitQty) {
            this.packUnitQty = packUnitQty;
        }

        /**
         * Returns the same value as isIsco(); either call can be used.
         */
        public boolean isco() {
            return isco;
        }

        /**
         * Returns the same value as isIsprom().
         */
        public boolean isprom() {
            return isprom;
        }

        /**
         * 控制商品是否被选中
         * @return  是否被选中
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * 商品的销量
         * @return
         */
        public double getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(double saleCount) {
            this.saleCount = saleCount;
        }

        /**
         * 供应商的id
         * @return
         */
        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        /**
         * 供应商的名称
         * @return
         */
        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        /**
         * 商品Id
         * @return
         */
        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * 商品名称
         * @return
         */
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * 商品的图片的url
         * @return
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * 商品图片的版本
         */
        public int getPicVersion() {
            return picVersion;
        }

        public void setPicVersion (int picVersion){
            this.picVersion = picVersion;
        }

        /**
         * 商品的规格
         * @return
         */
        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        /**
         * 商品大单位的名称
         * @return
         */
        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        /**
         * 商品小单位的名称
         * @return
         */
        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
        }

        /**大单位价格*/
        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        /**小单位价格*/
        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        /**
         * 商品的最小起订量
         * @return
         */
        public int getMinOrderQty() {
            // An int, while saleCount and packUnitQty are doubles, so comparing them mixes integer
            // and floating-point values.
            return minOrderQty;
        }

        public void setMinOrderQty(int minOrderQty) {
            this.minOrderQty = minOrderQty;
        }

        /**
         * 申请返利的标识
         * @return
         */
        public boolean isIsco() {
            return isco;
        }

        public void setIsco(boolean isco) {
            this.isco = isco;
        }

        /**
         * 商品是否有促销
         * @return
         */
        public boolean isIsprom() {
            return isprom;
        }

        public void setIsprom(boolean isprom) {
            this.isprom = isprom;
        }

        /**
         * 控制加入购物车的时候是否需要弹出对话框
         * @return
         */
        public int getSalePack() {
            return salePack;
        }

        public void setSalePack(int salePack) {
            this.salePack = salePack;
        }

        /**
         * 控制商品的显示价格的规格（0：只能显示大单位，1：只能显示小单位，2：大小单位都显示）
         * @return
         */
        public int getShowPrice() {
            // Values outside 0 to 2 are stored without a check; handling them is left to callers.
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        /**
         * 获取商品的促销信息
         * @return
         */
        public PromInfoBean getPromInfo() {
            // Null until setPromInfo is called; nothing ties it to isprom, so a row can have
            // isprom true and a null promInfo, or the reverse.
            return promInfo;
        }

        public void setPromInfo(PromInfoBean promInfo) {
            this.promInfo = promInfo;
        }
    }
}
