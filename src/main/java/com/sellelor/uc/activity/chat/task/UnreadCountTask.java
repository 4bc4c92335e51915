package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.uc.base.util.BroadcastHelper;

/**
 * Run when a chat room opens: asks the main screen to count its unread messages again, since
 * opening the room reads the session's messages.
 */
public class UnreadCountTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        BroadcastHelper.broadcastTotalNewCount(0);
        return null;
    }
}
