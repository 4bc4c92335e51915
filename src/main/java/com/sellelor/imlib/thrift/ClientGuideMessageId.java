package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 客户端引导消息类型ID
 */
public enum ClientGuideMessageId implements TEnum {
    MobileClientGuide(1),
    PCClientGuide(2);

    private final int value;

    private ClientGuideMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ClientGuideMessageId findByValue(int value) {
        // Only 1 and 2 decode; any other value returns null rather than a default guide type.
        switch (value) {
            case 1: return MobileClientGuide; 
            case 2: return PCClientGuide; 
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
