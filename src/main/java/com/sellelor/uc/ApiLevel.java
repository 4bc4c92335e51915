/*
 * Holds one fixed SDK level, 23, set in a static block.
 */
package com.sellelor.uc;

public class ApiLevel {
    public static final int sdkLevel;

    static {
        sdkLevel = 23;
    }
}
