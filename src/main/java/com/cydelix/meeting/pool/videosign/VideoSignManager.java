/*
 * Process-wide singleton that tracks whether video sign-in is on and which user is currently being
 * signed in. State changes arrive through onVideoSignStateChanged and onSignUserChanged: the first
 * notifies status observers and the second notifies event callbacks. A user change is dropped
 * unless the status is on, so the state must be switched on before user changes are delivered.
 * release empties both listener lists and drops the singleton, so the next getManager call builds
 * a fresh instance.
 */
package com.cydelix.meeting.pool.videosign;

import android.text.TextUtils;

import com.cydelix.service.bean.GNetUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  : 视频签到管理
 */

public class VideoSignManager {

    private static final String TAG = "VideoRollCall";
    private static VideoSignManager instance;
    private boolean statusOn = false;
    private List<VideoSignStatusObserver> videoSignStatusObserverList;
    /**
     * -1 means no current user; reset and a null user both restore it.
     */
    private long currentUserId = -1;
    private List<VideoSignEventsCallback> videoSignEventsCallbacks = null;


    private VideoSignManager() {
    }

    /**
     * The lock is taken only while no instance exists, and the inner check stops two threads that
     * both saw null from each building an instance.
     */
    public static VideoSignManager getManager() {
        if (instance == null) {
            synchronized (VideoSignManager.class) {
                if (instance == null) {
                    instance = new VideoSignManager();
                }
            }
        }
        return instance;
    }

    /**
     * The for-each loop walks the live ArrayList, so an observer must not register or unregister
     * from inside onStateChanged, or the loop throws ConcurrentModificationException.
     */
    private void notifySignStateChanged(boolean isOn) {
        if (null != videoSignStatusObserverList) {
            for (VideoSignStatusObserver observer : videoSignStatusObserverList) {
                observer.onStateChanged(isOn);
            }
        }
    }

    private void notifySignUserChanged(GNetUser user) {
        if (null != videoSignEventsCallbacks) {
            for (VideoSignEventsCallback observer : videoSignEventsCallbacks) {
                observer.onCurrentUserChanged(user);
            }
        }
    }

    /**
     * 取消视频签到观察者
     *
     * @param observer 取消回调
     * @hide
     */
    public void cancelObserveVideoSignStatus(VideoSignStatusObserver observer) {
        if (null != videoSignStatusObserverList) {
            videoSignStatusObserverList.remove(observer);
        }
    }


    public long getCurrentUserId() {
        return currentUserId;
    }


    public boolean isStatusOn() {
        return statusOn;
    }

    /**
     * 观察者
     *
     * @param observer
     */
    public void observeVideoSignStatus(VideoSignStatusObserver observer) {
        // Both lists are created on first registration. An observer added twice is stored and
        // notified twice, and each remove call takes out one copy.
        if (videoSignStatusObserverList == null) {
            videoSignStatusObserverList = new ArrayList<>();
        }
        videoSignStatusObserverList.add(observer);
    }

    /***
     * @hide 主持人切换人
     * @param user
     */
    public void onSignUserChanged(GNetUser user) {
        // While sign-in is off the call is ignored: the id stays as it was and no callback fires.
        // With status on, user 42 sets currentUserId to 42 and callbacks receive that user; null
        // sets it to -1 and callbacks receive null.
        if (!statusOn) return;
        if (user != null) {
            currentUserId = user.getUserId();
        } else {
            currentUserId = -1;
        }
        notifySignUserChanged(user);
    }


    /**
     * @param state
     * @hide 视频签到状态改变
     */
    public void onVideoSignStateChanged(String state) {
        // Only "1" switches sign-in on. Any other non-empty value switches it off, notifies
        // observers first, then clears the user through reset. A null or empty value changes
        // nothing and notifies no one. Every accepted call notifies, even if the state is
        // unchanged: "1" sent twice gives two onStateChanged(true) calls.
        if (!TextUtils.isEmpty(state)) {
            if (TextUtils.equals("1", state)) {
                statusOn = true;
                notifySignStateChanged(true);
            } else {
                statusOn = false;
                notifySignStateChanged(false);
                reset();
            }
        }
    }


    /**
     * 注册视频签到回调
     *
     * @param callback
     * @hide
     */
    public void registerVideoSignEvents(VideoSignEventsCallback callback) {
        if (videoSignEventsCallbacks == null) {
            videoSignEventsCallbacks = new ArrayList<>();
        }
        videoSignEventsCallbacks.add(callback);
    }

    /**
     * After this, getManager returns a new instance with status off and user -1, while any
     * reference still held to this object keeps its old status and user id.
     */
    public void release() {
        if (videoSignEventsCallbacks != null) {
            videoSignEventsCallbacks.clear();
        }
        if (videoSignStatusObserverList != null) {
            videoSignStatusObserverList.clear();
        }
        instance = null;
    }

    /**
     * Clears the state without notifying observers or callbacks.
     */
    public void reset() {
        statusOn = false;
        currentUserId = -1;
    }


    /**
     * 反注册视频签到回调
     *
     * @param callback
     * @hide
     */
    public void unRegisterVideoSignEvents(VideoSignEventsCallback callback) {
        if (videoSignEventsCallbacks != null) {
            videoSignEventsCallbacks.remove(callback);
        }
    }


}
