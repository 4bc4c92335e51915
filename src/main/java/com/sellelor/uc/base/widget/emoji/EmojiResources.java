/*
 * Resolves each hex code in EmojiTable.hexCodes, in order, to its drawable id through
 * EmojiManager2.getResId, giving 0 for codes that are not registered.
 */
package com.sellelor.uc.base.widget.emoji;

import java.util.HashMap;
import java.util.Map;

public class EmojiResources {
	public static Map<String, Integer[]> resourceCache = new HashMap<String, Integer[]>();

	public static Integer[] getResourceIds() {
		Integer[] retval = new Integer[EmojiTable.hexCodes.length];
		for (int i = 0, length = retval.length; i < length; i++) {
			retval[i] = EmojiManager2.getResId(EmojiTable.hexCodes[i]);
		}
		return retval;
	}
}
