/*
 * Mutable holder pairing a layout resource ID, an image resource ID and a prompt message. The
 * constructor takes them in the order layout, image, message, and setters change them one at a
 * time.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh.custom;

public class GridEmptyValue {
	
	private int imgRId;
	private int layouRId;
	private String promptMess;
	
	public GridEmptyValue(int layouRId, int imgRId, String promptMess)
	{
		this.layouRId = layouRId;
		this.imgRId = imgRId;
		this.promptMess = promptMess;
	}
	
	public int getImgRId() {
		return imgRId;
	}
	public void setImgRId(int imgRId) {
		this.imgRId = imgRId;
	}
	public String getPromptMess() {
		return promptMess;
	}
	
	public void setPromptMess(String promptMess) {
		this.promptMess = promptMess;
	}

	public int getLayouRId() {
		return layouRId;
	}

	public void setLayouRId(int layouRId) {
		this.layouRId = layouRId;
	}

	
}
