/*
 * Callback receiving MessageAck objects as they arrive.
 */
package com.sellelor.imlib.mgr.listener;

import com.sellelor.imlib.msg.msgsender.MessageAck;

public interface MessageAckListener {
    void onMessageAck(MessageAck messageAck);
}
