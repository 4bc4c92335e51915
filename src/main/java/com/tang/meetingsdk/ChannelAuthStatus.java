/*
 * Lists channel authorization status constants, each carrying an integer read from native code
 * when the class loads. Native results arrive as integers, and swigToEnum maps them to these
 * constants by trying the array slot equal to the value before scanning them all.
 */
package com.tang.meetingsdk;

public final class ChannelAuthStatus {
  public final static ChannelAuthStatus failed_no_answer = new ChannelAuthStatus("failed_no_answer", meetingsdkJNI.ChannelAuthStatus_failed_no_answer_get());
  public final static ChannelAuthStatus auth_success = new ChannelAuthStatus("auth_success", meetingsdkJNI.ChannelAuthStatus_auth_success_get());
  public final static ChannelAuthStatus failed_meeting_id = new ChannelAuthStatus("failed_meeting_id", meetingsdkJNI.ChannelAuthStatus_failed_meeting_id_get());
  public final static ChannelAuthStatus failed_user_id = new ChannelAuthStatus("failed_user_id", meetingsdkJNI.ChannelAuthStatus_failed_user_id_get());
  public final static ChannelAuthStatus failed_service_type = new ChannelAuthStatus("failed_service_type", meetingsdkJNI.ChannelAuthStatus_failed_service_type_get());
  public final static ChannelAuthStatus failed_channel_id = new ChannelAuthStatus("failed_channel_id", meetingsdkJNI.ChannelAuthStatus_failed_channel_id_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * If failed_no_answer were 0 and auth_success 1, swigToEnum(1) would return auth_success
   * straight from slot 1. If the values were spread out instead, each call would scan in array
   * order.
   */
  public static ChannelAuthStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // An integer with no matching constant raises IllegalArgumentException naming this class and
    // the value.
    throw new IllegalArgumentException("No enum " + ChannelAuthStatus.class + " with value " + swigValue);
  }

  private ChannelAuthStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ChannelAuthStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ChannelAuthStatus(String swigName, ChannelAuthStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Slot order matters only to the shortcut and to which constant the scan reaches first.
   */
  private static ChannelAuthStatus[] swigValues = { failed_no_answer, auth_success, failed_meeting_id, failed_user_id, failed_service_type, failed_channel_id };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
