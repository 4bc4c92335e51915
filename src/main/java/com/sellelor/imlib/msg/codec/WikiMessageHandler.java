/*
 * Decodes wiki bodies into IMMessage through a lazily created shared instance; packing always
 * returns null.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.WikiMessageType;

/**
 * Wiki消息编解码处理类
 */
public class WikiMessageHandler implements MessageCodec {
    private static WikiMessageHandler instance = null;

    private WikiMessageHandler() {
    }

    public static WikiMessageHandler getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new WikiMessageHandler();
        }
        return instance;
    }

    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] bytes) {
        if (msg.protocolType == WikiMessageType.WikiType.getValue()) {
            // Wiki content is always marked invalid; any other protocolType leaves content,
            // contentFieldId and valid unchanged.
            msg.content = body.getWikiContent();
            msg.contentFieldId = UcMessageBody._Fields.WIKI_CONTENT.getThriftFieldId();
            msg.valid = false;
        }
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        return null;
    }
}
