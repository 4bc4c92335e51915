/*
 * Pairs a user ID with a customer code; both come in through the constructor, can be replaced by
 * setters and are printed by toString.
 */
package com.cydelix.data;

/**
 * 客户VIP会议下，登录后的入会请求的参数信息
 */

public class ConferenceVipsReq {

    //登录用户ID
    private int userId;
    // 客户标识
    private String customerCode;

    /**
     * Takes both values at once, and there is no no-argument constructor, so every instance starts
     * with a user ID and whatever code was passed, null included.
     */
    public ConferenceVipsReq(int userId, String customerCode){
        this.userId = userId;
        this.customerCode = customerCode;

    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints the code before the ID: for example, userId 42 with code "abc" gives
     * customerCode=abc, userId=42.
     */
    @Override
    public String toString() {
        return "customerCode=" + customerCode + ", userId=" + userId;
    }
}
