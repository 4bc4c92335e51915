package com.sellelor.imlib.msg.msgsender;

/**
 * The message server's answer for one sent message: code 0 on success, the server's seq and timestamp.
 */
public class MessageAck {
    public int resultCode;
    public int appId;
    public int msgId;
    public int conversation;
    public long seq;
    public long timestamp;

    public MessageAck() {
    }

    public MessageAck(int code, int appId, int msgId, int conversation, long seq, long timestamp) {
        this.resultCode = code;
        this.appId = appId;
        this.msgId = msgId;
        this.conversation = conversation;
        this.seq = seq;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MessageAck{resultCode=" + resultCode + ", appId=" + appId + ", msgId=" + msgId + ", conversation=" + conversation
                + ", seq=" + seq + ", timestamp=" + timestamp + "}";
    }
}
