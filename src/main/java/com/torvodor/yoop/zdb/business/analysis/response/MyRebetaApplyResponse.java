/*
 * Declares no members, so it carries only what BaseResponse itself defines.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class MyRebetaApplyResponse extends BaseResponse {
}
