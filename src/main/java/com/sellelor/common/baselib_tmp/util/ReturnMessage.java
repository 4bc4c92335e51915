package com.sellelor.common.baselib_tmp.util;

/**
 * 请求服务端信息
 */
public class ReturnMessage {
    /**
     * Zero means success; any other value is an error code.
     */
    public int errorCode;
    public String errorMessage;
    public Object body;

    /**
     * constructor
     */
    public ReturnMessage() {
        super();
    }

    /**
     * constructor
     *
     * @param code code
     */
    public ReturnMessage(int code) {
        this(code, null, null);
    }

    /**
     * constructor
     *
     * @param code    code
     * @param message message
     */
    public ReturnMessage(int code, String message) {
        this(code, message, null);
    }

    /**
     * constructor
     *
     * @param code    code
     * @param message message
     * @param body    body
     */
    public ReturnMessage(int code, String message, Object body) {
        this();
        // Logs at verbose on every construction, including the body's toString.
        LogBaseUtil.INSTANCE.v("ReturnMessageconstructor->errorCode = " + code + ", body = " + body);
        this.errorCode = code;
        this.errorMessage = message;
        this.body = body;

    }

    /**
     * the other field in the message.
     */
    public Object other;

    public boolean isSuccessFul() {
        return errorCode == 0;
    }

    /**
     * Valid requires success and a non-null body; a success without a body is not valid.
     */
    public boolean isValid() {
        return isSuccessFul() && body != null;
    }

    @Override
    public String toString() {
        return "ReturnMessage [errorCode=" + errorCode + ", errorMessage=" + errorMessage
                + ", body=" + body + "]";
    }
}
