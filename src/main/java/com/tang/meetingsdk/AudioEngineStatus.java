/*
 * Defines three audio engine states whose integers are read from native code at class load.
 * swigToEnum turns a native integer into one of these constants, and swigValue goes the other way.
 */
package com.tang.meetingsdk;

public final class AudioEngineStatus {
  public final static AudioEngineStatus AUDIO_ENGINE_DISABLE = new AudioEngineStatus("AUDIO_ENGINE_DISABLE", meetingsdkJNI.AUDIO_ENGINE_DISABLE_get());
  public final static AudioEngineStatus AUDIO_ENGINE_START = new AudioEngineStatus("AUDIO_ENGINE_START", meetingsdkJNI.AUDIO_ENGINE_START_get());
  public final static AudioEngineStatus AUDIO_ENGINE_EXIT = new AudioEngineStatus("AUDIO_ENGINE_EXIT", meetingsdkJNI.AUDIO_ENGINE_EXIT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * When the native values equal their array positions, such as 0, 1 and 2, the first check
   * returns directly. Otherwise the loop finds the match, and an unknown value throws
   * IllegalArgumentException.
   */
  public static AudioEngineStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AudioEngineStatus.class + " with value " + swigValue);
  }

  private AudioEngineStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AudioEngineStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AudioEngineStatus(String swigName, AudioEngineStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lists the constants in declaration order and must follow them so that none is still null.
   */
  private static AudioEngineStatus[] swigValues = { AUDIO_ENGINE_DISABLE, AUDIO_ENGINE_START, AUDIO_ENGINE_EXIT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
