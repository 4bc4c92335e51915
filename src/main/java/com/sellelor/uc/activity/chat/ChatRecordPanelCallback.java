/*
 * Turns the send events of ChatRecordPanel's current recording into calls on the panel's listener.
 * The message is either deleted, after its content is cleared, or passed on with text and state 2,
 * depending on recordCancelable. onSendEndText and onSendErrorText reset the panel's background
 * and wave view and then reuse onSendStartText. onSendStartText, onSendError and onSendStart clear
 * panel.recording even when no listener is set.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.util.DateTimeUtil;

class ChatRecordPanelCallback implements MediaSendCallback {
    final ChatRecordPanel panel;

    ChatRecordPanelCallback(ChatRecordPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSendStartText(String text) {
        if (panel.onChatRecordListener != null) {
            // recordCancelable picks the outcome: when set, the text is dropped and
            // onMessageDelete runs, so a cancelled recording never reaches onMessageAction.
            if (panel.recordCancelable) {
                if (panel.recordMsg != null) {
                    panel.recordMsg.content = null;
                }
                panel.onChatRecordListener.onMessageDelete(panel.recordMsg);
            } else {
                if (panel.recordMsg != null) {
                    panel.recordMsg.state = 2;
                }
                panel.onChatRecordListener.onMessageAction(panel.recordMsg, text);
            }
        }
        panel.recording = false;
    }

    @Override
    public void onSendError() {
        if (panel.onChatRecordListener != null) {
            if (panel.recordMsg != null) {
                panel.recordMsg.content = null;
            }
            panel.onChatRecordListener.onMessageDelete(panel.recordMsg);
        }
        panel.recording = false;
    }


    @Override
    public void onSendEnd() {
        // onSendEnd never calls the listener itself: it resets the UI, marks the recording
        // cancelable and leaves the rest to finishRecord.
        panel.changeToRecordWhiteBg();
        panel.hiddenRecordWaveView();
        panel.recordCancelable = true;
        panel.finishRecord();
    }

    @Override
    public void onSendEndText(String text) {
        panel.changeToRecordWhiteBg();
        panel.hiddenRecordWaveView();

        // With recordCancelable set this ends in a delete, otherwise the text is sent with the
        // message.
        onSendStartText(text);
    }

    @Override
    public void onSendErrorText(String text) {
        panel.changeToRecordWhiteBg();
        panel.hiddenRecordWaveView();

        // An error with text takes the same route as a successful end with text, so
        // recordCancelable alone decides between delete and send.
        onSendStartText(text);
    }

    @Override
    public void onSendStart() {
        if (panel.onChatRecordListener != null) {
            // Unlike onSendStartText, this path never checks recordCancelable: it stamps
            // lastMoveUpTime, marks the recording cancelable, finishes it and always deletes the
            // message.
            panel.lastMoveUpTime = DateTimeUtil.getCurrentMillis();
            panel.recordCancelable = true;
            panel.finishRecord();
            panel.onChatRecordListener.onMessageDelete(panel.recordMsg);
        }
        panel.recording = false;
    }
}
