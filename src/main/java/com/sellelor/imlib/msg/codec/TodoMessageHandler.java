/*
 * Decodes to-do bodies into IMMessage through a lazily created shared instance; packing always
 * returns null.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.TodoMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * 待办消息编解码处理类
 */
public class TodoMessageHandler implements MessageCodec {
    private static TodoMessageHandler instance = null;

    private TodoMessageHandler() {
    }

    public static TodoMessageHandler getInstance() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new TodoMessageHandler();
        }
        return instance;
    }

    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] bytes) {
        if (msg.protocolType == TodoMessageType.TodoType.getValue()) {
            msg.content = body.getTodo();
            msg.contentFieldId = UcMessageBody._Fields.TODO.getThriftFieldId();
            // Validity follows controlPri: 1 or more makes the message valid, 0 or negative makes
            // it invalid; other protocolTypes leave msg unchanged.
            msg.valid = msg.controlPri > 0;
        }
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        return null;
    }
}
