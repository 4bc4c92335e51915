/*
 * Callback receiving each incoming IMMessage.
 */
package com.sellelor.imlib.mgr.listener;

import com.sellelor.imlib.msg.IMMessage;

public interface IMMessageListener {
    void onReceive(IMMessage message);
}
