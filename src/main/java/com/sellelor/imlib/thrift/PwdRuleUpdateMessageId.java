/*
 * Two constants with fixed integer codes 1 and 2, exposed through TEnum's getValue.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 密码规则更新消息
 */
public enum PwdRuleUpdateMessageId implements TEnum {
    OutOfDateType(1),
    ComplexType(2);
    

    private final int value;

    private PwdRuleUpdateMessageId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverse lookup from a raw integer; any code other than 1 or 2 returns null rather than
     * throwing.
     */
    public static PwdRuleUpdateMessageId findByValue(int value) {
        if (value == 1) {
            return OutOfDateType;
        }
        if (value != 2) {
            return null;
        }
        return ComplexType;
    }
}
