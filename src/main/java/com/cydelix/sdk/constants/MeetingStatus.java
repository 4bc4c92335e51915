/*
 * Declares an enum with no constants, so values() is empty.
 */
package com.cydelix.sdk.constants;

public enum MeetingStatus {
    ;
}
