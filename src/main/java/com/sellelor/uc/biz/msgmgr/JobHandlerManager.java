/*
 * Process-wide registry of JobHandler objects keyed by message id, created lazily with
 * double-checked locking on a volatile instance. Lookups and removals return null for unknown ids.
 * putJobHandler ignores null handlers, so every stored value is non-null.
 */
package com.sellelor.uc.biz.msgmgr;

import com.sellelor.uc.base.log.JobHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务处理器
 * 
 */
public class JobHandlerManager
{
    private static volatile JobHandlerManager instance = null;
    
    private Map<Long, JobHandler> jobHandlers = new HashMap<Long, JobHandler>(5);
    
    public static JobHandlerManager getInstance()
    {
        if (instance == null)
        {
            synchronized ("JobHandlerManager") // 同步锁
            {
                if (instance == null)
                {
                    instance = new JobHandlerManager();
                }
            }
        }
        return instance;
    }
    
    public JobHandler removeJobHandler(long messageId)
    {
        return jobHandlers.remove(messageId);
    }
    
    public JobHandler getJobHandler(long messageId)
    {
        return jobHandlers.get(messageId);
    }
    
    /**
     * 存放任务处理器
     */
    public void putJobHandler(long messageId, JobHandler jobHandler)
    {
        if (jobHandler != null)
        {
            // A later put for the same message id replaces the earlier handler.
            jobHandlers.put(messageId, jobHandler);
        }
    }
}
