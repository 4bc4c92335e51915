package com.sellelor.uc.biz.emojis;

import android.app.Application;
import android.content.Context;

import com.sellelor.uc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji packages: set up at the start of the app, told at sign-in where the user's emoji packages are
 * served, and asked for the text that stands for an emoji message in lists and notices.
 */
public class EmojiManager2 {
    private static final EmojiManager2 INSTANCE = new EmojiManager2();

    private Application application;

    /** Where the signed-in user's emoji packages are downloaded from (the profile's emoji address). */
    private String emojiAddress;

    /** The dynamic emoji packages the smiley panel offers, in tab order. */
    private final List<EmojiPackage2> dynamicEmojis = new ArrayList<>();

    public static EmojiManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void init(String emojiAddress) {
        this.emojiAddress = emojiAddress;
    }

    public String getEmojiAddress() {
        return emojiAddress;
    }

    /** The text shown for an emoji message (of any package and index) in the session list and notices. */
    public String getEmojiDesc(Context context, int packageId, int index) {
        Context ctx = context != null ? context : application;
        return ctx.getString(R.string.uc_emoji_msg_desc);
    }

    public List<EmojiPackage2> getDynamicEmojis() {
        return dynamicEmojis;
    }

    /** The dynamic emoji whose description (in either language) is the given text, or null. */
    public DynamicEmoji findDynamicEmoji(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (EmojiPackage2 emojiPackage : dynamicEmojis) {
            for (DynamicEmoji emoji : emojiPackage.emojis) {
                if (text.equals(emoji.descriptionZh) || text.equals(emoji.descriptionEn)) {
                    return emoji;
                }
            }
        }
        return null;
    }

    /** The local entry of the emoji with this package id and index, or null. */
    public DynamicEmoji getDynamicEmoji(int packageId, int emIndex) {
        for (EmojiPackage2 emojiPackage : dynamicEmojis) {
            if (emojiPackage.packageId != packageId) {
                continue;
            }
            for (DynamicEmoji emoji : emojiPackage.emojis) {
                if (emoji.emIndex == emIndex) {
                    return emoji;
                }
            }
        }
        return null;
    }

    /** Where the emoji with this package id and index is downloaded from: the emoji address + packageId/index. */
    public String getEmojiUrl(int packageId, int emIndex) {
        return (emojiAddress == null ? "" : emojiAddress) + packageId + "/" + emIndex;
    }
}
