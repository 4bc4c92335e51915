/*
 * Lists the media stream kinds as fixed constants whose integers are read from meetingsdkJNI at
 * class initialization. swigValue() and toString() expose the integer and the name. swigToEnum
 * converts a native integer back to the shared constant, so results can be compared with ==.
 */
package com.tang.meetingsdk;

public final class QSStreamType {
  public final static QSStreamType none = new QSStreamType("none", meetingsdkJNI.QSStreamType_none_get());
  public final static QSStreamType video = new QSStreamType("video", meetingsdkJNI.QSStreamType_video_get());
  public final static QSStreamType desktop = new QSStreamType("desktop", meetingsdkJNI.QSStreamType_desktop_get());
  public final static QSStreamType whiteboard = new QSStreamType("whiteboard", meetingsdkJNI.QSStreamType_whiteboard_get());
  public final static QSStreamType audio = new QSStreamType("audio", meetingsdkJNI.QSStreamType_audio_get());
  public final static QSStreamType desktop_rtmp = new QSStreamType("desktop_rtmp", meetingsdkJNI.QSStreamType_desktop_rtmp_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The bounds test guards the array access: a value such as 6 with six constants fails it and
   * falls through to the scan. The scan returns the first constant with that value, or else throws
   * IllegalArgumentException.
   */
  public static QSStreamType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QSStreamType.class + " with value " + swigValue);
  }

  private QSStreamType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Stores the native value and sets swigNext to one more; all six stream constants are made this
   * way.
   */
  private QSStreamType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QSStreamType(String swigName, QSStreamType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Same order as the declarations; reordering would change which constant swigToEnum finds first
   * for a shared value.
   */
  private static QSStreamType[] swigValues = { none, video, desktop, whiteboard, audio, desktop_rtmp };
  /**
   * Because it is declared last, its initializer overwrites whatever the constructors set, leaving
   * 0 after class loading.
   */
  private static int swigNext = 0;
}
