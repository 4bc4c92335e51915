/*
 * Drives the progress dialog for a video download through its job callbacks. Start opens a
 * cancelable dialog, progress updates its percentage text, succeed closes it and starts playback,
 * and failed closes it with an error message.
 */
package com.sellelor.uc.activity.chat;

import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class VideoDownloadHandler extends JobHandler {
    private TextView progressText;
    private String progressPrefix;
    final VideoPlayActivity activity;

    VideoDownloadHandler(VideoPlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    protected void failed(Object object) {
        LogUtil.info("VideoPlayActivity", "downHandler->failed->object = %s", object);
        // The object must be an Integer error code. Code 170 shows the common_nonetwork_msg
        // string, and any other code shows the network error string.
        if ((Integer) object != 170) {
            activity.dismissDialog();
            activity.showErrorMsg(activity.getString(R.string.common_network_error_msg));
        } else {
            activity.showErrorMsg(activity.getString(R.string.common_nonetwork_msg));
            activity.dismissDialog();
        }
        super.failed(object);
    }

    @Override
    protected void progress(Object object) {
        LogUtil.info("VideoPlayActivity", "downHandler->progress->object = %s", object);
        int progress = (Integer) object;
        // Progress of zero or below is not shown, and progressText stays null until start has run.
        // For example, progress 42 shows the waiting prefix followed by 42%.
        if (progress > 0 && progressText != null) {
            progressText.setText(String.format(progressPrefix + "%d%%", progress));
        }
        super.progress(object);
    }

    @Override
    protected void start(Object object) {
        LogUtil.info("VideoPlayActivity", "downHandler->start->object = %s", object);

        progressPrefix = activity.context.getString(R.string.common_waiting_msg);
        // Cancelling this dialog goes to VideoDownCancelListener, which shows the download
        // confirmation again.
        activity.dialog = DialogUtil2.showCancelableDialog(progressPrefix, activity.context, new VideoDownCancelListener(this));
        progressText = (TextView) activity.dialog.findViewById(R.id.common_progress_msg);

        super.start(object);
    }

    @Override
    protected void succeed(Object object) {
        LogUtil.info("VideoPlayActivity", "downHandler->succeed->object = %s", object);
        activity.dismissDialog();
        activity.startPlay();

        super.succeed(object);
    }
}
