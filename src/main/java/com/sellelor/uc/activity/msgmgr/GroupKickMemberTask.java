/*
 * Sends a request to remove a list of members from a group off the UI thread, with the current
 * user's id from SessionManager3, and shows a waiting dialog while it runs. When the request is
 * done, the dialog is closed first. On errorCode 0, each positive id is reported to the listener,
 * one call per id. Any other code is shown to the user as a network error.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.MemberListActivity;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.DiscussionManager;

import java.util.List;

/**
 * 踢人操作Task
 */
public class GroupKickMemberTask extends AsyncTask<Void, Void, ReturnMessage> {
    private Context context;
    private int groupId; // 群组ID
    private Dialog waitingDialog;
    private List<Integer> userIds; // 群组成员id列表
    /**
     * Gets one onMemberSelected call for each removed id, and only after a successful request.
     */
    private MemberListActivity.OnMemberSelectedListener listener; // 群组中选择结果回调接口

    /**
     * 构造函数
     *
     * @param context  the context
     * @param groupId  the group id
     * @param userIds  the user id to kicked
     * @param listener the callback listener
     */
    public GroupKickMemberTask(Context context, int groupId, List<Integer> userIds, MemberListActivity.OnMemberSelectedListener listener) {
        this.groupId = groupId;
        this.userIds = userIds;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // Runs on a worker thread. It passes the whole id list and the group id, with the
        // logged-in user's id as the third argument.
        return DiscussionManager.getInstance().removeMembers(groupId, userIds,
                SessionManager3.getInstance().getUserId());
    }

    @Override
    protected void onPreExecute() {
        waitingDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // The dialog is closed before the context check, so it also goes away when the method
        // returns early.
        if (null != waitingDialog) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        if (context == null) {
            LogUtil.warn("GroupKickMemberTask", "onPostExecute->activity has been destroyed");
            return;
        }
        int errorCode = result.errorCode;
        // Only 0 counts as success. For example, ids [12, 0, 7] give onMemberSelected(12) and then
        // onMemberSelected(7), because 0 fails the positive check below.
        if (errorCode == 0) {
            if (listener != null) {
                for (Integer userId : userIds) {
                    if (userId <= 0) {
                        continue;
                    }
                    listener.onMemberSelected(userId);
                }
            } else {
                LogUtil.warn("GroupKickMemberTask", "onPostExecute->not found listener to callBack");
            }
        } else { //不成功就提示
            CommonErrorHandler.showNetworkError(context, errorCode, null);
        }
    }
}
