/*
 * Base for receiving one file: a subclass runs the transfer (start, stop, state) and gives the
 * local path, while this class keeps the progress listener, passes progress on to it, and opens
 * the finished file. The cancelByUser flag ties these steps together: init clears it, unInit sets
 * it, and once it is set publishProgress drops every update, so the listener is not called after a
 * receive has been stopped.
 */
package com.sellelor.uc.base.file;

import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;

/**
 * 使用方法：
 * 1、调用{@link #setListener(OnProgressUpdateListener)}设置下载进度页面
 * 2、调用{@link #startRecv()}开始接收文件
 * 3、调用{@link #show(Context)}打开文件
 * 4、调用{@link #stopRecv()}停止接收文件
 *
 */
public abstract class FileRecv {
    private static final String TAG = "FileRecv";

    protected OnProgressUpdateListener listener;
    /**
     * Set by unInit and cleared by init; while it is true, publishProgress drops updates, so a new
     * receive must go through init or its progress stays muted after an earlier cancel.
     */
    protected boolean cancelByUser = false;

    protected void init(){
        cancelByUser = false;
    }

    protected void unInit(){
        cancelByUser = true;
    }

    /**
     * Updates are dropped, with only a log line, when no listener is set or after unInit;
     * otherwise both values go to the listener unchanged.
     */
    protected void publishProgress(int progress, int currSize) {
        if (listener != null) {
            if(cancelByUser){
                LogUtil.i(TAG,"publishProgress->already cancelled by user, stop publish progress");
                return;
            }
            listener.onProgressUpdate(progress, currSize);
        } else {
            LogUtil.w(TAG, "publishProgress->progress listener is null");
        }
    }

    public void setListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Only logs when context is null; otherwise whether a file exists at getFileLocalPath decides
     * between opening it and showing the not-exist message.
     */
    public void show(Context context) {
        if(context == null){
            LogUtil.w(TAG,"show -> context is null!");
            return;
        }
        String localPath = getFileLocalPath();
        if (FileUtil.fileExists(localPath)) {
            String ext = FileUtil.getFileExtension(localPath);
            // The extension picks the action: a path ending in .APK matches case-insensitively and
            // goes to the installer, while .pdf opens in a viewer with the MIME type derived from
            // that extension.
            if ("apk".equalsIgnoreCase(ext)) {
                DeviceInfoUtil.installApk(context, localPath);
            } else {
                FileUtil.showFileView(context, localPath, FileUtil.getMimeType(ext));
            }       
        } else{
            DialogUtil2.showMessage(context.getString(R.string.chat_file_notexist_msg), context, true);
        }
    }

    public abstract String getFileLocalPath();

    public abstract void startRecv();

    public abstract void stopRecv();

    /** 正在接收文件 */
    public abstract boolean isReceiving();

    /** 文件是否已经接收完毕，可以显示了 */
    public abstract boolean isAlreadyReceived();

    /**
     * 文件下载进度监听器
     */
    public interface OnProgressUpdateListener {
        /**
         * @param progress 当前进度
         * @param total 进度总长度
         */
        public void onProgressUpdate(int progress, int total);
    }
}
