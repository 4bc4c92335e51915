/*
 * Type-safe set of four video device states, each holding a name and an integer code read from the
 * native library at class initialization. swigValue returns the code, toString returns the name,
 * and swigToEnum turns a native code back into the matching constant.
 */
package com.tang.meetingsdk;

public final class video_device_status {
  public final static video_device_status NoPermission = new video_device_status("NoPermission", meetingsdkJNI.video_device_status_NoPermission_get());
  public final static video_device_status Occupied = new video_device_status("Occupied", meetingsdkJNI.video_device_status_Occupied_get());
  public final static video_device_status Error = new video_device_status("Error", meetingsdkJNI.video_device_status_Error_get());
  public final static video_device_status Success = new video_device_status("Success", meetingsdkJNI.video_device_status_Success_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index lookup succeeds only when a constant's code equals its array position;
   * otherwise a linear scan runs, and an unknown code throws IllegalArgumentException.
   */
  public static video_device_status swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + video_device_status.class + " with value " + swigValue);
  }

  private video_device_status(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * All four constants are built through this constructor, which stores the native code unchanged.
   */
  private video_device_status(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private video_device_status(String swigName, video_device_status swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The position of each constant in this array decides whether swigToEnum's index fast path
   * applies, so reordering it can send lookups to the slower scan.
   */
  private static video_device_status[] swigValues = { NoPermission, Occupied, Error, Success };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
