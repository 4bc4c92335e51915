/*
 * Maps ten native user audio-status codes to Java constants, and each constant reads its number
 * from meetingsdkJNI when the class loads. Code that receives a status number from native code
 * calls swigToEnum to get the matching constant. Code that sends one back calls swigValue(), and
 * toString() yields the constant's name, not its number.
 */
package com.tang.meetingsdk;

public final class UserAudioStatus {
  public final static UserAudioStatus none = new UserAudioStatus("none", meetingsdkJNI.UserAudioStatus_none_get());
  public final static UserAudioStatus voip_unmute = new UserAudioStatus("voip_unmute", meetingsdkJNI.UserAudioStatus_voip_unmute_get());
  public final static UserAudioStatus voip_mute_by_self = new UserAudioStatus("voip_mute_by_self", meetingsdkJNI.UserAudioStatus_voip_mute_by_self_get());
  public final static UserAudioStatus voip_mute_by_host = new UserAudioStatus("voip_mute_by_host", meetingsdkJNI.UserAudioStatus_voip_mute_by_host_get());
  public final static UserAudioStatus pstn_unmute = new UserAudioStatus("pstn_unmute", meetingsdkJNI.UserAudioStatus_pstn_unmute_get());
  public final static UserAudioStatus pstn_mute_by_self = new UserAudioStatus("pstn_mute_by_self", meetingsdkJNI.UserAudioStatus_pstn_mute_by_self_get());
  public final static UserAudioStatus pstn_mute_by_host = new UserAudioStatus("pstn_mute_by_host", meetingsdkJNI.UserAudioStatus_pstn_mute_by_host_get());
  public final static UserAudioStatus pstn_calling = new UserAudioStatus("pstn_calling", meetingsdkJNI.UserAudioStatus_pstn_calling_get());
  public final static UserAudioStatus pstn_corridor = new UserAudioStatus("pstn_corridor", meetingsdkJNI.UserAudioStatus_pstn_corridor_get());
  public final static UserAudioStatus voip_listen_only = new UserAudioStatus("voip_listen_only", meetingsdkJNI.UserAudioStatus_voip_listen_only_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static UserAudioStatus swigToEnum(int swigValue) {
    // If the native values run 0 to 9 in declaration order, a value such as 3 is found at index 3
    // with no scan. If any value is out of that range or out of place, the loop checks all ten
    // entries and returns the first match. A value that no constant holds throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + UserAudioStatus.class + " with value " + swigValue);
  }

  private UserAudioStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UserAudioStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // This records the next number for any constant built with the name-only constructor. All ten
    // constants here pass an explicit value instead.
    swigNext = swigValue+1;
  }

  private UserAudioStatus(String swigName, UserAudioStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order sets which constant wins when two share a value during the scan.
   */
  private static UserAudioStatus[] swigValues = { none, voip_unmute, voip_mute_by_self, voip_mute_by_host, pstn_unmute, pstn_mute_by_self, pstn_mute_by_host, pstn_calling, pstn_corridor, voip_listen_only };
  /**
   * This initializer runs after the constants in textual order, so any swigNext they set is reset
   * to 0 here.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
