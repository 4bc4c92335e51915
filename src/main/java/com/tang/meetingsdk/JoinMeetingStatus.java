/*
 * Maps the join-meeting outcome codes to fixed Java constants. Each constant pairs a readable name
 * with an integer fetched from meetingsdkJNI when the class loads. swigValue() gives the integer
 * to pass into native calls, and swigToEnum turns an integer coming back from native code into the
 * matching constant. The constructors are private and called only by the static fields, so each
 * code has exactly one instance and == comparison works.
 */
package com.tang.meetingsdk;

public final class JoinMeetingStatus {
  public final static JoinMeetingStatus status_succeeded = new JoinMeetingStatus("status_succeeded", meetingsdkJNI.JoinMeetingStatus_status_succeeded_get());
  public final static JoinMeetingStatus status_networkconnect_failed = new JoinMeetingStatus("status_networkconnect_failed", meetingsdkJNI.JoinMeetingStatus_status_networkconnect_failed_get());
  public final static JoinMeetingStatus status_networkreconnect_failed = new JoinMeetingStatus("status_networkreconnect_failed", meetingsdkJNI.JoinMeetingStatus_status_networkreconnect_failed_get());
  public final static JoinMeetingStatus status_networkauth_failed = new JoinMeetingStatus("status_networkauth_failed", meetingsdkJNI.JoinMeetingStatus_status_networkauth_failed_get());
  public final static JoinMeetingStatus status_getmeetininfo_failed = new JoinMeetingStatus("status_getmeetininfo_failed", meetingsdkJNI.JoinMeetingStatus_status_getmeetininfo_failed_get());
  public final static JoinMeetingStatus status_getuserinfo_failed = new JoinMeetingStatus("status_getuserinfo_failed", meetingsdkJNI.JoinMeetingStatus_status_getuserinfo_failed_get());
  public final static JoinMeetingStatus status_cancelmeeting = new JoinMeetingStatus("status_cancelmeeting", meetingsdkJNI.JoinMeetingStatus_status_cancelmeeting_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which succeeds when the constant at that position
   * holds that same value; the bounds checks run first so a negative or oversized value never
   * indexes the array. Otherwise it scans swigValues in order, returns the first match, and throws
   * IllegalArgumentException if none matches. For example, if the values ran 10 to 16,
   * swigToEnum(12) would skip the shortcut and the scan would stop at index 2.
   */
  public static JoinMeetingStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + JoinMeetingStatus.class + " with value " + swigValue);
  }

  private JoinMeetingStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant here uses this form: it stores the given value and sets swigNext to one past
   * it.
   */
  private JoinMeetingStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private JoinMeetingStatus(String swigName, JoinMeetingStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Declaration order matters: swigToEnum's index shortcut and its first-match scan both depend on
   * it.
   */
  private static JoinMeetingStatus[] swigValues = { status_succeeded, status_networkconnect_failed, status_networkreconnect_failed, status_networkauth_failed, status_getmeetininfo_failed, status_getuserinfo_failed, status_cancelmeeting };
  /**
   * Declared after the constants, so this initializer runs last during class loading and leaves
   * the counter at 0, whatever the constructors wrote.
   */
  private static int swigNext = 0;
}
