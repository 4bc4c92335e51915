/*
 * Percent-encodes name/value pairs into a query string. It also renders pairs as a log line that
 * drops any pair whose name contains "password", and checks whether a list holds a given name,
 * ignoring case. Each method is static and shares no state, and buildQueryString passes every name
 * and value through encodeComponent.
 */
package com.sellelor.uc.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;

public class FormEncoder
{
    /**
     * Null input returns null so a caller can tell an absent value from an empty one. A null
     * encoding means UTF-8, and an unsupported charset name falls back to the single-argument
     * URLEncoder call, which uses the platform default encoding.
     */
    private static String encodeComponent(String str, String encoding)
    {
        if (null == str)
        {
            return null;
        }

        String encodedStr;
        try
        {
            encodedStr = URLEncoder.encode(str, encoding == null ? "UTF-8" : encoding);
        }
        catch (UnsupportedEncodingException ex)
        {
            encodedStr = URLEncoder.encode(str);
        }

        return encodedStr;
    }

    /**
     * 将NameValuePair[]转换成key1=value1&key2=value2的形式
     */
    public static String buildQueryString(final Iterable<? extends NameValuePair> parameters, final String charset)
    {
        StringBuilder result = new StringBuilder();
        // A '&' goes before each pair except the first, and a null value writes the bare name, so
        // (a, "1 2") then (b, null) gives "a=1+2&b".
        for (NameValuePair parameter : parameters)
        {
            String encodedName = encodeComponent(parameter.getName(), charset);
            String encodedValue = encodeComponent(parameter.getValue(), charset);
            if (result.length() > 0)
            {
                result.append("&");
            }
            result.append(encodedName);
            if (null != encodedValue)
            {
                result.append("=");
                result.append(encodedValue);
            }
        }
        return result.toString();
    }

    public static boolean isPasswordName(String key)
    {
        if (null == key)
        {
            return false;
        }
        // The match is a case-sensitive substring test, so "login_password" is skipped from logs
        // but "Password" is not.
        return key.contains("password");
    }

    // Joins the parameters for logging, leaving out password fields.
    public static String buildLogString(List<NameValuePair> parameters)
    {
        if (null == parameters)
        {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (NameValuePair parameter : parameters)
        {
            if (isPasswordName(parameter.getName()))
            {
                continue;
            }
            // Values are written unencoded and every kept pair is followed by '&', so non-empty
            // output ends with '&'.
            result.append(parameter.getName());
            result.append("=");
            result.append(parameter.getValue());
            result.append('&');
        }
        return result.toString();
    }

    public static boolean hasParameter(List<NameValuePair> parameters, String har)
    {
        if (null == parameters)
        {
            return false;
        }
        for (NameValuePair parameter : parameters)
        {
            if (har.equalsIgnoreCase(parameter.getName()))
            {
                return true;
            }
        }
        return false;
    }
}
