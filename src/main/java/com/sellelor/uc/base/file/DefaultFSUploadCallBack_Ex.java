/*
 * Performs the same per-message upload handling through the eight-argument callBack, which
 * receives both the previous and the current download URL. Only the current URL decides success
 * and is written into the message content; the previous one appears only in logs. Progress is
 * throttled into JOB_PROGRESS posts on the chat session's handler, and failures become JOB_FAILED.
 * A finished upload persists and delivers the updated message and relocates the local file. After
 * completion or failure, the task is removed from FileTransportManager and msg, listener and task
 * are cleared.
 */
package com.sellelor.uc.base.file;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.APIFileDetailType;
import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.chat.MediaHelper2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.msgmgr.JobHandlerManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageSender;

/**
 * Function:处理FS上传音视频回调函数
 *
 */
public class DefaultFSUploadCallBack_Ex implements FileTransportFS.FSUploadCallBack_Ex
{

    private static final String TAG = "DefaultFSUploadCallBack_Ex";
    /**
     * Holds the last percent actually posted, starting at zero. It is the baseline for the
     * five-point step in notifyUI.
     */
    private transient int percent; // 用于上报进度用

    private long taskId;
    /**
     * Taken from msg at construction, so it survives clear().
     */
    private long uploadKey;
    private FileTransportFS.FSUploadCallBack listener;
    private Message msg;
    private AsyncTask task;

    /**
     * A null msg would fail here when its local key is read.
     */
    public DefaultFSUploadCallBack_Ex(Message msg)
    {
        this.msg = msg;
        this.uploadKey = msg.getLocalKey();
    }

    /**
     * A media message keeps its local file path in media_down_url until now. The path is exchanged
     * for the uploaded URL, and MediaHelper2 computes where a file for that URL belongs locally.
     * An image message keeps the path in mediaId and is marked with the file-server detail type.
     * Its destination equals its source, so it returns early with the file unmoved. Content of
     * neither type also returns early, since both paths keep their starting value.
     */
    private void handleSucceed(String media_down_url)
    {
        String localPath = "";
        String mediaId = "";
        Object content = msg.getContent();
        if (content instanceof MediaContent)
        {
            MediaContent mc = (MediaContent)msg.getContent();
            localPath = mc.media_down_url;
            mc.media_down_url = media_down_url;
            // The updated message is stored before it is delivered, so the saved copy already has
            // the server URL.
            SessionManager2.getMessageDao().updateMsg(msg.seq, msg);
            MessageSender.deliverMessage(msg);
            mediaId = MediaHelper2.getLocalPath(mc.media_type, mc.media_down_url);
        }
        else if (content instanceof APIImageContent)
        {
            APIImageContent imageContent = (APIImageContent)msg.getContent();
            localPath = imageContent.mediaId;
            imageContent.mediaId = media_down_url;
            imageContent.detailType = (byte)APIFileDetailType.FSType.getValue();
            SessionManager2.getMessageDao().updateMsg(msg.seq, msg);
            MessageSender.deliverMessage(msg);
            mediaId = localPath;
        }

        // 目标路径与原文件相同时保留原文件
        if (TextUtils.equals(mediaId, localPath))
        {
            return;
        }

        // 目标文件已存在则删除原文件，否则移动原文件
        if (FileUtil.fileExists(mediaId))
        {
            FileUtil.deleteFile(localPath);
        }
        else
        {
            if (!FileUtil.moveFile(localPath, mediaId))
            {
                LogUtil.warn(TAG, "callBack->move file failed:%s to %s", localPath, mediaId);
            }
        }
    }

    private void notifyUI(int result, int percent)
    {
        if (msg == null)
        {
            LogUtil.warn(TAG, "notifyUI->invalid state of msg null");
            return;
        }
        Handler handler = JobHandlerManager.getInstance().getJobHandler(msg.getChatSessionId());
        if (handler == null)
        {
            LogUtil.warn(TAG, "notifyUI->not found handler of sessionID = %d", msg.getChatSessionId());
            return;
        }
        LogUtil.debug(TAG, "callBack->result = %d, percent = %d", result, percent);
        if (result == 0)
        {
            // Example: with 30 last posted, 33 is dropped and 35 is posted and stored. A report of
            // 100 always goes out. The posted object is the local key and the percent joined by an
            // underscore, such as 7_35.
            if (percent >= 100 || (percent - this.percent) >= 5)
            {
                this.percent = percent;
                handler.obtainMessage(JobHandler.JOB_PROGRESS, msg.getLocalKey() + "_" + percent).sendToTarget();
            }
        }
        else
        {
            // Only the local key goes out with a failure; the numeric result is not included.
            handler.obtainMessage(JobHandler.JOB_FAILED, msg.getLocalKey()).sendToTarget();
        }

    }

    /**
     * Called only on terminal outcomes, because clear() nulls msg and stops all further UI
     * notification.
     */
    private void removeCallBack(long taskId)
    {
        FileTransportManager.instance().removeFsUploadTask(taskId);

        clear();
    }

    @Override
    public void callBack(long taskId, String fileName, String localSavePath, int result, int percent, String downUrl, String extra)
    {
        
    }

    /**
     * preDownUrl is only logged; curDownUrl is the URL that replaces the local path on success.
     */
    @Override
    public void callBack(long taskId, String fileName, String localSavePath, int result, int percent, String preDownUrl, String extra, String curDownUrl)
    {
    	LogUtil.debug(TAG, "callBack->taskId = %d, result = %d, percent = %d, downURL = %s", taskId, result, percent, preDownUrl);
        if (result == 0)
        {
            // Below 100 percent, a zero result only reports progress, and the task stays
            // registered.
            if (percent >= 100)
            {
                LogUtil.info(TAG, "callBack->downURL = %s", preDownUrl);
                // 成功，则更新
                if (TextUtils.isEmpty(curDownUrl))
                {
                    result = 1; // 没有新的url则视为失败，这样其业务层也可以给出失败提示
                }
                else
                {
                    handleSucceed(curDownUrl);
                }
                // This notification has to precede removeCallBack; once msg is cleared, notifyUI
                // logs a warning and posts nothing.
                notifyUI(result, percent);
                removeCallBack(taskId);
            }
            else
            {
                notifyUI(result, percent);
            }
        }
        else
        {
            LogUtil.warn(TAG, "callBack->taskId = %d, downUrl =%s, localSavePath = %s, result = %d, precent = %d", taskId, preDownUrl, localSavePath, result, percent);
            notifyUI(result, percent);
            removeCallBack(taskId);
        }
    }

    /**
     * The key, task id and progress baseline remain, so getLocalKey and getTaskId still answer
     * afterwards.
     */
    public void clear()
    {
        this.listener = null;
        this.msg = null;
        this.task = null;
        LogUtil.debug(TAG, "clear->");
    }

    public long getLocalKey()
    {
        return this.uploadKey;
    }

    public Message getMsg()
    {
        return msg;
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

    public synchronized void setListener(FileTransportFS.FSUploadCallBack listener)
    {
        this.listener = listener;
    }

    public void setMsg(Message msg)
    {
        this.msg = msg;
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
