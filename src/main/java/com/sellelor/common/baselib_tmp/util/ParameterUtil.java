/*
 * Turns lists of name-value pairs into query strings. format builds a URL-encoded form string,
 * getParamsStr builds an unencoded one that skips password fields, and contains checks for a
 * parameter by name. The JSONObject overloads give the same check and string form for JSON
 * parameters.
 */
package com.sellelor.common.baselib_tmp.util;

import com.sellelor.common.baselib_tmp.base.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 输入参数工具
 */
public class ParameterUtil {

    private final static String TAG = ParameterUtil.class.getSimpleName();

    private final static String PARAMETER_SEPARATOR = "&";

    private final static String NAME_VALUE_SEPARATOR = "=";

    private ParameterUtil() {
    }

    /**
     * contains
     *
     * @param params params
     * @param name   name
     * @return contains
     */
    public static boolean contains(List<NameValuePair> params, String name) {
        // Matching ignores case. name must be non-null or equalsIgnoreCase throws, while a pair
        // whose own name is null simply does not match.
        if (params == null) {
            return false;
        } else {
            for (NameValuePair param : params) {
                if (name.equalsIgnoreCase(param.getName())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Encodes with the given charset, or UTF-8 when it is null. An unsupported charset falls back
     * to the one-argument URLEncoder.encode, which uses the platform default. Null content returns
     * null so that format can tell a missing value apart.
     */
    private static String encodeFormFields(final String content, String charset) {
        if (content == null) {
            return null;
        }
        try {
            return URLEncoder.encode(content, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(content);
        }
    }

    /**
     * format
     *
     * @param parameters parameters
     * @param charset    charset
     * @return params string
     */
    public static String format(
            final Iterable<? extends NameValuePair> parameters,
            final String charset) {
        final StringBuilder result = new StringBuilder();
        // Pairs are joined with & and a null value writes the name alone, so ("a","1 2") and
        // ("b",null) give "a=1+2&b". An empty iterable gives an empty string.
        for (final NameValuePair parameter : parameters) {
            final String encodedName = encodeFormFields(parameter.getName(), charset);
            final String encodedValue = encodeFormFields(parameter.getValue(), charset);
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
     * getParamsStr, skipping password fields
     *
     * @param params params
     * @return params string from list.
     */
    public static String getParamsStr(List<NameValuePair> params) {
        if (params == null) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (NameValuePair param : params) {
            // Values are appended raw, not URL-encoded, and every kept pair is followed by '&', so
            // ("a","1") and ("password","x") give "a=1&".
            if (isPrivateInfomation(param.getName())) {
                continue;
            }
            str.append(param.getName()).append(NAME_VALUE_SEPARATOR).append(param.getValue())
                    .append('&');
        }
        return str.toString();
    }

    /**
     * @param name param key.
     * @return whether the key is a password field
     */
    public static boolean isPrivateInfomation(String name) {
        if (name == null) {
            return false;
        }
        // Case-sensitive substring test: "oldpassword" counts as private but "Password" does not.
        return name.contains("password");
    }

    /**
     * @param params params
     * @param name   name
     * @return contains or not.
     */
    public static boolean contains(JSONObject params, String name) {
        return params == null ? false : params.has(name);
    }

    /**
     * @param params params
     * @return params string from json.
     */
    public static String getParamsStr(JSONObject params) {
        return params == null ? "" : params.toString();
    }
}
