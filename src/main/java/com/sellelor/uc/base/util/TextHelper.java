/*
 * Stateless static text helpers: number parsing with fallback values, comma joining of arrays,
 * lists and JSON arrays, human-readable byte sizes, a paired URL encode and decode, pinyin
 * conversion and contact link spans. Several methods are thin aliases: toInt and parseInt reach
 * parseIntOrDefault through parseIntOrZero, parseLong goes through parseLongOrDefault, and
 * decodeText goes through urlDecode, which calls urlEncode. TAG is the only shared field, used for
 * log lines.
 */
package com.sellelor.uc.base.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.SparseArray;

import com.sellelor.uc.base.log.LogUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class TextHelper {
	private static final String TAG = "Ca";

	/**
	 * 把文件大小改成可读方式
	 *
	 * @param num 文件大小
	 * @return 返回G 或M 或K 或B
	 */
	public static final String formatSize(final long num) {
		// up is the index of the highest set bit, and each tier spans ten bits; e.g. 1536 has bit
		// 10 as its highest, so 10/10 = 1 and 1536>>>10 gives "1KB". For 0 the result is -1, and
		// -1/10 is 0 in Java, so it prints "0B".
		final int up = 64 - Long.numberOfLeadingZeros(num) - 1;
		switch (up / 10) {
			case 0:
				return num + "B";
			case 1:
				return (num >>> 10) + "KB";
			case 2:
				return (num >>> 20) + "MB";
			case 3:
				return (num >>> 30) + "GB";
			default:
				return (num >>> 40) + "TB";
		}
	}

	/**
	 * 用","把JSONArray中的整型拼接成字符串
	 *
	 * @param jsonArray 待拼接的JSONArray
	 * @return 拼接后的字符串
	 * @throws JSONException json解析异常
	 */
	public static String joinJsonIntArray(JSONArray jsonArray) throws JSONException {
		// getInt throws JSONException for an element that can't be read as an int, so a bad
		// element ends the whole join.
		final int len = jsonArray.length();
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < len; idx++) {
			sb.append(jsonArray.getInt(idx));
			if (idx != (len - 1)) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

	/**
	 * 把文件大小改成可读方式并保留指定位数的小数
	 *
	 * @param num                   文件大小
	 * @param maximumFractionDigits 最多保留的小数位数
	 * @return 返回G 或M 或K 或B
	 */
	public static final String formatSizeWithPrecision(long num, int maximumFractionDigits) {
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(maximumFractionDigits);
		// The tier is chosen as in formatSize, but the value keeps a fraction; e.g. 1536 with 2
		// digits gives 1536/1024.0 = 1.5, so "1.5KB". Above KB the low bits are shifted off before
		// dividing, so 3145728 becomes 3072/1024.0 = "3MB".
		final int up = 64 - Long.numberOfLeadingZeros(num) - 1;
		switch (up / 10) {
			case 0:
				return num + "B";
			case 1:
				return df.format(num / 1024.0) + "KB";
			case 2:
				return df.format((num >>> 10) / 1024.0) + "MB";
			case 3:
				return df.format((num >>> 20) / 1024.0) + "GB";
			default:
				return df.format((num >>> 30) / 1024.0) + "TB";
		}
	}

	/**
	 * 判断字符串中是否包含中文
	 *
	 * @param str 待校验字符串
	 * @return 是否为中文
	 * @warn 不能校验是否为中文标点符号
	 */
	public static boolean containsChinese(String str) {
		// The range covers the CJK unified ideographs, and find() succeeds on the first such
		// character anywhere in the text.
		Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
		Matcher m = p.matcher(str);
		if (m.find()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * <p>判断是否为空串/空/空白字符串</p>
	 * <li>null会返回true</li>
	 *
	 * @param str 待判断字符串
	 * @return 返回布尔值
	 */
	public static boolean isNullOrBlank(String str) {
		// The literal text "null" also counts as blank, as do strings made only of whitespace.
		return (str == null || str.trim().equals("") || str.equals("null"));
	}

	/**
	 * 是否为Html标签
	 *
	 * @param html 待判断Html
	 * @return 布尔值
	 */
	public static boolean isHtmlTag(String html) {
		if (html == null) {
			return false;
		}
		String trim = html.trim();
		int len = trim.trim().length();
		// At least two characters are needed so that a lone "<" is not both the first and the last
		// character.
		if (len < 2) {
			return false;
		}
		return trim.charAt(0) == '<' && trim.charAt(len - 1) == '>';
	}

	/**
	 * <p>是否为http协议URL</p>
	 *
	 * @param url 待判断URL
	 * @return 如果是http协议的URL，则返回true
	 */
	public static boolean isHttpUrl(String url) {
		if (isNullOrBlank(url)) {
			return false;
		}
		// Any text starting with "http" passes here, which already includes every "https" URL.
		return url.startsWith("http") || url.startsWith("https");
	}

	/**
	 * <p>解析手机号码字符串转为一个长整型数字</p>
	 * <li>只返回其中的数字以组成手机号码数字</li>
	 *
	 * @param phone 待解析字符串
	 * @return 解析后的手机号码数字
	 */
	public static long parsePhoneToLong(String phone) {
		// Only digits are kept, so "+86 138-0000" becomes 861380000. A string with no digits, or
		// more digits than a long holds, fails to parse and gives 0.
		if (TextUtils.isEmpty(phone)) {
			return 0;
		}
		final int len = phone.length();
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			char c = phone.charAt(i);
			if (Character.isDigit(c)) {
				sb.append(c);
			}
		}
		try {
			return Long.parseLong(sb.toString());
		} catch (NumberFormatException e) {
			LogUtil.e(TAG, "parsePhoneToLong->exception: %s", e.getMessage());
			return 0;
		}
	}

	/**
	 * <p>解析字符串为整型数字</p>
	 *
	 * @param str 待解析字符串
	 * @return 解析后的整型数据
	 */
	public static int parseIntOrZero(String str) {
		return parseIntOrDefault(str, 0);
	}

	/**
	 * 解析字符串为整型数字
	 *
	 * @param str           待解析字符串
	 * @param default_value 默认值
	 */
	public static int parseIntOrDefault(String str, int default_value) {
		if (str == null) {
			str = "";
		}
		str = str.trim();
		int ret = -1;
		// Text that matches the pattern but is outside the int range, such as "99999999999", gives
		// 0 rather than default_value. Text that doesn't match at all gives default_value.
		boolean isMatched = str.matches("[-]?\\d+");
		if (isMatched) {
			try {
				ret = Integer.parseInt(str);
			} catch (NumberFormatException e) {
				LogUtil.error(TAG, "parseStringToInt Error with Sring value = " + str);
				ret = 0;
			}
		} else {
			ret = default_value;
		}
		return ret;
	}

	/**
	 * 解析字符串为长整型数字
	 *
	 * @param str           待解析字符串
	 * @param default_value 默认值
	 */
	public static long parseLongOrDefault(String str, long default_value) {
		if (str == null) {
			str = "";
		}
		str = str.trim();
		// Digits beyond the long range pass the regex but give default_value.
		if (str.matches("[-]?\\d+")) {
			try {
				return Long.parseLong(str);
			} catch (NumberFormatException e) {
				LogUtil.error(TAG, "parseLongOrDefault Error with String value = " + str);
			}
		}
		return default_value;
	}

	/**
	 * <p>执行URL解码</p>
	 *
	 * @param str 待解码字符串
	 * @return 解码后的字符串
	 */
	public static String urlDecode(String str) {
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		String result = str;
		try {
			// A literal '+' is swapped for its encoded form first, so the decoder keeps it as a
			// plus instead of turning it into a space.
			if (str.contains("+")) {
				String tmp = str.replace("+", urlEncode("+"));
				result = URLDecoder.decode(tmp);
			} else {
				result = URLDecoder.decode(str);
			}
		} catch (IllegalArgumentException e) {
			// If decoding fails, for example on a malformed % sequence, the input is returned
			// unchanged.
			LogUtil.error(TAG, e.toString());
		} catch (Exception e) {
			LogUtil.error(TAG, e.toString());
		}
		return result;
	}

	/**
	 * <p>执行URL编码</p>
	 *
	 * @param str 待编码的字符串
	 * @return 编码后的字符串
	 */
	public static String urlEncode(String str) {
		if (str == null) {
			return str;
		}
		// URLEncoder encodes spaces as '+'. Any literal '+' in the input has already become "%2B",
		// so every '+' left here is a space and is rewritten as "%20".
		String ret = URLEncoder.encode(str);
		return ret.replace("+", "%20");
	}

	/**
	 * 将数组用","拼接
	 *
	 * @param array 待拼接数组
	 * @return 拼接后的结果
	 */
	public static String joinIntArray(int[] array) {
		if (array == null) {
			return "";
		}
		final int len = array.length;
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < len; idx++) {
			sb.append(array[idx]);
			if (idx != (len - 1)) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

	@SuppressWarnings("rawtypes")
	public static int[] sparseArrayKeys(SparseArray array) {
		// The keys come out in the SparseArray's index order, which is ascending key order.
		final int len = array.size();
		int[] result = new int[len];
		for (int idx = 0; idx < len; idx++) {
			result[idx] = array.keyAt(idx);
		}
		return result;
	}

	/**
	 * 获取IndexLetter
	 *
	 * @param str 欲获取字母的字符串
	 * @return String
	 */
	public static String getIndexLetter(String str) {
		String result = "#";
		if (!TextUtils.isEmpty(str)) {
			// Only the first character is tested; e.g. "bob" gives "B", while a digit or a Chinese
			// character gives "#".
			String s = str.substring(0, 1).toUpperCase();
			if (s.matches("[A-Z]")) {
				result = s;
			}
		}

		return result;
	}

	/**
	 * <p>将列表转换为字符串</p>
	 *
	 * @param list      源列表
	 * @param separator 分隔符
	 * @return 转换后的字符串
	 */
	public static String joinList(List list, String separator) {
		// Elements are appended with their toString form, so a null element appears as "null".
		if (list == null) {
			return "";
		}
		final int len = list.size();
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < len; idx++) {
			sb.append(list.get(idx));
			if (idx != (len - 1)) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}

	/**
	 * 将JSONArray转化成整型列表
	 *
	 * @param jsonArray 源JSONArray
	 * @return 转化后的整型列表
	 * @throws JSONException json解析异常
	 */
	public static int[] jsonToIntArray(JSONArray jsonArray) throws JSONException {
		if (jsonArray == null) {
			return new int[0];
		}
		int[] ret = new int[jsonArray.length()];
		for (int i = 0; i < ret.length; ++i) {
			ret[i] = jsonArray.getInt(i);
		}
		return ret;
	}

	/**
	 * <p>将整型列表转换成JSONArray</p>
	 *
	 * @param array 源整型列表
	 */
	public static JSONArray intArrayToJson(int[] array) {
		// A null input gives null here, while the join helpers give "" for a null input.
		if (array == null) {
			return null;
		}
		JSONArray result = new JSONArray();
		for (int one : array) {
			result.put(one);
		}
		return result;
	}

	/**
	 * <p>用","把一个字符串数组拼接成字符串</p>
	 *
	 * @param array 待拼接数组
	 * @return 拼接后的字符串
	 */
	public static String joinStringArray(String[] array) {
		if (array == null) {
			return "";
		}
		final int len = array.length;
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < len; idx++) {
			sb.append(array[idx]);
			if (idx != (len - 1)) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

	/**
	 * <p>用","把一个长整型数组拼接成字符串</p>
	 *
	 * @param array 待拼接数组
	 * @return 拼接后的字符串
	 */
	public static String joinLongArray(long[] array) {
		if (array == null) {
			return "";
		}
		final int len = array.length;
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < len; idx++) {
			sb.append(array[idx]);
			if (idx != (len - 1)) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

	/**
	 * <p>获取一个可空字符串是否相等</p>
	 *
	 * @param lef 第一个
	 * @param rig 第二个
	 */
	public static boolean isEqualNullable(String lef, String rig) {
		// Two nulls are equal, and a null on only one side is never equal to the other value.
		if (lef == null && rig == null) {
			return true;
		} else if (lef != null) {
			return lef.equals(rig);
		}
		return false;
	}

	/**
	 * create contacter URL Span
	 *
	 * @param text
	 * @param spans key-value: contacter-id-name
	 */
	@SuppressWarnings("rawtypes")
	public static SpannableString createContacterSpan(final String text, SparseArray spans) {
		final int len = spans.size();
		final SpannableString spannable = new SpannableString(text);
		for (int idx = 0; idx < len; idx++) {
			int contacter = spans.keyAt(idx);
			String name = (String) spans.valueAt(idx);
			int start = text.indexOf(name);
			if (start >= 0) {
				String link = "gnet://com.sellelor.uc/contacter/" + contacter;
				URLSpan span = new URLSpan(link);
				spannable.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				LogUtil.e(TAG, "createContacterSpan->not found %s in %s", name, text);
			}
		}
		return spannable;
	}

	/**
	 * 安全的获取字串，不越界
	 *
	 * @param src    源字符串
	 * @param start  开始坐标
	 * @param length 长度
	 * @return 子串
	 */
	public static String safeSubstring(String src, int start, int length) {
		if (src == null) {
			return src;
		}
		final int srcLen = src.length();
		// Only the length is clamped to what remains after start; e.g. "hello", 3, 10 gives "lo".
		// start itself must lie within 0 and the length of src.
		if ((srcLen - start) <= length) {
			length = srcLen - start;
		}
		return src.substring(start, start + length);
	}

	/**
	 * 字符串转化为汉语拼音
	 *
	 * @param text    源字符串
	 * @param isUpper 是否转换为大写
	 */
	public static String toPinyin(String text, boolean isUpper) {
		if (StringUtils.isEmpty(text)) {
			return "";
		}
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		// The text is trimmed, so leading and trailing whitespace never reaches the output.
		String pinyinType = StringUtils.trim(text);
		char[] charArray = pinyinType.toCharArray();
		StringBuilder sb = new StringBuilder();
		try {
			String[] strArray;
			for (char c : charArray) {
				if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
					// A character with several readings uses only the first one, without tone. A
					// Chinese character that has no reading adds nothing.
					strArray = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
					if (strArray != null && strArray.length > 0) {
						if (isUpper) {
							sb.append(StringUtils.upperCase(strArray[0]));
						} else {
							sb.append(strArray[0]);
						}
					}
				} else {
					if (isUpper) {
						sb.append(StringUtils.upperCase(Character.toString(c)));
					} else {
						sb.append(Character.toString(c));
					}
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * 将整型列表转换成整型数组
	 */
	public static int[] listToIntArray(List<Integer> list) {
		int[] array = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// A null element fails with a NullPointerException when it is unboxed.
			array[i] = list.get(i);
		}
		return array;
	}
	
	/**
	 * 将字符串转换成整型
	 * 如果字符串为null 返回0
	 * @param string
	 */
	public static int toIntOrZero(String string) {
		if(isNullOrBlank(string) || "null".equals(string)) {
			return 0;
		}
		// Any non-blank text that isn't an int, such as "abc", throws NumberFormatException
		// instead of giving 0.
		return Integer.valueOf(string);
	}

	/** The whole number the text holds, 0 when it holds none. */
	public static int toInt(String str) {
		return parseIntOrZero(str);
	}

	public static int toInt(String str, int defaultValue) {
		return parseIntOrDefault(str, defaultValue);
	}

	public static int parseInt(String str) {
		return parseIntOrZero(str);
	}

	/** The number an extra holds (its text), the default when it holds none. */
	public static long parseLong(Object value, long defaultValue) {
		// The value's text form is parsed, so a Long or an Integer extra works the same as its
		// digits in a String.
		return value == null ? defaultValue : parseLongOrDefault(String.valueOf(value), defaultValue);
	}

	public static String intArrayToString(int[] array) {
		return joinIntArray(array);
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** The ids joined with "," for a log line. */
	public static String arrayToString(int[] array) {
		return joinIntArray(array);
	}

	/** A text the server sends URL-encoded, decoded. */
	public static String decodeText(String str) {
		return urlDecode(str);
	}
}
