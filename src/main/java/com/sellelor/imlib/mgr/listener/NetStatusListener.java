/*
 * Callback receiving a NetStatus value when one is reported.
 */
package com.sellelor.imlib.mgr.listener;

public interface NetStatusListener {
    void onReceive(NetStatus status);
}
