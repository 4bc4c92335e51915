package com.sellelor.sdk.control.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Keeps the hosting service in the foreground. startForeground/stopForeground are used when
 * present, with setForeground as the fallback; all are found by reflection.
 */
public class Notifications {
    /**
     * Uses BackgroundService's name so these log lines share that service's tag.
     */
    private static final String TAG = BackgroundService.class.getSimpleName();

    /**
     * ID of the ongoing foreground notification.
     */
    public static final int NOTIF_ID = 1;

    private NotificationManager notificationManager;
    private Method mSetForeground;
    private Method mStartForeground;
    private Method mStopForeground;
    /**
     * These argument arrays are reused; each compat method fills them just before invoking.
     */
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];

    // Signatures of the service foreground methods, looked up by reflection.
    @SuppressWarnings("rawtypes")
    private static final Class[] mSetForegroundSignature = new Class[] {
            boolean.class};
    @SuppressWarnings("rawtypes")
    private static final Class[] mStartForegroundSignature = new Class[] {
            int.class, Notification.class};
    @SuppressWarnings("rawtypes")
    private static final Class[] mStopForegroundSignature = new Class[] {
            boolean.class};

    private Context mContext;

    /**
     * context must be the Service itself, because the foreground methods are looked up on its
     * class and invoked on it.
     */
    Notifications(Context context) {
        mContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Must run before any start or stop call. If either of the newer methods is missing, both are
     * cleared and setForeground is required; if that is also missing, this throws
     * IllegalStateException.
     */
    void onServiceCreate() {
        try {
            mStartForeground = mContext.getClass().getMethod("startForeground", mStartForegroundSignature);
            mStopForeground = mContext.getClass().getMethod("stopForeground", mStopForegroundSignature);
            return;
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            mStartForeground = mStopForeground = null;
        }
        try {
            mSetForeground = mContext.getClass().getMethod("setForeground", mSetForegroundSignature);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("OS doesn't have Service.startForeground OR Service.setForeground!");
        }
    }

    /**
     * Uses the same id as notifyOnGoing, so both the foreground state and the posted notification
     * are removed.
     */
    void onServiceDestroy() {
        stopForegroundCompat(NOTIF_ID);
        notificationManager.cancel(NOTIF_ID);
    }

    /**
     * This is a wrapper around the new startForeground method, using the older
     * APIs if it is not available.
     */
    private void startForegroundCompat(int id, Notification notification) {
        CLogCatAdapter.debug(TAG, "starFortegroundCompat id:" + id);
        // If we have the new startForeground API, then use it.
        if (mStartForeground != null) {
            mStartForegroundArgs[0] = Integer.valueOf(id);
            mStartForegroundArgs[1] = notification;
            invokeMethod(mStartForeground, mStartForegroundArgs);
            return;
        }

        // Fall back on the old API.
        mSetForegroundArgs[0] = Boolean.TRUE;
        invokeMethod(mSetForeground, mSetForegroundArgs);
        notificationManager.notify(id, notification);
    }

    /**
     * This is a wrapper around the new stopForeground method, using the older
     * APIs if it is not available.
     */
    private void stopForegroundCompat(int id) {
        CLogCatAdapter.debug(TAG, "stopForegroundCompat id:" + id);
        // If we have the new stopForeground API, then use it.
        if (mStopForeground != null) {
            mStopForegroundArgs[0] = Boolean.TRUE;
            invokeMethod(mStopForeground, mStopForegroundArgs);
            return;
        }

        // Fall back on the old API: cancel before changing the foreground state.
        notificationManager.cancel(id);
        mSetForegroundArgs[0] = Boolean.FALSE;
        invokeMethod(mSetForeground, mSetForegroundArgs);
    }

    /**
     * Failures inside the reflected call are only logged, so callers cannot tell whether the
     * foreground state changed.
     */
    private void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(mContext, args);
        } catch (InvocationTargetException e) {
            CLogCatAdapter.error(TAG, "Unable to invoke method");
        } catch (IllegalAccessException e) {
            CLogCatAdapter.error(TAG, "Unable to invoke method");
        }
    }

    /**
     * intent is ignored; every call posts an empty Notification under NOTIF_ID.
     */
    synchronized void notifyOnGoing(Intent intent) {
        startForegroundCompat(NOTIF_ID, new Notification());
    }
}
