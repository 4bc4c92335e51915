package com.sellelor.uc.biz.emojis;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic emoji package: its code (the group the panel can switch on or off), the tab icon and its emojis, either
 * bundled with the app (local) or served from the emoji address.
 */
public class EmojiPackage2 {
    public int packageId;

    public String code;

    public String folder;

    public String iconUrl;

    /** True when the icon and thumbnails are local files rather than URLs. */
    public boolean local;

    public List<DynamicEmoji> emojis = new ArrayList<>();
}
