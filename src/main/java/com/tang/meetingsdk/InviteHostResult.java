/*
 * Type-safe enumeration of four invite-host outcomes whose integer codes are read from native code
 * at class load. swigValue() gives the code to pass to native calls. swigToEnum() maps a native
 * code back to its constant.
 */
package com.tang.meetingsdk;

public final class InviteHostResult {
  public final static InviteHostResult idle = new InviteHostResult("idle", meetingsdkJNI.InviteHostResult_idle_get());
  public final static InviteHostResult busy = new InviteHostResult("busy", meetingsdkJNI.InviteHostResult_busy_get());
  public final static InviteHostResult ignore = new InviteHostResult("ignore", meetingsdkJNI.InviteHostResult_ignore_get());
  public final static InviteHostResult host_already_in_team = new InviteHostResult("host_already_in_team", meetingsdkJNI.InviteHostResult_host_already_in_team_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first: with codes 0 to 3, swigToEnum(2) returns swigValues[2]
   * directly. Codes out of range or not at their own index fall back to a linear scan, and a code
   * matching no constant throws IllegalArgumentException.
   */
  public static InviteHostResult swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + InviteHostResult.class + " with value " + swigValue);
  }

  private InviteHostResult(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private InviteHostResult(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private InviteHostResult(String swigName, InviteHostResult swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so this array is built after the four constants
   * exist.
   */
  private static InviteHostResult[] swigValues = { idle, busy, ignore, host_already_in_team };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
