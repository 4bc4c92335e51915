/*
 * Wraps a file-server download listener so that the transfer is dropped from FileTransportManager,
 * keyed by the local key, once it completes or fails. Every callback is then passed unchanged to
 * the wrapped listener.
 */
package com.sellelor.uc.base.file;

import android.os.AsyncTask;

import com.sellelor.uc.base.log.LogUtil;

public class DefaultFSDownloadCallBack implements FileTransportFS.FSDownloadCallBack
{

    private static final String TAG = "DefaultFSDownloadCallBack";
    private transient int percent;

    private long taskId;
    private long localKey;
    private FileTransportFS.FSDownloadCallBack listener;
    private AsyncTask task;

    public DefaultFSDownloadCallBack(long taskId, long localKey, FileTransportFS.FSDownloadCallBack target)
    {
        this.taskId = taskId;
        this.localKey = localKey;
        this.listener = target;
    }

    @Override
    public void callBack(long taskId, String downUrl, String localSavePath, int result, int percent)
    {
        // Removal happens on a zero result at 100 percent or more, or on any non-zero result.
        // Intermediate progress, such as result 0 at 40 percent, is only forwarded.
        if (result == 0)
        {
            if (percent >= 100)
            {
                // The task is removed before the listener is called, for completion and failure
                // alike.
                FileTransportManager.instance().removeFsDownloadTask(localKey);
            }
        }
        else
        {
            LogUtil.warn(TAG, "callBack->taskId = %d, downUrl =%s, localSavePath = %s, result = %d, precent = %d", taskId, downUrl, localSavePath, result, percent);
            FileTransportManager.instance().removeFsDownloadTask(localKey);
        }

        // The manager cleanup above still happens when no listener is set.
        if (listener != null)
        {
            listener.callBack(taskId, downUrl, localSavePath, result, percent);
        }
    }

    public FileTransportFS.FSDownloadCallBack getListener()
    {
        return listener;
    }

    public long getLocalKey()
    {
        return localKey;
    }

    public int getPercent()
    {
        return percent;
    }

    public AsyncTask getTask()
    {
        return task;
    }

    public long getTaskId()
    {
        return taskId;
    }

    public void setListener(FileTransportFS.FSDownloadCallBack listener)
    {
        this.listener = listener;
    }

    public void setTask(AsyncTask task)
    {
        this.task = task;
    }

    public void setTaskId(long taskId)
    {
        this.taskId = taskId;
    }

}
