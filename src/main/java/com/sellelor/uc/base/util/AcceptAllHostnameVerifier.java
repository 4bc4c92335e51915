/*
 * Checks HTTPS hostnames by passing every hostname and session straight to the platform default
 * verifier from HttpsURLConnection.
 */
package com.sellelor.uc.base.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验，交由系统默认校验器处理
 */
final class AcceptAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
