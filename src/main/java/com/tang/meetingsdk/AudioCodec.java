/*
 * Lists the audio codec constants, each with a name and an integer fetched from native code when
 * the class is first loaded. Native code exchanges plain integers: swigValue gives the integer for
 * a constant, swigToEnum turns an integer back into the constant, and toString yields the name.
 * Every constant here takes its value from native code, so no value depends on declaration order.
 */
package com.tang.meetingsdk;

public final class AudioCodec {
  public final static AudioCodec audio_codec_G711_Alaw = new AudioCodec("audio_codec_G711_Alaw", meetingsdkJNI.audio_codec_G711_Alaw_get());
  public final static AudioCodec audio_codec_G711_ulaw = new AudioCodec("audio_codec_G711_ulaw", meetingsdkJNI.audio_codec_G711_ulaw_get());
  public final static AudioCodec audio_codec_G711_WB_Alaw = new AudioCodec("audio_codec_G711_WB_Alaw", meetingsdkJNI.audio_codec_G711_WB_Alaw_get());
  public final static AudioCodec audio_codec_G711_WB_ulaw = new AudioCodec("audio_codec_G711_WB_ulaw", meetingsdkJNI.audio_codec_G711_WB_ulaw_get());
  public final static AudioCodec audio_codec_G722_64kbps = new AudioCodec("audio_codec_G722_64kbps", meetingsdkJNI.audio_codec_G722_64kbps_get());
  public final static AudioCodec audio_codec_G722_56kbps = new AudioCodec("audio_codec_G722_56kbps", meetingsdkJNI.audio_codec_G722_56kbps_get());
  public final static AudioCodec audio_codec_G722_48kbps = new AudioCodec("audio_codec_G722_48kbps", meetingsdkJNI.audio_codec_G722_48kbps_get());
  public final static AudioCodec audio_codec_G723_ILBC = new AudioCodec("audio_codec_G723_ILBC", meetingsdkJNI.audio_codec_G723_ILBC_get());
  public final static AudioCodec audio_codec_G726_40kbps = new AudioCodec("audio_codec_G726_40kbps", meetingsdkJNI.audio_codec_G726_40kbps_get());
  public final static AudioCodec audio_codec_G726_32kbps = new AudioCodec("audio_codec_G726_32kbps", meetingsdkJNI.audio_codec_G726_32kbps_get());
  public final static AudioCodec audio_codec_G726_24kbps = new AudioCodec("audio_codec_G726_24kbps", meetingsdkJNI.audio_codec_G726_24kbps_get());
  public final static AudioCodec audio_codec_G726_16kbps = new AudioCodec("audio_codec_G726_16kbps", meetingsdkJNI.audio_codec_G726_16kbps_get());
  public final static AudioCodec audio_codec_G728 = new AudioCodec("audio_codec_G728", meetingsdkJNI.audio_codec_G728_get());
  public final static AudioCodec audio_codec_G729 = new AudioCodec("audio_codec_G729", meetingsdkJNI.audio_codec_G729_get());
  public final static AudioCodec audio_codec_GSM_AMR_WB = new AudioCodec("audio_codec_GSM_AMR_WB", meetingsdkJNI.audio_codec_GSM_AMR_WB_get());
  public final static AudioCodec audio_codec_GSM_AMR_NB = new AudioCodec("audio_codec_GSM_AMR_NB", meetingsdkJNI.audio_codec_GSM_AMR_NB_get());
  public final static AudioCodec audio_codec_OPUS = new AudioCodec("audio_codec_OPUS", meetingsdkJNI.audio_codec_OPUS_get());
  public final static AudioCodec audio_codec_Speex_NB = new AudioCodec("audio_codec_Speex_NB", meetingsdkJNI.audio_codec_Speex_NB_get());
  public final static AudioCodec audio_codec_Speex_WB = new AudioCodec("audio_codec_Speex_WB", meetingsdkJNI.audio_codec_Speex_WB_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns the constant whose value matches by first trying the array slot equal to the value,
   * then scanning in array order. For example, if the native values ran 1 to 19, asking for 1
   * would find value 2 at slot 1 and miss, and the scan would then return audio_codec_G711_Alaw
   * from slot 0.
   */
  public static AudioCodec swigToEnum(int swigValue) {
    // The range check guards the array index, so negative or too-large values go straight to the
    // scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached when no constant holds the value, including any integer native code returns that has
    // no constant here.
    throw new IllegalArgumentException("No enum " + AudioCodec.class + " with value " + swigValue);
  }

  private AudioCodec(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Records the given value and moves swigNext past it, so a following name-only constant would
   * continue from here.
   */
  private AudioCodec(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AudioCodec(String swigName, AudioCodec swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order decides both the slot used by the shortcut and which constant the scan returns
   * first if two share a value.
   */
  private static AudioCodec[] swigValues = { audio_codec_G711_Alaw, audio_codec_G711_ulaw, audio_codec_G711_WB_Alaw, audio_codec_G711_WB_ulaw, audio_codec_G722_64kbps, audio_codec_G722_56kbps, audio_codec_G722_48kbps, audio_codec_G723_ILBC, audio_codec_G726_40kbps, audio_codec_G726_32kbps, audio_codec_G726_24kbps, audio_codec_G726_16kbps, audio_codec_G728, audio_codec_G729, audio_codec_GSM_AMR_WB, audio_codec_GSM_AMR_NB, audio_codec_OPUS, audio_codec_Speex_NB, audio_codec_Speex_WB };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
