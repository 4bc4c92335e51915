/*
 * Names the pixel layouts for image data as fixed constants, each holding an integer read from
 * meetingsdkJNI during class loading. swigValue() sends a layout to native code, and swigToEnum
 * maps a returned integer back to its constant. The constants are the only instances.
 */
package com.tang.meetingsdk;

public final class PixelFormat {
  public final static PixelFormat pixel_unknow = new PixelFormat("pixel_unknow", meetingsdkJNI.PixelFormat_pixel_unknow_get());
  public final static PixelFormat pixel_rgba_8888 = new PixelFormat("pixel_rgba_8888", meetingsdkJNI.PixelFormat_pixel_rgba_8888_get());
  public final static PixelFormat pixel_rgb_565 = new PixelFormat("pixel_rgb_565", meetingsdkJNI.PixelFormat_pixel_rgb_565_get());
  public final static PixelFormat pixel_yuv420 = new PixelFormat("pixel_yuv420", meetingsdkJNI.PixelFormat_pixel_yuv420_get());
  public final static PixelFormat pixel_bgra_8888 = new PixelFormat("pixel_bgra_8888", meetingsdkJNI.PixelFormat_pixel_bgra_8888_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The shortcut returns swigValues[v] only if that element's stored value equals v, which guards
   * against native values that do not line up with array positions. Otherwise a linear scan runs,
   * and a value not found throws IllegalArgumentException. For example, with five constants, the
   * value 7 fails the length check and goes straight to the scan.
   */
  public static PixelFormat swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PixelFormat.class + " with value " + swigValue);
  }

  private PixelFormat(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Used by all five constants; it stores the native value and moves swigNext to that value plus
   * one.
   */
  private PixelFormat(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PixelFormat(String swigName, PixelFormat swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Listed in declaration order; for duplicate values, the scan in swigToEnum returns the earlier
   * entry.
   */
  private static PixelFormat[] swigValues = { pixel_unknow, pixel_rgba_8888, pixel_rgb_565, pixel_yuv420, pixel_bgra_8888 };
  /**
   * Initialized after the constants are built, so it ends at 0 once the class is loaded.
   */
  private static int swigNext = 0;
}
