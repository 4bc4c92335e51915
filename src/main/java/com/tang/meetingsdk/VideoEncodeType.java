/*
 * Defines six video encode type constants, each holding an integer read from meetingsdkJNI as the
 * class loads. VideoEngineConf stores the integer and maps it back with swigToEnum when it is
 * read.
 */
package com.tang.meetingsdk;

public final class VideoEncodeType {
  public final static VideoEncodeType h263 = new VideoEncodeType("h263", meetingsdkJNI.VideoEncodeType_h263_get());
  public final static VideoEncodeType h263_plus = new VideoEncodeType("h263_plus", meetingsdkJNI.VideoEncodeType_h263_plus_get());
  public final static VideoEncodeType h264 = new VideoEncodeType("h264", meetingsdkJNI.VideoEncodeType_h264_get());
  public final static VideoEncodeType mpeg4 = new VideoEncodeType("mpeg4", meetingsdkJNI.VideoEncodeType_mpeg4_get());
  public final static VideoEncodeType svc = new VideoEncodeType("svc", meetingsdkJNI.VideoEncodeType_svc_get());
  public final static VideoEncodeType svc14 = new VideoEncodeType("svc14", meetingsdkJNI.VideoEncodeType_svc14_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * VideoEngineConf's getter passes every stored integer here, so a native value that matches no
   * constant surfaces as IllegalArgumentException rather than null. For example, if h264's value
   * is 2, swigToEnum(2) returns swigValues[2] without scanning.
   */
  public static VideoEncodeType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoEncodeType.class + " with value " + swigValue);
  }

  private VideoEncodeType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets swigNext to one past the given value, so the one-name constructor would number the next
   * constant after this one.
   */
  private VideoEncodeType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoEncodeType(String swigName, VideoEncodeType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static VideoEncodeType[] swigValues = { h263, h263_plus, h264, mpeg4, svc, svc14 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
