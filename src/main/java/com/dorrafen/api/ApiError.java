package com.dorrafen.api;

/**
 * A failed API call. Code 100 means the gateway answered and refused the call; its result code,
 * message and detail come from the reply. The other codes are failures on this side.
 */
public class ApiError extends Exception {

    public static final int CODE_SERVICE = 100;
    public static final int CODE_NETWORK = 101;
    public static final int CODE_PARSE = 102;

    private final int code;
    private final String resultCode;
    private final String detail;

    public ApiError(int code, String resultCode, String message, String detail) {
        super(message);
        this.code = code;
        this.resultCode = resultCode;
        this.detail = detail;
    }

    public ApiError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.resultCode = null;
        this.detail = null;
    }

    public int getCode() {
        return code;
    }

    /**
     * The gateway's resultCode, e.g. "USER_QUERY_FAIL".
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * The same resultCode, under the name some callers read it by (e.g. "TradeStatusIllegal").
     */
    public String getErrorCode() {
        return resultCode;
    }

    public String getDetail() {
        return detail;
    }
}
