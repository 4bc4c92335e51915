/*
 * String key constants, each equal to its field name; provider repeats VideoProperty's key and
 * type repeats UserProperty's, with identical text.
 */
package com.tang.meetingsdk.property;

public class DesktopProperty {
    public final static String provider = "provider";
    public final static String deviceStatus = "deviceStatus";
    public final static String type = "type";
    public final static String width = "width";
    public final static String height = "height";
    public final static String comment = "comment";
    public final static String controller = "controller";
}
