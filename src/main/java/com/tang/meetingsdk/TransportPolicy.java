/*
 * Maps five native transport-policy codes to fixed Java constants, each of which reads its number
 * from meetingsdkJNI when the class loads. swigValue() gives that number back for native calls,
 * toString() gives the constant's name, and swigToEnum turns a number from native code back into
 * the same constant object.
 */
package com.tang.meetingsdk;

public final class TransportPolicy {
  public final static TransportPolicy video_quality = new TransportPolicy("video_quality", meetingsdkJNI.TransportPolicy_video_quality_get());
  public final static TransportPolicy video_framerate = new TransportPolicy("video_framerate", meetingsdkJNI.TransportPolicy_video_framerate_get());
  public final static TransportPolicy video_default = new TransportPolicy("video_default", meetingsdkJNI.TransportPolicy_video_default_get());
  public final static TransportPolicy audio_quality = new TransportPolicy("audio_quality", meetingsdkJNI.TransportPolicy_audio_quality_get());
  public final static TransportPolicy audio_default = new TransportPolicy("audio_default", meetingsdkJNI.TransportPolicy_audio_default_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TransportPolicy swigToEnum(int swigValue) {
    // Fast path: if a code equals its array position (for example, value 2 stored at index 2), it
    // is returned without a scan. Otherwise the loop checks each entry and the first match wins,
    // and a code no constant holds throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TransportPolicy.class + " with value " + swigValue);
  }

  private TransportPolicy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TransportPolicy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TransportPolicy(String swigName, TransportPolicy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This is declared after the constants, so static initialization fills it with built objects
   * rather than nulls.
   */
  private static TransportPolicy[] swigValues = { video_quality, video_framerate, video_default, audio_quality, audio_default };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
