package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 文本内容类型
 */
public enum TextContentType implements TEnum {
    /**
     * These wire values start at 1. There is no constant for 0.
     */
    PlainText(1),
    MimeText(2),
    HybridText(3),
    OAText(4)
    ;

    private final int value;

    private TextContentType(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static TextContentType findByValue(int value) { 
        switch (value) {
            case 1:
                return PlainText;
            case 2:
                return MimeText;
            case 3:
                return HybridText;
            case 4:
                return OAText;
            default:
                return null;
        }
    }
}
