/*
 * Normalises a pack and loose quantity pair by moving loose units that make up whole packs into
 * the pack count.
 */
package com.torvodor.yoop.zdb.util;

public class UnitTranslateUtil {

	/**
	 * 转换成大包的单位计算，返回大包与零包的数量
	 * 
	 * @param packQty 传入此商品的大包数量
	 * @param bulkQty 传入此商品的零包数量
	 * @param packUnitQty 大包单位中零包的数量
	 * @return 返回新的零包数量，大包数量
	 */
	public static Double[] toUperUnit(int packQty, double bulkQty, double packUnitQty) {
		// Counts the whole packs hidden in the loose quantity, truncated: 25.5 loose at 12 per
		// pack gives 2.
		int tempPackQty = (int) (bulkQty / packUnitQty);
		Double packedBulkQty = tempPackQty * packUnitQty;
		Double t_bulkQty = bulkQty;
		String str_dot = "0";
		if (String.valueOf(bulkQty).contains(".")) {
			// Rebuilds the fraction from the printed decimal digits, so "25.5" gives 0.5 as shown
			// rather than through a double subtraction.
			str_dot = "0." + String.valueOf(bulkQty).split("\\.")[1];
		}
		// Continuing the example: 25 - 24 + 0.5 = 1.5 loose, and 2 packs in become 4 packs out.
		// Index 0 holds the loose count and index 1 the packs.
		double r_bulkQty = t_bulkQty.intValue() - packedBulkQty.intValue() + Double.valueOf(str_dot);
		double r_packQty = packQty + tempPackQty;
		Double[] result = new Double[2];
		result[0] = r_bulkQty;
		result[1] = r_packQty;
		return result;
	}

}
