/*
 * Enum-like constants close, open and closeWait, each pairing its name with a code read from
 * meetingsdkJNI at class load. TeamsStatus stores a state as that code and rebuilds the constant
 * with swigToEnum.
 */
package com.tang.meetingsdk;

public final class TeamsState {
  public final static TeamsState close = new TeamsState("close", meetingsdkJNI.TeamsState_close_get());
  public final static TeamsState open = new TeamsState("open", meetingsdkJNI.TeamsState_open_get());
  public final static TeamsState closeWait = new TeamsState("closeWait", meetingsdkJNI.TeamsState_closeWait_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With codes 0, 1 and 2 the direct index hits, so for example 1 returns swigValues[1], which is
   * open. Any other layout falls back to a scan, and no match throws IllegalArgumentException.
   */
  public static TeamsState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TeamsState.class + " with value " + swigValue);
  }

  private TeamsState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TeamsState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TeamsState(String swigName, TeamsState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TeamsState[] swigValues = { close, open, closeWait };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
