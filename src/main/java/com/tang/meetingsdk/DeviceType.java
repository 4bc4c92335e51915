/*
 * Type-safe enumeration of device kinds that makes no native lookup. Each constant takes its
 * number from the running counter swigNext, so the values are simply 0 through 9 in declaration
 * order. toString gives the constant's name, swigValue gives its number, and swigToEnum maps a
 * number back to the constant.
 */
package com.tang.meetingsdk;

public final class DeviceType {
  /**
   * swigNext has not yet run its own initializer at this point, so it holds its default of 0.
   * device_uinit therefore gets 0, device_screen gets 1, and so on up to device_base64 at 9.
   */
  public final static DeviceType device_uinit = new DeviceType("device_uinit");
  public final static DeviceType device_screen = new DeviceType("device_screen");
  public final static DeviceType device_window = new DeviceType("device_window");
  public final static DeviceType device_screen_filter = new DeviceType("device_screen_filter");
  public final static DeviceType device_video = new DeviceType("device_video");
  public final static DeviceType device_window_iphone = new DeviceType("device_window_iphone");
  public final static DeviceType device_window_iphone_preview = new DeviceType("device_window_iphone_preview");
  public final static DeviceType k_OwnerWindowRenderData = new DeviceType("k_OwnerWindowRenderData");
  public final static DeviceType device_rtmp = new DeviceType("device_rtmp");
  public final static DeviceType device_base64 = new DeviceType("device_base64");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because the values equal their array positions, the first test always succeeds for 0 to 9; for
   * example, swigToEnum(4) returns swigValues[4], which is device_video. Any other number,
   * including a negative one, ends in IllegalArgumentException after the scan.
   */
  public static DeviceType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DeviceType.class + " with value " + swigValue);
  }

  private DeviceType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DeviceType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DeviceType(String swigName, DeviceType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DeviceType[] swigValues = { device_uinit, device_screen, device_window, device_screen_filter, device_video, device_window_iphone, device_window_iphone_preview, k_OwnerWindowRenderData, device_rtmp, device_base64 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
