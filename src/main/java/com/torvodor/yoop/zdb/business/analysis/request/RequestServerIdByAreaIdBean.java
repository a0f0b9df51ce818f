/*
 * A deprecated holder of a single int areaid with a getter and setter. It has no base class.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class RequestServerIdByAreaIdBean
{
    private int areaid;


    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }
}
