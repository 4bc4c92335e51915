/*
 * Queries the active network through ConnectivityManager and configures HTTPS connections. The
 * three query methods swallow lookup failures, logging them and returning null or false. For
 * connections, the configureSsl overloads narrow a URLConnection or HttpURLConnection to
 * HttpsURLConnection and then install a freshly built TLS socket factory plus the shared static
 * hostnameVerifier; plain HTTP connections are left untouched.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sellelor.uc.base.log.LogUtil;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class NetworkUtil2
{
    private static final String TAG = "Z";

    /**
     * Starts as the platform default verifier; being public and static, any reassignment changes
     * what every later configureSsl call installs.
     */
    public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * 获取当前活动的网络名
     * 
     * @return the active network name
     */
    public static String getActiveNetworkName(Context context)
    {
        /* 获取手机的连接服务管理器，这里是连接管理器类 */
        String name = null;
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            // Wi-Fi yields the type name and mobile yields NetworkInfo.getExtraInfo(); any other
            // type, no active network or an exception leaves null.
            if (networkinfo != null && networkinfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                name = networkinfo.getTypeName();
            }
            else if (networkinfo != null && networkinfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                name = networkinfo.getExtraInfo();
            }
        }
        catch (Exception e)
        {
            Log.e("NetworkUtil", "取得网络连接信息失败");
        }

        return name;
    }

    /**
     * Check network connected.
     * 
     * @return true, if is connected
     */
    public static boolean isNetworkConnected(Context context)
    {
        boolean res = false;
        try
        {
            /* 获取手机的连接服务管理器，这里是连接管理器类 */
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null && netinfo.isConnected())
            {
                res = true;
            }
        }
        catch (Exception e)
        {
            Log.e("NetworkUtil", "取得网络连接信息失败");
        }

        return res;
    }

    /*
     * 判断当前网络是否是wifi
     */
    public static boolean isWifiConnected(Context context)
    {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            // Checks only the type of the active network, not whether it is connected, unlike
            // isNetworkConnected.
            if (networkinfo != null && networkinfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            Log.e("NetworkUtil", "取得网络连接信息失败");
        }

        return false;
    }

    private static SSLSocketFactory createTrustSSLSocketFactory()
    {
        try
        {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform's default key and
            // trust material.
            sslcontext.init(null, null, new SecureRandom());
            return sslcontext.getSocketFactory();
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "failed to getGnetSSLSocketFactory: %s", e.getMessage());
            // Callers receive null if the TLS context cannot be created or initialised.
            return null;
        }
    }

    public static SSLSocketFactory getSSLSocketFactory()
    {
        // Builds a new context and factory on every call; nothing is cached.
        return createTrustSSLSocketFactory();
    }

    public static void configureSsl(URLConnection urlConnection)
    {
        if (urlConnection instanceof HttpsURLConnection)
        {
            // The cast selects the HttpsURLConnection overload at compile time, so this does not
            // recurse; non-HTTPS connections are ignored.
            configureSsl((HttpsURLConnection) urlConnection);
        }
    }

    public static void configureSsl(HttpURLConnection connection)
    {
        if (connection instanceof HttpsURLConnection)
        {
            configureSsl((HttpsURLConnection) connection);
        }
    }

    public static void configureSsl(HttpsURLConnection urlConnection)
    {
        urlConnection.setSSLSocketFactory(NetworkUtil2.getSSLSocketFactory());
        urlConnection.setHostnameVerifier(hostnameVerifier);
    }
}
