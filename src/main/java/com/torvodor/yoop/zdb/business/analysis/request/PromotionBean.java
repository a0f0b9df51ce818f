/*
 * Deprecated empty class with no fields, no methods and no supertype other than Object.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class PromotionBean {
}
