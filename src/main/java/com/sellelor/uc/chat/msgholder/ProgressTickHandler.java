/*
 * Advances a voice message's playback timer once per second, refreshing the owning voice holder's
 * elapsed-time label only while the tick still matches its current message.
 */
package com.sellelor.uc.chat.msgholder;

import android.os.Handler;
import android.os.Message;

import com.sellelor.uc.base.util.DateTimeUtil;

class ProgressTickHandler extends Handler {

    final TeamVoiceHolder owner;

    ProgressTickHandler(TeamVoiceHolder holder) {
        this.owner = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        // The next tick is queued before the checks, with arg1 plus one and the same arg2, so the
        // chain keeps running even when this tick is skipped; e.g. arg1 5 queues 6 one second
        // later, and arg2 must equal seq/1000, so seq 45678 needs 45.
        Message message1 = obtainMessage(1);
        message1.arg1 = msg.arg1 + 1;
        message1.arg2 = msg.arg2;
        // 发送一个修改进度的消息
        owner.handler.sendMessageDelayed(message1, 1000L);

        if (msg.arg1 > owner.mediaContent.media_duration || msg.arg2 != owner.currentMessage.seq / 1000L) {
            return;
        }

        owner.durationText.setText(DateTimeUtil.formatMinuteSecond(msg.arg1 * 1000));
        if (owner.playingMessage != null) {
            owner.playingMessage.receiptCount = msg.arg1;
        }
    }

}
