/*
 * Codes for drawing tools. 1, 2 and 4 are distinct bits, so they can be combined with bitwise OR.
 */
package com.tang.meetingsdk.bean;

public class ToolboxType {
    public static final int paint = 1;
    public static final int erase = 2;
    public static final int laser = 4;
}
