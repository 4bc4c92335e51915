/*
 * Holds regex strings for letters, digits, special characters and bracketed emoji codes, plus
 * null-or-empty tests for strings, collections, maps, arrays and JSON arrays.
 */
package com.sellelor.common.baselib_tmp.util;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;

public class VerifyUtil {
	/**
	 * 字母 正则表达式
	 */
	public final static String LETTER_PATTERN = "[a-zA-Z]";
	/**
	 * 数字 正则表达式
	 */
	public final static String NUMBER_PATTERN = "[0-9]";
	/**
	 * 特殊字符 正则表达式
	 */
	public final static String SPECIAL_CHAR_PATTERN = "[~\\!@#\\$%\\^\\&\\*\\(\\)_\\+\\-=\\.,;:><?|]";
	/**
	 * UC表情 正则表达式
	 */
	public final static String EMOJI_PATTERN = "\\[[a-zA-Z0-9]{3,6}\\]";

	/**
	 * A string of only spaces has nonzero length, so it counts as not null here.
	 */
	public static boolean isNull(String arg)
	{
		return arg == null || arg.length() == 0;
	}

	/**
	 * Null and size zero both count as empty; the overloads for maps, arrays and JSON arrays apply
	 * the same rule.
	 */
	public static <E> boolean isNullOrEmpty(Collection<E> arg) {
		if (arg == null) {
			return true;
		} else {
			return arg.size() == 0;
		}
	}

	public static <K,V> boolean isNullOrEmpty(Map<K,V> arg) {
		if (arg == null) {
			return true;
		} else {
			return arg.size() == 0;
		}
	}

	public static <T> boolean isNullOrEmpty(T[] arg) {
		if (arg == null) {
			return true;
		} else {
			return arg.length == 0;
		}
	}

	public static boolean isNullOrEmpty(JSONArray arg) {
		if (arg == null) {
			return true;
		} else {
			return arg.length() == 0;
		}
	}

}
