package com.sellelor.uc.activity.chat;

import android.app.Dialog;
import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Link span for a document summary that opens the document on click, downloading it first when no
 * local copy exists. The local file name is the MD5 of the document URL plus the format, under the
 * app docs directory, so the same URL always maps to the same cached file. Download progress
 * arrives through callBack and is posted via TimerUtil2 to runnables that receive this span. A
 * waiting dialog, whose cancel listener gets the task id, stays up until dismissProgress runs.
 */
public class SummarySpan extends URLSpan implements FileTransportFS.FSDownloadCallBack {
    DocumentInfo documentInfo;
    Context context;

    private Dialog progressDialog;

    protected SummarySpan() {
        // URLSpan is given a null URL; clicks are handled by the overridden onClick instead.
        super((String) null);
    }

    @Override
    public void callBack(long taskId, String extra, String filePath, int result, int percent) {
        LogUtil.debug("SummarySpan", "downloadMedia->taskId = %d, result = %d, percent = %d", taskId, result, percent);

        // Any nonzero result goes to the failure runnable together with its code. Result 0 below
        // 100 percent is ignored, and only completion posts the open runnable.
        if (result != 0) {
            TimerUtil2.post2(new SummarySpanTaskRunnable(this, result));
        } else if (percent >= 100) {
            TimerUtil2.post2(new SummarySpanDownloadRunnable(this, filePath));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        download(view.getContext(), documentInfo);
        LogUtil.debug("SummarySpan", "onClick->summary: %s", documentInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    void dismissProgress() {
        // This is safe to call repeatedly, because the reference is cleared after the first
        // dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void download(Context context, DocumentInfo documentInfo) {
        // The context and document are stored so the posted runnables can use them after the
        // download finishes.
        this.context = context;
        this.documentInfo = documentInfo;

        String md5 = DigestUtil.md5(documentInfo.url);
        String filePath = AppDirectories.getDocsDir() + md5 + "." + documentInfo.getLowerFormat();

        // An existing cached file opens immediately, with no network request and no waiting
        // dialog.
        if (FileUtil.fileExists(filePath)) {
            FileUtil.showFileView(context, filePath, documentInfo.getNormalizedFormat());
        } else {
            startDownload(context, documentInfo, filePath);
        }
    }

    private void startDownload(Context context, DocumentInfo documentInfo, String filePath) {
        // The request id is a random number from 0 to 9999.
        long uniqueId = (long) (Math.random() * 10000);
        ReturnMessage returnMessage = FileTransportManager.instance().fsDownload(documentInfo.url, null, filePath, uniqueId, this);

        if (returnMessage.isSuccess()) {
            // The task id is parsed from the body's string form, and a body that is not numeric
            // yields 0.
            int taskId = TextHelper.parseIntOrZero(String.valueOf(returnMessage.body));
            // The dialog is stored so that dismissProgress can close it once callBack reports the
            // outcome.
            progressDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, new SummarySpanCancelListener(this, taskId));
        } else {
            CommonErrorHandler.showNetworkError(context, returnMessage.errorCode, null);
        }
    }
}
