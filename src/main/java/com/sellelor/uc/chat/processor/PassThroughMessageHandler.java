/*
 * Hands every pass-through message to PresenceManager.processPassThrough and returns null. The
 * single instance is created on first use through a holder class.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.core.presence.PresenceManager;

/**
 * 消息透传处理
 */
public class PassThroughMessageHandler extends BaseMessageHandler {

    private static class InstanceHolder {
        private static PassThroughMessageHandler instance = new PassThroughMessageHandler();
    }

    public static PassThroughMessageHandler getInstance() {
        return PassThroughMessageHandler.InstanceHolder.instance;
    }

    /**
     * 私有构造函数
     */
    private PassThroughMessageHandler() {
    }

    @Override
    protected Message processMessage(Message msg) {
        PresenceManager.getInstance().processPassThrough(msg);
        return null;
    }
}
