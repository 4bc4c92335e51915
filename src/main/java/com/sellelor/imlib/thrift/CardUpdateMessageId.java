package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 用户名片变更消息体类型ID
 */
public enum CardUpdateMessageId implements TEnum {
    DefaultId(1);

    private final int value;

    private CardUpdateMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static CardUpdateMessageId findByValue(int value) {
        // Only 1 is known; any other value, including 0, returns null, so callers must check
        // before use.
        switch (value) {
            case 1: return DefaultId; 
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
