package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 工作台案例消息体类型ID
 */
public enum CaseMessageId implements TEnum {
    /**
     * 1.案例发布
     */
    WB_CASE_PUBLISH(1),
    /**
     * 2.案例评论
     */
    WB_CASE_COMMENT(2),
    /**
     * 3.案例转发
     */
    WB_CASE_FORWARD(3),
    /**
     * 4.案例点赞
     */
    WB_CASE_PRAISE(4);

    private final int value;

    private CaseMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static CaseMessageId findByValue(int value) {
        // Cases mirror the constants above. A constant added without a matching case here decodes
        // as null, and values outside 1 to 4 also return null.
        switch (value) {
            case 1: return WB_CASE_PUBLISH; 
            case 2: return WB_CASE_COMMENT; 
            case 3: return WB_CASE_FORWARD; 
            case 4: return WB_CASE_PRAISE; 
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
