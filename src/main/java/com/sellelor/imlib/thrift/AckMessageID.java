/*
 * Lists the acknowledgement kinds exchanged over Thrift (sent, received, read and play) numbered 1
 * to 4. findByValue turns a wire integer back into a constant and returns null for anything
 * outside 1 to 4, such as 0.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum AckMessageID implements TEnum {
    AckSent(1),
    AckReceived(2),
    AckRead(3),
    AckPlay(4);

    private final int value;

    private AckMessageID(int value) {
        this.value = value;
    }

    public static AckMessageID findByValue(int value) {
        if (value == 1) {
            return AckSent;
        }
        if (value == 2) {
            return AckReceived;
        }
        if (value == 3) {
            return AckRead;
        }
        if (value != 4) {
            return null;
        }
        return AckPlay;
    }

    public int getValue() {
        return this.value;
    }
}
