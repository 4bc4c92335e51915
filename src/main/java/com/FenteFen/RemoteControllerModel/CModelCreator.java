/*
 * Keeps one process-wide holder of a CRemoteControllerModel behind a read-write lock and hands the
 * model out as IRemoteControllerModel. init creates the holder, then initializes its model with
 * the app context and server address. unInit un-initializes that model and drops the holder, so a
 * later init builds a fresh model. getRCModel returns null whenever no holder exists, both before
 * the first init and after unInit.
 */
package com.FenteFen.RemoteControllerModel;

import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CModelCreator
{
    private CModelCreator()
    {}

    private boolean executeInit(Context in_clAppContext,
                                String in_clServerAddr)
    {
        return((null != m_clRCModel) &&
               m_clRCModel.init(in_clAppContext, in_clServerAddr));
    }

    private void executeUnInit()
    {
        if (null != m_clRCModel)
            m_clRCModel.unInit();
    }

    // true only when this call created the instance
    static private boolean createInstance()
    {
        boolean bRslt = false;
        if ((null != f_clInstanceLock) && (null == s_clInstance))
        {
            f_clInstanceLock.writeLock().lock();
            // Checked again under the write lock, so when two callers race past the outer check
            // only one assigns the holder and the other returns false.
            if (null == s_clInstance)
            {
                s_clInstance = new CModelCreator();
                bRslt = (null != s_clInstance);
            }
            f_clInstanceLock.writeLock().unlock();
        }

        return bRslt;
    }

    static private void destroyInstance()
    {
        if (null != f_clInstanceLock)
        {
            f_clInstanceLock.writeLock().lock();
            s_clInstance = null;
            f_clInstanceLock.writeLock().unlock();
        }
    }

    static private CModelCreator getInstance()
    {
        CModelCreator clRslt;
        f_clInstanceLock.readLock().lock();
        if (null == s_clInstance)
            clRslt = null;
        else
            clRslt = s_clInstance;
        f_clInstanceLock.readLock().unlock();
        return clRslt;
    }

    static public IRemoteControllerModel getRCModel()
    {
        CModelCreator clInstance;
        IRemoteControllerModel clRslt = null;
        if (null != (clInstance = getInstance()))
            clRslt = clInstance.m_clRCModel;
        return clRslt;
    }

    static public boolean init(Context in_clAppContext,
                               String  in_clServerAddr)
    {
        boolean bRslt = false;
        // A second init while a holder already exists returns false without touching the running
        // model; call unInit first to initialize again.
        if (createInstance())
        {
            CModelCreator clInstance;
            if ((null != (clInstance = getInstance())) &&
                clInstance.executeInit(in_clAppContext, in_clServerAddr))
                bRslt = true;
        }
        return bRslt;
    }

    static public void unInit()
    {
        CModelCreator clInstance;
        if (null != (clInstance = getInstance()))
        {
            clInstance.executeUnInit();
            // The model is un-initialized before the holder is cleared, so getRCModel keeps
            // returning the same object until this point and null afterwards.
            destroyInstance();
        }
    }

    //成员变量定义
    static final private ReentrantReadWriteLock f_clInstanceLock =
        new ReentrantReadWriteLock();
    static private CModelCreator s_clInstance = null;

    /**
     * Created together with each holder, so each init/unInit cycle works on a new model object
     * rather than reusing the previous one.
     */
    private CRemoteControllerModel m_clRCModel = new CRemoteControllerModel();
}
