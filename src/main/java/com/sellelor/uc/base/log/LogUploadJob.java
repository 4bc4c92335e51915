/*
 * Cancels the first LogUploader it was given, skipping a null or empty array;
 * LogService.cancelUpload runs it on the single-thread executor.
 */
package com.sellelor.uc.base.log;

import com.sellelor.uc.base.util.ParamTask;

final class LogUploadJob extends ParamTask<LogUploader> {

    LogUploadJob(LogUploader... tasks) {
        super(tasks);
    }

    @Override
    public void execute(LogUploader... tasks) {
        if (tasks != null && (tasks.length > 0) && tasks[0] != null) {
            tasks[0].cancelUpload();
        }
    }
}
