/*
 * Message handler that drops every message by returning null, shared as one instance created in a
 * nested holder class on first getInstance call.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.uc.biz.msgmgr.Message;

/**
 * [无计算处理类]
 *
 */

public class NoopMsgProcessor extends BaseMessageHandler {
    
    public static NoopMsgProcessor getInstance() {
        return InstanceHolder.instance;
    }
    
    private static class InstanceHolder {
        public static NoopMsgProcessor instance = new NoopMsgProcessor();
    }

    @Override
    protected Message processMessage(final Message msg) {
        return null;
    }
}
