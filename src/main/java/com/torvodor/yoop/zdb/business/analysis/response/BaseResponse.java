/*
 * Base for responses: it holds a return code and a message, and reports success when the code
 * equals SUCCESS.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class BaseResponse {
    public final int SUCCESS = 0;
    public final int ERROR = -1;

    private int retCode;    //返回码
    private String message;//返回结果描述
    
    public int getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A new response whose retCode was never set reads as success, because the int field starts at
     * 0.
     */
    public boolean isSuccess() {
        return getRetCode() == SUCCESS;
    }
   
}
