/*
 * Holds a nested bean of watermark settings, filled only through setters. The outer class has no
 * fields of its own, and the nested fields are read nowhere in this code.
 */
package com.torvodor.zdb.common.remote.entity;

/**
 * Parts of a file server upload request.
 */
public class FileUploadRequest {

	/**
	 * Text stamped onto an uploaded picture: the lines, their font size, opacity and where they go.
	 */
	public static class WaterMarkData {
		private String[] texts;
		private int fontSize;
		private float alpha;
		private String addition;

		public void setTexts(String[] texts) {
			this.texts = texts;
		}

		public void setFontSize(int fontSize) {
			this.fontSize = fontSize;
		}

		public void setAlpha(float alpha) {
			this.alpha = alpha;
		}

		public void setAddition(String addition) {
			this.addition = addition;
		}
	}
}
