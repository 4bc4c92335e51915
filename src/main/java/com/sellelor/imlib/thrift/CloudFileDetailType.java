package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum CloudFileDetailType implements TEnum {
    GoKuaiCreate(1); // GoKuai文件分享

    private final int value;

    private CloudFileDetailType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static CloudFileDetailType findByValue(int value) {
        // Only GoKuaiCreate (1) decodes; every other value yields null, which callers need to
        // check.
        switch (value) {
            case 1: return GoKuaiCreate;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
