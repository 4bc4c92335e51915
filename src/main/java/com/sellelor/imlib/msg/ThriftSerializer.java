/*
 * Turns thrift structs into bytes using one binary TSerializer per thread, and frames an outgoing
 * message as the serialized head immediately followed by the serialized body. serializeMessage
 * serializes the body first so its size can be stored in head.length before the head itself is
 * serialized. toMessageHead copies the header fields of an IMMessage into a new UcMessageHead for
 * that step.
 */
package com.sellelor.imlib.msg;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.codec.ThriftProtocols;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;

import org.apache.thrift.TBase;
import org.apache.thrift.TSerializer;

public class ThriftSerializer implements ThriftProtocols {
    /**
     * Per-thread holder, so concurrent callers never share one serializer instance.
     */
    private static final ThreadLocal<TSerializer> serializerHolder = new SerializerThreadLocal();

    /**
     * 将消息头和消息体序列化为bytes字节数组
     *
     * @param head
     *            头部信息
     * @param body
     *            消息体
     * @return 序列化后的bytes字节数组
     */
    public static byte[] serializeMessage(UcMessageHead head, UcMessageBody body) {
        // The body must be serialized before the head, because head.length has to hold the body
        // size when the head bytes are produced.
        byte[] bodyBuffer = (body != null ? serializeStruct(body) : null);
        head.length = bodyBuffer != null ? bodyBuffer.length : 0;
        byte[] headBuffer = head != null ? serializeStruct(head) : null;
        if (headBuffer != null) {
            // Example: a 20-byte head and a 50-byte body give a 70-byte array with the body
            // starting at offset 20; a missing or failed body gives head.length 0 and only the
            // head bytes.
            byte[] retBuffer = new byte[headBuffer.length + head.length];

            //写入head数据
            System.arraycopy(headBuffer, 0, retBuffer, 0, headBuffer.length);

            //写入body数据
            if (head.length > 0) {
                System.arraycopy(bodyBuffer, 0, retBuffer, headBuffer.length, head.length);
            } else
                LogUtil.i("ThriftSerializer", "serialize->body buffer null, body = %s", body);
            return retBuffer;
        }

        // Reached only when head serialization returned null, so the caller receives null.
        LogUtil.e("ThriftSerializer", "serialize->headBuffer null, head = %s", head);
        return null;
    }

    /**
     * 将thrift定义的class实例序列化为字节数组
     *
     * @param message
     *            thrift定义的class实例
     * @return 序列化后的字节数组
     */
    public static byte[] serializeStruct(TBase message) {
        byte[] serializedBytes = null;
        try {
            TSerializer serializer = serializerHolder.get();
            if (serializer == null) {
                LogUtil.w("ThriftSerializer", "serializer->serializer is null ");
                return null;
            }

            // Any serialization exception is logged and null is returned, so callers must check
            // the result.
            serializedBytes = serializer.serialize(message);
        } catch (Exception e) {
            LogUtil.e("ThriftSerializer", "serialize->exception", e);
        }

        return serializedBytes;
    }

    public static byte[] serialize(Object message) {
        if (message instanceof TBase) {
            return serializeStruct((TBase) message);
        } else if (message instanceof byte[]) {
            // Raw byte arrays pass through as the same array; null and other types log and return
            // null.
            return (byte[]) message;
        } else {
            LogUtil.w("ThriftSerializer", "serialize->invalid class type: %s", message);
            return null;
        }
    }

    /**
     * 由{@link IMMessage}实例构建{@link UcMessageHead}实例
     *
     * @param msg {@link IMMessage}实例
     * @return 构建后的UcMessageHead实例
     */
    public static UcMessageHead toMessageHead(IMMessage msg) {
        UcMessageHead head = new UcMessageHead();
        head.setId(msg.id);
        head.seq = msg.seq;
        head.appid = msg.appId;
        head.from = msg.from;
        head.to = msg.to;
        head.protocolid = msg.protocolId;
        head.protocoltype = msg.protocolType;
        head.pri = msg.pri;
        head.setConversation(msg.conversation);
        head.version = msg.version;
        head.timestamp = msg.timestamp;
        head.setToPrivate(msg.toPrivate);
        head.setControlPri(msg.controlPri);
        head.setChannelPri(msg.channelPri);
        head.setGroupAtUsers(msg.groupAtUsers);
        return head;
    }

}
