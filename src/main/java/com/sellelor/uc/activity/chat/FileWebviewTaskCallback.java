/*
 * Turns download job events into preview UI updates. Start and progress update the progress
 * display. Success hides the display and loads the saved file. Failure resets the display and
 * shows either the deleted-file dialog or a network error.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.common.CommonErrorHandler;

class FileWebviewTaskCallback extends JobHandler {

    final FileWebviewActivity activity;

    FileWebviewTaskCallback(FileWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void start(Object obj) {
        activity.updateLoadProgress(true, 0);
        super.start(obj);
    }

    @Override
    protected void progress(Object obj) {
        // A payload that is not an Integer counts as 0 percent instead of throwing.
        int progress = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
        activity.updateLoadProgress(true, progress);
        super.progress(obj);
    }

    @Override
    protected void succeed(Object obj) {
        // A payload that is not a String passes null to loadFile.
        String downUrl = obj instanceof String ? (String) obj : null;
        activity.updateLoadProgress(false, 100);
        activity.loadFile(downUrl);
        super.succeed(obj);
    }

    @Override
    protected void failed(Object obj) {
        int errcode = obj instanceof Integer ? ((Integer) obj).intValue() : 0;

        activity.updateLoadProgress(false, 0);
        // Error code 22 gets the deleted-file dialog; any other code, including 0 from a payload
        // that is not an Integer, goes to the shared network error handler.
        if (errcode == 22) {
            activity.showDeletedDialog();
        } else {
            CommonErrorHandler.showNetworkError(activity.context, errcode, null);
        }

        super.failed(obj);
    }
}
