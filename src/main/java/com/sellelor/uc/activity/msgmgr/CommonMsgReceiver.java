/*
 * Receiver for the message-list screen. A new-message action appends the serialized Message and
 * scrolls to the latest entry. Either refresh action restarts paging at page 1 and reloads the
 * list through a DataLoadTask on the default executor.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;

class CommonMsgReceiver extends BroadcastReceiver {
    final CommonMsgListActivity activity;

    CommonMsgReceiver(CommonMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug(this.activity.TAG, "onReceive, action = %s", new Object[]{intent.getAction()});
        if ("com.sellelor.uc.action.newmsg".equals(intent.getAction())) {
            Message message = (Message) intent.getSerializableExtra("extra_message");
            this.activity.addMessage(message);
            this.activity.scrollToLatest();
        } else if ("com.sellelor.uc.action.refreshMsgList".equals(intent.getAction()) ||
                "com.sellelor.uc.action.refreshChatRoom".equals(intent.getAction())) {
            // pageNo is reset before the load starts, so later paging continues from the first
            // page.
            this.activity.pageNo = 1;
            // The load receives beforeMsgId and anchorMsgId, in that order, as its two arguments.
            this.activity.new DataLoadTask(1).executeOnExecutor(
                    ExecutorUtil.defaultExecutor, new Long[]{this.activity.beforeMsgId, this.activity.anchorMsgId});

        }
    }
}
