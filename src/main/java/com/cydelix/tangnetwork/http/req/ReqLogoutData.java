/*
 * Request body that carries a single email value.
 */
package com.cydelix.tangnetwork.http.req;

/**
 * 请求实体，可调用toJsonString转成json字符串，请求的数据字段与服务器定义的字段对应
 */
public class ReqLogoutData extends ReqBase {

    private String email;

    public ReqLogoutData(String email) {
        this.email = email;
    }
}
