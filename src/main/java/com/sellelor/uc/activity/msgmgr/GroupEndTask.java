/*
 * Ends a discussion group in the background and reports the outcome. onPreExecute shows a waiting
 * dialog, and doInBackground keeps only the error code from DiscussionManager.endDiscussion.
 * onPostExecute dismisses the dialog, shows a result dialog chosen by that code, and passes the
 * code to the callback once.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.DiscussionManager;

/**
 * 功能描述：结束讨论组任务
 */
public class GroupEndTask extends AsyncTask<Void, Void, Integer> {
    private final String tag = "GroupEndTask";

    private Context context;
    private int groupId;
    private Dialog progressDialog;
    /**
     * Receives the raw error code, so the caller can react to success (0) or failure itself.
     */
    private ItemCallback<Integer> callback;    // 返回结果码

    public GroupEndTask(Context context, int groupId, ItemCallback<Integer> callback) {
        this.context = context;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        // Only errorCode survives; the switch in onPostExecute unboxes this Integer, so it must
        // not be null there.
        return DiscussionManager.getInstance().endDiscussion(groupId).errorCode;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = DialogUtil2.showProgressDialog(
                context.getString(R.string.chatoption_groupend_waiting_msg), context, null);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // When this returns early, neither a result dialog nor the callback runs.
        if (context == null) {
            LogUtil.warn(tag, "onPostExecute->activity has been destroyed");
            return;
        }
        // 0 shows the success text with code 0, and 170 shows the network error text with 170.
        // Every other code shows the timeout text with -1, so for example 5 produces the timeout
        // dialog.
        switch (result) {
            case 0: {
                DialogUtil2.showErrorDialog(context, context.getString(R.string.project_team_end_success), 0, null);
                break;
            }
            case 170:
                DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                break;
            default:
                DialogUtil2.showErrorDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                break;
        }
        // Clearing the field after the call means the callback is notified at most once.
        if (callback != null) {
            callback.onItem(result);
            callback = null;
        }
        super.onPostExecute(result);
    }
}
