/*
 * Response adding a cancel-allowed flag, a customer service QQ number and a promotion validity
 * code to BaseResponse.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * 取消红包的response
 */
public class IsSupportRPResponse extends BaseResponse {

	private boolean flag;	// 是否可以取消红包
	private String QQ;		// 客服QQ
	/**
	 * It is 0 when unset, which is neither listed value.
	 */
	private int isProm;		// 是否是有效促销，1:是；  2:否
	
	
	public int getIsProm() {
		return isProm;
	}

	public void setIsProm(int isProm) {
		this.isProm = isProm;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	
	
}
