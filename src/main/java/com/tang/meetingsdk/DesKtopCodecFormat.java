/*
 * Pixel formats as singleton constants in which only pixel_unknow takes its number from
 * meetingsdkJNI, while every later one counts up from it through swigNext, so their order in the
 * source sets their codes.
 */
package com.tang.meetingsdk;

public final class DesKtopCodecFormat {
  public final static DesKtopCodecFormat pixel_unknow = new DesKtopCodecFormat("pixel_unknow", meetingsdkJNI.pixel_unknow_get());
  /**
   * The one-argument constructor takes swigNext and then increments it, so if pixel_unknow's
   * native code is n, this constant gets n+1, pixel_RGB565 n+2 and so on up to piexl_nv12 at n+7.
   */
  public final static DesKtopCodecFormat pixel_RGB555 = new DesKtopCodecFormat("pixel_RGB555");
  public final static DesKtopCodecFormat pixel_RGB565 = new DesKtopCodecFormat("pixel_RGB565");
  public final static DesKtopCodecFormat pixel_RGB24 = new DesKtopCodecFormat("pixel_RGB24");
  public final static DesKtopCodecFormat pixel_ARGB32 = new DesKtopCodecFormat("pixel_ARGB32");
  public final static DesKtopCodecFormat pixel_ABGR32 = new DesKtopCodecFormat("pixel_ABGR32");
  public final static DesKtopCodecFormat piexl_yuv = new DesKtopCodecFormat("piexl_yuv");
  public final static DesKtopCodecFormat piexl_nv12 = new DesKtopCodecFormat("piexl_nv12");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DesKtopCodecFormat swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DesKtopCodecFormat.class + " with value " + swigValue);
  }

  /**
   * Relies on the constants being built in source order during class initialization; inserting a
   * constant shifts the codes of every constant after it.
   */
  private DesKtopCodecFormat(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DesKtopCodecFormat(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DesKtopCodecFormat(String swigName, DesKtopCodecFormat swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DesKtopCodecFormat[] swigValues = { pixel_unknow, pixel_RGB555, pixel_RGB565, pixel_RGB24, pixel_ARGB32, pixel_ABGR32, piexl_yuv, piexl_nv12 };
  /**
   * Counting state shared by the constructors during class initialization; nothing else reads it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
