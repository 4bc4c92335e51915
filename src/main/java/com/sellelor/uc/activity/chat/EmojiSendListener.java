/*
 * Sends the selected dynamic emoji as an EmojiContent built from its package id and index, then
 * clears the chat input.
 */
package com.sellelor.uc.activity.chat;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.emojis.DynamicEmoji;
import com.sellelor.uc.biz.emojis.EmojiGifPopView;
import com.sellelor.uc.biz.settings.UserInfo;

class EmojiSendListener implements EmojiGifPopView.OnEmojiSelectedListener {

    final ChatInputWatcher owner;
    final DynamicEmoji emojiSource;

    EmojiSendListener(ChatInputWatcher owner, DynamicEmoji emojiSource) {
        this.owner = owner;
        this.emojiSource = emojiSource;
    }

    @Override
    public void onEmojiSelected() {
        EmojiContent content = new EmojiContent();
        content.setType((byte) 0);
        content.setPackageId(emojiSource.packageId);
        content.setPackageIdIsSet(true);
        content.setEmIndex(emojiSource.emIndex);
        content.setEmIndexIsSet(true);

        UserInfo defaultUser = SessionManager3.getInstance().getCurrentUser();
        // The download URL is added only when the current user has a non-empty emoji address; it
        // is that address, the package id, a slash and the index, so address A, package 12 and
        // index 3 give A12/3.
        if (defaultUser != null && !TextUtils.isEmpty(defaultUser.emojiAddress)) {
            content.setDownloadUrl(defaultUser.emojiAddress + emojiSource.packageId + "/" + emojiSource.emIndex);
        }
        owner.actionBar.msgSender.onEmojiSelected(content);
        owner.actionBar.chatMsgEt.setText("");
    }
}
