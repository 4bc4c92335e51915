/*
 * Static helpers for strings and arrays: parsing that tolerates null and blank input, URL encoding
 * and decoding, masking emails and phone numbers with '*', and joining arrays and lists into
 * delimited text. The two add methods grow an array by one slot through copyArrayGrow1. isEmpty is
 * the shared emptiness test and also treats the literal text "null" as empty.
 */
package com.sellelor.common.baselib.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    private static final String TAG = "StringUtil";


    public static int[] add(int[] array, int element) {
        // Example: {1,2} plus 3 gives {1,2,3}; a null array gives {3}.
        int[] newArray = (int[]) copyArrayGrow1(array, Integer.TYPE);

        newArray[newArray.length - 1] = element;
        return newArray;
    }

    public static int[] arrayList2IntArray(List<Integer> list) {
        int[] arr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).intValue();
        }
        return arr;
    }


    private static Object copyArrayGrow1(Object array,
                                         Class componentType) {
        if (array != null) {
            int arrayLength = Array.getLength(array);
            // The copy keeps the source array's own component type. componentType is used only
            // when array is null, and then gives a one-slot array.
            Object newArray = Array.newInstance(array.getClass().getComponentType(), arrayLength + 1);

            System.arraycopy(array, 0, newArray, 0, arrayLength);
            return newArray;
        } else {
            return Array.newInstance(componentType, 1);
        }
    }

    public static String
    decode(String str) {
        // Blank text and the literal "null" both give "". A decode failure is logged and the input
        // is returned unchanged.
        if (isEmpty(str)) {
            return "";
        }
        try {
            str = URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtil.e(TAG, "decode exception: " + e);
        }

        return str;
    }


    public static String emailReplaceWithStar(String str){
        if (isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int at = str.lastIndexOf('@');
        int dot = str.indexOf('.', at + 1);
        if (dot < 0) {
            dot = str.length();
        }
        if(at >= 0){
            String local = str.substring(0, at);
            String domain = str.substring(at + 1, dot);
            sb.append(getStarString(local, 2, local.length()));
            sb.append("@");
            sb.append(getStarString(domain, 2, domain.length()));
            sb.append(str.substring(dot));
        }
        return sb.toString();
    }

    public static boolean
    equal(String str, String str1) {
        // Null-safe equality: two nulls are equal, a single null is not.
        if (str == null && str1 == null) {
            return true;
        }
        if (str != null) {
            return str.equals(str1);
        }
        return false;
    }

    public static String getMonthDayListString(List<Integer> monthDays, char delimiter) {
        if (VerifyUtil.isNullOrEmpty(monthDays)) return "";
        StringBuffer sb = new StringBuffer();
        for (Integer day : monthDays) {
            sb.append(day).append(delimiter);
        }
        // Drops the trailing delimiter: [1,15] with ',' gives "1,15".
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Replaces the characters in [b, e) with '*'; returns str unchanged if the range is invalid.
     */
    private static String getStarString(String str, int b, int e) {
        // Out-of-range bounds, including b equal to the length, leave str untouched; this is what
        // keeps short email parts unmasked.
        if (b < str.length() && b >= 0 && e <= str.length() && e >= 0) {
            if (b >= e) {
                return str;
            }
            StringBuilder stars = new StringBuilder();
            for (int i = b; i < e; i++) {
                stars.append("*");
            }
            str = str.substring(0, b) + stars + str.substring(e);
        }
        return str;
    }

    public static String getWeekDayStringByList(List<String> weekDays, char delimiter) {
        if (VerifyUtil.isNullOrEmpty(weekDays)) return "";
        StringBuffer sb = new StringBuffer();
        for (String weekDay : weekDays) {
            sb.append(weekDay).append(delimiter);
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }


    public static boolean
    isChinese(String a) {
        String regex = "[\\u4e00-\\u9fa5]+";
        // find succeeds on any single character in U+4E00 to U+9FA5, so text that mixes one such
        // character with Latin letters also returns true.
        return Pattern.compile(regex).matcher(a).find();
    }

    public static boolean
    isEmpty(String str) {
        // Whitespace-only text and the exact string "null" count as empty; "NULL" does not.
        return str == null || str.trim().equals("") || str.equals("null");
    }

    public static boolean
    isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        String regex = "^[0-9]*$";
        // Only ASCII digits pass, with no sign, space or decimal point. " 12" fails because the
        // blank check above does not trim str itself.
        return str.matches(regex);
    }

    public static String
    mobileReplaceWithStar(String str) {
        if (isEmpty(str)) {
            return "";
        }
        String regx = "(?<=\\d{3})\\d(?=\\d{4})";
        // Replaces each digit that has at least three digits before it and four after it:
        // "13812345678" gives "138****5678".
        return str.replaceAll(regx, "*");
    }

    public static String
    parseIntArrayToStr(int[] arr) {
        if (arr == null) {
            return "";
        }
        int size = arr.length;
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            strBuilder.append(arr[i]);
            // A comma goes only between elements; an empty array gives "".
            if (i != size - 1) {
                strBuilder.append(',');
            }
        }
        return strBuilder.toString();
    }

    public static String
    parseListToStr(List list, String separator) {
        if (list == null) {
            return "";
        }
        int size = list.size();
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Each element is appended by its string form, so a null element prints as "null".
            strBuilder.append(list.get(i));
            if (i != size - 1) {
                strBuilder.append(separator);
            }
        }
        return strBuilder.toString();
    }

    public static String parseLongArrayToStr(long[] arr) {
        if (arr == null) {
            return "";
        }
        int size = arr.length;
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            strBuilder.append(arr[i]);
            if (i != size - 1) {
                strBuilder.append(',');
            }
        }
        return strBuilder.toString();
    }

    public static long
    parsePhoneToLong(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return 0;
        }
        StringBuffer output = null;
        int size = phoneNumber.length();
        output = new StringBuffer();
        char ch;
        for (int i = 0; i < size; i++) {
            ch = phoneNumber.charAt(i);
            // Keeps digits only: "+86 138-0000" becomes 861380000. If there are no digits, or more
            // than a long can hold, parseLong throws and 0 is returned.
            if (Character.isDigit(ch)) {
                output.append(ch);
            }
        }
        long phone = 0;
        try {
            phone = Long.parseLong(output.toString());
        } catch (NumberFormatException e) {
            LogUtil.w(TAG, "parsePhoneToLong->exception: %s", e.getMessage());
        }
        return phone;
    }

    public static int
    parseStringToInt(String s) {
        return parseStringToInt(s, 0);
    }

    public static int
    parseStringToInt(String s, int defaultValue) {
        int result = defaultValue;
        if (s == null) {
            s = "";
        } else {
            s = s.trim();
        }
        // After trimming, only an optional minus followed by digits is parsed; anything else, such
        // as "1.5" or "+3", returns defaultValue. Digits beyond int range still match this
        // pattern, fail in parseInt and yield 0.
        if (s.matches("[-]?\\d+")) {
            try {
                result = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "parseStringToInt Error with Sring value = " + s);
                result = 0;
            }
        }
        return result;
    }

    public static long parseStringToLong(String s, long defaultValue) {
        long result = defaultValue;
        if (s == null) {
            s = "";
        } else {
            s = s.trim();
        }
        // Same pattern as the int version but with no catch, so digits beyond long range throw
        // NumberFormatException to the caller.
        if (s.matches("[-]?\\d+")) {
            result = Long.parseLong(s);
        }
        return result;
    }

    public static String
    subString(String str, int beginIndex, int endIndex) {
        if (str == null) return str;
        int length = str.length();
        // Only endIndex is clamped to the length; a beginIndex that is out of range, or greater
        // than the clamped end, still throws.
        if (endIndex < length) {
            return str.substring(beginIndex, endIndex);
        } else {
            return str.substring(beginIndex, length);
        }
    }

    public static String
    unicodeToString(String unicodeStr) {
        if (isEmpty(unicodeStr)) {
            return unicodeStr;
        }
        unicodeStr = unicodeStr.replace("0x", "\\");
        StringBuilder sb = new StringBuilder();
        String[] with = unicodeStr.split("\\\\u");
        int j = with.length;
        for (int i = 1; i < j; i++) {
            sb.append((char) Integer.parseInt(with[i], 16));
        }
        return sb.toString();
    }

    /**
     * URL-encodes the value as UTF-8, using %20 for spaces
     */
    public static String
    urlEncode(String value) {
        if (isEmpty(value)) {
            return value;
        }

        try {
            value = URLEncoder.encode(value, "utf-8");
            // URLEncoder writes spaces as '+' and a literal '+' as "%2B", so every '+' left here
            // came from a space: "a b+c" gives "a%20b%2Bc".
            value = value.replace("+", "%20");
        } catch (Exception e) {
            LogUtil.e(TAG, "encode exception: " + e);
        }
        return value;
    }

    public static Object[] add(Object[] array, Object element) {
        Class type;
        // The chosen type only matters when array is null, since copyArrayGrow1 otherwise uses the
        // array's own component type. add(null, "x") yields a String[] holding "x". An element
        // that is not assignable to the component type makes the store throw ArrayStoreException.
        if (array != null) {
            type = array.getClass();
        } else if (element != null) {
            type = element.getClass();
        } else {
            type = Object.class;
        }
        Object[] newArray = (Object[]) copyArrayGrow1 (array, type);

        newArray[newArray.length - 1] = element;
        return newArray;
    }
}
