/*
 * A deprecated holder of one int, pAreaid, behind get/set accessors. It extends no base class.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class RequestRegisteAddressIdBean
{
    private int pAreaid;

    public int getpAreaid()
    {
        return pAreaid;
    }

    public void setpAreaid(int pAreaid)
    {
        this.pAreaid = pAreaid;
    }
}
