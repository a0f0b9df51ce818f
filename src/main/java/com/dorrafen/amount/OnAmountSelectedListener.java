/*
 * Callback that receives the amount string of a newly tapped row.
 */
package com.dorrafen.amount;

/**
 * 具体金额选中监听
 */
public interface OnAmountSelectedListener {

	void onAmountSelected(String amount);
	
}
