/*
 * Saves an outgoing chat message on a background thread. Then, on the UI thread, it shows the
 * message, marks it as sending, and either starts its media upload or delivers it.
 * ChatTransceiver.sendMsg starts the task with one message, and the background step hands its
 * result to onProgressUpdate through publishProgress.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageSender;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

class SendMsgTask extends AsyncTask<Message, ReturnMessage, Void> {
    final ChatTransceiver transceiver;

    SendMsgTask(ChatTransceiver transceiver) {
        this.transceiver = transceiver;
    }

    @Override
    protected Void doInBackground(Message... params) {
        // Only the first message is used; any further arguments are ignored.
        Message msg = params[0];
        ReturnMessage msg2 = SessionManager2.getMessageDao().saveOrUpdateTempMsg(msg);
        if (!msg2.isSuccess()) {
            // The FAIL_DB or SUCCESS_DB code travels in errorCode and the payload in body: the
            // database error code on failure, or the message on success.
            publishProgress(new ReturnMessage[]{new ReturnMessage(ChatTransceiver.FAIL_DB, null, msg2.errorCode)});
            return null;
        }

        publishProgress(new ReturnMessage[]{new ReturnMessage(ChatTransceiver.SUCCESS_DB, null, msg)});

        return null;
    }

    @Override
    protected void onProgressUpdate(ReturnMessage... values) {
        // This runs on the UI thread, so the adapter and the list can be changed here.
        switch (values[0].errorCode) {
            case ChatTransceiver.FAIL_DB:
                CommonErrorHandler.handleDbError(transceiver.context, (int) values[0].body);
                break;
            case ChatTransceiver.SUCCESS_DB:
                Message msg = (Message) values[0].body;
                if (transceiver.adapter != null) {
                    transceiver.adapter.updateMessage(msg);
                    // Selecting the position equal to the list's count scrolls to the end, so the
                    // new message is visible.
                    transceiver.listView.setSelection(transceiver.listView.getCount());
                }

                if (msg == null) {
                    return;
                }

                // The sending state is posted before processing and before upload or delivery
                // start. Failure posts made later on this thread therefore arrive after it.
                transceiver.uiHandler.sendMessage(android.os.Message.obtain(transceiver.uiHandler, ChatTransceiver.UI_UPDATE_SENDING, Long.valueOf(msg.getLocalKey())));
                SessionMgr.getInstance().processMsgAsync(msg);

                // Messages that need an upload go through uploadMedia; all others are queued for
                // delivery directly.
                if (msg.isUploadRequired()) {
                    transceiver.uploadMedia(msg);
                } else {
                    MessageSender.deliverMessage(msg);
                    LogUtil.debug(ChatTransceiver.TAG, "sendMsg->put sending msg to msg queue");
                }
                break;
            default:
                LogUtil.info(ChatTransceiver.TAG, "onProgressUpdate->invalid code : %d", values[0].errorCode);
                break;
        }
        super.onProgressUpdate(values);
    }
}
