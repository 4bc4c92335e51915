/*
 * Maps emoji code point sequences to drawable resources and replaces matching runs in a Spannable
 * with VerticalImageSpan images. A static initializer fills one shared HashMap keyed by lowercase
 * underscore-joined hex strings, and registers every form of a sequence under its own key with the
 * same resource id. Lookups through getResId, getUnicode and findEntry lowercase the caller's key
 * before reading the map. applySpans rebuilds keys from the text with toHex4 and joinHex, so both
 * key builders must keep the format EmojiEntry produces. The map is filled once when the class
 * loads and is only read afterwards.
 */
package com.sellelor.uc.base.widget.emoji;

import android.content.Context;
import android.text.Spannable;

import com.sellelor.uc.R;
import com.sellelor.uc.base.widget.VerticalImageSpan;

import java.util.HashMap;

public class EmojiManager2 {
	/**
	 * Keys are EmojiEntry.hexKey values such as "1f604" or "0031_fe0f_20e3". A put with an
	 * existing key replaces the earlier entry.
	 */
	private static final HashMap<String, EmojiEntry> emojiMap = new HashMap<String, EmojiEntry>();

	static {
		// Each call with one single-element form creates one entry keyed by that code point alone,
		// so 0x263A is stored under "263a" with variantCount 1.
		register(new int[][]{{0x1F604}}, R.drawable.emoji_1f604);
		register(new int[][]{{0x1F60A}}, R.drawable.emoji_1f60a);
		register(new int[][]{{0x1F603}}, R.drawable.emoji_1f603);
		register(new int[][]{{0x1F60D}}, R.drawable.emoji_1f60d);
		register(new int[][]{{0x263A}}, R.drawable.emoji_263a);
		register(new int[][]{{0x1F61A}}, R.drawable.emoji_1f61a);
		register(new int[][]{{0x1F633}}, R.drawable.emoji_1f633);
		register(new int[][]{{0x1F632}}, R.drawable.emoji_1f632);
		register(new int[][]{{0x1F613}}, R.drawable.emoji_1f613);
		register(new int[][]{{0x1F601}}, R.drawable.emoji_1f601);
		register(new int[][]{{0x1F61C}}, R.drawable.emoji_1f61c);
		register(new int[][]{{0x1F60C}}, R.drawable.emoji_1f60c);
		register(new int[][]{{0x1F62A}}, R.drawable.emoji_1f62a);
		register(new int[][]{{0x1F609}}, R.drawable.emoji_1f609);
		register(new int[][]{{0x1F60F}}, R.drawable.emoji_1f60f);
		register(new int[][]{{0x1F61E}}, R.drawable.emoji_1f61e);
		register(new int[][]{{0x1F614}}, R.drawable.emoji_1f614);
		register(new int[][]{{0x1F622}}, R.drawable.emoji_1f622);
		register(new int[][]{{0x1F602}}, R.drawable.emoji_1f602);
		register(new int[][]{{0x1F62D}}, R.drawable.emoji_1f62d);
		register(new int[][]{{0x1F631}}, R.drawable.emoji_1f631);
		register(new int[][]{{0x1F621}}, R.drawable.emoji_1f621);
		register(new int[][]{{0x1F616}}, R.drawable.emoji_1f616);
		register(new int[][]{{0x1F637}}, R.drawable.emoji_1f637);
		register(new int[][]{{0x1F612}}, R.drawable.emoji_1f612);
		register(new int[][]{{0x1F61D}}, R.drawable.emoji_1f61d);
		register(new int[][]{{0x1F618}}, R.drawable.emoji_1f618);
		register(new int[][]{{0x1F628}}, R.drawable.emoji_1f628);
		register(new int[][]{{0x1F47F}}, R.drawable.emoji_1f47f);
		register(new int[][]{{0x1F625}}, R.drawable.emoji_1f625);
		register(new int[][]{{0x1F630}}, R.drawable.emoji_1f630);
		register(new int[][]{{0x1F623}}, R.drawable.emoji_1f623);
		register(new int[][]{{0x1F620}}, R.drawable.emoji_1f620);
		register(new int[][]{{0x1F64F}}, R.drawable.emoji_1f64f);
		register(new int[][]{{0x1F44D}}, R.drawable.emoji_1f44d);
		register(new int[][]{{0x1F44E}}, R.drawable.emoji_1f44e);
		register(new int[][]{{0x1F44C}}, R.drawable.emoji_1f44c);
		register(new int[][]{{0x270A}}, R.drawable.emoji_270a);
		register(new int[][]{{0x1F4AA}}, R.drawable.emoji_1f4aa);
		register(new int[][]{{0x270C}}, R.drawable.emoji_270c);
		register(new int[][]{{0x1F44F}}, R.drawable.emoji_1f44f);
		register(new int[][]{{0x1F64C}}, R.drawable.emoji_1f64c);
		register(new int[][]{{0x261D}}, R.drawable.emoji_261d);
		register(new int[][]{{0x1F446}}, R.drawable.emoji_1f446);
		register(new int[][]{{0x1F449}}, R.drawable.emoji_1f449);
		register(new int[][]{{0x1F447}}, R.drawable.emoji_1f447);
		register(new int[][]{{0x1F448}}, R.drawable.emoji_1f448);
		register(new int[][]{{0x1F440}}, R.drawable.emoji_1f440);
		register(new int[][]{{0x1F444}}, R.drawable.emoji_1f444);
		register(new int[][]{{0x2764}}, R.drawable.emoji_2764);
		register(new int[][]{{0x1F494}}, R.drawable.emoji_1f494);
		register(new int[][]{{0x26A1}}, R.drawable.emoji_26a1);
		register(new int[][]{{0x1F319}}, R.drawable.emoji_1f319);
		register(new int[][]{{0x2728}}, R.drawable.emoji_2728);
		register(new int[][]{{0x2600}}, R.drawable.emoji_2600);
		register(new int[][]{{0x1F31F}}, R.drawable.emoji_1f31f);
		register(new int[][]{{0x2601}}, R.drawable.emoji_2601);
		register(new int[][]{{0x1F4A6}}, R.drawable.emoji_1f4a6);
		register(new int[][]{{0x1F4A8}}, R.drawable.emoji_1f4a8);
		register(new int[][]{{0x1F31F}}, R.drawable.emoji_1f31f);
		register(new int[][]{{0x26C4}}, R.drawable.emoji_26c4);
		register(new int[][]{{0x1F343}}, R.drawable.emoji_1f343);
		register(new int[][]{{0x1F342}}, R.drawable.emoji_1f342);
		register(new int[][]{{0x1F33B}}, R.drawable.emoji_1f33b);
		register(new int[][]{{0x1F33A}}, R.drawable.emoji_1f33a);
		register(new int[][]{{0x1F380}}, R.drawable.emoji_1f380);
		register(new int[][]{{0x1F381}}, R.drawable.emoji_1f381);
		register(new int[][]{{0x1F382}}, R.drawable.emoji_1f382);
		register(new int[][]{{0x1F383}}, R.drawable.emoji_1f383);
		register(new int[][]{{0x1F384}}, R.drawable.emoji_1f384);
		register(new int[][]{{0x1F385}}, R.drawable.emoji_1f385);
		register(new int[][]{{0x1F388}}, R.drawable.emoji_1f388);
		register(new int[][]{{0x1F389}}, R.drawable.emoji_1f389);
		register(new int[][]{{0x1F38E}}, R.drawable.emoji_1f38e);
		register(new int[][]{{0x1F49D}}, R.drawable.emoji_1f49d);
		register(new int[][]{{0x1F451}}, R.drawable.emoji_1f451);
		register(new int[][]{{0x1F354}}, R.drawable.emoji_1f354);
		register(new int[][]{{0x1F359}}, R.drawable.emoji_1f359);
		register(new int[][]{{0x1F361}}, R.drawable.emoji_1f361);
		register(new int[][]{{0x1F366}}, R.drawable.emoji_1f366);
		register(new int[][]{{0x1F370}}, R.drawable.emoji_1f370);
		register(new int[][]{{0x1F35A}}, R.drawable.emoji_1f35a);
		register(new int[][]{{0x1F35C}}, R.drawable.emoji_1f35c);
		register(new int[][]{{0x1F35E}}, R.drawable.emoji_1f35e);
		register(new int[][]{{0x1F37A}}, R.drawable.emoji_1f37a);
		register(new int[][]{{0x1F37B}}, R.drawable.emoji_1f37b);
		register(new int[][]{{0x1F4A1}}, R.drawable.emoji_1f4a1);
		register(new int[][]{{0x1F4A3}}, R.drawable.emoji_1f4a3);
		register(new int[][]{{0x1F4A4}}, R.drawable.emoji_1f4a4);
		register(new int[][]{{0x1F4B0}}, R.drawable.emoji_1f4b0);
		register(new int[][]{{0x1F4BC}}, R.drawable.emoji_1f4bc);
		register(new int[][]{{0x1F4E2}}, R.drawable.emoji_1f4e2);
		register(new int[][]{{0x1F3E5}}, R.drawable.emoji_1f3e5);
		register(new int[][]{{0x1F48A}}, R.drawable.emoji_1f48a);
		register(new int[][]{{0x1F489}}, R.drawable.emoji_1f489);
		register(new int[][]{{0x26FD}}, R.drawable.emoji_26fd);
		register(new int[][]{{0x2708}}, R.drawable.emoji_2708);
		register(new int[][]{{0x1F684}}, R.drawable.emoji_1f684);
		register(new int[][]{{0x1F695}}, R.drawable.emoji_1f695);
		register(new int[][]{{0x1F697}}, R.drawable.emoji_1f697);
		register(new int[][]{{0x1F6B2}}, R.drawable.emoji_1f6b2);
		register(new int[][]{{0x1F6A2}}, R.drawable.emoji_1f6a2);
		register(new int[][]{{0x1F6A5}}, R.drawable.emoji_1f6a5);
		register(new int[][]{{0x26A0}}, R.drawable.emoji_26a0);
		register(new int[][]{{0x1F454}}, R.drawable.emoji_1f454);
		register(new int[][]{{0x1F3A5}}, R.drawable.emoji_1f3a5);
		register(new int[][]{{0x1F3C0}}, R.drawable.emoji_1f3c0);
		register(new int[][]{{0x1F3BE}}, R.drawable.emoji_1f3be);
		register(new int[][]{{0x26BD}}, R.drawable.emoji_26bd);
		register(new int[][]{{0x1F3C3}}, R.drawable.emoji_1f3c3);
		register(new int[][]{{0x1F3C4}}, R.drawable.emoji_1f3c4);
		register(new int[][]{{0x1F3BF}}, R.drawable.emoji_1f3bf);
		register(new int[][]{{0x1F3C6}}, R.drawable.emoji_1f3c6);
		register(new int[][]{{0x1F3CA}}, R.drawable.emoji_1f3ca);
		register(new int[][]{{0x1F6A4}}, R.drawable.emoji_1f6a4);
		register(new int[][]{{0x1F3AF}}, R.drawable.emoji_1f3af);
		register(new int[][]{{0x1F3A4}}, R.drawable.emoji_1f3a4);
		register(new int[][]{{0x26F3}}, R.drawable.emoji_26f3);
		register(new int[][]{{0x1F3B1}}, R.drawable.emoji_1f3b1);
		register(new int[][]{{0x1F300}}, R.drawable.emoji_1f300);
		register(new int[][]{{0x260E}}, R.drawable.emoji_260e);
		register(new int[][]{{0x1F528}}, R.drawable.emoji_1f528);
		register(new int[][]{{0x1F511}}, R.drawable.emoji_1f511);
		register(new int[][]{{0x1F512}}, R.drawable.emoji_1f512);
		register(new int[][]{{0x1F4F7}}, R.drawable.emoji_1f4f7);
		register(new int[][]{{0x1F4FB}}, R.drawable.emoji_1f4fb);
		register(new int[][]{{0x1F4F1}}, R.drawable.emoji_1f4f1);
		register(new int[][]{{0x1F4E0}}, R.drawable.emoji_1f4e0);
		register(new int[][]{{0x1F4BB}}, R.drawable.emoji_1f4bb);
		register(new int[][]{{0x1F4BF}}, R.drawable.emoji_1f4bf);
		register(new int[][]{{0x1F4DD}}, R.drawable.emoji_1f4dd);
		register(new int[][]{{0xA9}}, R.drawable.emoji_00a9);
		register(new int[][]{{0xAE}}, R.drawable.emoji_00ae);
		register(new int[][]{{0x1F3A8}}, R.drawable.emoji_1f3a8);
		register(new int[][]{{0x1F3B5}}, R.drawable.emoji_1f3b5);
		register(new int[][]{{0x1F3B6}}, R.drawable.emoji_1f3b6);
		register(new int[][]{{0x1F3E7}}, R.drawable.emoji_1f3e7);
		register(new int[][]{{0x1F3AB}}, R.drawable.emoji_1f3ab);
		register(new int[][]{{0x1F4E9}}, R.drawable.emoji_1f4e9);
		register(new int[][]{{0x1F4EB}}, R.drawable.emoji_1f4eb);
		// 数字键帽: 数字 + 20E3, 或 数字 + FE0F + 20E3
		register(new int[][]{{0x31, 0x20E3}, {0x31, 0xFE0F, 0x20E3}}, R.drawable.emoji_0031_20e3);
		register(new int[][]{{0x32, 0x20E3}, {0x32, 0xFE0F, 0x20E3}}, R.drawable.emoji_0032_20e3);
		register(new int[][]{{0x33, 0x20E3}, {0x33, 0xFE0F, 0x20E3}}, R.drawable.emoji_0033_20e3);
		register(new int[][]{{0x34, 0x20E3}, {0x34, 0xFE0F, 0x20E3}}, R.drawable.emoji_0034_20e3);
		register(new int[][]{{0x35, 0x20E3}, {0x35, 0xFE0F, 0x20E3}}, R.drawable.emoji_0035_20e3);
		register(new int[][]{{0x36, 0x20E3}, {0x36, 0xFE0F, 0x20E3}}, R.drawable.emoji_0036_20e3);
		register(new int[][]{{0x37, 0x20E3}, {0x37, 0xFE0F, 0x20E3}}, R.drawable.emoji_0037_20e3);
		register(new int[][]{{0x38, 0x20E3}, {0x38, 0xFE0F, 0x20E3}}, R.drawable.emoji_0038_20e3);
		register(new int[][]{{0x39, 0x20E3}, {0x39, 0xFE0F, 0x20E3}}, R.drawable.emoji_0039_20e3);
		register(new int[][]{{0x30, 0x20E3}, {0x30, 0xFE0F, 0x20E3}}, R.drawable.emoji_0030_20e3);
		register(new int[][]{{0x2614}}, R.drawable.emoji_2614);
	}

	/**
	 * Creates one EmojiEntry per form, and each entry keeps the whole variants array. Any listed
	 * form of the sequence therefore finds the same resource, and variantCount on every entry
	 * equals the number of forms passed here.
	 */
	private static void register(int[][] variants, int resId) {
		for (int[] codePoints : variants) {
			EmojiEntry entry = new EmojiEntry(codePoints, resId, variants);
			emojiMap.put(entry.hexKey, entry);
		}
	}

	/**
	 * Returns the registered drawable id, or 0 when the key is unknown, and applySpans treats only
	 * values above 0 as a match. The key is lowercased, so "0031_20E3" and "0031_20e3" both match.
	 * A null key throws NullPointerException.
	 */
	public static int getResId(String hexKey) {
		EmojiEntry entry = emojiMap.get(hexKey.toLowerCase());
		if (entry != null) {
            return entry.resId;
        } else {
            return 0;
        }
    }

    /**
     * 表情Unicode编码字符串(HexKey) 转 Unicode字符
     * @param hexKey 十六进制编码
     * @return Unicode字符, 找不到时为空字符串
     */
    public static String getUnicode(String hexKey){
        // Example: "0031_20e3" returns the string built from 0x31 followed by 0x20E3.
        EmojiEntry entry = findEntry(hexKey);
        if (entry != null){
            return entry.text;
        } else {
            return "";
        }
    }
	/**
	 * unicode 转化为至少4位的16进制字符串
	 */
	private static String toHex4(int codePoint) {
		// Must produce exactly what EmojiEntry.toHex4 produces, because keys built here are
		// compared with keys built there. toHexString already yields lowercase, so the result
		// needs no case change before lookup.
		String hexString = Integer.toHexString(codePoint);
		int hexLength = hexString.length();
		if (hexLength < 4) {
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < 4 - hexLength; i++) {
				stringBuilder.append("0");
			}
			hexString = stringBuilder.toString() + hexString;
		}
		return hexString;
	}

	/**
	 * Same lookup as getResId but returns the whole entry, or null when the key is absent.
	 */
	public static EmojiEntry findEntry(String hexKey) {
		return emojiMap.get(hexKey.toLowerCase());
	}

    /**
     * Looks up one code point on its own: 0xAE becomes "00ae". Multi-code-point sequences are
     * stored under underscore keys, so a single code point never reaches them through this method.
     */
    public static EmojiEntry findEntryByCodePoint(int codePoint) {
		return findEntry(toHex4(codePoint));
	}

	/**
	 * Scans spannable for emoji codes and draws them using images from the
	 * registered resource ids.
	 * 
	 * @param context
	 *            Context where to extract the images from.
	 * @param spannable
	 *            The spannable text.
	 * @param start
	 *            Starting index in the spannable text.
	 * @param end
	 *            Number of chars to scan from start; a negative or too large
	 *            value scans to the end of the text.
	 */
	public static void applySpans(Context context, Spannable spannable,
			int imageWidth, int imageHeight, int verticalAlignment, int start,
			int end) {
		int fullLen = spannable.length();
		int textLen;
		// textLen is an exclusive end index, not a length. With fullLen 10, start 2 and end 5, the
		// test 5 < 8 holds, so scanning stops before index 7. An end of -1 or 8 scans to 10
		// instead.
		if (end >= 0 && end < fullLen - start) {
			textLen = end + start;
		} else {
			textLen = fullLen;
		}

		// Every VerticalImageSpan across the whole text is removed first, including those outside
		// start..textLen. Re-running therefore leaves no duplicate images on the same characters,
		// but images outside the scanned range are dropped too.
		VerticalImageSpan[] spans = spannable.getSpans(0, fullLen,
				VerticalImageSpan.class);
		for (VerticalImageSpan span : spans) {
			spannable.removeSpan(span);
		}

		int cpCharCount;
		// Each pass reads the code point at index. cpCharCount starts as its char length, which is
		// 2 for values such as 0x1F604 and 1 otherwise, and grows to cover matched following code
		// points, so the loop steps past a matched run. A negative start makes codePointAt throw
		// IndexOutOfBoundsException.
		for (int index = start; index < textLen; index += cpCharCount) {
			int cpLen = Character.codePointAt(spannable, index);
			cpCharCount = Character.charCount(cpLen);

			String hexkey;
			int resId;
			int emojiLen2;
			int emojiCharCount2;
			int emojiCharCount3;

			// The code point is tried by itself first. A hit whose emoji has only one registered
			// form uses that resource directly, and its image covers just this code point.
			EmojiEntry entry = findEntryByCodePoint(cpLen);
			if (entry != null) {
				if (entry.variantCount == 1) {
					resId = entry.resId;
					emojiCharCount3 = 0;
				} else {
					// For an entry with several forms, this code point plus the next one is tried
					// as a two-point key, and three points are tried if that misses. The same
					// steps run below when the single code point is unknown.
					if (index + cpCharCount < textLen) {
						emojiLen2 = Character.codePointAt(spannable, index
								+ cpCharCount);
						emojiCharCount2 = Character.charCount(emojiLen2);

						hexkey = joinHex(new int[] { cpLen, emojiLen2 });
						resId = getResId(hexkey);
						if (resId > 0) {
							cpCharCount += emojiCharCount2;
						}
					} else {
						emojiLen2 = 0;
						emojiCharCount2 = 0;
						resId = 0;
					}

					// A third code point is tried only when the pair missed and a second code
					// point existed. Setting emojiCharCount3 to 0 in every other case keeps the
					// span end from reaching past the match.
					if (resId != 0 || emojiCharCount2 == 0) {
						emojiCharCount3 = 0;
					} else if (index + cpCharCount + emojiCharCount2 >= textLen) {
						emojiCharCount3 = 0;
					} else {
						int codePoint3 = Character.codePointAt(spannable,
								index + cpCharCount + emojiCharCount2);
						emojiCharCount3 = Character
								.charCount(codePoint3);

						hexkey = joinHex(new int[] { cpLen, emojiLen2,
								codePoint3 });
						resId = getResId(hexkey);
						if (resId > 0) {
							cpCharCount += emojiCharCount3;
						}
					}
				}
			} else {
				// Example: the digit 0x31 alone is unknown. It is paired with the next code point,
				// so "1" followed by 0x20E3 builds "0031_20e3", which matches, and cpCharCount
				// grows from 1 to 2.
				if (index + cpCharCount < textLen) {
					emojiLen2 = Character.codePointAt(spannable, index
							+ cpCharCount);
					emojiCharCount2 = Character.charCount(emojiLen2);

					hexkey = joinHex(new int[] { cpLen, emojiLen2 });
					resId = getResId(hexkey);
					if (resId > 0) {
						cpCharCount += emojiCharCount2;
					}
				} else {
					emojiLen2 = 0;
					emojiCharCount2 = 0;
					resId = 0;
				}

				// If the pair missed, as with "1" followed by 0xFE0F, three code points are tried,
				// here "0031_fe0f_20e3". This happens only if a third code point lies before
				// textLen.
				if (resId != 0 || emojiCharCount2 == 0) {
					emojiCharCount3 = 0;
				} else if (index + cpCharCount + emojiCharCount2 >= textLen) {
					emojiCharCount3 = 0;
				} else {
					int codePoint3 = Character.codePointAt(spannable,
							index + cpCharCount + emojiCharCount2);
					emojiCharCount3 = Character.charCount(codePoint3);

					hexkey = joinHex(new int[] { cpLen, emojiLen2,
							codePoint3 });
					resId = getResId(hexkey);
					if (resId > 0) {
						cpCharCount += emojiCharCount3;
					}
				}
			}

			// Example for a pair: cpCharCount 2 and emojiCharCount3 0 give a span over
			// index..index+2. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the
			// image. A position with no match gets no span, and the loop moves on by one code
			// point.
			if (resId > 0) {
				spannable.setSpan(new VerticalImageSpan(context, resId,
						imageWidth, imageHeight, verticalAlignment), index,
						index + cpCharCount + emojiCharCount3,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * Builds a lookup key in the same format as EmojiEntry.hexKey: {0x31, 0xFE0F, 0x20E3} gives
	 * "0031_fe0f_20e3", with an underscore only between code points.
	 */
	private static String joinHex(int[] cps) {
		StringBuffer buffer = new StringBuffer();
		int len = cps.length;
		if (len > 0)
			buffer.append(toHex4(cps[0]));
		for (int index = 1; index < len; index++) {
			buffer.append("_");
			buffer.append(toHex4(cps[index]));
		}
		return buffer.toString();
	}

}
