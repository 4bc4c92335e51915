/*
 * Adds a list of contacts to a group while a progress dialog is on screen. onPreExecute shows the
 * dialog, and doInBackground calls the DiscussionManager singleton with the stored type and
 * members. onPostExecute dismisses the dialog, then turns the error code into one of four
 * outcomes: a callback with the updated Discussion, one of two toasts, or the common network error
 * message.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

import java.util.List;

/**
 * 用于群组添加成员的任务
 */
public class GroupAddMemberTask extends AsyncTask<Void, Void, ReturnMessage> {
    private int type;
    private List<Contacter> members;
    private ItemCallback<Object> callback;
    private Context context;
    private Dialog progressDialog;

    public GroupAddMemberTask(Context context, int type, List<Contacter> members,
                              ItemCallback<Object> callback) {
        this.type = type;
        this.members = members;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... arg0) {
        return DiscussionManager.getInstance().addMembers(type, members);
    }

    @Override
    protected void onPreExecute() {
        // The dialog shows the common waiting text and is created before the background work
        // starts, so it exists by the time onPostExecute dismisses it.
        progressDialog = DialogUtil2.showProgressDialog(
                context.getString(R.string.common_waiting_msg), context, null);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // The member list is not read after the request, so the reference is released first.
        members = null;
        // Dismissing before the context check keeps the dialog from staying on screen even when
        // the method returns early.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (context == null) {
            LogUtil.warn("GroupAddMemberTask", "onPostExecute->activity has been destroyed");
            return;
        }
        // result is read without a null check, so this relies on addMembers always returning a
        // ReturnMessage.
        int errorCode = result.errorCode;
        // 0 means success; 10362 and 10387 both show the member-limit toast, and 10410 shows the
        // admin-only-invite toast. Any other code, for example 500, goes to CommonErrorHandler.
        if (errorCode == 0) {
            Discussion discussion = (Discussion) result.body;
            // The callback fires only when both it and the Discussion body are non-null, so a
            // success without a body gives no feedback.
            if (callback != null && discussion != null) {
                callback.onItem(discussion);
            }
        } else if (errorCode == 10362
                || errorCode == 10387) {
            DialogUtil2.showToastWithContext(context.getString(R.string.project_team_membercount_reach_limit), context, false);
        } else if (errorCode == 10410) {
            DialogUtil2.showToastWithContext(context.getString(R.string.uc_group_only_admin_can_invite), context, false);
        } else {
            CommonErrorHandler.showNetworkError(context, errorCode, null);
        }
        super.onPostExecute(result);
    }
}
