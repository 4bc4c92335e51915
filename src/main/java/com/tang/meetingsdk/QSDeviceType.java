/*
 * Lists the kinds of media device as fixed constants. Each pairs a name with an integer loaded
 * from meetingsdkJNI when the class initializes. Code passes swigValue() to native calls and uses
 * swigToEnum to map an integer from native code back to the single matching constant.
 */
package com.tang.meetingsdk;

public final class QSDeviceType {
  public final static QSDeviceType none = new QSDeviceType("none", meetingsdkJNI.QSDeviceType_none_get());
  public final static QSDeviceType microphone = new QSDeviceType("microphone", meetingsdkJNI.QSDeviceType_microphone_get());
  public final static QSDeviceType speaker = new QSDeviceType("speaker", meetingsdkJNI.QSDeviceType_speaker_get());
  public final static QSDeviceType camera = new QSDeviceType("camera", meetingsdkJNI.QSDeviceType_camera_get());
  public final static QSDeviceType smart = new QSDeviceType("smart", meetingsdkJNI.QSDeviceType_smart_get());
  public final static QSDeviceType rtmp = new QSDeviceType("rtmp", meetingsdkJNI.QSDeviceType_rtmp_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * When the value is a valid index whose constant stores that same value, it is returned at once;
   * otherwise every constant is checked in order. If nothing matches, IllegalArgumentException
   * names this class and the value. For example, a negative value always takes the scan, because
   * the shortcut requires value >= 0.
   */
  public static QSDeviceType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QSDeviceType.class + " with value " + swigValue);
  }

  private QSDeviceType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every device constant uses this constructor, so swigNext ends one past the last value until
   * its own initializer runs.
   */
  private QSDeviceType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QSDeviceType(String swigName, QSDeviceType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Element order follows the declarations, which the index shortcut and first-match rule in
   * swigToEnum rely on.
   */
  private static QSDeviceType[] swigValues = { none, microphone, speaker, camera, smart, rtmp };
  /**
   * Runs after the six constants are created, leaving the counter at 0.
   */
  private static int swigNext = 0;
}
