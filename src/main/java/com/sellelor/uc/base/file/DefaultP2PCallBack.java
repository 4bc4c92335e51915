/*
 * Forwards peer-to-peer transfer callbacks to a wrapped listener. On the first callback after a
 * first-call task has been set, it also posts that task once through TimerUtil2.
 */
package com.sellelor.uc.base.file;

import com.sellelor.uc.base.util.TimerUtil2;

public class DefaultP2PCallBack implements FileTransportP2P.P2PTransportCallBack
{
    private transient int percent;

    private long taskId;
    private long localKey;
    private boolean firstCallBack = true;
    private Runnable firstCallTask;
    private FileTransportP2P.P2PTransportCallBack listener;

    public DefaultP2PCallBack(long taskId, long localKey, FileTransportP2P.P2PTransportCallBack listener)
    {
        this.taskId = taskId;
        this.localKey = localKey;
        this.listener = listener;
    }

    @Override
    public void callBack(long taskId, short roleType, int fileSize, int result, String path)
    {
        // The flag clears only when a task is actually posted. If no task is set at the first
        // callback, a task set later still runs on the next one. After that, callbacks never post
        // it again.
        if (firstCallBack)
        {
            if (null != firstCallTask)
            {
                TimerUtil2.post2(firstCallTask);
                firstCallBack = false;
            }
        }

        if (listener != null)
        {
            listener.callBack(taskId, roleType, fileSize, result, path);
        }
    }

    public FileTransportP2P.P2PTransportCallBack getListener()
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

    public long getTaskId()
    {
        return taskId;
    }

    /**
     * Must be set before transfer callbacks arrive for it to run on the earliest one.
     */
    public void setFirstCallTask(Runnable firstCallTask)
    {
        this.firstCallTask = firstCallTask;
    }

    public void setListener(FileTransportP2P.P2PTransportCallBack listener)
    {
        this.listener = listener;
    }

    public void setTaskId(long taskId)
    {
        this.taskId = taskId;
    }

}
