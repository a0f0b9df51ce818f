/*
 * A deprecated holder of one public int eId that has no accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class SurveyStatisticsBean extends BaseBean {

    public int eId;
}
