/*
 * Sends a feedback message with the user's name, email and an optional log through SessionManager2
 * on a background thread. A waiting dialog is shown in the meantime, and cancelling it cancels the
 * task. When it finishes, the error code is passed to the callback and stored as a success flag in
 * ConfigManager. The message body must be set with setContent before execute.
 */
package com.sellelor.uc.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

public class FeedbackCommitTask extends AsyncTask<String, Void, Integer> {
    private Context context;
    private Dialog waitDialog;
    /**
     * Not set by the constructor, so it stays null unless setContent is called before the task
     * runs.
     */
    private String content;
    private String userName;
    private String userEmail;
    private boolean withLog;
    private ItemCallback callback;

    public FeedbackCommitTask(Context ctx, String userName, String userEmail, boolean withLog,
        ItemCallback callback) {
        super();
        this.context = ctx;
        this.userName = userName;
        this.userEmail = userEmail;
        this.withLog = withLog;
        this.callback = callback;
    }

    @Override
    protected void onCancelled() {
        LogUtil.info("CommitFeedbackTask", "onCancelled -> [UCCServer] cancel upload log task success");
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Cancelling the dialog calls cancel(true), which leads to onCancelled instead of
        // onPostExecute, and onCancelled dismisses the dialog.
        waitDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtil.info("CommitFeedbackTask", "onCancel -> [UCCServer] cancel the task of upload log");
                cancel(true);
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // This code is returned when commitFeedback gives no message. Otherwise the message's own
        // error code, 0 on success, is used.
        int errCode = 171;
        ReturnMessage retMsg = SessionManager2.getInstance().commitFeedback(userName, userEmail, content, withLog);
        if (retMsg != null) {
            errCode = retMsg.errorCode;
        }
        return errCode;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        super.onPostExecute(result);
        // A task built with a null context returns here without dismissing the dialog or calling
        // back.
        if (context == null) {
            LogUtil.warn("CommitFeedbackTask", "onPostExecute -> Activity has been destroyed!");
            return;
        }

        // The dialog is dropped after dismissing so a later onCancelled does not dismiss it again.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }

        if (result != 0) {

        }

        // The callback receives the raw error code, and afterwards last_feedback_result is stored
        // as true only when that code is 0.
        if (callback != null) {
            callback.onItem(result);
        }

        //记录本次反馈是否成功
        ConfigManager.getInstance().setBoolean("last_feedback_result", result == 0);
    }
}
