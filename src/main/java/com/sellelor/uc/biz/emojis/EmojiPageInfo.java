package com.sellelor.uc.biz.emojis;

/**
 * One page of the smiley panel's dynamic part: the package shown, its tab index and the page inside the package.
 */
public class EmojiPageInfo {
    public EmojiPackage2 emojiPackage;

    /** The package's index among the packages that have tabs. */
    public int packageIndex;

    /** The page inside the package (each page holds 8 emojis). */
    public int pageIndex;
}
