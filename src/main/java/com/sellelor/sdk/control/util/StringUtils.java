/*
 * Gathers static string helpers: null-tolerant checks and conversions, full-width and half-width
 * mapping, anchor and escape handling, URL encoding, number parsing with fallbacks, a phone-number
 * check, a query-string reader and two accessors over one SharedPreferences file. Some build on
 * others: getPreferencesIntValue reads through getPreferencesValue and parses with getInt, and
 * isChineseCharacters goes through isMatch. Null or empty input is generally passed back or mapped
 * to a default instead of raising.
 */
package com.sellelor.sdk.control.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class StringUtils {
    /**
     * 中文汉字的正则表达式
     */
    private static final String REGEX_CHZ = "^[\\u4e00-\\u9fa5]+$";

    private StringUtils() {
        /** cannot be instantiated **/
        throw new AssertionError();
    }

    /**
     * 首字母大写
     * @param s 输入字符串
     * @return String 转变后的字符串，异常时返回输入字符串
     */
    public static String capitalizeFirstLetter(String s) {
        if (isEmpty(s)) {
            return s;
        }
        
        // Only the first char is inspected: "hello" becomes "Hello", while "1abc" or "Hello" come
        // back as the same instance.
        char c = s.charAt(0);
        
        return (!Character.isLetter(c) || Character.isUpperCase(c)) ? s
                : new StringBuilder(s.length()).append(Character.toUpperCase(c)).append(s.substring(1))
                    .toString();
    }

    /**
     * 检查是否为空
     * 
     * @param s CharSequence
     * @return boolean 如果为空，返回true，否则false
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 检查字符串是否相等
     * 
     * @param actual String
     * @param expected String
     * @return boolean isEqual
     */
    public static boolean isEquals(String actual, String expected) {
        return ObjectUtils.isEquals(actual, expected);
    }

    /**
     * 全角字符转半角
     * 
     * @param s 全角字符串
     * @return String 半角字符串
     */
    public static String fullWidthToHalfWidth(String s) {
        if (isEmpty(s)) {
            return s;
        }
        
        char[] source = s.toCharArray();
        
        for (int i = 0; i < source.length; i++) {
            // Maps the ideographic space U+3000 to an ASCII space and the full-width forms
            // U+FF01..U+FF5E onto ASCII 33..126 by subtracting 65248; for example '！' (65281)
            // becomes '!' (33).
            if (source[i] == 12288) {
                source[i] = ' ';
            } else if (source[i] >= 65281 && source[i] <= 65374) {
                source[i] = (char) (source[i] - 65248);
            } else {
                source[i] = source[i];
            }
        }
        
        return new String(source);
    }

    /**
     * 获取字符串的长度
     * 
     * @param s 输入的字符串
     * @return int 字符串的长度，null返回0
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 获取a标签内的文本
     * 
     * @param href 待处理的原始字符串
     * @return String 返回a标签内的文本，不匹配时返回原字符串
     */
    public static String getHrefInnerHtml(String href) {
        if (isEmpty(href)) {
            return "";
        }
        // The greedy leading .* settles on the last opening a tag, so "<a>one</a><a>two</a>"
        // yields "two"; since . excludes line breaks and (.+?) needs one char, multi-line input or
        // an empty anchor returns the input unchanged.
        final String hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern hrefPattern = Pattern.compile(hrefReg, Pattern.CASE_INSENSITIVE);
        Matcher hrefMatcher = hrefPattern.matcher(href);
        if (hrefMatcher.matches()) {
            return hrefMatcher.group(1);
        }
        return href;
    }

    /**
     * 把半角字符转全角
     * 
     * @param s 半角字符
     * @return String 全角字符串
     */
    public static String halfWidthToFullWidth(String s) {
        if (isEmpty(s)) {
            return s;
        }

        char[] source = s.toCharArray();

        for (int i = 0; i < source.length; i++) {
            // Reverse mapping: space goes to U+3000 and ASCII 33..126 shift up by 65248, so 'A'
            // (65) becomes 'Ａ' (65313).
            if (source[i] == ' ') {
                source[i] = (char) 12288;
            } else if (source[i] >= 33 && source[i] <= 126) {
                source[i] = (char) (source[i] + 65248);
            } else {
                source[i] = source[i];
            }
        }

        return new String(source);
    }

    /**
     * 将所有的html特殊字符转换成普通符号
     * 
     * @param input 输入字符串
     * @return String
     */
    public static String htmlEscapeCharsToString(String input) {
        // This is a single pass with &amp; decoded after &lt;, so "&amp;lt;" becomes "&lt;" and
        // not "<".
        return isEmpty(input) ? input : input.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replaceAll("&amp;", "&").replaceAll("&quot;", "\"");
    }

    /**
     * 是否是空字符串(包含不可视字符串)
     * 
     * @param s String
     * @return boolean 为空返回true
     */
    public static boolean isBlank(String s) {
        // trim strips only chars up to U+0020, so a string of full-width spaces is not blank.
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * 是否是中文汉字
     * 
     * @param s 要判断的字符串
     * @return boolean 是汉字返回true，否则返回false
     */
    public static boolean isChineseCharacters(String s) {
        return (isMatch(REGEX_CHZ, s));
    }

    /**
     * 是否匹配指点的字符串
     * 
     * @param regex 正则表达式
     * @param input 输入字符串
     * @return boolean 匹配返回true，否则返回false
     */
    public static boolean isMatch(String regex, String input) {
        // The empty check runs first, so null never reaches Pattern.matches, which compiles the
        // regex on each call and needs the whole input to match.
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }

    /**
     * null字符串转换成空
     * 
     * @param obj Object
     * @return String
     */
    public static String nullStrToEmpty(Object obj) {
        return (obj == null ? "" : (obj instanceof String ? (String) obj : obj.toString()));
    }

    /**
     * 设置SharedPreferences的值
     * 
     * @param context Context
     * @param action 标识符
     * @param input 设置的字符串
     */
    public static void setPreferencesValue(Context context, String action, String input) {
        // Both accessors use the same file name, so values written here are what the getters read;
        // apply updates the in-memory copy at once and writes to disk in the background.
        SharedPreferences.Editor share = context.getSharedPreferences("Control_Phone_List", Context.MODE_PRIVATE).edit();
        share.putString(action, input);
        share.apply();
    }

    /**
     * 获取SharedPreferences对应的值
     * 
     * @param context Context
     * @param action 标识符
     * @return String 对应的字符串，如果标识符不存在则返回空字符串
     */
    public static String getPreferencesValue(Context context, String action) {
        return context.getSharedPreferences("Control_Phone_List", Context.MODE_PRIVATE).getString(action, "");
    }

    /**
     * 获取SharedPreferences对应的值
     * 
     * @param context 上下文
     * @param action 标识符
     * @return 对应的字符串，如果标识符不存在则返回 0
     */
    public static int getPreferencesIntValue(Context context, String action) {
        String value = getPreferencesValue(context,action);
        // Values are stored as strings, so a missing key gives "" and then 0, and a non-numeric
        // value also falls back to 0.
        return getInt(value, 0);
    }

    /**
     * URL Encode
     * 
     * @param enc 输入字符串
     * @return 编码后的字符串
     */
    public static String utf8Encode(String enc) {
        // Encodes only when the default charset yields more bytes than chars, so a pure ASCII
        // string such as "a b&c" is returned without percent-escaping.
        if (!isEmpty(enc) && enc.getBytes().length != enc.length()) {
            try {
                return URLEncoder.encode(enc, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return enc;
    }


    /**
     * URL utf8Encode
     * 
     * @param enc 输入字符串
     * @param eco - The default value
     * @return 编码后的字符串，编码失败时返回默认值
     */
    public static String utf8Encode(String enc, String eco) {
        // Same test as the one-argument form, but an encoding failure returns eco instead of
        // throwing.
        if (!isEmpty(enc) && enc.getBytes().length != enc.length()) {
            try {
                return URLEncoder.encode(enc, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return eco;
            }
        }
        return enc;
    }
    
    /**
     * 由 String 类型转换为 Int 类型
     */
    public static int getInt(String value, int defaultValue) {
        try {
            // Null or empty returns the default without parsing; "12x" or a value beyond the int
            // range throws NumberFormatException, which is logged and also yields the default.
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }

            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    public static long getLong(String value, long defaultValue) {
        // Only null is pre-checked; an empty string reaches parseLong, throws and ends with the
        // default as well.
        if (value == null) {
            return defaultValue;
        }

        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 验证手机号码
     */
	public static int isPhoneNumValid(Context ctx, String phoneNum) {
		// Returns 3006 for null or empty. Only numbers starting with '1' are checked further and
		// must be 11 digits or 3009 is returned, so "12345" gives 3009 while "0123" gives 0.
		if (TextUtils.isEmpty(phoneNum))
			return 3006;

		String firstItem = "1";
		String firstPhoneNum = phoneNum.substring(0, 1);
		if (firstItem.equals(firstPhoneNum)) {
			if (phoneNum.length() != 11)
				return 3009;
			else
				if (!TextUtils.isDigitsOnly(phoneNum))
					return 3009;
		}
		return 0;
	}

    public static String removeLongNumberPrefix(String number) {
        // Null, empty and numbers of at most 11 chars are returned unchanged.
        if (!org.apache.commons.lang.StringUtils.isNotEmpty(number))
            return number;

        int length = number.length();

        if (length <= 11)
            return number;


        String[] entries = new String[]{
                "17951",
                "11808",
                "17909",
                "17969"
        };

        for (int i = 0, length1 = entries.length; i < length1; i++) {
            String entry = entries[i];
            // Each entry is five chars, so substring(5) removes exactly the matched prefix:
            // "17951" followed by "12345678901" leaves "12345678901". Only the first matching
            // entry is stripped.
            if (org.apache.commons.lang.StringUtils.startsWith(number, entry)) {
                number = org.apache.commons.lang.StringUtils.substring(number, 5);
                break;
            }
        }

        return number;
    }

    public static String getBoxSNFormString(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    // Reads only the first parameter after the first '?': "x?boxid=AB%20C&y=1"
                    // decodes to key "boxid" and value "AB C". The key check is case-sensitive, so
                    // "BoxId=1" gives "".
                    int index = url.indexOf("?");
                    String param = url.substring(++index);
                    String[] params = param.split("&");
                    String[] boxID = params[0].split("=");
                    // "boxid=" splits to one element because split drops trailing empty strings,
                    // so an empty value returns "".
                    if (boxID.length < 2)
                        return "";
                    String key = URLDecoder.decode(boxID[0], "utf-8");
                    String value = URLDecoder.decode(boxID[1], "utf-8");

                    if ("boxid".equals(key) && !TextUtils.isEmpty(key))
                        return value;
                    else
                        return "";
                }
            }
        } catch (UnsupportedEncodingException e) {
            // 解码失败时返回 null
        }
        // Reached for null or empty input, a URL without '?', or a decoding failure, so callers
        // must tell null apart from "" (query present, no usable boxid).
        return null;
    }
}
