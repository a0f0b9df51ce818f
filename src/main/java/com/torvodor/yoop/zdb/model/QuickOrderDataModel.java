/*
 * Keeps the goods of an order in one list and checks it before submission. Items are added at the
 * front or the end, removed by equals and looked up by vendor. Validation methods return "success"
 * or a message built from goods names. comTotal computes the vendor count, item count and discount
 * sum into the total array, which getTotal returns afterwards. isEmpty alone checks the list for
 * null; the other methods use it directly.
 */
package com.torvodor.yoop.zdb.model;

import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderStoreGoodsResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 下单商品的数据模型
 *
 */
public class QuickOrderDataModel {
	/** 下单的商品列表 */
	private List<QuickOrderStoreGoodsResult.StoreOrderGood> orderGoodsList = new ArrayList<QuickOrderStoreGoodsResult.StoreOrderGood>();

	/** 采购商家数量，商品种数,优惠合计 */
	private double[] total;

	/**
	 * Returns the live list, so changes made by the caller change the model.
	 */
	public List<QuickOrderStoreGoodsResult.StoreOrderGood> getOrderGoodsList() {
		return orderGoodsList;
	}

	/**
	 * Returns false, not true, when the list has been set to null.
	 */
	public boolean isEmpty() {
		if (orderGoodsList != null) {
			return orderGoodsList.isEmpty();
		}
		return false;
	}

	public void setOrderGoodsList(List<QuickOrderStoreGoodsResult.StoreOrderGood> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}

	public void addOrderGoodsList(List<QuickOrderStoreGoodsResult.StoreOrderGood> newOrderGoodsList) {
		// Appends at the end without checking for duplicates.
		orderGoodsList.addAll(newOrderGoodsList);
	}

	/**
	 * 只添加之前尚未存在的商品数据
	 * 
	 * @param newOrderGoodsList
	 */
	public void insertOrderGoodsList(List<QuickOrderStoreGoodsResult.StoreOrderGood> newOrderGoodsList) {
		// Each new item that is not equal to any current item goes to index 0, so a batch [a, b]
		// ends up as b, a ahead of the old items. A later duplicate within the same batch is
		// skipped because the earlier copy is already in the list.
		for (QuickOrderStoreGoodsResult.StoreOrderGood newGoodsValue : newOrderGoodsList) {
			boolean find = false;
			for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {
				if (newGoodsValue.equals(cachGoodsValue)) {
					find = true;
					break;
				}
			}

			if (!find) {
				orderGoodsList.add(0, newGoodsValue);
			}
		}
	}

	/**
	 * 向购物车最前端插入一条记录
	 * 
	 * @param goodsValue
	 */
	public void insertOrderGoods(QuickOrderStoreGoodsResult.StoreOrderGood goodsValue) {
		// No duplicate check, unlike insertOrderGoodsList.
		orderGoodsList.add(0, goodsValue);
	}

	public void removeOrderGoods(QuickOrderStoreGoodsResult.StoreOrderGood goodsValue) {
		orderGoodsList.remove(goodsValue);

	}

	public List<QuickOrderStoreGoodsResult.StoreOrderGood> getOrderGoodsList(int venderId) {
		List<QuickOrderStoreGoodsResult.StoreOrderGood> vendeGoodsList = new ArrayList<QuickOrderStoreGoodsResult.StoreOrderGood>();
		// -1 returns the model's own list rather than a copy; any other id returns a new list of
		// the items whose vendId equals it, which may be empty.
		if (venderId == -1) {
			vendeGoodsList = orderGoodsList;
		} else {
			for (QuickOrderStoreGoodsResult.StoreOrderGood goodsValue : orderGoodsList) {
				if (goodsValue.vendId == venderId) {
					vendeGoodsList.add(goodsValue);
				}
			}
		}

		return vendeGoodsList;
	}

	public boolean isExists(QuickOrderStoreGoodsResult.StoreOrderGood good) {
		boolean result = false;
		for (QuickOrderStoreGoodsResult.StoreOrderGood g : orderGoodsList) {
			if (g.equals(good)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 检查是否有订货
	 *
	 * @return
	 */
	public String checkOrderGooods() {

		boolean isExistOrder = false;
		String msg = "";
		for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {

			double bulkQty = cachGoodsValue.bulkQty;
			int packQty = cachGoodsValue.packQty;
			int minOrderQty = cachGoodsValue.minOrderQty;
			double packUnitQty = cachGoodsValue.packUnitQty;
			// Quantity in bulk units: with bulkQty 2, packQty 1 and packUnitQty 6 the total is 8,
			// and a minOrderQty of 10 makes the item short, ending the loop with its message. An
			// item that meets its minimum sets success but the loop goes on, so a later short item
			// still wins.
			double totalQty = bulkQty + (packQty * packUnitQty);
			if (totalQty > 0 && totalQty < minOrderQty) {
				isExistOrder = true;
				msg = cachGoodsValue.goodsName + "\n不足最少订货量" + minOrderQty
						+ cachGoodsValue.bulkUnit + "要求";
				break;
			} else if (totalQty >= minOrderQty) {
				isExistOrder = true;
				msg = "success";
			}
		}

		if (!isExistOrder) {
			msg = "尚未输入商品数量 ";
		}

		return msg;
	}

	/**
	 * 检查订制商品的订货数量，检测是否商品输入订货量和订货箱
	 *
	 * @return 没有任何商品输入订货量时返回true
	 */
	public boolean cheakOrderGoodsQty() {
		// True only if no item has a positive bulk or pack quantity, which includes an empty list.
		boolean result = true;
		for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {
			double bulkQty = cachGoodsValue.bulkQty;
			int packQty = cachGoodsValue.packQty;
			if (bulkQty > 0 || packQty > 0) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 检查是否有商品属于促销商品但尚未选择促销方案
	 * 
	 * @return
	 */
	public String checkOrderGooodsPromotion() {
		String result = "";
		// Lists every ordered promotional item that has no chosen promotion. The header goes
		// before the first name only, and an empty result becomes "success".
		for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {
			if ((cachGoodsValue.bulkQty > 0 || cachGoodsValue.packQty > 0)
					&& cachGoodsValue.isprom
					&& cachGoodsValue.promotionValue == null) {
				if ("".equals(result)) {
					result += "以下商品有促销方案,但您未选择促销方案:\r\n"
							+ cachGoodsValue.goodsName + "\r\n";
				} else {
					result += cachGoodsValue.goodsName + "\r\n";
				}
			}
		}
		if (result == null || "".equals(result)) {
			result = "success";
		}
		return result;

	}

	/**
	 * 验证选择促销方案的商品是否满足促销方案条件
	 * 
	 * @return
	 */
	public List<QuickOrderStoreGoodsResult.StoreOrderGood> checkOrderGooodsPromotionSatisfy() {
		List<QuickOrderStoreGoodsResult.StoreOrderGood> soglist = new ArrayList<QuickOrderStoreGoodsResult.StoreOrderGood>();
		for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {

			if ((cachGoodsValue.bulkQty > 0 || cachGoodsValue.packQty > 0)
					&& cachGoodsValue.isprom
					&& cachGoodsValue.promotionValue != null) {
				Boolean notSatisfied = true;
				// 0: 无条件 1: 按金额 2:按数量
				switch (cachGoodsValue.promotionValue.getPreferCond()) {
					case 0: // 无条件
					{
						notSatisfied = false;
						break;
					}
					case 1: // 按金额
					{
						Double total = (cachGoodsValue.bulkPrice * cachGoodsValue.bulkQty)
								+ (cachGoodsValue.packQty * cachGoodsValue.packPrice);
						if (total >= cachGoodsValue.promotionValue.getMoney()) {
							notSatisfied = false;
						}
						break;
					}
					case 2:// 按数量
					{
						double qty = (cachGoodsValue.bulkQty)
								+ (cachGoodsValue.packQty * cachGoodsValue.packUnitQty);
						if (qty >= cachGoodsValue.promotionValue.getQty()) {
							notSatisfied = false;
						}
						break;
					}
					default:
					{
						notSatisfied = false;
						break;
					}
				}
				if (notSatisfied) {
					soglist.add(cachGoodsValue);
				}
			}
		}
		return soglist;
	}

	/**
	 * 清除指定商品选中的促销信息
	 */
	public void clearPromotion(List<QuickOrderStoreGoodsResult.StoreOrderGood> soglist) {
		// Matches by goodsId and vendId rather than equals, and resets every matching item,
		// duplicates included.
		for (QuickOrderStoreGoodsResult.StoreOrderGood ng : soglist) {

			for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {
				if (ng.goodsId == cachGoodsValue.goodsId
						&& ng.vendId == cachGoodsValue.vendId) {
					cachGoodsValue.promId = -1;
					cachGoodsValue.promotionValue = null;
				}
			}

		}

	}

	/**
	 * 统计供应商数量，商品种数，优惠金额
	 * 
	 * @return
	 */
	public double[] comTotal() {
		// Builds a new array on each call: [0] is the number of distinct vendIds, [1] the item
		// count and [2] the sum of non-null discValue. Only items whose total quantity is positive
		// and at least minOrderQty count, so two such items of vendor 5 with discounts 1.5 and 2.0
		// give [1, 2, 3.5].
		total = new double[3];
		Set<Integer> vendSet = new HashSet<Integer>();

		for (QuickOrderStoreGoodsResult.StoreOrderGood cachGoodsValue : orderGoodsList) {

			double bulkQty = cachGoodsValue.bulkQty;
			int packQty = cachGoodsValue.packQty;
			int minOrderQty = cachGoodsValue.minOrderQty;
			double packUnitQty = cachGoodsValue.packUnitQty;
			double totalQty = bulkQty + (packQty * packUnitQty);
			// 根据订货数量判断商品的优惠金额
			if (totalQty > 0 && totalQty >= minOrderQty) {

				vendSet.add(cachGoodsValue.vendId);
				if (cachGoodsValue.discValue != null) {
					total[2] += cachGoodsValue.discValue;
				}

				total[1]++;
			}
		}
		total[0] = vendSet.size();

		return total;
	}

	/**
	 * Returns the array from the last comTotal or setTotal call, or null before either has run.
	 */
	public double[] getTotal() {
		return total;
	}

	public void setTotal(double[] total) {
		this.total = total;
	}

}
