/*
 * Wraps one inquiry detail in BaseNewResponse as result, made of a long coeid, a coename and a
 * list of GoodsInfoBean purchase items.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse.GoodsInfoBean;

import java.io.Serializable;
import java.util.List;

public class QueryInquiryDetailResponse extends BaseNewResponse implements Serializable {
	private QueryInquiryDetailBean result;

	public QueryInquiryDetailBean getResult() {
		return result;
	}

	public void setResult(QueryInquiryDetailBean result) {
		this.result = result;
	}

	/**
	 * Static nested, so it is created without an enclosing response; accessors use mixed case
	 * (getCoEId, getPurchaseItemList) while the fields are lower case, so property names follow
	 * the accessors.
	 */
	public static class QueryInquiryDetailBean {
		private long coeid;
		private String coename;
		private List<GoodsInfoBean> purchaseitemlist;

		public long getCoEId() {
			return coeid;
		}

		public void setCoEId(long coEId) {
			this.coeid = coEId;
		}

		public String getCoEName() {
			return coename;
		}

		public void setCoEName(String coEName) {
			this.coename = coEName;
		}

		public List<GoodsInfoBean> getPurchaseItemList() {
			return purchaseitemlist;
		}

		public void setPurchaseItemList(List<GoodsInfoBean> purchaseItemList) {
			this.purchaseitemlist = purchaseItemList;
		}
	}

}
