/*
 * String key constants for user attributes. Every value equals its field name except invaitteID,
 * whose value is inviteeID. status and type are the same text as keys in other property classes.
 */
package com.tang.meetingsdk.property;

public class UserProperty {
    final public static String index = "index";
    final public static String userName = "userName";
    final public static String domain = "domain";
    final public static String jobTitle = "jobTitle";
    final public static String department = "department";
    final public static String roles = "roles";
    final public static String email = "email";
    final public static String mobile = "mobile";
    final public static String phoneNum = "phoneNum";
    final public static String vcardLine = "vcardLine";
    final public static String umsUserID = "umsUserID";
    final public static String earNum = "earNum";
    final public static String power = "power";
    final public static String bind = "bind";
    final public static String phoneConnect = "phoneConnect";
    final public static String status = "status";
    final public static String groupName = "groupName";
    final public static String type = "type";
    final public static String cameras = "cameras";
    final public static String videos = "videos";
    final public static String isSpeaking = "isSpeaking";
    final public static String audioShared = "audioShared";
    final public static String muteState = "muteState";
    final public static String micNum = "micNum";
    final public static String isDuring = "isDuring";
    final public static String version = "version";
    final public static String clientType = "clientType";

    final public static String audioStatus = "audioStatus";
    /**
     * Name and value differ, so code must use this constant; writing the field name out as a
     * literal would produce a different key.
     */
    final public static String invaitteID = "inviteeID";

    final public static String customStr = "customStr";
}
