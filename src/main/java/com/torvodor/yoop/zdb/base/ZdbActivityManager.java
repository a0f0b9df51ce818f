/*
 * Tracks open activities in a lazily created stack owned by one lazily created instance. Screens
 * push themselves, and callers can finish the top one, the top few, everything but the home
 * screen, or all of them before ending the process. Popping always removes an entry and finishes
 * it, while goHome finishes entries without removing them.
 */
package com.torvodor.yoop.zdb.base;

import android.util.Log;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.business.home.HomeActivity;

import java.util.Stack;

/**
 * Activity管理类<br/>
 *
 */
public class ZdbActivityManager {
	private Stack<BaseActivity> activityStack;

	public Stack<BaseActivity> getActivityStack() {
		return activityStack;
	}

	public void setActivityStack(Stack<BaseActivity> activityStack) {
		this.activityStack = activityStack;
	}

	private static ZdbActivityManager instance;

	private ZdbActivityManager() {
	}

	public static ZdbActivityManager getInstance() {
		if (instance == null) {
			instance = new ZdbActivityManager();
		}
		return instance;
	}

	/**
	 * 将Activity加入栈中
	 *
	 * @param actvity
	 */
	public void pushActivity(BaseActivity actvity) {
		if (activityStack == null) {
			activityStack = new Stack<BaseActivity>();
		}
		activityStack.push(actvity);
		Log.d("MyActivityManager ", "size = " + activityStack.size());
	}

	/**
	 * 结束当前栈顶Activity <br/>
	 */
	public void popActivity() {
		// An empty or never-created stack makes this a no-op.
		if (activityStack != null && activityStack.size() > 0) {
			BaseActivity activity = activityStack.pop();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	/**
	 * 返回首页<br/>
	 */
	public boolean goHome() {
		boolean isExistHome = false;
		if (activityStack != null) {
			// Walks from bottom to top, finishing every non-HomeActivity entry while leaving it in
			// the stack; it returns true if any HomeActivity was seen.
			for (int i = 0; i < activityStack.size(); i++) {
				BaseActivity activity = activityStack.get(i);
				if (activity != null) {
					if (activity instanceof HomeActivity) {
						isExistHome = true;
					} else {
						activity.finish();
					}
				}
			}
		}
		
		return isExistHome;
	}

	/**
	 * 退出最上面的几个activity<br/>
	 */
	public void finishAllActivity(int frontNum) {
		int num = activityStack == null ? 0 : activityStack.size();
		// Example: with 5 activities and frontNum 2, curSize is 3, so i runs over 5 and 4 and pops
		// two, leaving 3. If frontNum is 5 or more, nothing is popped.
		int curSize = num - frontNum;
		if (activityStack != null && curSize > 0) {
			for (int i = activityStack.size(); i > curSize; i--) {
				popActivity();
			}
		}

	}

	/**
	 * 退出所有Activity
	 */
	public void finishAllActivity() {
		if (activityStack != null) {
			while (!activityStack.empty()) {
				popActivity();
			}
			LogUtils.dBug("finishAllActivity", "size:" + activityStack.size());
		}

	}

	/**
	 * 关闭应用程序
	 */
	public void exit() {
		finishAllActivity();
		// Ends the process with status 0 after every tracked activity has been popped and
		// finished.
		System.exit(0);
	}

}
