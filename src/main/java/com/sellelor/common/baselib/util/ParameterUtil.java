/*
 * Turns lists of NameValuePair, or a JSONObject, into parameter strings and checks whether a
 * parameter name is present. format builds a URL-encoded query string. getParamsStr builds an
 * unencoded string that leaves out any pair whose name isPrivateInfomation flags.
 */
package com.sellelor.common.baselib.util;

import com.sellelor.common.baselib.base.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ParameterUtil {

    private static final String NAME_VALUE_SEPARATOR = "=";

    private static final String REQUEST_PWD          = "password";
    private static final String PARAMETER_SEPARATOR  = "&";
    private static final String TAG                  = "ParameterUtil";

    private ParameterUtil () {
    }
    
    /**
     * Null content stays null so format can tell a missing value from an empty one. A null charset
     * means UTF-8, and an unsupported charset falls back to the single-argument encode, which uses
     * the platform default.
     */
    private static String encodeFormFields(final String content, final String charset) {
        if (content == null) {
            return null;
        }
        try {
            return URLEncoder.encode(content, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(content);
        }
    }
    
    public static boolean contains(List<NameValuePair> collection, String paramName) {
        if (collection == null) {
            return false;
        }
        for (NameValuePair ele : collection) {
            // Names match case-insensitively. paramName must be non-null whenever the list has
            // elements, because it is the receiver of the call here.
            if (paramName.equalsIgnoreCase(ele.getName())) {
                return true;
            }
        }
        return false;
    }

    public static String format(final Iterable<? extends NameValuePair> parameters, final String charEncoding) {

        final StringBuilder result = new StringBuilder();
        for (NameValuePair param : parameters) {
            final String encodedName = encodeFormFields(param.getName(), charEncoding);
            final String encodedValue = encodeFormFields(param.getValue(), charEncoding);
            // The separator goes before every pair except the first, so there is no trailing '&':
            // [(a,1),(b,null)] gives "a=1&b".
            if (result.length() > 0) {
                result.append(PARAMETER_SEPARATOR);
            }
            result.append(encodedName);
            if (encodedValue != null) {
                result.append(NAME_VALUE_SEPARATOR);
                result.append(encodedValue);
            }
        }
        return result.toString();
    }

    /**
     * gets the string format from List<NameValuePair>, skipping private parameters
     */
    public static String getParamsStr(List<NameValuePair> params) {

        if (params == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Values are not encoded and each kept pair ends with '&', so [(a,1),(password,x),(b,2)]
        // gives "a=1&b=2&".
        for (NameValuePair nvp : params) {
            if (!isPrivateInfomation(nvp.getName())) {
                sb.append(nvp.getName());
                sb.append(NAME_VALUE_SEPARATOR);
                sb.append(nvp.getValue());
                sb.append('&');
            }
        }

        return sb.toString();
    }

    /**
     * checks infomation is safe or not
     */
    public static boolean isPrivateInfomation(String name) {
        if (name == null) {
            return false;
        }

        // Case-sensitive substring test: "newpassword" counts as private, "Password" does not.
        return name.contains(REQUEST_PWD);
    }

    public static boolean contains(JSONObject params, String paramName) {
        if (params == null) {
            return false;
        }
        // Key lookup is exact and case-sensitive, unlike the list overload.
        return params.has(paramName);
    }

    /**
     * gets the string format from JSONObject
     */
    public static String getParamsStr(JSONObject params) {

        return params != null ? params.toString() : "";
    }
}
