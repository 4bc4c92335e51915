/*
 * Runs once the android buffer has been handed off. It sends JOB_START, stores a new LogUploader
 * in LogService.uploadTask so cancelUpload can reach it, and runs the uploader on the default
 * executor.
 */
package com.sellelor.uc.base.log;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.util.ExecutorUtil;

/**
 * 日志刷出完成后执行<br>
 * (通知任务开始并启动日志上传)
 * 
 */
final class UploadStartCallback implements ItemCallback {

    final JobHandler handler;

    UploadStartCallback(JobHandler handler) {
        this.handler = handler;
    }

    /** 触发日志上传工作 */
    @Override
    public void onItem(Object data) {
        handler.sendEmptyMessage(JobHandler.JOB_START);
        LogUploader uploader = new LogUploader(handler);
        LogService.uploadTask = uploader;
        ExecutorUtil.defaultExecutor.execute(uploader);
    }
}
