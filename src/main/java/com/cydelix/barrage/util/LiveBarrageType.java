/*
 * Maps integer codes to the list or rolling barrage style, and each constant keeps its code in
 * value.
 */
package com.cydelix.barrage.util;

public enum LiveBarrageType {
    /**
     * 列表样式弹幕
     */
    BARRAGE_LIST(1),
    /**
     * 滚动样式弹幕
     */
    BARRAGE_ROLL(0);

    public int value;

    LiveBarrageType(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0, 1 and 2 falls back to BARRAGE_LIST.
     */
    public static LiveBarrageType getType(int i) {
        switch (i) {
            case 1:
                return BARRAGE_LIST;
            case 0:
            // Codes 0 and 2 both give BARRAGE_ROLL, but BARRAGE_ROLL.value is 0.
            case 2:
                return BARRAGE_ROLL;
            default:
                return BARRAGE_LIST;
        }
    }
}
