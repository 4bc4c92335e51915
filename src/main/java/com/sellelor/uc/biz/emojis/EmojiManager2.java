package com.sellelor.uc.biz.emojis;

import android.app.Application;
import android.content.Context;

import com.sellelor.uc.R;

/**
 * The chat's emoji packages: set up at the start of the app, told at sign-in where the user's emoji packages are
 * served, and asked for the text that stands for an emoji message in lists and notices.
 */
public class EmojiManager2 {
    private static final EmojiManager2 INSTANCE = new EmojiManager2();

    private Application application;

    /** Where the signed-in user's emoji packages are downloaded from (the profile's emoji address). */
    private String emojiAddress;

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
}
