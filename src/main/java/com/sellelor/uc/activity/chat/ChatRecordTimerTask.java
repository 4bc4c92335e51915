/*
 * Timer task for ChatRecordMsgView that, on each tick, sends a message with what 0 to the view's
 * handler, so the work runs on that handler's thread rather than on the timer thread.
 */
package com.sellelor.uc.activity.chat;

import android.os.Message;

import java.util.TimerTask;

/**
 * ChatRecordMsgView的计时器任务
 * 
 */
class ChatRecordTimerTask extends TimerTask {
    final ChatRecordMsgView view;

    ChatRecordTimerTask(ChatRecordMsgView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0;
        view.chatRecordHandler.sendMessage(msg);
    }
}
