/*
 * Gives the live-broadcast message kinds as fixed Java constants. Each constant's integer comes
 * from meetingsdkJNI at class load and can be read with swigValue(). swigToEnum turns a native
 * integer back into the shared constant, and toString() returns its name.
 */
package com.tang.meetingsdk;

public final class LiveMsgType {
  public final static LiveMsgType live_none = new LiveMsgType("live_none", meetingsdkJNI.LiveMsgType_live_none_get());
  public final static LiveMsgType live_start = new LiveMsgType("live_start", meetingsdkJNI.LiveMsgType_live_start_get());
  public final static LiveMsgType live_change_layout = new LiveMsgType("live_change_layout", meetingsdkJNI.LiveMsgType_live_change_layout_get());
  public final static LiveMsgType live_query = new LiveMsgType("live_query", meetingsdkJNI.LiveMsgType_live_query_get());
  public final static LiveMsgType live_stop = new LiveMsgType("live_stop", meetingsdkJNI.LiveMsgType_live_stop_get());
  public final static LiveMsgType live_pause = new LiveMsgType("live_pause", meetingsdkJNI.LiveMsgType_live_pause_get());
  public final static LiveMsgType live_resume = new LiveMsgType("live_resume", meetingsdkJNI.LiveMsgType_live_resume_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Takes a direct index lookup when the constant at that index carries the value, and otherwise
   * scans every constant. Unknown values raise IllegalArgumentException rather than returning
   * null. For example, the value -1 fails the bounds check, is not found by the scan, and so
   * throws.
   */
  public static LiveMsgType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LiveMsgType.class + " with value " + swigValue);
  }

  private LiveMsgType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Records the native value and advances swigNext past it; all seven constants are built this
   * way.
   */
  private LiveMsgType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LiveMsgType(String swigName, LiveMsgType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Order must match the field declarations, because swigToEnum treats an element's index as a
   * likely value.
   */
  private static LiveMsgType[] swigValues = { live_none, live_start, live_change_layout, live_query, live_stop, live_pause, live_resume };
  /**
   * Its initializer follows the constants, so it resets the counter to 0 after they are built.
   */
  private static int swigNext = 0;
}
