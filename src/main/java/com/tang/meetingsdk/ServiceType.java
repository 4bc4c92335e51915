/*
 * Maps each native service constant to a named Java object whose int value is read from the JNI
 * layer when the class loads; swigToEnum turns an int back into its instance, and toString gives
 * the constant's name.
 */
package com.tang.meetingsdk;

public final class ServiceType {
  public final static ServiceType service_meeting = new ServiceType("service_meeting", meetingsdkJNI.ServiceType_service_meeting_get());
  public final static ServiceType service_audio = new ServiceType("service_audio", meetingsdkJNI.ServiceType_service_audio_get());
  public final static ServiceType service_video = new ServiceType("service_video", meetingsdkJNI.ServiceType_service_video_get());
  public final static ServiceType service_whiteboard = new ServiceType("service_whiteboard", meetingsdkJNI.ServiceType_service_whiteboard_get());
  public final static ServiceType service_document = new ServiceType("service_document", meetingsdkJNI.ServiceType_service_document_get());
  public final static ServiceType service_desktop = new ServiceType("service_desktop", meetingsdkJNI.ServiceType_service_desktop_get());
  public final static ServiceType service_live = new ServiceType("service_live", meetingsdkJNI.ServiceType_service_live_get());
  public final static ServiceType service_chat = new ServiceType("service_chat", meetingsdkJNI.ServiceType_service_chat_get());
  public final static ServiceType service_unifed_collection = new ServiceType("service_unifed_collection", meetingsdkJNI.ServiceType_service_unifed_collection_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the fast path first, treating the value as an index: with value 3 it returns
   * swigValues[3] when that entry holds 3; otherwise it scans every entry and throws
   * IllegalArgumentException if none match, including for negative values.
   */
  public static ServiceType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ServiceType.class + " with value " + swigValue);
  }

  private ServiceType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Both explicit-value constructors set swigNext to one past their value, so a following
   * name-only constructor would continue the sequence from there.
   */
  private ServiceType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ServiceType(String swigName, ServiceType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so static initialization sees them already built; this order
   * decides which entry the index fast path hits.
   */
  private static ServiceType[] swigValues = { service_meeting, service_audio, service_video, service_whiteboard, service_document, service_desktop, service_live, service_chat, service_unifed_collection };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
