package com.sellelor.uc.activity.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns picked media into MediaContent ready to send, off the UI thread. Type 1 takes the picked
 * pictures (a CopyOnWriteArrayList of MediaInfo) and returns an ArrayList of MediaContent; type 2
 * takes a video's path and returns its MediaContent. The result goes to the callback on the UI
 * thread; with showWaiting a waiting dialog stands while it works.
 */
public class MediaCompressTask extends AsyncTask<Object, Void, ReturnMessage> {
    private static final String TAG = "MediaCompressTask";

    private final Context context;
    private final int type;
    private final ItemCallback<ReturnMessage> callback;
    private final boolean showWaiting;
    private Dialog waitDialog;

    public MediaCompressTask(Context context, int type, ItemCallback<ReturnMessage> callback, boolean showWaiting) {
        this.context = context;
        this.type = type;
        this.callback = callback;
        this.showWaiting = showWaiting;
    }

    @Override
    protected void onPreExecute() {
        if (showWaiting) {
            waitDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ReturnMessage doInBackground(Object... params) {
        ReturnMessage rm = new ReturnMessage();
        try {
            if (type == 2) {
                rm.body = MediaHelper2.getVideoContent((String) params[0]);
            } else {
                rm.body = new ArrayList<>(MediaHelper2.toMediaContents((CopyOnWriteArrayList<MediaInfo>) params[0]));
            }
            rm.errorCode = rm.body == null ? -1 : 0;
        } catch (Exception e) {
            LogUtil.e(TAG, "doInBackground->compress media failed", e);
            rm.errorCode = -1;
        }
        return rm;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
