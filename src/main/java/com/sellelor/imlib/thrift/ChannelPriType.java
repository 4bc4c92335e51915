package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 渠道优先级类型
 */
public enum ChannelPriType implements TEnum {
    /**
     * Each value is a distinct power of two, not a running index.
     */
    channel0(1),
    channel1(2),
    channel2(4),
    channel3(8),
    channel4(16);

    private final int value;

    private ChannelPriType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ChannelPriType findByValue(int value) {
        // Only single values match; a combined value such as 1|4 = 5 returns null.
        switch (value) {
            case 1: return channel0; 
            case 2: return channel1; 
            case 4: return channel2; 
            case 8: return channel3; 
            case 16: return channel4; 
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
