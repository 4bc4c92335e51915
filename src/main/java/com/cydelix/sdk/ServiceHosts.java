/*
 * Mutable holder of server base URLs, one public field per service; each is null until assigned.
 */
package com.cydelix.sdk;

/**
 * 和服务器通讯的域名相关信息
 */
public final class ServiceHosts {
    public String meetServiceUrl;

    public String usServerUrl;

    public String qsServerUrl;

    public String uniformHostUrl;

    public String statisticsServerUrl;

    public String meetNowServerUrl;

}
