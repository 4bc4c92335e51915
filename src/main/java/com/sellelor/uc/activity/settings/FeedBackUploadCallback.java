/*
 * Reacts to the log-upload job's lifecycle on the feedback screen and, once the log is uploaded,
 * submits the feedback itself. start shows loading and starts the slow-upload timer. succeed and
 * failed both cancel that timer, re-enable the right-hand action and clear loading. On success the
 * job's String result is taken as the uploaded file URL. It is passed to a FeedbackCommitTask with
 * the typed advice, the uploadBeforeLogin flag and the full phone number, and that task's Integer
 * result goes to onUploadResult. On failure an Integer error code chooses the message shown.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;

class FeedBackUploadCallback extends JobHandler {

    /**
     * Holds the most recent commit task; each successful upload replaces it.
     */
    private FeedbackCommitTask uploadTask;

    final FeedBackActivity activity;

    FeedBackUploadCallback(FeedBackActivity feedBackActivity) {
        activity = feedBackActivity;
    }

    /**
     * @see JobHandler#failed(Object)
     **/
    @Override
    protected void failed(Object callback) {
        super.failed(callback);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.setRightEnabled(true, 1f);
        activity.setLoading(false, false);
        activity.showStatus(true, false);
        // Codes 5 and 33 get the disk-full and network messages, each shown with its own code.
        // Code 8 gets a toast instead of a dialog. Any other code, and any result that is not an
        // Integer, gets the generic failure dialog with code 1.
        if (callback != null && (callback instanceof Integer)) {
            int errCode = (Integer) callback;
            if (errCode == 5) {
                DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_disk_full_msg),
                        errCode, null);
            } else if (errCode == 33) {
                DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_network_error_msg),
                        errCode, null);
            } else if (errCode == 8) { // 文件大小超过限制
                DialogUtil2.showToast(activity.getString(R.string.uc_setting_feedback_max_video_size_limit), true);
            } else {
                DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_operate_failure_msg), 1, null);
            }
        } else {
            LogUtil.error(FeedBackActivity.TAG, "failed->the value of callback not instanceof Integer or null");
            DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_operate_failure_msg), 1, null);
        }
    }

    /**
     * @see JobHandler#start(Object)
     **/
    @Override
    protected void start(Object callback) {
        super.start(callback);
        activity.setLoading(true, false);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.start();
        }
    }

    /**
     * @see JobHandler#succeed(Object)
     **/
    @Override
    protected void succeed(Object callback) {
        super.succeed(callback);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.setRightEnabled(true, 1f);
        activity.setLoading(false, false);
        // A result that is not a String is handled as a failure: the error dialog is shown, the
        // status view is turned back on, and no commit task is created.
        if (callback != null && (callback instanceof String)) {
            String fileUrl = (String) callback;
            LogUtil.debug(FeedBackActivity.TAG, "upload log to fs success! （URL -> %s）", fileUrl);
            // 调用提交反馈的接口
            String advice = activity.contentEdit.getText().toString();
            // An empty URL sends the feedback without a log, as with the log switch off.
            uploadTask = new FeedbackCommitTask(activity.context, fileUrl, advice, activity.uploadBeforeLogin, data -> {
                // The commit task's data is cast to Integer, so the task must deliver one.
                activity.onUploadResult((Integer) data);
            });
            uploadTask.setContent(activity.getFullPhoneNumber());
            uploadTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            LogUtil.error(FeedBackActivity.TAG, "succeed->the value of callback not instanceof String or null");
            DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_operate_failure_msg), 1, null);
            activity.showStatus(true, false);
        }
    }
}
