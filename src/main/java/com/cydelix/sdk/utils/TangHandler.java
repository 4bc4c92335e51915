/*
 * Runs one-shot timeouts on one shared Handler, keyed by an integer message code. startTimer
 * stores the callback and posts a delayed empty message, handleMessage takes the callback out and
 * fires it when the message arrives, and stopTimer cancels both. release fires every pending
 * callback at once.
 */
package com.cydelix.sdk.utils;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class TangHandler extends Handler {

    private static TangHandler instance = new TangHandler();

    private TangHandler() {
    }

    public static TangHandler getInstance() {
        return instance;
    }

    Map<Integer, Callback> callbackMap = new HashMap<>();

    @Override
    public synchronized void handleMessage(Message msg) {
        // Each callback fires at most once through here and is removed before it fires.
        Callback callback = callbackMap.remove(msg.what);
        if (callback != null) {
            callback.OnTimeOut(msg.what);
        }
    }

    public interface Callback {
        void OnTimeOut(int msg);
    }

    public synchronized void release() {
        // Copying and then clearing before firing means callbacks run against an emptied map.
        // Messages still queued stay posted but find no callback when they arrive.
        Map<Integer, Callback> callbackMap1 = new HashMap<>(callbackMap);
        callbackMap.clear();
        for (Map.Entry<Integer, Callback> callback : callbackMap1.entrySet()) {
            if (callback.getValue() != null) {
                callback.getValue().OnTimeOut(callback.getKey());
            }
        }
        callbackMap1.clear();
    }

    public void startTimer(int msg, long delay, Callback callback) {
        // Removing any pending message first means restarting a code resets its delay and replaces
        // its callback.
        removeMessages(msg);
        callbackMap.put(msg, callback);
        sendEmptyMessageDelayed(msg, delay);
    }

    public void stopTimer(int msg) {
        removeMessages(msg);
        callbackMap.remove(msg);
    }

}
