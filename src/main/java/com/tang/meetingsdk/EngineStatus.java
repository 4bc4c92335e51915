/*
 * Type-safe enumeration of engine states whose numbers come from meetingsdkJNI when the class
 * initializes, so the Java side holds no fixed values of its own. swigValue supplies the number to
 * native calls, and swigToEnum maps a native number back to the single shared constant. Since the
 * constructors are private, constants can be compared with ==.
 */
package com.tang.meetingsdk;

public final class EngineStatus {
  public final static EngineStatus engine_stop = new EngineStatus("engine_stop", meetingsdkJNI.engine_stop_get());
  public final static EngineStatus engine_start = new EngineStatus("engine_start", meetingsdkJNI.engine_start_get());
  public final static EngineStatus engine_pause = new EngineStatus("engine_pause", meetingsdkJNI.engine_pause_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Suppose the native numbers were 1, 2 and 3. swigToEnum(1) would find engine_start at index 1
   * holding 2, fail the check, and reach engine_stop through the scan.
   */
  public static EngineStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EngineStatus.class + " with value " + swigValue);
  }

  private EngineStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EngineStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EngineStatus(String swigName, EngineStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static EngineStatus[] swigValues = { engine_stop, engine_start, engine_pause };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
