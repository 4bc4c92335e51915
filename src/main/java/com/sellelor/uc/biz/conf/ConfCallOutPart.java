/*
 * Carries one participant for a conference call-out, namely user id, phone number and role, with a
 * toString that prints all three.
 */
package com.sellelor.uc.biz.conf;

/**
 * 类描述：接口用参与者信息，用于会议外呼<br>
 */
public class ConfCallOutPart {
    public int userId;
    public String phoneNumber;
    public String role;   //角色信息

    @Override
    public String toString() {
        return "ConfCallOutPart [phonenum=" + phoneNumber + ", role=" + role
                + ", userId=" + userId + "]";
    }

}
