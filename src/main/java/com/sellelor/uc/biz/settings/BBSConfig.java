/*
 * Serializable holder for the HTTP and HTTPS domains, with a toString that prints both values
 * quoted for logging.
 */
package com.sellelor.uc.biz.settings;

import java.io.Serializable;

/**
 * 企业圈配置,描述企业圈所需的配置信息
 */
public class BBSConfig implements Serializable {
    /**
     * 企业圈http域名
     */
    public String httpDomain;

    /**
     * 企业圈https域名
     */
    public String httpsDomain;

    @Override
    public String toString() {
        return "BBSConfig{"
                + "httpDomain='" + httpDomain + '\''
                + ", httpsDomain='" + httpsDomain + '\''
                + '}';
    }

    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 9033815125557540359L;
}
