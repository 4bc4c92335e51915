/*
 * Holds a short user-status reply decoded from JSON by parseJsonString, using the same Gson
 * pattern as UserInfo: fields are matched by name, and the decodeUnicode hook runs before the
 * object is returned.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

public class UserStatusData {

    private int userStatus;
    private String tempUserId;
    /**
     * Both codes are long here, so Gson accepts a JSON number or numeric string but throws on a
     * non-numeric value or one with a non-zero fraction; absent keys leave 0.
     */
    private long pcode1;
    private long pcode2;

    public static UserStatusData parseJsonString(String jsonStr){
        Gson gson = new Gson();
        UserStatusData bean = gson.fromJson(jsonStr, UserStatusData.class);
        bean.decodeUnicode();
        return bean;
    }

    public void decodeUnicode(){
    }

    public long getPcode1() {
        return pcode1;
    }

    public long getPcode2() {
        return pcode2;
    }

    public String getTempUserId() {
        return tempUserId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setPcode1(long pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(long pcode2) {
        this.pcode2 = pcode2;
    }

    public void setTempUserId(String tempUserId) {
        this.tempUserId = tempUserId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
