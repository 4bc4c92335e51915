/*
 * Static helpers for strings and arrays: growing an array by one element, joining lists and arrays
 * with separators, parsing numbers with fallbacks, testing for empty or Chinese text, and URL
 * encoding and decoding. Encoding writes spaces as %20, and decoding keeps a literal plus sign.
 * The methods are independent of each other, except that urlDecode uses urlEncode to protect plus
 * signs and the parsers log failures through LogUtil.
 */
package com.sellelor.common.baselib_tmp.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {

    private final static String TAG = StringUtil.class.getSimpleName();

    /**
     * 将List转换成数组
     *
     * @param list list
     * @return result
     */
    public static int[] arrayList2IntArray(List<Integer> list) {
        // Unboxes each element, so a null entry throws NullPointerException; a null list throws as
        // well.
        int[] result = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }

        return result;
    }

    /**
     * 根据添加进数组的一项,来返回新的数组
     *
     * @param array    array
     * @param elements element
     * @return result
     */
    public static int[] add(int[] array, int elements) {
        // A null array yields a one-element array holding only elements.
        int[] ret = (int[]) copyArrayGrow1(array, Integer.TYPE);
        ret[ret.length - 1] = elements;
        return ret;
    }

    /**
     * 根据添加进数组的一项,来返回新的数组
     *
     * @param array      array
     * @param f_elements element
     * @return result
     */
    public static Object[] add(Object[] array, Object f_elements) {
        // cl only matters when array is null: the new one-element array then takes the element's
        // runtime class, so add(null, "x") returns a String[], and with both arguments null it
        // returns an Object[]. For a non-null array the copy keeps that array's component type,
        // and an element not assignable to it throws ArrayStoreException.
        Class<?> cl = null;
        if (array != null) {
            cl = array.getClass();
        } else if (f_elements != null) {
            cl = f_elements.getClass();
        } else {
            cl = Object.class;
        }

        Object[] ret = (Object[]) copyArrayGrow1(array, cl);
        ret[ret.length - 1] = f_elements;
        return ret;
    }

    /**
     * 返回长度加一的数组副本
     *
     * @param array array
     * @param cls   数组为空时的元素类型
     * @return result
     */
    private static Object copyArrayGrow1(Object array, Class<?> cls) {
        // Copies into a new array of the same component type with one extra slot, left at its
        // default value for the caller to fill; the source array is not changed.
        if (array != null) {
            int length = java.lang.reflect.Array.getLength(array);
            Object grown = java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), length + 1);
            System.arraycopy(array, 0, grown, 0, length);
            return grown;
        } else {
            return java.lang.reflect.Array.newInstance(cls, 1);
        }
    }

    /**
     * 截取字符串, 源数据为空时返回空
     *
     * @param str str
     * @return 截取后的字符串
     */
    public static String subString(String str, int startIndex, int offset) {
        if (str == null) {
            return str;
        }
        int len = str.length();
        // Takes at most offset characters from startIndex: for "abcdef" with start 2, offset 3
        // gives "cde" and offset 10 gives "cdef". A startIndex outside 0..length throws
        // StringIndexOutOfBoundsException.
        if (len - startIndex > offset) {
            return str.substring(startIndex, startIndex + offset);
        } else {
            return str.substring(startIndex, len);
        }
    }

    /**
     * @param values values
     * @return values separate with ","
     */
    public static String parseLongArrayToStr(long[] values) {
        if (values == null) {
            return "";
        }
        int len = values.length;
        StringBuilder sb = new StringBuilder();
        // The comma goes only between elements, so {1, 2, 3} gives "1,2,3" and an empty array
        // gives "".
        for (int i = 0; i < len; i++) {
            sb.append(values[i]);
            if (i != len - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * @param values values
     * @return values separate with ","
     */
    public static String parseIntArrayToStr(int[] values) {
        if (values == null) {
            return "";
        }
        int len = values.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(values[i]);
            if (i != len - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * @param values values
     * @param sep    sep
     * @return values separate with "sep"
     */
    public static String parseListToStr(List values, String sep) {
        if (values == null) {
            return "";
        }
        int len = values.size();
        StringBuilder sb = new StringBuilder();
        // Elements go through StringBuilder.append, so a null element appears as "null".
        for (int i = 0; i < len; i++) {
            sb.append(values.get(i));
            if (i != len - 1) {
                sb.append(sep);
            }
        }
        return sb.toString();
    }

    /**
     * parsePhoneToLong
     *
     * @param fromPhone fromPhone
     * @return parsePhoneToLong
     */
    public static long parsePhoneToLong(String fromPhone) {
        if (TextUtils.isEmpty(fromPhone)) {
            return 0;
        }
        int strLen = fromPhone.length();
        char curChar = ' ';
        StringBuffer curStrBuf = new StringBuffer();
        // Keeps only digit characters, so "+86 138-0000" becomes "861380000".
        for (int i = 0; i < strLen; i++) {
            curChar = fromPhone.charAt(i);
            if (Character.isDigit(curChar)) {
                curStrBuf.append(curChar);
            }
        }
        // Input with no digits leaves an empty string, and a value above Long.MAX_VALUE overflows;
        // both throw here and return 0.
        try {
            return Long.parseLong(curStrBuf.toString());
        } catch (NumberFormatException e) {
            LogUtil.w(TAG, "parsePhoneToLong->exception: %s", e.getMessage());
            return 0;
        }
    }

    /**
     * 将list中的数转换成字符串
     *
     * @param monthOrDayList 数字list
     * @param flag           子类分割符
     * @return 字符串
     */
    public static String getMonthDayListString(List<Integer> monthOrDayList, char flag) {
        if (VerifyUtil.isNullOrEmpty(monthOrDayList)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        for (Integer curDay : monthOrDayList) {
            sb.append(curDay).append(flag);
        }

        // Every item is followed by flag, so the last character is cut off: [1, 15] with ',' gives
        // "1,15".
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    /**
     * 将字符串list拼接为字符串
     *
     * @param daysList 字符串list
     * @param flag     分割符
     * @return 字符串
     */
    public static String getWeekDayStringByList(List<String> daysList, char flag) {
        if (VerifyUtil.isNullOrEmpty(daysList)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        for (String curDay : daysList) {
            sb.append(curDay).append(flag);
        }

        // Uses the same trailing-separator trim; a null entry is written as "null".
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    /**
     * 判断是否包含中文
     *
     * @param curStr 待判断的字符串
     * @return 是否包含中文
     */
    public static boolean isChinese(String curStr) {
        // find needs only one character in the range U+4E00..U+9FA5 anywhere in the string. A null
        // curStr throws NullPointerException.
        String regex = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(curStr);
        return m.find();
    }

    /**
     * 需判断是否为空
     *
     * @param curStr curStr
     * @return isEmpty
     */
    public static boolean isEmpty(String curStr) {
        // Also treats the exact text "null" as empty. " null " and "NULL" are not, since that test
        // is neither trimmed nor case-insensitive.
        return curStr == null || curStr.trim().equals("") || curStr.equals("null");
    }

    /**
     * 解析整型字符串类型
     *
     * @param str str
     * @return 解析后的整形
     */
    public static int parseStringToInt(String str) {
        return parseStringToInt(str, 0);
    }

    /**
     * 解析整型字符串类型
     *
     * @param str          待解析的字符串
     * @param defaultValue 默认的empty值
     * @return 字符串数值
     */
    public static int parseStringToInt(String str, int defaultValue) {
        String dest = "";
        if (str == null) {
            dest = "";
        } else {
            dest = str.trim();
        }
        // Only an optional minus sign followed by digits is parsed, so "+5", "1.0" and "12a"
        // return defaultValue. Digits beyond the int range pass the pattern but fail parseInt, and
        // that case returns 0 rather than defaultValue: "99999999999" gives 0.
        if (dest.matches("[-]?\\d+")) {
            try {
                defaultValue = Integer.parseInt(dest);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "parseStringToInt Error with Sring value = " + dest);
                defaultValue = 0;
            }
        }
        return defaultValue;
    }

    /**
     * 从字符串中解析长整型
     *
     * @param str          待解析的字符串
     * @param defaultValue 如果解析失败时的默认值
     * @return 对应的长整型
     */
    public static long parseStringToLong(String str, long defaultValue) {
        String dest = "";
        if (str == null) {
            dest = "";
        } else {
            dest = str.trim();
        }
        // Uses the same pattern as parseStringToInt but has no catch, so digits beyond the long
        // range throw NumberFormatException to the caller instead of returning defaultValue.
        return (dest.matches("[-]?\\d+") ? Long.parseLong(dest) : defaultValue);
    }

    /**
     * @param str str
     * @return decoded by urldecoder.
     */
    public static String urlDecode(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            // A '+' would decode to a space, so each one is first replaced with urlEncode("+"),
            // which is "%2B", and decodes back to a literal plus: "a+b%20c" becomes "a+b c".
            if (str.contains("+")) {
                return URLDecoder.decode(str.replace("+", urlEncode("+")));
            }
            return URLDecoder.decode(str);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, e.toString());
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
        // A malformed escape throws inside decode, and then the input is returned unchanged.
        return str;
    }

    /**
     * @param src src
     * @return urlencode by URLEncoder.
     */
    public static String urlEncode(String src) {
        if (src == null) {
            return src;
        }
        // URLEncoder writes spaces as '+' and a literal plus as "%2B", so only spaces turn into
        // "%20": "a b+c" becomes "a%20b%2Bc".
        String result = URLEncoder.encode(src);
        result = result.replace("+", "%20");
        return result;
    }

    /**
     * 比较两个字符串是否相等, 均为null时视为相等
     */
    public static boolean equal(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        }

        if (s1 == null) {
            return false;
        }

        return s1.equals(s2);
    }

}
