package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 工作台案例消息类型,与CaseMessageId绑定，以下为具体类型
 */
public enum CaseMessageType implements TEnum {
    DefaultType(1);

    private final int value;

    private CaseMessageType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static CaseMessageType findByValue(int value) {
        // Only DefaultType (1) is defined; every other input, such as 0 or 2, returns null.
        switch (value) {
            case 1: return DefaultType; 
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
