/*
 * Logs a warning when deleting an @-message fails, treating a null result as a failure too; a
 * successful delete is left without any follow-up here.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;

class AtMessageDeleteCallback implements ItemCallback<ReturnMessage> {

    final ChatAtMessageActivity activity;

    AtMessageDeleteCallback(ChatAtMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage returnMessage2) {
        if (returnMessage2 == null || !returnMessage2.isSuccess()) {
            LogUtil.warn("ChatHistoryActivity", "delete at message fail");
            return;
        }
    }
}
