/*
 * Enumerates three acknowledgement message types numbered 1 to 3 for Thrift. findByValue maps a
 * wire integer back to its constant and returns null for any other integer, including 0.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum AckMessageType implements TEnum {
    DefaultType(1),
    BatchAckType(2),
    ConvBatchAckType(3);

    private final int value;

    private AckMessageType(int value) {
        this.value = value;
    }

    public static AckMessageType findByValue(int value) {
        if (value == 1) {
            return DefaultType;
        }
        if (value == 2) {
            return BatchAckType;
        }
        if (value != 3) {
            return null;
        }
        return ConvBatchAckType;
    }

    public int getValue() {
        return this.value;
    }
}
