/*
 * Result holder passed back from callbacks: an error code where 0 means success, an optional
 * message, a body, and an extra object that no constructor sets.
 */
package com.sellelor.uc.base.common;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 回调返回值对类
 */
public class ReturnMessage {

    public int errorCode;

    public String errorMessage;

    public Object body;

    public Object extra;

    public static ReturnMessage success() {
        return new ReturnMessage(0);
    }

    public static ReturnMessage ok() {
        return success();
    }

    // 错误码为0表示成功
    public boolean isSuccess() {
        return errorCode == 0;
    }

    /**
     * Needs both a zero code and a non-null body, so a failure that carries a body still returns
     * false.
     */
    public boolean hasBody() {
        return isSuccess() && null != body;
    }

    /**
     * Leaves errorCode at 0, so a message built this way reports success until the code is set.
     */
    public ReturnMessage() {

    }

    public ReturnMessage(int errorCode) {
        this(errorCode, null, null);
    }

    public ReturnMessage(int errorCode, String errorMessage, Object body) {
        this();
        LogUtil.verbose("ReturnMessage", "constructor->errorCode = %d, body = %s", errorCode, body);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.body = body;
    }

    @Override
    public String toString() {
        return "ReturnMessage [errorCode=" + errorCode + ", errorMessage="
                + errorMessage + ", body=" + body + "]";
    }
}
