/*
 * Four configuration keys paired with int codes read from meetingsdkJNI when the class loads;
 * toString gives the constant's name and swigToEnum finds the constant for a code.
 */
package com.tang.meetingsdk;

public final class Configure {
  public final static Configure support_h264_desktop_ver = new Configure("support_h264_desktop_ver", meetingsdkJNI.Configure_support_h264_desktop_ver_get());
  public final static Configure support_new_whiteboard_ver = new Configure("support_new_whiteboard_ver", meetingsdkJNI.Configure_support_new_whiteboard_ver_get());
  public final static Configure phone_userid_start = new Configure("phone_userid_start", meetingsdkJNI.Configure_phone_userid_start_get());
  public final static Configure pop_message_time_out = new Configure("pop_message_time_out", meetingsdkJNI.Configure_pop_message_time_out_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct lookup only succeeds when a constant's code equals its position in swigValues, such
   * as a value of 3 held by pop_message_time_out in slot 3. Otherwise the loop compares every
   * entry and throws IllegalArgumentException when none matches.
   */
  public static Configure swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Configure.class + " with value " + swigValue);
  }

  private Configure(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Configure(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Configure(String swigName, Configure swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The position of each entry here is what the index shortcut in swigToEnum tests against.
   */
  private static Configure[] swigValues = { support_h264_desktop_ver, support_new_whiteboard_ver, phone_userid_start, pop_message_time_out };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
