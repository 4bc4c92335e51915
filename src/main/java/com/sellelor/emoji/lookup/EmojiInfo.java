package com.sellelor.emoji.lookup;

/**
 * One emoji of EmojiMap: its lookup key (lower-case hex code points, at least four digits each,
 * joined by '_'), its drawable, its text and the other code point sequences that draw the same.
 */
public class EmojiInfo {
    public final String key;
    public final int drawableId;
    /** The emoji's text, as typed. */
    public final String name;
    public final int codePointCount;
    public final int[][] alternatives;

    EmojiInfo(int[] codePoints, int drawableId, int[][] alternatives) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < codePoints.length; i++) {
            if (i > 0) key.append('_');
            String hex = Integer.toHexString(codePoints[i]);
            for (int k = hex.length(); k < 4; k++) key.append('0');
            key.append(hex);
        }
        this.key = key.toString();
        this.drawableId = drawableId;
        this.name = new String(codePoints, 0, codePoints.length);
        this.codePointCount = codePoints.length;
        this.alternatives = alternatives;
    }
}
