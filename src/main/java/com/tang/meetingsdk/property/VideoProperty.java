/*
 * Two string keys equal to their field names; provider is the same text as DesktopProperty's key.
 */
package com.tang.meetingsdk.property;

public class VideoProperty {
    final public static String provider = "provider";
    final public static String deviceID = "deviceID";
}
