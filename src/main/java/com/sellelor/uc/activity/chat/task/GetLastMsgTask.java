package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.imlib.thrift.SessionTopContent;
import com.sellelor.imlib.thrift.SyncMessageId;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * Fetches the last message of one conversation from the server, to learn whether it has any. The
 * listener gets the result (a list of messages on success) together with the top index given here.
 */
public class GetLastMsgTask extends AsyncTask<Void, Void, ReturnMessage> {
    /** Set by callers that fetch for a session-top sync, read back by them with the result. */
    public SyncMessageId syncMessageId;
    public SessionTopContent sessionTopContent;

    private final int userId;
    private final int toUserId;
    private final int type;
    private final String topIndex;
    private ResultPairCallback<ReturnMessage> listener;

    /**
     * @param userId   the login user
     * @param toUserId the conversation's peer or group
     * @param type     the message kind of the conversation
     * @param topIndex the session's top index, handed to the listener with the result
     */
    public GetLastMsgTask(int userId, int toUserId, int type, String topIndex) {
        this.userId = userId;
        this.toUserId = toUserId;
        this.type = type;
        this.topIndex = topIndex;
    }

    public GetLastMsgTask(int userId, int toUserId, int type, String topIndex,
                          ResultPairCallback<ReturnMessage> listener) {
        this(userId, toUserId, type, topIndex);
        this.listener = listener;
    }

    public void setListener(ResultPairCallback<ReturnMessage> listener) {
        this.listener = listener;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // One message, the newest: no sequence bounds.
        return UcApi.getInstance().fetchMsgListById(type, toUserId, 1, 0L, 0L, 0, 0);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (listener != null) {
            listener.onResult(result, topIndex);
        }
    }
}
