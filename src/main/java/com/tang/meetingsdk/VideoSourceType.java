/*
 * Defines fifteen video source type constants, from I420 through BGRA plus Unknown, each paired
 * with an integer that meetingsdkJNI supplies while the class initializes. VideoEngineConf writes
 * that integer with swigValue and turns it back into a constant with swigToEnum. The two
 * directions agree only while every native value appears in swigValues.
 */
package com.tang.meetingsdk;

public final class VideoSourceType {
  public final static VideoSourceType I420 = new VideoSourceType("I420", meetingsdkJNI.VideoSourceType_I420_get());
  public final static VideoSourceType YV12 = new VideoSourceType("YV12", meetingsdkJNI.VideoSourceType_YV12_get());
  public final static VideoSourceType YUY2 = new VideoSourceType("YUY2", meetingsdkJNI.VideoSourceType_YUY2_get());
  public final static VideoSourceType UYVY = new VideoSourceType("UYVY", meetingsdkJNI.VideoSourceType_UYVY_get());
  public final static VideoSourceType IYUV = new VideoSourceType("IYUV", meetingsdkJNI.VideoSourceType_IYUV_get());
  public final static VideoSourceType ARGB = new VideoSourceType("ARGB", meetingsdkJNI.VideoSourceType_ARGB_get());
  public final static VideoSourceType RGB24 = new VideoSourceType("RGB24", meetingsdkJNI.VideoSourceType_RGB24_get());
  public final static VideoSourceType RGB565 = new VideoSourceType("RGB565", meetingsdkJNI.VideoSourceType_RGB565_get());
  public final static VideoSourceType ARGB4444 = new VideoSourceType("ARGB4444", meetingsdkJNI.VideoSourceType_ARGB4444_get());
  public final static VideoSourceType ARGB1555 = new VideoSourceType("ARGB1555", meetingsdkJNI.VideoSourceType_ARGB1555_get());
  public final static VideoSourceType MJPEG = new VideoSourceType("MJPEG", meetingsdkJNI.VideoSourceType_MJPEG_get());
  public final static VideoSourceType NV12 = new VideoSourceType("NV12", meetingsdkJNI.VideoSourceType_NV12_get());
  public final static VideoSourceType NV21 = new VideoSourceType("NV21", meetingsdkJNI.VideoSourceType_NV21_get());
  public final static VideoSourceType BGRA = new VideoSourceType("BGRA", meetingsdkJNI.VideoSourceType_BGRA_get());
  public final static VideoSourceType Unknown = new VideoSourceType("Unknown", meetingsdkJNI.VideoSourceType_Unknown_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Works in two stages. First the value is used as an index and accepted only if the constant
   * there carries that same value. Then a linear scan over all fifteen handles values that do not
   * line up. For example, if Unknown's native value were 99, swigToEnum(99) would fail the bounds
   * check and find Unknown by scanning.
   */
  public static VideoSourceType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoSourceType.class + " with value " + swigValue);
  }

  private VideoSourceType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Each public constant is built here, so its swigValue is exactly the native integer, and
   * swigNext is set one past that value as each one is made.
   */
  private VideoSourceType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoSourceType(String swigName, VideoSourceType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order here decides which constants the index fast path can hit. The array must follow the
   * constants so it captures them rather than nulls.
   */
  private static VideoSourceType[] swigValues = { I420, YV12, YUY2, UYVY, IYUV, ARGB, RGB24, RGB565, ARGB4444, ARGB1555, MJPEG, NV12, NV21, BGRA, Unknown };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
