/*
 * Starts a single message query for the current session when loading is allowed, using stateFlag
 * as a gate.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.util.ExecutorUtil;

/**
 * 数据加载触发
 */
class ChatRoomLoadTrigger implements ActionCallback {

    final ChatRoomActivity activity;

    ChatRoomLoadTrigger(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (!activity.stateFlag) {
            return;
        }

        new MessageQueryTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor, activity.chatSession.sessionId);
        // The flag is cleared after the task starts, so further triggers do nothing until
        // something sets it true again.
        activity.stateFlag = false;
    }
}
