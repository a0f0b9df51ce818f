/*
 * Maps short promotion type codes 1 to 7 to their display labels; any other code gives "无".
 */
package com.torvodor.yoop.zdb.util.business;

/*
* 促销类型
*/

public class PromTypeUtil {

    /**
     * Each text constant pairs with the _TYPE constant of the same suffix.
     */
    public static final String _TEXT_SALE = "特价";

    public static final String _TEXT_FULLMINUS = "满减";

    public static final String _TEXT_FULLGIFT = "满赠";

    public static final String _TEXT_FIXPACKAGE = "固定套餐";

    public static final String _TEXT_FREECOMB = "自由组合";

    public static final String _TEXT_REBATE = "返利";

    public static final String _TEXT_REDEMPTION = "换购";

    public static final int _TYPE_SALE = 1;

    public static final int _TYPE_FULLMINUS = 2;

    public static final int _TYPE_FULLGIFT = 3;

    public static final int _TYPE_FIXPACKAGE = 4;

    public static final int _TYPE_FREECOMB = 5;

    public static final int _TYPE_REBATE = 6;

    public static final int _TYPE_REDEMPTION = 7;

    /**
     * promType is widened to int to match the case labels, so the codes must stay within short
     * range.
     */
    public static String getPromText(short promType) {
        String promText = "";
        switch (promType) {
            case _TYPE_SALE: {
                promText = _TEXT_SALE;
                break;
            }
            case _TYPE_FULLMINUS: {
                promText = _TEXT_FULLMINUS;
                break;
            }
            case _TYPE_FULLGIFT: {
                promText = _TEXT_FULLGIFT;
                break;
            }
            case _TYPE_FIXPACKAGE: {
                promText = _TEXT_FIXPACKAGE;
                break;
            }
            case _TYPE_FREECOMB: {
                promText = _TEXT_FREECOMB;
                break;
            }
            case _TYPE_REBATE: {
                promText = _TEXT_REBATE;
                break;
            }
            case _TYPE_REDEMPTION: {
                promText = _TEXT_REDEMPTION;
                break;
            }
            // Any code outside 1 to 7, including 0 or a negative value, falls back here.
            default:
                promText = "无";
        }

        return promText;
    }
}
