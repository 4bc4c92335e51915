/*
 * When the summary progress dialog is cancelled, stops the summary download by the task id
 * captured at construction and logs the cancel.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;

class SummarySpanCancelListener implements DialogInterface.OnCancelListener {

    final SummarySpan span;

    final int taskId;

    SummarySpanCancelListener(SummarySpan span, int taskId) {
        this.span = span;
        this.taskId = taskId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        FileTransportManager.instance().cancelFSDownloadByTaskId(taskId);
        LogUtil.debug("SummarySpan", "onCancel->summary download task has been canceled");
    }
}
