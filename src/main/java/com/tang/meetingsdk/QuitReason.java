/*
 * Lists the reasons for leaving a meeting as fixed constants, each with a name and an integer
 * fetched from meetingsdkJNI when the class loads. swigToEnum maps an integer from native code to
 * its reason, and swigValue() goes the other way. Only these six instances ever exist.
 */
package com.tang.meetingsdk;

public final class QuitReason {
  public final static QuitReason selfleft = new QuitReason("selfleft", meetingsdkJNI.QuitReason_selfleft_get());
  public final static QuitReason host_terminate_meeting = new QuitReason("host_terminate_meeting", meetingsdkJNI.QuitReason_host_terminate_meeting_get());
  public final static QuitReason host_kick_out = new QuitReason("host_kick_out", meetingsdkJNI.QuitReason_host_kick_out_get());
  public final static QuitReason servers_stopped = new QuitReason("servers_stopped", meetingsdkJNI.QuitReason_servers_stopped_get());
  public final static QuitReason network_disconnect = new QuitReason("network_disconnect", meetingsdkJNI.QuitReason_network_disconnect_get());
  public final static QuitReason too_many_users = new QuitReason("too_many_users", meetingsdkJNI.QuitReason_too_many_users_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * First checks whether the value doubles as an index pointing at itself, then falls back to
   * comparing every constant. An unmatched value throws IllegalArgumentException, so callers
   * handling unknown native reasons must catch it. For example, if host_kick_out held 2 at index
   * 2, swigToEnum(2) would return it without looping.
   */
  public static QuitReason swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QuitReason.class + " with value " + swigValue);
  }

  private QuitReason(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Each reason constant comes from this constructor, which records the value and moves swigNext
   * one past it.
   */
  private QuitReason(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QuitReason(String swigName, QuitReason swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Order of this array equals declaration order, which the lookup shortcut assumes.
   */
  private static QuitReason[] swigValues = { selfleft, host_terminate_meeting, host_kick_out, servers_stopped, network_disconnect, too_many_users };
  /**
   * Initialized after the constants, so the counter is 0 when class loading finishes.
   */
  private static int swigNext = 0;
}
