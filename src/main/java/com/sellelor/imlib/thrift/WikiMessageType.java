/*
 * Thrift enum of wiki message kinds with one constant, WikiType, whose wire value is 1;
 * findByValue returns null for any other value.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum WikiMessageType implements TEnum {
    WikiType(1);

    private final int value;

    WikiMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static WikiMessageType findByValue(int value) {
        switch (value) {
            case 1:
                return WikiType;
        }
        return null;
    }
}
