/*
 * Filters timed-news messages: only a DefaultType message with the WB_ATTENTION id is returned
 * unchanged, and every other message yields null.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.TimeNewsMessageId;
import com.sellelor.imlib.thrift.TimeNewsMessageType;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * [后台主动下发信息处理]
 *
 */

public class TimeNewsMsgProcessor extends BaseMessageHandler {
    
    public static TimeNewsMsgProcessor getInstance() {
        return InstanceHolder.instance;
    }

    private Message handleTimeNewsMessage(Message msg) {
        if (msg.protocolId == TimeNewsMessageId.WB_ATTENTION.getValue()) {
            return msg;
        }
        return null;
    }
    
    @Override
    protected Message processMessage(Message msg) {
        if (msg.protocolType == TimeNewsMessageType.DefaultType.getValue()) {
            return handleTimeNewsMessage(msg);
        }

        return null;
    }

    /**
     * Holder class that creates the shared instance when getInstance first reads it.
     */
    private static class InstanceHolder {
        public static TimeNewsMsgProcessor instance = new TimeNewsMsgProcessor();
    }

    private TimeNewsMsgProcessor() {
    }
}
