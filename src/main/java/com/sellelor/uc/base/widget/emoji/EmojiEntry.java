/*
 * Holds one emoji code point sequence with its drawable resource id and the other forms of the
 * same emoji. The constructor records counts and the longest form, then calls buildStrings to
 * derive the display string and the underscore-joined lowercase hex key that EmojiManager2 uses as
 * its map key.
 */
package com.sellelor.uc.base.widget.emoji;

public class EmojiEntry {

    /**
     * 转化为String的真正Unicode编码
     */
    public String text;
    /**
     * 原始Unicode编码
     */
    public int[] codePoints;
    public int codePointCount;
    public int resId;
    /**
     * Unicode编码的全字符16进制转化字符串
     */
    public String hexKey;
    public int variantCount;
    public int maxLength;
    /**
     * Shared by reference with every entry made in the same register call.
     */
    public int[][] variants;

    public EmojiEntry(int[] codePoints, int resId, int[][] variants) {
        super();
        this.codePoints = codePoints;
        this.codePointCount = codePoints.length;
        this.variantCount = variants.length;
        maxLength = maxLength(variants);
        this.variants = variants;
        this.resId = resId;

        buildStrings();
    }

    private void buildStrings() {
        StringBuilder unicodeSb = new StringBuilder();
        StringBuilder hexSb = new StringBuilder();
        int listCount = codePoints.length;
        for (int i = 0; i < listCount; i++) {
            int codePoint = codePoints[i];
            unicodeSb.append(new String(Character.toChars(codePoint)));
            // Example: {0x31, 0x20E3} gives a two-char text and the hexKey "0031_20e3". Code
            // points above 0xFFFF add two chars to text.
            hexSb.append(toHex4(codePoint));
            if (i < listCount - 1) {
                hexSb.append("_");
            }
        }
        text = unicodeSb.toString();
        hexKey = hexSb.toString();
    }

    /**
     * unicode 转化为至少4位的16进制字符串
     */
    private String toHex4(int codePoint) {
        String hexString = Integer.toHexString(codePoint);
        int hexLength = hexString.length();
        // Example: 0xA9 gives "a9", which is padded to "00a9", while 0x1F604 stays "1f604". The
        // digits are lowercase.
        if (hexLength < 4) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 4 - hexLength; i++) {
                stringBuilder.append("0");
            }
            hexString = stringBuilder.toString() + hexString;
        }
        return hexString;
    }

    private int maxLength(int[][] variants) {
        int maxLength = 0;
        // Example: keycap forms of lengths 2 and 3 give 3.
        for (int[] variant : variants) {
            maxLength = Math.max(maxLength, variant.length);
        }
        return maxLength;
    }
}
