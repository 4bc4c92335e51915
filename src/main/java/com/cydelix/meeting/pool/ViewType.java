/*
 * Integer codes for what a ViewInstance shows. VIDEO to OVERALL are non-negative, and the negative
 * codes mark placeholder slots such as the grid fillers that ViewPageHelper adds.
 */
package com.cydelix.meeting.pool;

public class ViewType {

    public static final int NONE = 0;
    public static final int VIDEO = 1;
    public static final int DESKTOP = 2;
    public static final int DOC = 3;
    public static final int WHITEBOARD = 4;
    public static final int DATA = 5;

    public static final int INVISIBLE = 6;
    public static final int OVERALL = 7;

    // -ve: place holder
    public static final int PLACEHOLDER = -3;
    public static final int PLACEHOLDER_TIP = -2;
    public static final int PLACEHOLDER_VIDEO = -1;
}
