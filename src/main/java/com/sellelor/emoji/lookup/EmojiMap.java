/*
 * Maps emoji code point sequences to drawable resource IDs and uses that table to put image spans
 * over emoji in editable text. A static block fills one shared HashMap through register when the
 * class loads. Every lookup turns code points into lower-case hex of at least four digits each,
 * joined by '_', and reads that map. addEmojiSpans first drops every EmojiSpan already in the
 * text. It then walks the text code point by code point, tries a one-, two- or three-code-point
 * key at each position, and sets an EmojiSpan over the chars of each match.
 */
package com.sellelor.emoji.lookup;

import android.content.Context;
import android.text.Spannable;

import com.sellelor.emoji.R;
import com.sellelor.emoji.view.EmojiSpan;

import java.util.HashMap;

/**
 * All members shown are static, so callers use the class without creating an instance.
 */
public class EmojiMap {

    /**
     * Shared lookup table keyed by EmojiInfo.key; each variant row gets its own entry, so several
     * keys can point to one drawable. Only register writes it, during class initialization;
     * getDrawableId and findEmoji read it, and a miss from get comes back as null, which callers
     * turn into 0, an empty string or null.
     */
    private static final HashMap<String, EmojiInfo> entries = new HashMap<String, EmojiInfo>();

    static {
        // Each register call passes, as rows of an int array, every code point sequence that
        // should show one drawable; most rows hold a single code point. HashMap.put replaces an
        // earlier entry with the same key, so the last registration for a key wins.
        register(new int[][] { { 0x1F604 } }, R.drawable.emoji_1f604);

        register(new int[][] { { 0x1F60A } }, R.drawable.emoji_1f60a);

        register(new int[][] { { 0x1F603 } }, R.drawable.emoji_1f603);

        register(new int[][] { { 0x1F60D } }, R.drawable.emoji_1f60d);

        register(new int[][] { { 0x263A } }, R.drawable.emoji_263a);

        register(new int[][] { { 0x1F61A } }, R.drawable.emoji_1f61a);

        register(new int[][] { { 0x1F633 } }, R.drawable.emoji_1f633);

        register(new int[][] { { 0x1F632 } }, R.drawable.emoji_1f632);

        register(new int[][] { { 0x1F613 } }, R.drawable.emoji_1f613);

        register(new int[][] { { 0x1F601 } }, R.drawable.emoji_1f601);

        register(new int[][] { { 0x1F61C } }, R.drawable.emoji_1f61c);

        register(new int[][] { { 0x1F60C } }, R.drawable.emoji_1f60c);

        register(new int[][] { { 0x1F62A } }, R.drawable.emoji_1f62a);

        register(new int[][] { { 0x1F609 } }, R.drawable.emoji_1f609);

        register(new int[][] { { 0x1F60F } }, R.drawable.emoji_1f60f);

        register(new int[][] { { 0x1F61E } }, R.drawable.emoji_1f61e);

        register(new int[][] { { 0x1F614 } }, R.drawable.emoji_1f614);

        register(new int[][] { { 0x1F622 } }, R.drawable.emoji_1f622);

        register(new int[][] { { 0x1F602 } }, R.drawable.emoji_1f602);

        register(new int[][] { { 0x1F62D } }, R.drawable.emoji_1f62d);

        register(new int[][] { { 0x1F631 } }, R.drawable.emoji_1f631);

        register(new int[][] { { 0x1F621 } }, R.drawable.emoji_1f621);

        register(new int[][] { { 0x1F616 } }, R.drawable.emoji_1f616);

        register(new int[][] { { 0x1F637 } }, R.drawable.emoji_1f637);

        register(new int[][] { { 0x1F612 } }, R.drawable.emoji_1f612);

        register(new int[][] { { 0x1F61D } }, R.drawable.emoji_1f61d);

        register(new int[][] { { 0x1F618 } }, R.drawable.emoji_1f618);

        register(new int[][] { { 0x1F628 } }, R.drawable.emoji_1f628);

        register(new int[][] { { 0x1F47F } }, R.drawable.emoji_1f47f);

        register(new int[][] { { 0x1F625 } }, R.drawable.emoji_1f625);

        register(new int[][] { { 0x1F630 } }, R.drawable.emoji_1f630);

        register(new int[][] { { 0x1F623 } }, R.drawable.emoji_1f623);

        register(new int[][] { { 0x1F620 } }, R.drawable.emoji_1f620);

        register(new int[][] { { 0x1F64F } }, R.drawable.emoji_1f64f);

        register(new int[][] { { 0x1F44D } }, R.drawable.emoji_1f44d);

        register(new int[][] { { 0x1F44E } }, R.drawable.emoji_1f44e);

        register(new int[][] { { 0x1F44C } }, R.drawable.emoji_1f44c);

        register(new int[][] { { 0x270A } }, R.drawable.emoji_270a);

        register(new int[][] { { 0x1F4AA } }, R.drawable.emoji_1f4aa);

        register(new int[][] { { 0x270C } }, R.drawable.emoji_270c);

        register(new int[][] { { 0x1F44F } }, R.drawable.emoji_1f44f);

        register(new int[][] { { 0x1F64C } }, R.drawable.emoji_1f64c);

        register(new int[][] { { 0x261D } }, R.drawable.emoji_261d);

        register(new int[][] { { 0x1F446 } }, R.drawable.emoji_1f446);

        register(new int[][] { { 0x1F449 } }, R.drawable.emoji_1f449);

        register(new int[][] { { 0x1F447 } }, R.drawable.emoji_1f447);

        register(new int[][] { { 0x1F448 } }, R.drawable.emoji_1f448);

        register(new int[][] { { 0x1F440 } }, R.drawable.emoji_1f440);

        register(new int[][] { { 0x1F444 } }, R.drawable.emoji_1f444);

        register(new int[][] { { 0x2764 } }, R.drawable.emoji_2764);

        register(new int[][] { { 0x1F494 } }, R.drawable.emoji_1f494);

        register(new int[][] { { 0x26A1 } }, R.drawable.emoji_26a1);

        register(new int[][] { { 0x1F319 } }, R.drawable.emoji_1f319);

        register(new int[][] { { 0x2728 } }, R.drawable.emoji_2728);

        register(new int[][] { { 0x2600 } }, R.drawable.emoji_2600);

        register(new int[][] { { 0x1F31F } }, R.drawable.emoji_1f31f);

        register(new int[][] { { 0x2601 } }, R.drawable.emoji_2601);

        register(new int[][] { { 0x1F4A6 } }, R.drawable.emoji_1f4a6);

        register(new int[][] { { 0x1F4A8 } }, R.drawable.emoji_1f4a8);

        register(new int[][] { { 0x1F31F } }, R.drawable.emoji_1f31f);

        register(new int[][] { { 0x26C4 } }, R.drawable.emoji_26c4);

        register(new int[][] { { 0x1F343 } }, R.drawable.emoji_1f343);

        register(new int[][] { { 0x1F342 } }, R.drawable.emoji_1f342);

        register(new int[][] { { 0x1F33B } }, R.drawable.emoji_1f33b);

        register(new int[][] { { 0x1F33A } }, R.drawable.emoji_1f33a);

        register(new int[][] { { 0x1F380 } }, R.drawable.emoji_1f380);

        register(new int[][] { { 0x1F381 } }, R.drawable.emoji_1f381);

        register(new int[][] { { 0x1F382 } }, R.drawable.emoji_1f382);

        register(new int[][] { { 0x1F383 } }, R.drawable.emoji_1f383);

        register(new int[][] { { 0x1F384 } }, R.drawable.emoji_1f384);

        register(new int[][] { { 0x1F385 } }, R.drawable.emoji_1f385);

        register(new int[][] { { 0x1F388 } }, R.drawable.emoji_1f388);

        register(new int[][] { { 0x1F389 } }, R.drawable.emoji_1f389);

        register(new int[][] { { 0x1F38E } }, R.drawable.emoji_1f38e);

        register(new int[][] { { 0x1F49D } }, R.drawable.emoji_1f49d);

        register(new int[][] { { 0x1F451 } }, R.drawable.emoji_1f451);

        register(new int[][] { { 0x1F354 } }, R.drawable.emoji_1f354);

        register(new int[][] { { 0x1F359 } }, R.drawable.emoji_1f359);

        register(new int[][] { { 0x1F361 } }, R.drawable.emoji_1f361);

        register(new int[][] { { 0x1F366 } }, R.drawable.emoji_1f366);

        register(new int[][] { { 0x1F370 } }, R.drawable.emoji_1f370);

        register(new int[][] { { 0x1F35A } }, R.drawable.emoji_1f35a);

        register(new int[][] { { 0x1F35C } }, R.drawable.emoji_1f35c);

        register(new int[][] { { 0x1F35E } }, R.drawable.emoji_1f35e);

        register(new int[][] { { 0x1F37A } }, R.drawable.emoji_1f37a);

        register(new int[][] { { 0x1F37B } }, R.drawable.emoji_1f37b);

        register(new int[][] { { 0x1F4A1 } }, R.drawable.emoji_1f4a1);

        register(new int[][] { { 0x1F4A3 } }, R.drawable.emoji_1f4a3);

        register(new int[][] { { 0x1F4A4 } }, R.drawable.emoji_1f4a4);

        register(new int[][] { { 0x1F4B0 } }, R.drawable.emoji_1f4b0);

        register(new int[][] { { 0x1F4BC } }, R.drawable.emoji_1f4bc);

        register(new int[][] { { 0x1F4E2 } }, R.drawable.emoji_1f4e2);

        register(new int[][] { { 0x1F3E5 } }, R.drawable.emoji_1f3e5);

        register(new int[][] { { 0x1F48A } }, R.drawable.emoji_1f48a);

        register(new int[][] { { 0x1F489 } }, R.drawable.emoji_1f489);

        register(new int[][] { { 0x26FD } }, R.drawable.emoji_26fd);

        register(new int[][] { { 0x2708 } }, R.drawable.emoji_2708);

        register(new int[][] { { 0x1F684 } }, R.drawable.emoji_1f684);

        register(new int[][] { { 0x1F695 } }, R.drawable.emoji_1f695);

        register(new int[][] { { 0x1F697 } }, R.drawable.emoji_1f697);

        register(new int[][] { { 0x1F6B2 } }, R.drawable.emoji_1f6b2);

        register(new int[][] { { 0x1F6A2 } }, R.drawable.emoji_1f6a2);

        register(new int[][] { { 0x1F6A5 } }, R.drawable.emoji_1f6a5);

        register(new int[][] { { 0x26A0 } }, R.drawable.emoji_26a0);

        register(new int[][] { { 0x1F454 } }, R.drawable.emoji_1f454);

        register(new int[][] { { 0x1F3A5 } }, R.drawable.emoji_1f3a5);

        register(new int[][] { { 0x1F3C0 } }, R.drawable.emoji_1f3c0);

        register(new int[][] { { 0x1F3BE } }, R.drawable.emoji_1f3be);

        register(new int[][] { { 0x26BD } }, R.drawable.emoji_26bd);

        register(new int[][] { { 0x1F3C3 } }, R.drawable.emoji_1f3c3);

        register(new int[][] { { 0x1F3C4 } }, R.drawable.emoji_1f3c4);

        register(new int[][] { { 0x1F3BF } }, R.drawable.emoji_1f3bf);

        register(new int[][] { { 0x1F3C6 } }, R.drawable.emoji_1f3c6);

        register(new int[][] { { 0x1F3CA } }, R.drawable.emoji_1f3ca);

        register(new int[][] { { 0x1F6A4 } }, R.drawable.emoji_1f6a4);

        register(new int[][] { { 0x1F3AF } }, R.drawable.emoji_1f3af);

        register(new int[][] { { 0x1F3A4 } }, R.drawable.emoji_1f3a4);

        register(new int[][] { { 0x26F3 } }, R.drawable.emoji_26f3);

        register(new int[][] { { 0x1F3B1 } }, R.drawable.emoji_1f3b1);

        register(new int[][] { { 0x1F300 } }, R.drawable.emoji_1f300);

        register(new int[][] { { 0x260E } }, R.drawable.emoji_260e);

        register(new int[][] { { 0x1F528 } }, R.drawable.emoji_1f528);

        register(new int[][] { { 0x1F511 } }, R.drawable.emoji_1f511);

        register(new int[][] { { 0x1F512 } }, R.drawable.emoji_1f512);

        register(new int[][] { { 0x1F4F7 } }, R.drawable.emoji_1f4f7);

        register(new int[][] { { 0x1F4FB } }, R.drawable.emoji_1f4fb);

        register(new int[][] { { 0x1F4F1 } }, R.drawable.emoji_1f4f1);

        register(new int[][] { { 0x1F4E0 } }, R.drawable.emoji_1f4e0);

        register(new int[][] { { 0x1F4BB } }, R.drawable.emoji_1f4bb);

        register(new int[][] { { 0x1F4BF } }, R.drawable.emoji_1f4bf);

        register(new int[][] { { 0x1F4DD } }, R.drawable.emoji_1f4dd);

        // These code points have fewer than four hex digits, so matching them depends on toHexCode
        // padding: 0xA9 becomes "a9" and then "00a9".
        register(new int[][] { { 0x00A9 } }, R.drawable.emoji_00a9);

        register(new int[][] { { 0x00AE } }, R.drawable.emoji_00ae);

        register(new int[][] { { 0x1F3A8 } }, R.drawable.emoji_1f3a8);

        register(new int[][] { { 0x1F3B5 } }, R.drawable.emoji_1f3b5);

        register(new int[][] { { 0x1F3B6 } }, R.drawable.emoji_1f3b6);

        register(new int[][] { { 0x1F3E7 } }, R.drawable.emoji_1f3e7);

        register(new int[][] { { 0x1F3AB } }, R.drawable.emoji_1f3ab);

        register(new int[][] { { 0x1F4E9 } }, R.drawable.emoji_1f4e9);

        register(new int[][] { { 0x1F4EB } }, R.drawable.emoji_1f4eb);

        // Two rows share one drawable: the pair without 0xFE0F and the three-code-point form with
        // it. No single-digit row exists, so addEmojiSpans reaches these only through its pair or
        // triple attempts; e.g. "0031_fe0f" misses and "0031_fe0f_20e3" then matches.
        register(new int[][] { { 0x0031, 0x20E3 }, { 0x0031, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0031_20e3);

        register(new int[][] { { 0x0032, 0x20E3 }, { 0x0032, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0032_20e3);

        register(new int[][] { { 0x0033, 0x20E3 }, { 0x0033, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0033_20e3);

        register(new int[][] { { 0x0034, 0x20E3 }, { 0x0034, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0034_20e3);

        register(new int[][] { { 0x0035, 0x20E3 }, { 0x0035, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0035_20e3);

        register(new int[][] { { 0x0036, 0x20E3 }, { 0x0036, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0036_20e3);

        register(new int[][] { { 0x0037, 0x20E3 }, { 0x0037, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0037_20e3);

        register(new int[][] { { 0x0038, 0x20E3 }, { 0x0038, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0038_20e3);

        register(new int[][] { { 0x0039, 0x20E3 }, { 0x0039, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0039_20e3);

        register(new int[][] { { 0x0030, 0x20E3 }, { 0x0030, 0xFE0F, 0x20E3 } }, R.drawable.emoji_0030_20e3);

        register(new int[][] { { 0x2614 } }, R.drawable.emoji_2614);

    }

    /**
     * Creates one EmojiInfo per row and stores it under that info's key. Every info is built with
     * the same drawableId and is also handed the full set of rows, so all variants of one call
     * resolve to the same image.
     */
    private static void register(int[][] codePoints, int drawableId) {
        for (int[] codePointArray : codePoints) {
            EmojiInfo info = new EmojiInfo(codePointArray, drawableId, codePoints);
            entries.put(info.key, info);
        }
    }

    /**
     * @param emoji
     *            lookup key: lower-case hex code points joined by '_'
     * @return drawable resource ID, or 0 if there is none.
     */
    public static int getDrawableId(String emoji) {
        // Lower-casing the argument lets upper-case hex such as "1F604" match; a null argument
        // throws NullPointerException from toLowerCase. A miss gives 0, which addEmojiSpans treats
        // as no match because it tests resId > 0.
        EmojiInfo info = entries.get(emoji.toLowerCase());
        return info != null ? info.drawableId : 0;
    }

    /**
     * Goes through findEmoji, so the key is matched case-insensitively the same way; a missing key
     * yields the empty string rather than null.
     */
    public static String getEmojiName(String key) {
        EmojiInfo info = findEmoji(key);
        return info != null ? info.name : "";
    }

    /**
     * Integer.toHexString already gives lower-case digits with no leading zeroes; the loop
     * left-pads to four. So 0x263A stays "263a", 0xA9 becomes "00a9", and 0x1F604 keeps its five
     * digits "1f604".
     */
    private static String toHexCode(int codePoint) {
        String hexCode = Integer.toHexString(codePoint);
        int len = hexCode.length();
        if (len < 4) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < (4 - len); i++) {
                sb.append("0");
            }
            hexCode = sb.toString() + hexCode;
        }
        return hexCode;
    }

    /**
     * Returns null on a miss; findEmojiByCode passes that null on, and addEmojiSpans uses it to
     * choose the branch that builds multi-code-point keys.
     */
    public static EmojiInfo findEmoji(String name) {
        EmojiInfo info = entries.get(name.toLowerCase());
        return info;
    }

    /**
     * Returns detailed information about emoji character or <code>null</code>
     * if no such emoji character exists.<br/>
     * Matching is based on the code point written as lower-case hex, padded
     * with leading zeroes to at least 4 digits.
     */
    public static EmojiInfo findEmojiByCode(int codePoint) {
        // toHexCode never produces '_', so this only finds single-code-point keys; sequences are
        // matched through getDrawableId inside addEmojiSpans.
        EmojiInfo emoji = findEmoji(toHexCode(codePoint));
        return emoji;
    }

    /**
     * Replaces all emoji spans in the text and adds new ones for the emoji
     * found from start on.
     *
     * @param end
     *            length of text to check, pass -1 to check all text
     */
    public static void addEmojiSpans(Context context, Spannable spannable, int emojiSize, int verticalAlignment,
            int rawEmojiSize, int start, int end) {
        // end counts chars after start, not an absolute index. With length 10 and start 2: end 5
        // gives endPosition 7, end 8 or more clamps to 10, and -1 also gives 10.
        int endPosition;
        if (end < 0 || end >= spannable.length() - start) {
            endPosition = spannable.length();
        } else {
            endPosition = start + end;
        }
        // Every EmojiSpan in the whole text is removed, even outside start..endPosition, but
        // scanning begins at start. So after this call only spans set by it remain, and emoji
        // before start lose their spans.
        EmojiSpan[] spans = spannable.getSpans(0, spannable.length(), EmojiSpan.class);
        for (EmojiSpan span : spans)
            spannable.removeSpan(span);

        // i jumps by j, the chars consumed at the current position, so a matched sequence is never
        // re-scanned from its middle. j is overwritten by charCount before any use, so its initial
        // 0 has no effect.
        for (int i = start, j = 0; i < endPosition; i += j) {
            // find index of next character with possible emoji representation

            int codePoint = Character.codePointAt(spannable, i);
            // number of chars taken by this code point
            j = Character.charCount(codePoint);
            EmojiInfo info = findEmojiByCode(codePoint);
            int resId = 0;
            int thirdCount = 0;
            // For an entry found here that has more than one code point, the code repeats the same
            // pair-then-triple search as the else branch; codePointCount comes from EmojiInfo.
            if (info != null) {
                // emoji made of a single code point
                if (info.codePointCount == 1) {
                    resId = info.drawableId;
                } else {
                    // try if matches two code points
                    String lookup;
                    int nextCodePoint = 0;
                    int k = 0;
                    // The pair is tried only when a second code point starts before endPosition.
                    // Otherwise k stays 0, which also blocks the three-code-point attempt.
                    if (i + j < endPosition) {
                        nextCodePoint = Character.codePointAt(spannable, i + j);
                        k = Character.charCount(nextCodePoint);
                        lookup = joinCodePoints(new int[] { codePoint, nextCodePoint });
                        resId = getDrawableId(lookup);
                        // Only on a hit does j grow by k, so both the span and the next i cover
                        // the second code point.
                        if (resId > 0) {
                            j += k;
                        }
                    }
                    // j was not grown when the pair missed, so thirdIndex = i + j + k is the first
                    // char after the second code point.
                    if (resId == 0 && k != 0) {
                        int thirdIndex = i + j + k;
                        if (thirdIndex < endPosition) {
                            // attempt with all in case of vs. variants
                            int thirdCodePoint = Character.codePointAt(spannable, thirdIndex);
                            thirdCount = Character.charCount(thirdCodePoint);
                            lookup = joinCodePoints(new int[] { codePoint, nextCodePoint, thirdCodePoint });
                            resId = getDrawableId(lookup);
                            if (resId > 0) {
                                // j now spans all three code points, so the span ends after the
                                // third one and scanning resumes there.
                                j += k + thirdCount;
                            }
                        }
                    }
                }
            } else {
                // not found; try finding emoji constructed by 2 code points
                String lookup;
                int nextCodePoint = 0;
                int k = 0;
                // A code point with no entry of its own can still start a sequence, as digits do
                // for the keycap rows, so the pair key is built from it and the following code
                // point.
                if (i + j < endPosition) {
                    nextCodePoint = Character.codePointAt(spannable, i + j);
                    k = Character.charCount(nextCodePoint);
                    lookup = joinCodePoints(new int[] { codePoint, nextCodePoint });
                    resId = getDrawableId(lookup);
                    if (resId > 0) {
                        j += k;
                    }
                }
                // Trace for "1", U+FE0F, U+20E3 at i = 0: the pair "0031_fe0f" misses, leaving j =
                // 1 and k = 1. thirdIndex is then 2, "0031_fe0f_20e3" matches, and j becomes 1 + 1
                // + 1 = 3.
                if (resId == 0 && k != 0) {
                    int thirdIndex = i + j + k;
                    if (thirdIndex < endPosition) {
                        // attempt with all in case of vs. variants
                        int thirdCodePoint = Character.codePointAt(spannable, thirdIndex);
                        thirdCount = Character.charCount(thirdCodePoint);
                        lookup = joinCodePoints(new int[] { codePoint, nextCodePoint, thirdCodePoint });
                        resId = getDrawableId(lookup);
                        if (resId > 0) {
                            j += k + thirdCount;
                        }
                    }
                }
            }
            // When every attempt missed, resId is still 0: no span is set, and i moves past only
            // the one code point, so the next code point gets its own search.
            if (resId > 0) {
                EmojiSpan span = new EmojiSpan(context, resId, emojiSize, verticalAlignment, rawEmojiSize);
                // The span covers exactly the j chars consumed from i. The span is exclusive at
                // both ends, so text typed at either edge does not join the emoji.
                spannable.setSpan(span, i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Builds keys in the same format the lookups expect: {0x31, 0x20E3} gives "0031_20e3", and
     * {0x1F604} gives "1f604". An empty array gives the empty string, but callers here always pass
     * two or three elements.
     */
    private static String joinCodePoints(int[] codePoints) {
        StringBuffer buf = new StringBuffer();
        int len = codePoints.length;
        if (len > 0) {
            buf.append(toHexCode(codePoints[0]));
        }
        for (int i = 1; i < len; i++) {
            buf.append('_');
            buf.append(toHexCode(codePoints[i]));
        }
        return buf.toString();
    }
}
