/*
 * Implements the start/stop contract by showing a loading indicator on start and hiding it on
 * stop, both through LoadingUtil with the stored Context.
 */
package com.dorrafen.actions;

import android.content.Context;

import com.dorrafen.superpayment.utils.LoadingUtil;

/**
 * 基于Context的ActionContract具体实现
 */
public class ContextActions implements ActionContract {

	private Context context;
	
	public ContextActions(Context context) {
		this.context = context;
	}
	
	@Override
	public void start() {
		LoadingUtil.showLoading(context);
	}

	@Override
	public void stop() {
		LoadingUtil.hideLoading(context);
	}

}
