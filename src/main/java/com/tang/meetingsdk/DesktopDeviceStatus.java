/*
 * Eight device states, each holding an int read from meetingsdkJNI during class initialization.
 * swigValue hands the int to native code, and swigToEnum maps an int from native code back to the
 * shared constant, so states can be compared with ==.
 */
package com.tang.meetingsdk;

public final class DesktopDeviceStatus {
  public final static DesktopDeviceStatus device_uinit = new DesktopDeviceStatus("device_uinit", meetingsdkJNI.DesktopDeviceStatus_device_uinit_get());
  public final static DesktopDeviceStatus device_mag_error = new DesktopDeviceStatus("device_mag_error", meetingsdkJNI.DesktopDeviceStatus_device_mag_error_get());
  public final static DesktopDeviceStatus device_moving = new DesktopDeviceStatus("device_moving", meetingsdkJNI.DesktopDeviceStatus_device_moving_get());
  public final static DesktopDeviceStatus device_hide = new DesktopDeviceStatus("device_hide", meetingsdkJNI.DesktopDeviceStatus_device_hide_get());
  public final static DesktopDeviceStatus device_close = new DesktopDeviceStatus("device_close", meetingsdkJNI.DesktopDeviceStatus_device_close_get());
  public final static DesktopDeviceStatus device_error = new DesktopDeviceStatus("device_error", meetingsdkJNI.DesktopDeviceStatus_device_error_get());
  public final static DesktopDeviceStatus device_normal = new DesktopDeviceStatus("device_normal", meetingsdkJNI.DesktopDeviceStatus_device_normal_get());
  public final static DesktopDeviceStatus device_full_screen = new DesktopDeviceStatus("device_full_screen", meetingsdkJNI.DesktopDeviceStatus_device_full_screen_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With codes 0..7 in declaration order, swigToEnum(6) reads slot 6, sees that device_normal
   * carries 6 and returns it with no loop. A code that does not match its slot is found by
   * scanning all eight, and if two constants shared a code the earlier one in swigValues would
   * win. An unmatched code throws IllegalArgumentException naming the class and the value.
   */
  public static DesktopDeviceStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DesktopDeviceStatus.class + " with value " + swigValue);
  }

  private DesktopDeviceStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DesktopDeviceStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DesktopDeviceStatus(String swigName, DesktopDeviceStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after all eight constants, in the order the fast path indexes.
   */
  private static DesktopDeviceStatus[] swigValues = { device_uinit, device_mag_error, device_moving, device_hide, device_close, device_error, device_normal, device_full_screen };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
