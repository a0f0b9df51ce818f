/*
 * A deprecated public-field holder for registration data: login name, password, a name, a phone
 * number, an area id and two address strings.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class RegisterBean extends BaseBean {

    public String loginName;
    public String pswd;
    public String eName;
    // 联系电话
    public String mobileNo;
    // 联系人地址ID
    public int areaId;
    // 联系人地址
    public String areaAddr;
    // 店铺地址
    public String address;
}
