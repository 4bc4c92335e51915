/*
 * Maps the integer codes 1 to 4 to the four directions a barrage moves in, and each constant keeps
 * its own code in the public value field.
 */
package com.cydelix.barrage.util;

public enum LiveBarrageDirection {
    /**
     * 从右到左
     */
    RIGHT_LEFT(1),
    /**
     * 从左到右
     */
    LEFT_RIGHT(2),
    /**
     * 从上到下
     */
    UP_DOWN(3),
    /**
     * 从下到上
     */
    DOWN_UP(4);

    public int value;

    LiveBarrageDirection(int value) {
        this.value = value;
    }

    public static LiveBarrageDirection getType(int i) {
        switch (i) {
            case 1:
                return RIGHT_LEFT;
            case 2:
                return LEFT_RIGHT;
            case 3:
                return UP_DOWN;
            case 4:
                return DOWN_UP;
            // Any code outside 1 to 4, including 0 or a negative number, falls back to RIGHT_LEFT.
            default:
                return RIGHT_LEFT;
        }
    }
}
