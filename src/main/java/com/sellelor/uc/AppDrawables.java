package com.sellelor.uc;

/**
 * The backgrounds of an emoji cell in the emoji grid, at rest and pressed.
 */
public final class AppDrawables {

    public static final int emojiItemNormalBg = R.drawable.emoji_item_normal_bg;
    public static final int emojiItemPressedBg = R.drawable.emoji_item_pressed_bg;

    private AppDrawables() {
    }
}
