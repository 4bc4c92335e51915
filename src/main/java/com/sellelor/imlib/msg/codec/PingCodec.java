/*
 * Carries heartbeat pings. Parsing stores the body's ping field under its Thrift field id and
 * never notifies, and packing wraps msg.content, which must be a MessagePing, in a new body
 * through setPing. One instance is shared through a lazy holder class.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.MessagePing;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * Description：心跳包解析器
 */
public class PingCodec implements MessageCodec {
    public static PingCodec getInstance() {
        return PingCodecHolder.INSTANCE;
    }

    private static class PingCodecHolder {
        public static final PingCodec INSTANCE = new PingCodec();
    }

    private PingCodec() {}

    @Override
    public void parseContent(IMMessage imMessage, UcMessageBody content, byte[] extArr) {
        imMessage.content = content.ping;
        imMessage.contentFieldId = UcMessageBody._Fields.PING.getThriftFieldId();
        imMessage.needNotify = false;
    }

    @Override
    public UcMessageBody packContent(IMMessage imMessage) {
        UcMessageBody ucMessageBody = new UcMessageBody();
        ucMessageBody.setPing((MessagePing) imMessage.content);
        return ucMessageBody;
    }
}
