/*
 * Abstract base for HTTP response callbacks. Subclasses parse the body in onGetResponseString and
 * report failure through one of the initError overloads; those set the status code and error
 * message that callers read back through isSuccess, getStatusCode and getErrorMessage.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpErrorCode;

public abstract class CbHttpBase {
    public static String tag = "CbHttpBase";

    private int statusCode = 0;
    private String errorMessage = "";

    public CbHttpBase() {
        // tag is static, so each construction overwrites it for every callback with the simple
        // name of the newest instance's class.
        tag = this.getClass().getSimpleName();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMethodName() {
        // For example, a CbLogin instance yields onCbLogin.
        String className = this.getClass().getSimpleName();
        String methodName = "on" + className;
        return methodName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public abstract void onGetResponseString(String responseString) throws Exception;

    public void initError(int statusCode) {
        setErrorMessage(HttpErrorCode.getCodeMessage(statusCode));
        setStatusCode(statusCode);
    }

    public void initError(int statusCode, String msg) {
        setErrorMessage(msg);
        setStatusCode(statusCode);
    }

    public boolean isSuccess() {
        return HttpErrorCode.isSuccess(statusCode);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
