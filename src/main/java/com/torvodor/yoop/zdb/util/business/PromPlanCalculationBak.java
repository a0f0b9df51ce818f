/*
 * Computes one promotion for one goods line and writes the discounted total and a note text back
 * into the PromGoodsBean it was given. The constructor runs the whole calculation at once. First
 * the promotion's condition is checked (none, minimum amount, minimum quantity). If it passes, the
 * result is applied by preference type: fixed deduction, gifts, or special price. prizeTimes
 * carries the repeat count from the condition step to the result step.
 */
package com.torvodor.yoop.zdb.util.business;

import com.torvodor.yoop.zdb.model.common.PromGoodsBean;
import com.torvodor.yoop.zdb.model.common.PromotionGiftValue;
import com.torvodor.yoop.zdb.model.common.PromotionValue;

/**
 * 促销计算对象备份。
 */
public class PromPlanCalculationBak {
    /**
     * These values are compared against getPreferType, getPreferCond and getGiftWay of
     * PromotionValue.
     */
    private final int PREFERTYPE_ZX = 1; // 立减
    private final int PREFERTYPE_ZP = 2; // 赠品
    private final int PREFERTYPE_TJ = 3; // 特价
    private final int PREFERCOND_WTJ = 0; //无条件
    private final int PREFERCOND_MJE = 1; // 满金额
    private final int PREFERCOND_MSL = 2; // 满数量
    private final int GIFTWAY_ONE = 0; // 赠1次商品
    private final int GIFTWAY_MORE = 1; // 赠多次商品

    private PromotionValue promotionValue;
    private PromGoodsBean _pgb;
    /**
     * Reset to 1 at the start of each calculation. Raised only when a threshold condition passes
     * with GIFTWAY_MORE.
     */
    private int prizeTimes; // 中奖次数
    private double _afterDiscTotalValue;
    private String promNotes;

    /**
     * The bean is updated in place, so the caller's own PromGoodsBean already holds the results
     * after construction.
     */
    public PromPlanCalculationBak(PromotionValue defaultProm,PromGoodsBean pgb) {
        this.promotionValue = defaultProm;
        this._pgb = pgb;
        calculaProm();
    }

    private void calculaProm() {
        // Any exception is caught and ignored, so the bean keeps whatever values were written
        // before it was thrown.
        try {
            // With a null bean or promotion, nothing is computed and the bean is left untouched.
            if (this._pgb == null || this.promotionValue == null) return;
            prizeTimes =1;
            beginCalcula();
        } catch (Exception ex) {
        }
    }

    private void beginCalcula() {
        if (promCond(this.promotionValue)) {
            promResults();
        }
    }

    private boolean promCond(PromotionValue myProm) {
        boolean accord;

        // An unknown condition fails without writing to the bean, unlike the threshold checks,
        // which reset it.
        switch (myProm.getPreferCond()) {
            case PREFERCOND_WTJ:
                accord =true;
                break;
            case PREFERCOND_MJE:
                accord = accordMJE();
                break;
            case PREFERCOND_MSL:
                accord = accordMSL();
                break;
            default:
                accord = false;
        }
        return accord;
    }

    /* 满金额 */
    private boolean accordMJE() {
        boolean accord;
        // The threshold passes when the undiscounted total reaches the money value. For example,
        // money 100 and total 250 under GIFTWAY_MORE gives prizeTimes floor(2.5) = 2.
        accord = (promotionValue.getMoney() <= getBeforeDiscTotalVal());
        if (accord) {
            if (promotionValue.getGiftWay() == GIFTWAY_MORE)
                prizeTimes = (int) Math.floor(getBeforeDiscTotalVal() / promotionValue.getMoney());
        } else
        {
            // When the threshold is missed, the bean gets the undiscounted total and an empty
            // note.
            _pgb.setAfterDiscTotalValue(getBeforeDiscTotalVal()); // 设置验证不通过时的金额
            _pgb.setPromNotes("");
        }
        return accord;
    }

    /* 满数量 */
    private boolean accordMSL() {
        boolean accord;
        // Quantity counts loose units plus packs converted to units. For example, bulk 3, pack 2
        // and packUnit 12 give 27; with qty 10 and GIFTWAY_MORE, prizeTimes becomes 2.
        double totalQty = _pgb.getBulkQty() + _pgb.getPackQty() * _pgb.getPackUnitQty();
        accord = (promotionValue.getQty() <= totalQty);
        if (accord) {
            if (promotionValue.getGiftWay() == GIFTWAY_MORE)
                prizeTimes = (int) Math.floor(totalQty / promotionValue.getQty());
        } else
        {
            // 设置验证不通过时的金额
            _pgb.setAfterDiscTotalValue(getBeforeDiscTotalVal());
            _pgb.setPromNotes("");
        }
        return accord;
    }

    /* 取得优惠结果 */
    private void promResults() {
        // An unknown preference type writes nothing to the bean.
        switch (promotionValue.getPreferType()) {
            case PREFERTYPE_ZX:
                promResultsZX();
                break;
            case PREFERTYPE_ZP:
                promResultsZP();
                break;
            case PREFERTYPE_TJ:
                promResultsTJ();
                break;
        }
    }

    /**
     * 立减
     **/
    private void promResultsZX() {
        // GIFTWAY_ONE subtracts preferValue once; otherwise it is multiplied by prizeTimes. For
        // example, total 250, preferValue 20 and prizeTimes 2 give 210.
        if (promotionValue.getGiftWay() == GIFTWAY_ONE) {
            _afterDiscTotalValue = getBeforeDiscTotalVal() - promotionValue.getPreferValue() * 1;
            promNotes = promotionValue.getPromTitle();
        } else {
            _afterDiscTotalValue = getBeforeDiscTotalVal() - promotionValue.getPreferValue() * prizeTimes;
            promNotes = promotionValue.getPromTitle();
        }
        // 设置数值
        _pgb.setAfterDiscTotalValue(_afterDiscTotalValue);
        _pgb.setPromNotes(promNotes);
    }

    /**
     * 赠品
     **/
    private void promResultsZP() {
        // With no gifts, the bean keeps the undiscounted total and the note is just the title. The
        // 0 stored in the field is not written to the bean.
        if (promotionValue.getGifts() == null || promotionValue.getGifts().isEmpty()) // 没赠品
        {
            _afterDiscTotalValue = 0;
            promNotes = promotionValue.getPromTitle();
            _pgb.setAfterDiscTotalValue(getBeforeDiscTotalVal());
            _pgb.setPromNotes(promNotes);
            return; // 返回
        } else // 有赠品
        {
            String giftStr = "";
            for (PromotionGiftValue gf : promotionValue.getGifts()) {
                // Gifts that are null or have a quantity of 0 or less are skipped. Quantities are
                // truncated to whole numbers.
                if (gf != null && gf.getQty().intValue() > 0) {

                    if (promotionValue.getGiftWay() == GIFTWAY_ONE) {
                        // Each entry reads name, count and unit. Only the first entry has no
                        // leading " + ". For example, qty 2 with prizeTimes 3 shows 6.
                        if ("".equals(giftStr)) giftStr += gf.getGooodsName() + " " + gf.getQty().intValue() * 1 + " " + gf.getBulkUnit();
                        else
                            giftStr += " + " + gf.getGooodsName() + " " + gf.getQty().intValue() * 1 + " " + gf.getBulkUnit();
                    } else
                    {
                        if ("".equals(giftStr)) giftStr += gf.getGooodsName() + " " + gf.getQty().intValue() * prizeTimes + " " + gf.getBulkUnit();
                        else
                            giftStr += " + " + gf.getGooodsName() + " " + gf.getQty().intValue() * prizeTimes + " " + gf.getBulkUnit();
                    }
                }
            }
            // 设置优惠后金额及 优惠文字说明
            _afterDiscTotalValue = getBeforeDiscTotalVal();
            // Gifts never change the amount; they appear only in the note after the title.
            promNotes = promotionValue.getPromTitle() + " " + giftStr;
            _pgb.setAfterDiscTotalValue(_afterDiscTotalValue);
            _pgb.setPromNotes(promNotes);
        }
    }

    /**
     * 特价
     **/
    private void promResultsTJ() {
        // Each non-zero special price replaces the matching unit price. For example, packPrice 50,
        // packQty 2, preferValue 45, bulkPrice 5, bulkQty 3 and preferValue2 0 give 90 + 15 = 105.
        Double totalpackvalue = 0d, totalbulkvalue = 0d;
        // 算出整件金额
        if (promotionValue.getPreferValue() == 0)
            totalpackvalue = _pgb.getPackPrice() * _pgb.getPackQty();
        else
            totalpackvalue = promotionValue.getPreferValue() * _pgb.getPackQty();

        // 算出零头金额
        if (promotionValue.getPreferValue2() == 0)
            totalbulkvalue = _pgb.getBulkPrice() * _pgb.getBulkQty();
        else
            totalbulkvalue = promotionValue.getPreferValue2() * _pgb.getBulkQty();

        _afterDiscTotalValue = totalpackvalue + totalbulkvalue;
        promNotes = promotionValue.getPromTitle();

        // 设置优惠后金额及 优惠文字说明
        _pgb.setAfterDiscTotalValue(_afterDiscTotalValue);
        _pgb.setPromNotes(promNotes);
    }

    /* 优惠前金额 */
    private Double getBeforeDiscTotalVal() {
        // packPrice applies per pack, so packUnitQty is not needed here, unlike the quantity
        // check.
        return _pgb.getBulkQty() * _pgb.getBulkPrice() + _pgb.getPackQty() * _pgb.getPackPrice();
    }

    /** 返回价格需要计算折扣的商品，计算后的金额及文字说明 */
    public PromGoodsBean getPromGoodsBean() {
        // Returns the same bean passed to the constructor, now carrying the computed total and
        // notes.
        return this._pgb;
    }
}
