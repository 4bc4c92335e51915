/*
 * String key constants, each equal to its field name. muteAll and recording are the same text as
 * keys in MeetingProperty, so the string alone does not tell them apart.
 */
package com.tang.meetingsdk.property;

public class AudioProperty {
    final public static String phoneRecording = "phoneRecording";
    final public static String recording = "recording";
    final public static String phoneLock = "phoneLock";
    final public static String muteOperator = "muteOperator";
    final public static String muteAll = "muteAll";
    final public static String muteAssociate = "muteAssociate";
    final public static String lockAssociate = "lockAssociate";
}
