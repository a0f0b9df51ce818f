package com.dorrafen.actions;

import com.dorrafen.api.ApiError;

/**
 * action 结果数据流
 */
public interface DataView<T> {

	/**
	 * 展示执行结果
	 * 
	 * @param apiError
	 */
	void showResult(ApiError apiError);
	
	/**
	 * 显示数据
	 */
	void showData(T data);
	
}
