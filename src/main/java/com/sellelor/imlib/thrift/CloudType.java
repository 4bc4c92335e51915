package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 分享文件类型
 */
public enum CloudType implements TEnum {
    /**
     * Numbering starts at 0, unlike the other ids here, so 0 is a valid value and does not mean
     * unset.
     */
    FS(0),
    GoKuai(1),
    AnZhen(2);

    private final int value;

    private CloudType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static CloudType findByValue(int value) {
        switch (value) {
            case 0: return FS;
            case 1: return GoKuai;
            case 2: return AnZhen;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
