/*
 * Carries a call result as an error code, a message and a body. Code 0 means success, and the
 * factories use 0 and -1.
 */
package com.sellelor.common.baselib.util;

public class ReturnMessage {
    public int    errorCode;
    public String errorMessage;
    public Object body;
    /**
     * No constructor sets this field, and toString leaves it out.
     */
    public Object other;
    
    public ReturnMessage() {}
    
    public ReturnMessage(int errorCode) {
        this(errorCode, null);
    }
    
    public boolean isSuccessFul() {
        return errorCode == 0;
    }

    public static ReturnMessage error() {
        return new ReturnMessage(-1);
    }

    public static ReturnMessage ok() {
        return new ReturnMessage(0);
    }

    public boolean isValid() {
        // A successful result with a null body still does not count as valid.
        return isSuccessFul() && body != null;
    }
    
    public ReturnMessage(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }
    
    /**
     * Every constructor except the no-arg one chains here, so each of them logs the code and body
     * at verbose level.
     */
    public ReturnMessage(int errorCode, String errorMessage, Object body) {
        this();
        LogBaseUtil.INSTANCE.v("ReturnMessageconstructor->errorCode = " + errorCode + ", body = " + body);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.body = body;
    }
    
    @Override
    public String toString() {
        return "ReturnMessage [errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", body=" + body + "]";
    }
    
}
