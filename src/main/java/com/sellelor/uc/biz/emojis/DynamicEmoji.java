package com.sellelor.uc.biz.emojis;

/**
 * One emoji of a dynamic (animated) emoji package: its place in the package, the animation and the thumbnail the
 * smiley panel, the input suggestion and the chat rows show, and its description in both languages.
 */
public class DynamicEmoji {
    /** The package this emoji belongs to, as sent in an emoji message. */
    public int packageId;

    /** The emoji's index inside its package, as sent in an emoji message. */
    public int emIndex;

    /** The code of the package's group (e.g. "designer"): the smiley panel shows a group only when it is enabled. */
    public String group;

    /** The package's folder, set from the package when the emoji is previewed. */
    public String folder;

    /** The animation (GIF) shown in the preview popup. */
    public String gif;

    /** The thumbnail shown in the grid. */
    public String url;

    /** The image shown in a chat row: an asset path when isAsset, else a URI. */
    public String path;

    public boolean isAsset;

    public String descriptionZh;

    public String descriptionEn;
}
