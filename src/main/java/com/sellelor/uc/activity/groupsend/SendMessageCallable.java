/*
 * Send task for the group message editor that sends the query to the activity's contacterIds
 * through MessageService2 and returns its ReturnMessage.
 */
package com.sellelor.uc.activity.groupsend;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.api.message.MessageService2;

/**
 * 发送消息任务调用
 */
class SendMessageCallable implements GroupMsgEditActivity.SendTask {

    final GroupMsgEditActivity activity;
    final String query;

    SendMessageCallable(GroupMsgEditActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public ReturnMessage run() {
        // The group value is the current time in whole seconds; for example, 1,700,000,123,456 ms
        // becomes 1,700,000,123.
        int group = (int)(System.currentTimeMillis() / 1000L);
        return MessageService2.getInstance().sendBcAssistantMessage(group, activity.contacterIds, query);
    }
}
