package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 客户端更新消息类型ID
 */
public enum ClientUpdateProtoMessageId implements TEnum {
    IphoneType(1),
    AndroidType(2),
    PCType(3);

    private final int value;

    private ClientUpdateProtoMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ClientUpdateProtoMessageId findByValue(int value) {
        // Values 1 to 3 decode; unknown values, including 0, return null, so callers must treat
        // null as an unrecognised client type.
        switch (value) {
            case 1: return IphoneType; 
            case 2: return AndroidType; 
            case 3: return PCType; 
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
