/*
 * Handles clicks from the chat's right-side @ message tips: a tapped item is shown by the
 * activity, and clearing marks all listed items read and hides the tips.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.AtMessage;

class AtMessageTipsListener implements ChatRightTips.TipsClickListener {
    final ChatAtMessageActivity activity;

    AtMessageTipsListener(ChatAtMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAtMessageClick(AtMessage item) {
        activity.showAtMessage(item);
    }

    @Override
    public void deleteAll() {
        ChatRoomActivity.markAtMessagesRead(activity.chatSession.sessionId, activity.atMessageList);
        activity.chatRightTips.setVisibility(View.GONE);
        // Emptied last, after the same list has been handed to markAtMessagesRead.
        activity.atMessageList.clear();
    }
}
