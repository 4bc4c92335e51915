/*
 * Receives one file from a download URL into an absolute local path through FileTransportManager.
 * Transfer callbacks are queued as JobHandler messages. The handler turns each one into
 * publishProgress(result, percent) before the base handling: start is (0, 0), progress is (0,
 * percent), success is (0, 100), and failure is (code, 0). startRecv must run first, because it
 * records the task id that isReceiving and stopRecv rely on.
 */
package com.sellelor.uc.base.file;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;

public class FSFileRecv extends FileRecv implements FileTransportFS.FSDownloadCallBack
{
    private static final String TAG = "FSFileRecv";
    private String downUrl;
    private String localSavePath;
    /**
     * Stays zero until startRecv succeeds, and is also zero when the returned body does not parse
     * as an integer.
     */
    private int recvTaskId;

    private JobHandler UIHandler;

    public FSFileRecv(String downUrl, String localSavePath)
    {
        if (downUrl == null)
        {
            throw new NullPointerException("Invalid param of downUrl null!");
        }
        else if (!FileUtil.isAbsolutePath(localSavePath))
        {
            throw new IllegalArgumentException("Invalid param of localSavePath not a legal absolute path:" + localSavePath);
        }

        this.downUrl = downUrl;
        this.localSavePath = localSavePath;
        // One handler per receiver, so every callback for this file passes through the same queue.
        this.UIHandler = createJobHandler();
    }

    private JobHandler createJobHandler()
    {
        return new JobHandler()
        {
            @Override
            protected void failed(Object obj)
            {
                // The default code 1 applies when the failure message carries no Integer.
                int result = 1;
                if (obj instanceof Integer)
                {
                    result = (Integer)obj;
                }
                FSFileRecv.this.publishProgress(result, 0);
                super.failed(obj);
            }

            @Override
            protected void progress(Object obj)
            {
                if (obj instanceof Integer)
                {
                    FSFileRecv.this.publishProgress(0, (Integer)obj);
                }
                else
                {
                    LogUtil.warn(TAG, "jobHandler-progress->invalid param object %s", obj);
                }
                super.progress(obj);
            }

            @Override
            protected void start(Object obj)
            {
                FSFileRecv.this.publishProgress(0, 0);
                super.start(obj);
            }

            @Override
            protected void succeed(Object obj)
            {
                FSFileRecv.this.publishProgress(0, 100);
                super.succeed(obj);
            }
        };
    }

    @Override
    public void callBack(long taskId, String downUrl, String localSavePath, int result, int percent)
    {
        LogUtil.debug(TAG, "downloadMedia->taskId = %d, result = %d, percent = %d", taskId, result, percent);
        if (result != 0)
        {
            // The non-zero code travels as the message object, so failed() publishes the actual
            // code.
            UIHandler.obtainMessage(JobHandler.JOB_FAILED, result).sendToTarget();
        }
        else
        {
            if (percent >= 100)
            {
                UIHandler.sendEmptyMessage(JobHandler.JOB_SUCCEED);
            }
            else
            {
                UIHandler.obtainMessage(JobHandler.JOB_PROGRESS, percent).sendToTarget();
            }
        }

    }

    @Override
    public String getFileLocalPath()
    {
        return localSavePath;
    }

    @Override
    public boolean isAlreadyReceived()
    {
        return FileUtil.fileExists(localSavePath);
    }

    @Override
    public boolean isReceiving()
    {
        return FileTransportManager.instance().getFsDownloadTask(recvTaskId) != null;
    }

    @Override
    public void startRecv()
    {
        super.init();
        // A random key from 0 to 9999; for example, 0.42317 becomes 4231 after truncation.
        long localKey = (long)(Math.random() * 10000);
        ReturnMessage result = FileTransportManager.instance().fsDownload(downUrl, null, localSavePath, localKey, this);
        if (result.isSuccess())
        {
            // The manager's body holds the task id. Going through a string turns any non-numeric
            // body into 0.
            recvTaskId = TextHelper.parseIntOrZero(String.valueOf(result.body));
            UIHandler.sendEmptyMessage(JobHandler.JOB_START);
        }
        else
        {
            UIHandler.sendEmptyMessage(JobHandler.JOB_ERROR);
        }
    }

    @Override
    public void stopRecv()
    {
        // The base state is released before the manager cancels the task.
        super.unInit();
        FileTransportManager.instance().cancelFSDownloadByTaskId(recvTaskId);
    }

}
