/*
 * Enumerates the detail type codes for Thrift, text as 0 and URL as 1; findByValue maps a wire
 * integer back to its constant and gives null for any other value.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum APITextDetailType implements TEnum {
    TextType(0),
    URLType(1);

    private final int value;

    private APITextDetailType(int value) {
        this.value = value;
    }

    public static APITextDetailType findByValue(int value) {
        if (value == 0) {
            return TextType;
        }
        if (value != 1) {
            return null;
        }
        return URLType;
    }

    public int getValue() {
        return this.value;
    }
}
