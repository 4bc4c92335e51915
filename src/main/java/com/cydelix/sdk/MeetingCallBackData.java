/*
 * Wraps an untyped callback payload together with an isNotify flag that starts true. Callers cast
 * getData themselves, and only setIsNotify turns the flag off.
 */
package com.cydelix.sdk;

public class MeetingCallBackData {
    private Object data = null;
    private boolean isNotify = true;

    public MeetingCallBackData(Object obj) {
        this.data = obj;
    }

    public Object getData() {
        return data;
    }

    public boolean getIsNotify() {
        return this.isNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }
}
