package com.sellelor.sdk.control.sdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class QSRemoteControlCreator {

    private static final ReentrantReadWriteLock f_clInstanceLock = new ReentrantReadWriteLock();
    private static QSRemoteControlCreator mRemoteControlCreator;
    private QSRemoteControlSDKImpl mRemoteControllerSDK;

    public QSRemoteControlCreator() {
        mRemoteControllerSDK = new QSRemoteControlSDKImpl();
    }

    private static QSRemoteControlCreator createInstance() {

        QSRemoteControlCreator qsRemoteControlCreator = null;

        if (f_clInstanceLock != null) {
             qsRemoteControlCreator = mRemoteControlCreator;
            if (qsRemoteControlCreator == null) {
                // Rechecked under the write lock so two threads that both saw null create only one
                // instance.
                f_clInstanceLock.writeLock().lock();
                if (mRemoteControlCreator == null) {
                    qsRemoteControlCreator = new QSRemoteControlCreator();
                    mRemoteControlCreator = qsRemoteControlCreator;
                }
                // another thread may have created the instance while waiting for the lock
                qsRemoteControlCreator = mRemoteControlCreator;
                f_clInstanceLock.writeLock().unlock();
            }
        }
        return qsRemoteControlCreator;
    }

    private static QSRemoteControlCreator getInstance() {

        f_clInstanceLock.readLock().lock();
        QSRemoteControlCreator remoteControlCreator = mRemoteControlCreator;
        if (mRemoteControlCreator == null) {
            remoteControlCreator = null;
        }
        f_clInstanceLock.readLock().unlock();
        return remoteControlCreator;
    }

    /**
     * The fast path returns the existing SDK after a read-locked lookup; the first call falls
     * through to createInstance, so callers get the same SDK object on every later call.
     */
    public static IQSRemoteControlSDK getRemoteControlSDK() {
        QSRemoteControlCreator remoteControlCreator = getInstance();
        IQSRemoteControlSDK iqsRemoteControlSDK = null;
        if (remoteControlCreator != null) {
            iqsRemoteControlSDK = remoteControlCreator.mRemoteControllerSDK;
        } else {
            remoteControlCreator = createInstance();
            if (remoteControlCreator != null) {
                iqsRemoteControlSDK = remoteControlCreator.mRemoteControllerSDK;
            }
        }
        return iqsRemoteControlSDK;

    }


}
