/*
 * Declares a single cancel operation that every implementing model must provide.
 */
package com.torvodor.yoop.zdb.base;

public interface BaseModel {
	 void  cancel();
}
