/*
 * Holds one reply from the VIP lookup: a status code, a message, a request ID and a timestamp,
 * plus the customer code and a list of VIP IDs as longs. Fields are filled one by one through
 * setters with no checks, so any of them may still be null or 0.
 */
package com.cydelix.data;

import java.util.List;

/**
 *  获取VIP入会列表的返回值
 *
 */

public class ConferenceVipsResp {

    private String customerCode;
    private int status;
    private String request_id;
    private String msg;
    private List<Long> vips;
    private long timestamp;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Long> getVips() {
        return vips;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVips(List<Long> vips) {
        this.vips = vips;
    }

    /**
     * Shows only the customer code and the VIP list; status, message, request ID and timestamp are
     * left out, and an unset list prints as vips=null.
     */
    @Override
    public String toString() {
        return "customerCode=" + customerCode + ", vips=" + vips;
    }
}
