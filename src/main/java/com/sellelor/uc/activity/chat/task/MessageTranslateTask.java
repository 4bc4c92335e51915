package com.sellelor.uc.activity.chat.task;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.adapter.MessageListAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.msgmgr.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Mode 0 translates a text message through the server; mode 1 resets its translation state. The
 * state sits in fileTransferState (0 none, 1 translating, 2 done, 3 failed) and the result, JSON
 * with "data" and "lang", in localFilePath, where the translate view reads them; both are stored
 * with the message.
 */
public class MessageTranslateTask extends AsyncTask<Void, Void, ReturnMessage> {
    private static final String TAG = "MessageTranslateTask";
    private final int mode;
    private final WeakReference<Context> contextRef;
    private final MessageListAdapter adapter;
    private Message message;

    public MessageTranslateTask(int mode, Context context, MessageListAdapter adapter, Message message) {
        this.mode = mode;
        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;
        this.message = message;
    }

    /**
     * The language texts are translated into: the device's language, Chinese or English.
     */
    public static String getTargetLanguage() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }

    @Override
    protected void onPreExecute() {
        if (adapter == null || message == null) {
            this.cancel(true);
            LogUtil.warn(TAG, "onPreExecute -> invalid adapter or msg");
            return;
        }
        message.fileTransferState = mode == 0 ? 1 : 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        if (mode == 1) {
            message.localFilePath = "";
            return SessionManager2.getMessageDao().updateExtContent(message.seq, 0, null);
        }
        ReturnMessage ret = new ReturnMessage(-1);
        Object content = message.getContent();
        if (!(content instanceof TextContent)) {
            LogUtil.warn(TAG, "doInBackground -> not a text message");
            return ret;
        }
        SessionManager2.getMessageDao().updateExtContent(message.seq, 1, null);
        try {
            JSONObject textList = new JSONObject();
            textList.put("to", getTargetLanguage());
            textList.put("query", new JSONArray().put(((TextContent) content).text));
            ret = UcApi.getInstance().translateText(textList);
        } catch (Exception e) {
            LogUtil.e(TAG, "doInBackground -> translate exception", e);
        }
        if (ret.isSuccess() && ret.body instanceof String) {
            SessionManager2.getMessageDao().updateExtContent(message.seq, 2, (String) ret.body);
        } else {
            SessionManager2.getMessageDao().updateExtContent(message.seq, 3, null);
        }
        return ret;
    }

    @Override
    protected void onPostExecute(ReturnMessage ret) {
        if (mode == 0 && message != null) {
            if (ret != null && ret.isSuccess() && ret.body instanceof String) {
                message.localFilePath = (String) ret.body;
                message.fileTransferState = 2;
            } else {
                message.localFilePath = "";
                message.fileTransferState = 3;
            }
        }
        if (contextRef.get() == null || ViewUtil2.isActivityFinished(contextRef.get())) {
            BroadcastHelper.broadcastVoiceToText(message, true);
            return;
        }
        Message current = adapter.findMessageById(message.seq);
        if (current != null) {
            current.fileTransferState = message.fileTransferState;
            current.localFilePath = message.localFilePath;
        }
        adapter.notifyDataSetChanged();
    }
}
