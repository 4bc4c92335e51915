/*
 * Handles a long press on a meeting-record row by asking the callback to delete the bound message.
 * It returns true so the long press counts as consumed.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class MeetingRecordLongClickListener implements View.OnLongClickListener {
    final MeetingRecordHolder meetingHolder;
    final MessageActionCallback listener;
    final Message message;

    MeetingRecordLongClickListener(MeetingRecordHolder meetingHolder, MessageActionCallback listener, Message message) {
        this.meetingHolder = meetingHolder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onDelete(message);
        return true;
    }
}
