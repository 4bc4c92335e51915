/*
 * Type-safe enumeration of device error codes whose integer values are read from the native
 * library through meetingsdkJNI while the class initializes. Each constant pairs a display name
 * with that number. swigValue hands the number to native calls, and swigToEnum turns a number
 * returned from native code back into the shared constant.
 */
package com.tang.meetingsdk;

public final class DeviceErrorCode {
  public final static DeviceErrorCode Microphone_occupy = new DeviceErrorCode("Microphone_occupy", meetingsdkJNI.DeviceErrorCode_Microphone_occupy_get());
  public final static DeviceErrorCode Microphone_abnormal = new DeviceErrorCode("Microphone_abnormal", meetingsdkJNI.DeviceErrorCode_Microphone_abnormal_get());
  public final static DeviceErrorCode Microphone_mute = new DeviceErrorCode("Microphone_mute", meetingsdkJNI.DeviceErrorCode_Microphone_mute_get());
  public final static DeviceErrorCode Speaker_occupy = new DeviceErrorCode("Speaker_occupy", meetingsdkJNI.DeviceErrorCode_Speaker_occupy_get());
  public final static DeviceErrorCode Speaker_abnormal = new DeviceErrorCode("Speaker_abnormal", meetingsdkJNI.DeviceErrorCode_Speaker_abnormal_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the number as an index into swigValues first, and accepts it only if the constant stored
   * there carries the same number. Otherwise it falls back to a linear scan. An unmatched number
   * throws IllegalArgumentException instead of returning null.
   */
  public static DeviceErrorCode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DeviceErrorCode.class + " with value " + swigValue);
  }

  private DeviceErrorCode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DeviceErrorCode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DeviceErrorCode(String swigName, DeviceErrorCode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Elements are listed in declaration order. Its initializer runs after the constants above, so
   * every element is non-null.
   */
  private static DeviceErrorCode[] swigValues = { Microphone_occupy, Microphone_abnormal, Microphone_mute, Speaker_occupy, Speaker_abnormal };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
