/*
 * Handles the chat room's @-mention tips panel. Clicking a mention jumps to its message, and loads
 * history first when that message is not already in the adapter. Clearing marks all pending
 * mentions read, hides the panel and empties the list.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.AtMessage;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

class ChatRightTipsCallback implements ChatRightTips.TipsClickListener {

    final ChatRoomActivity activity;

    ChatRightTipsCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAtMessageClick(AtMessage atMessage) {
        // The mention is removed before any lookup, so it leaves the pending list even when its
        // message is never found.
        activity.atMessages.remove(atMessage);

        // 本地数据库是否包含了@信息的聊天消息
        IMMessage message = activity.adapter.getMessage(0);
        long stamp = message == null ? 0 : message.timestamp;
        // Stamp 0 means nothing is loaded. An oldest loaded message newer than the mention means
        // the mention predates local data. For example, stamp 500 with msgId 400 starts a load
        // task with msgId, stamp and 100.
        if (stamp == 0 || stamp > atMessage.msgId) {
            activity.new ChatRoomDataTask(13,
                    activity.chatSession, atMessage)
                    .executeOnExecutor(ExecutorUtil.defaultExecutor, atMessage.msgId, stamp,
                            100L);
        } else {
            // 本地已记录@消息的聊天记录
            boolean bFound = false;
            // The local search matches seq, not timestamp, and scrolls to the first match; a miss
            // is only logged.
            List<Message> data = activity.adapter.getMessages();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).seq == atMessage.msgId) {
                    bFound = true;
                    activity.scrollToPosition(i);
                    break;
                }
            }

            if (!bFound) {
                LogUtil.e("ChatRoomActivity", "not found same msg " + atMessage.msgId + "/" + stamp);
            }
        }
    }

    @Override
    public void deleteAll() {
        // Marks the mentions read before clearing the list, because the same list is passed to
        // markAtMessagesRead.
        ChatRoomActivity.markAtMessagesRead(activity.chatSession.sessionId, activity.atMessages);
        activity.rightTips.setVisibility(View.GONE);
        activity.atMessages.clear();
    }
}
