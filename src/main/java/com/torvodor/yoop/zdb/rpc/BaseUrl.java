/*
 * Path fragments for the services; only ZDB_INIT carries a leading and a trailing slash.
 */
package com.torvodor.yoop.zdb.rpc;

public class BaseUrl {

    public final static String ZDB_SERVICE = "yoop/jsonsrv";
    public final static String ZDB_MICRO_SERVICE = "micromall/jsonsrv";
    public final static String ZDB_UPDATE = "appupdate/jsonsrv";
    public final static String ZDB_INIT = "/zdbepinit-server/";
}
