/*
 * Two string keys whose values equal their field names.
 */
package com.tang.meetingsdk.property;

public class CameraProperty {
    final public static String isShared = "isShared";
    final public static String status = "status";
}
