package com.sellelor.imlib.msg.msgsender;

/**
 * One line received on the message stream: its type and, for type "data", the decoded message bytes.
 */
public class InboundMessage {
    public final byte[] bytes;
    public final int length;
    public final String type;

    public InboundMessage(byte[] bytes, int length, String type) {
        this.bytes = bytes;
        this.length = length;
        this.type = type;
    }

    /** The server ended the session: the user has to log in again. */
    public boolean isSessionTimeout() {
        return "timeout".equalsIgnoreCase(type) || "session_timeout".equalsIgnoreCase(type);
    }

    /** Lines without a message (keep-alive and the like). */
    public boolean isIgnored() {
        return !"data".equalsIgnoreCase(type) || bytes == null || length <= 0;
    }
}
