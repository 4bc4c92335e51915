/*
 * Generic result holder with a success flag, error code, message and typed payload, which start as
 * false, 0, null and null. The four-argument setReturn overwrites every field, and the shorter
 * boolean overloads call it with code 0 and null for what they leave out.
 */
package com.cydelix.sdk;

public class BaseResp<T> {
    private boolean result = false;
    private int errorCode = 0;
    private String errorMessage = null;
    private T data = null;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResult() {
        return result;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturn(boolean ret) {
        setReturn(ret, 0, null, null);
    }

    public void setReturn(boolean ret, T data) {
        setReturn(ret, 0, null, data);
    }

    public void setReturn(boolean ret, int errorCode, String errorMessage) {
        setReturn(ret, errorCode, errorMessage, null);
    }

    public void setReturn(boolean ret, int errorCode, String errorMessage, T data) {
        this.result = ret;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    /**
     * The int-only overloads change just the code and message, leaving result and data as they
     * were: after setReturn(true, data), a call to setReturn(5) still reports result true.
     */
    public void setReturn(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setReturn(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
