package com.dorrafen.actions;

/**
 * 动作目标界面与真正的执行者通信契约
 */
public interface ActionContract {

	/**
	 * 开始动作
	 */
	void start();
	
	/**
	 * 停止动作
	 */
	void stop();
	
}
