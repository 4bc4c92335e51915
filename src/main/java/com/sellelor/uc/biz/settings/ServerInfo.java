/*
 * Plain holder for one server's address, port and numeric service type.
 */
package com.sellelor.uc.biz.settings;

/**
 * 服务描述信息
 */
public class ServerInfo
{
    public String address;
    public int type; // 服务类型
    public int port;
}
