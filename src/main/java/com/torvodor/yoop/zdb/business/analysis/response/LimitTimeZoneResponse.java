package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * Answer of the shop server with the limited zone (time-limited promotions). No member beyond the
 * envelope is read by the app.
 */
public class LimitTimeZoneResponse extends BaseResponse {
}
