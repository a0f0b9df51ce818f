/*
 * Declares no fields or methods, so it behaves exactly as BaseResponse.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class YijipayConfirmResponse extends BaseResponse {
}
