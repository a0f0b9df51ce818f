/*
 * Builds the base URL for each kind of server. It reads the stored address for the given type from
 * ServerUrlManagerUtils, using the application context, and adds a path suffix for that type. The
 * company page is the one exception: it uses a fixed address that is not read from config. The
 * private constructor allows only the static method to be used.
 */
package com.torvodor.yoop.zdb.business.login;

import com.torvodor.yoop.zdb.base.TempletApplication;

/**
 * 服务器接口地址
 */
public class ServerUrlManager {
    /**
     * An empty marker annotation on getUrlByType's parameter; it does not check the value passed
     * in.
     */
    @interface ServerType{}
    public final static int TYPE_LOGIN = 0x01;
    public final static int TYPE_WSC = 0x02;
    public final static int TYPE_REGISTER = 0x03;
    public final static int TYPE_FILE = 0x04;
    public final static int TYPE_MG = 0x05;
    public final static int TYPE_UPDATE = 0x06;
    /**
     * The type values jump from 0x06 to 0x8, so 7 is not a valid type and returns the default.
     */
    public final static int TYPE_COMPANY_PAGE = 0x8;


    private ServerUrlManager(){}
    
    /**
     * The suffix depends on the type: login adds "plat-logincenter/", mg adds "bdmall-mobile/",
     * register adds nothing, and wsc, file and update add "/". For example, TYPE_MG gives the
     * stored mg address followed by "bdmall-mobile/". A type with no case returns url as it was
     * first set, with no lookup.
     */
    public static String getUrlByType(@ServerType int type){
        String url = "";
        switch (type){
            case TYPE_LOGIN:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_LOGIN)
                        + "plat-logincenter/";
                break;
            case TYPE_WSC:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_WSC) + "/";
                break;
            case TYPE_REGISTER:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_REGISTER);
                break;
            case TYPE_FILE:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_FILE) + "/";
                break;
            case TYPE_MG:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_MG)
                        + "bdmall-mobile/";
                break;
            case TYPE_UPDATE:
                url = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, TYPE_UPDATE) + "/";
                break;
            case TYPE_COMPANY_PAGE:
                url = "http://www.company.example/";
                break;
            default:
                break;
        }
        return  url;
    }
}
