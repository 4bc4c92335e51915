/*
 * Sets up HTTPS connections with an SSL socket factory and a hostname verifier. The factory comes
 * from a TLS context built with the default key and trust managers, and the verifier defers to the
 * platform default. The HttpURLConnection overload of trustAllHosts acts only on HTTPS connections
 * and passes them to the HttpsURLConnection overload, which installs both.
 * getDefaultSSLSocketFactory builds a new context on every call.
 */
package com.sellelor.uc.base.file.util;

import java.net.HttpURLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    /**
     * Looks up HttpsURLConnection's default verifier on each check, so it follows any later change
     * to that default.
     */
    public static HostnameVerifier verifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static SSLSocketFactory getDefaultSSLSocketFactory() {
        return getNoCheckSSLSocketFactory();
    }

    /**
     * 获取使用系统默认证书校验的SSL socket factory
     *
     * @return SSL socket factory，失败时为null
     */
    private static SSLSocketFactory getNoCheckSSLSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust manager arrays make the context use the installed default
            // managers; on any failure the error is logged and null is returned.
            sc.init(null, null, new SecureRandom());

            return sc.getSocketFactory();
        } catch (Exception ex) {
            LogUtil.e(TAG, "failed to getCustomSSLSocketFactory: %s", ex.getMessage());
        }

        return null;
    }

    /**
     * 若为https连接，则使用系统默认的证书和主机名校验
     *
     * @param conn http连接
     */
    public static void trustAllHosts(HttpURLConnection conn) {
        if (conn instanceof HttpsURLConnection) {
            trustAllHosts((HttpsURLConnection)conn);
        }
    }

    /**
     * 让https连接使用系统默认的证书和主机名校验
     *
     * @param conn https连接
     */
    public static void trustAllHosts(HttpsURLConnection conn) {
        conn.setSSLSocketFactory(getDefaultSSLSocketFactory());
        conn.setHostnameVerifier(verifier);
    }

}
