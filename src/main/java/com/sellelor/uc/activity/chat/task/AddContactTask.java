package com.sellelor.uc.activity.chat.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

/**
 * Saves an uploaded picture on the server as one of the user's custom emojis (expressions) and
 * hands the result to the callback on the UI thread. With showProgress a waiting dialog stands
 * while it works; the chat room's "save emoji" menu shows one, the expression manager has its own.
 */
public class AddContactTask extends AsyncTask<Void, Void, ReturnMessage> {
    private final Context context;
    private final String name;
    private final String desc;
    private final String url;
    private final String thumbnail;
    private final int type;
    private final ItemCallback<ReturnMessage> callback;
    private final boolean showProgress;
    private Dialog progressDialog;

    public AddContactTask(Context context, String name, String desc, String url, String thumbnail, int type,
                          ItemCallback<ReturnMessage> callback) {
        this(context, name, desc, url, thumbnail, type, callback, true);
    }

    public AddContactTask(Context context, String name, String desc, String url, String thumbnail, int type,
                          ItemCallback<ReturnMessage> callback, boolean showProgress) {
        this.context = context;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.thumbnail = thumbnail;
        this.type = type;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context, null);
        }
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return UcApi.getInstance().saveExpression(name, desc, url, thumbnail, type);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
