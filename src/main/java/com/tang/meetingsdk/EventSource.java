/*
 * Type-safe enumeration of where an event came from, with each constant's number read from
 * meetingsdkJNI during class initialization. toString returns the name, swigValue returns the
 * native number, and swigToEnum returns the constant for a native number.
 */
package com.tang.meetingsdk;

public final class EventSource {
  public final static EventSource event_from_internal = new EventSource("event_from_internal", meetingsdkJNI.EventSource_event_from_internal_get());
  public final static EventSource event_from_cts = new EventSource("event_from_cts", meetingsdkJNI.EventSource_event_from_cts_get());
  public final static EventSource event_from_dts = new EventSource("event_from_dts", meetingsdkJNI.EventSource_event_from_dts_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EventSource swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EventSource.class + " with value " + swigValue);
  }

  private EventSource(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * All three constants use this constructor. It stores the native number as is and moves swigNext
   * past it, which affects only a later constant numbered by the counter.
   */
  private EventSource(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EventSource(String swigName, EventSource swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order here sets the index that swigToEnum checks first on its fast path.
   */
  private static EventSource[] swigValues = { event_from_internal, event_from_cts, event_from_dts };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
