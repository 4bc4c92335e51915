/*
 * Receiver for file-transfer state broadcasts on the file-receive screen. It logs every action it
 * gets, and for the fileStateMsg action it passes the Message extra on to onFtStateMessage.
 */
package com.sellelor.uc.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

class FileStateReceiver extends BroadcastReceiver {
    final FileReceiveActivity activity;

    FileStateReceiver(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("FileReceiveActivity", "onReceive, action = %s", intent.getAction());
        if ("com.sellelor.uc.action.fileStateMsg".equals(intent.getAction())) {
            // The extra is cast without a check, and an absent extra gives null, which is
            // forwarded unchanged.
            Message message = (Message) intent.getSerializableExtra("extra_message");
            activity.onFtStateMessage(message);
        }
    }
}
