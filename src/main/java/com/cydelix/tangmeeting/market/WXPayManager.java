/*
 * Delivers a payment result code to every registered listener through one shared instance created
 * on first use. Listeners sit in a copy-on-write list, so notifyPayResp walks a snapshot and a
 * callback may register or unregister without disturbing the loop in progress.
 */
package com.cydelix.tangmeeting.market;

import java.util.concurrent.CopyOnWriteArrayList;

/***********************************************************************************
 * 微信支付结果监听管理
 ************************************************************************************/
public class WXPayManager {

    /**
     * Package-private, so only types in this package can implement it and register.
     */
    interface WXPayRespListener {
        void onWXPayResp(int errCode);
    }

    private CopyOnWriteArrayList<WXPayRespListener> respListeners = new CopyOnWriteArrayList<>();

    /**
     * Initialized by the JVM only on the first getInstance call, giving lazy creation with no
     * explicit locking.
     */
    private static class InstanceHolder {
        private static WXPayManager INSTANCE = new WXPayManager();
    }

    public static WXPayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void notifyPayResp(int errCode) {
        for (WXPayRespListener listener : respListeners) {
            listener.onWXPayResp(errCode);
        }
    }

    public void registerPayResp(WXPayRespListener listener) {
        if (!respListeners.contains(listener)) {
            respListeners.add(listener);
        }
    }

    public void unregisterPayResp(WXPayRespListener listener) {
        if (respListeners.contains(listener)) {
            respListeners.remove(listener);
        }
    }

    private WXPayManager() {
    }

}
