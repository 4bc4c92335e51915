/*
 * Thrift enum with a single constant, FileURL, whose wire value is 1; findByValue maps 1 back to
 * it and returns null for any other number.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum AnZhenDetailType implements TEnum {
    FileURL(1);

    private final int value;

    private AnZhenDetailType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static AnZhenDetailType findByValue(int value) {
        switch (value) {
            case 1:
                return FileURL;
            default:
                return null;
        }
    }
}
