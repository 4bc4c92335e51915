/*
 * Carries a sign-in status reply as plain fields: a long time value, two int flags and a status
 * string, each with a getter and setter and no checks. Until set, the numbers are 0 and the status
 * is null.
 */
package com.cydelix.data;

public class AttendeeSignResp {

    private long currentTime;
    private int isHave;
    private int isSign;
    private String status;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getIsHave() {
        return isHave;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
