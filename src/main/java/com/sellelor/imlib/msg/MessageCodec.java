/*
 * Decodes raw message bytes into IMMessage objects with Thrift. parseMessage reads a UcMessageHead
 * from the start of the buffer, treats the last head.length bytes as the body and decodes them.
 * buildMessage copies the head fields, then hands the body to MessageContentParser. Each thread
 * reuses its own TDeserializer, and failures are logged and returned as false or null instead of
 * being thrown.
 */
package com.sellelor.imlib.msg;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.codec.ThriftProtocols;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;

import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;

public class MessageCodec implements ThriftProtocols {
    private static final String TAG = "e";
    /**
     * One deserializer per thread, so concurrent parses never share an instance.
     */
    private static final ThreadLocal<TDeserializer> deserializerLocal = new ThriftDeserializerLocal();

    public static IMMessage toIMMessage(UcMessageHead head, UcMessageBody body) {
        return buildMessage(head, body, null);
    }

    public static IMMessage buildMessage(UcMessageHead head, UcMessageBody body, byte[] bodyBuffer) {
        IMMessage message = new IMMessage();
        message.id = head.id;
        message.seq = head.seq;
        message.appId = head.appid;
        message.from = head.from;
        message.to = head.to;
        message.protocolId = head.protocolid;
        message.protocolType = head.protocoltype;
        message.pri = head.pri;
        message.conversation = head.conversation;
        message.version = head.version;
        message.timestamp = head.timestamp;
        message.contentLen = head.length;
        message.toPrivate = head.toPrivate;
        message.controlPri = head.controlPri;
        message.channelPri = head.channelPri;
        message.groupAtUsers = head.groupAtUsers;
        message.serviceId = head.serviceid;
        // Runs last because the content handler is chosen by message.appId, copied above;
        // bodyBuffer is null on the toIMMessage path.
        MessageContentParser.parseContent(message, body, bodyBuffer);
        return message;
    }

    /**
     * Returns true only for non-empty bytes that decode without an exception; every exception is
     * caught and logged, never rethrown.
     */
    public static boolean deserialize(TBase tBaseObj, final byte[] content) {
        boolean result = false;
        try {
            if (content != null && content.length > 0) {
                TDeserializer deserializer = deserializerLocal.get();
                if (deserializer != null) {
                    deserializer.deserialize(tBaseObj, content);
                    result = true;
                } else {
                    LogUtil.w(TAG, "deserialize->deserializer is null ");
                }
            } else {
                LogUtil.w(TAG, "deserialize->content is null or length less than 0");
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "deserialize->exception: %s", ex.getMessage());
        }
        return result;
    }

    /**
     * Reads a message body from its bytes; false when they are missing or not a body.
     */
    public static boolean parseBody(UcMessageBody body, final byte[] content) {
        return deserialize(body, content);
    }

    public static TBase deserializeThrift(final short thriftStructId, final byte[] content) {
        // Returns null when the id names no known struct or when the bytes fail to decode.
        TBase tBase = MessageUtil.createStructByThriftId(thriftStructId);
        if (null == tBase) {
            LogUtil.w(TAG, "deserialize->invalid tBaseObj null, thriftId = %d", thriftStructId);
            return null;
        }

        if (deserialize(tBase, content)) {
            return tBase;
        } else {
            LogUtil.w(TAG, "deserialize->deserialize failure, thriftId = %d, tBase = %s", thriftStructId, tBase);
            return null;
        }
    }

    /**
     * 解析body体
     */
    public static IMMessage parseMessage(byte[] content) {
        UcMessageHead head = new UcMessageHead();
        UcMessageBody body = new UcMessageBody();

        IMMessage message = null;

        if (deserialize(head, content)) {
            // The body must be non-empty and strictly shorter than the whole buffer, which starts
            // with the head.
            if (head.length <= 0 || head.length >= content.length) {
                LogUtil.e(TAG, "deserialize->invalid head.length = %d, head : %s", head.length, head);
            } else {
                // With a 120-byte buffer and head.length 80, the body is bytes 40 through 119.
                byte[] bodyBuffer = Arrays.copyOfRange(content, content.length - head.length, content.length);
                if (deserialize(body, bodyBuffer)) {
                    message = buildMessage(head, body, bodyBuffer);
                } else {
                    LogUtil.w(TAG, "deserialize->body deserialize error:head =  %s", head);
                }
            }
        } else {
            LogUtil.e(TAG, "deserialize->head deserialize error: %s", content);
        }

        return message;
    }
}
