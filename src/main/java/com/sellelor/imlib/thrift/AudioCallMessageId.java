/*
 * Numbers three audio-call message kinds as a Thrift enum; the wire carries the int value, and
 * findByValue turns it back into a constant.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum AudioCallMessageId implements TEnum {
    AudioBlockCall(1),
    AudioRejectCall(2),
    AudioRecentCall(3);

    private final int value;

    AudioCallMessageId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps wire values 1 to 3 to constants; any other value, e.g. 0 or 4, returns null rather than
     * throwing.
     */
    public static AudioCallMessageId findByValue(int value) {
        switch(value) {
            case 1:
                return AudioBlockCall;
            case 2:
                return AudioRejectCall;
            case 3:
                return AudioRecentCall;
            default:
                return null;
        }
    }
}
