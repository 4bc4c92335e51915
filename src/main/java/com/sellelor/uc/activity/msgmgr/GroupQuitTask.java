/*
 * Quits a discussion group in the background while a progress dialog is shown, then reports the
 * outcome in a message dialog. onPreExecute opens the dialog on the UI thread, doInBackground
 * calls DiscussionManager.quitDiscussion and returns only its error code, and onPostExecute closes
 * the dialog before choosing a message by that code. On success the message dialog gets a
 * SessionDismissListener built from this task and the result code.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.DiscussionManager;

/**
 * 讨论组退出任务Task封装
 */
public class GroupQuitTask extends AsyncTask<Void, Void, Integer> {
    private final String tag = "GroupQuitTask";
    private Context context;
    private int groupId;

    ItemCallback<Integer> callback;
    private Dialog progressDialog;

    public GroupQuitTask(Context context, int groupId, ItemCallback<Integer> callback) {
        this.context = context;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // Kept in a field so onPostExecute can dismiss it once the quit request returns.
        progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.chatoption_groupquit_waiting_msg), context, null);
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        ReturnMessage result = new ReturnMessage();
        result = DiscussionManager.getInstance().quitDiscussion(groupId);
        return result.errorCode;
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        // Dismissed and cleared first, so the progress dialog closes even when the context check
        // below returns early.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (context == null) {
            LogUtil.warn(tag, "onPostExecute->activity has been destroyed");
            return;
        }

        // Code 0 shows the quit-ok text with the dismiss listener; 170 shows the common network
        // error text and passes 170 on; any other code shows the login timeout text and passes -1.
        switch (resultCode) {
            case 0:
                String str = context.getString(R.string.chatoption_groupquit_request_ok);
                DialogUtil2.showMessage(context, str, 0, new SessionDismissListener(this, resultCode));
                break;
            case 170:
                str = context.getString(R.string.common_network_error_msg);
                DialogUtil2.showMessage(context, str, 170, null);
                break;
            default:
                str = context.getString(R.string.login_network_timeout_msg);
                DialogUtil2.showMessage(context, str, -1, null);
                break;
        }
        super.onPostExecute(resultCode);
    }

}
