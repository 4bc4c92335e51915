/*
 * Type-safe set of audio device status codes whose integer values are read from the native library
 * when the class initializes. swigValue and toString expose each constant's code and name, and
 * swigToEnum maps a native code back to its constant.
 */
package com.tang.meetingsdk;

public final class audioo_device_status {
  public final static audioo_device_status NoPermission = new audioo_device_status("NoPermission", meetingsdkJNI.audioo_device_status_NoPermission_get());
  public final static audioo_device_status Error = new audioo_device_status("Error", meetingsdkJNI.audioo_device_status_Error_get());
  public final static audioo_device_status Success = new audioo_device_status("Success", meetingsdkJNI.audioo_device_status_Success_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first and falls back to a linear scan, so lookup works even
   * when native codes are not 0, 1, 2; e.g. code 7 fails the index check, is scanned for, and
   * throws if nothing matches.
   */
  public static audioo_device_status swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + audioo_device_status.class + " with value " + swigValue);
  }

  private audioo_device_status(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private audioo_device_status(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private audioo_device_status(String swigName, audioo_device_status swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so this array is built after the three constants
   * above and holds the finished instances.
   */
  private static audioo_device_status[] swigValues = { NoPermission, Error, Success };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
