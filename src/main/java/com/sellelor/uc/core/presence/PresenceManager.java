package com.sellelor.uc.core.presence;

import android.os.Handler;
import android.os.Looper;

import com.sellelor.imlib.thrift.MessagePresence;
import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The online status of the users the screens show: the last status known per user, the users subscribed at the
 * presence server (their changes come as pass-through messages), and the screens that listen for changes.
 * Listeners are told on the main thread.
 */
public class PresenceManager {
    private static final String TAG = "PresenceManager";

    private static final PresenceManager INSTANCE = new PresenceManager();

    /** A screen that shows statuses. allInfo: the list is a full answer of the server, not one change. */
    public interface PresenceListener {
        void onPresenceChanged(boolean allInfo, List<PresenceInfo> infos);
    }

    /** One user's status. */
    public static class PresenceInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int userId;
        public PresenceType presenceType;

        public PresenceInfo(int userId, PresenceType presenceType) {
            this.userId = userId;
            this.presenceType = presenceType;
        }

        @Override
        public String toString() {
            return "PresenceInfo{userId=" + userId + ", presenceType=" + presenceType + "}";
        }
    }

    private final Map<Integer, PresenceType> presences = new HashMap<>();
    private final Set<Integer> subscribed = new LinkedHashSet<>();
    private final List<PresenceListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PresenceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(PresenceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(PresenceListener listener) {
        listeners.remove(listener);
    }

    /** The user's last known status, null when none is known. */
    public synchronized PresenceType getPresence(int userId) {
        return presences.get(userId);
    }

    /** Subscribes the users at the presence server and takes their current statuses from its answer. */
    public void subscribe(final int[] userIds) {
        if (userIds == null || userIds.length == 0) {
            return;
        }
        synchronized (this) {
            for (int userId : userIds) {
                subscribed.add(userId);
            }
        }
        ExecutorUtil.execute(() -> {
            ReturnMessage rm = UcApi.getInstance().queryUserStatus(userIds, userIds, null, false);
            if (rm.isSuccess() && rm.body instanceof List) {
                updateAll(true, castInfos(rm.body));
            } else {
                LogUtil.warn(TAG, "subscribe->query failure, errorCode = %d", rm.errorCode);
            }
        });
    }

    /** Ends every subscription at the presence server. */
    public void unsubscribeAll() {
        synchronized (this) {
            subscribed.clear();
        }
        ExecutorUtil.execute(() -> {
            ReturnMessage rm = UcApi.getInstance().queryUserStatus(null, null, null, true);
            if (!rm.isSuccess()) {
                LogUtil.warn(TAG, "unsubscribeAll->failure, errorCode = %d", rm.errorCode);
            }
        });
    }

    /** Takes the statuses in; the listeners get the list. */
    public void updateAll(boolean allInfo, List<PresenceInfo> infos) {
        if (infos == null) {
            return;
        }
        synchronized (this) {
            for (PresenceInfo info : infos) {
                presences.put(info.userId, info.presenceType);
            }
        }
        notifyListeners(allInfo, infos);
    }

    /** One user's status changed. */
    public void updateOne(int userId, PresenceType presenceType) {
        synchronized (this) {
            presences.put(userId, presenceType);
        }
        List<PresenceInfo> infos = new ArrayList<>(1);
        infos.add(new PresenceInfo(userId, presenceType));
        notifyListeners(false, infos);
    }

    /** A status change the server passed through: the sender's new status. */
    public void processPassThrough(Message msg) {
        if (msg == null || msg.from == null || !(msg.content instanceof MessagePresence)) {
            LogUtil.warn(TAG, "processPassThrough->not a presence message: %s", msg);
            return;
        }
        updateOne(msg.from.userID, ((MessagePresence) msg.content).status);
    }

    /** Asks the statuses of the subscribed users again (after a sign-in or reconnect). */
    public void refresh() {
        int[] userIds;
        synchronized (this) {
            userIds = new int[subscribed.size()];
            int i = 0;
            for (Integer userId : subscribed) {
                userIds[i++] = userId;
            }
        }
        subscribe(userIds);
    }

    /** Forgets every status and subscription (sign-out). */
    public synchronized void reset() {
        presences.clear();
        subscribed.clear();
    }

    /** The user signs out: subscriptions end at the server and are forgotten here. */
    public void logout() {
        unsubscribeAll();
        reset();
    }

    private void notifyListeners(final boolean allInfo, final List<PresenceInfo> infos) {
        final List<PresenceListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        final List<PresenceInfo> list = Collections.unmodifiableList(new ArrayList<>(infos));
        mainHandler.post(() -> {
            for (PresenceListener listener : targets) {
                listener.onPresenceChanged(allInfo, list);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static List<PresenceInfo> castInfos(Object body) {
        return (List<PresenceInfo>) body;
    }
}
