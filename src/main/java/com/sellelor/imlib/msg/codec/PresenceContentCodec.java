/*
 * Converts presence messages between an IMMessage and a UcMessageBody through one lazily created
 * shared instance. Decoding always takes the presence member, and encoding wraps msg.content
 * without checking protocol type or id.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.MessagePresence;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * 呈现消息内容编解码器
 */
public class PresenceContentCodec implements MessageCodec {
    /**
     * 获取序列化实例
     *
     * @return 序列化实例对像
     */
    public static PresenceContentCodec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 禁用构造方法
     */
    private PresenceContentCodec() {
        // prevent instantiation
    }

    // 它依赖于（PresenceContentCodec.getInstance()），但这也是依赖懒加载，从而达到延迟加载的目的
    private static class InstanceHolder {
        public static final PresenceContentCodec INSTANCE = new PresenceContentCodec();
    }

    /**
     * Sets msg.valid to false unconditionally, whatever the presence content holds; byteBody is
     * not read.
     */
    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] byteBody) {
        msg.content = body.getPresence();
        msg.contentFieldId = UcMessageBody._Fields.PRESENCE.getThriftFieldId();
        msg.valid = false;
    }

    /**
     * msg.content must be a MessagePresence or null, otherwise the cast throws ClassCastException.
     */
    @Override
    public UcMessageBody packContent(IMMessage msg) {
        UcMessageBody bodyTemp = new UcMessageBody();
        bodyTemp.setPresence((MessagePresence)msg.content);
        return bodyTemp;
    }

}
