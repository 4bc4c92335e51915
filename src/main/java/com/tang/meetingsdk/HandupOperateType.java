/*
 * Defines a closed set of two hand-up operation constants, each pairing a name with an integer
 * read from meetingsdkJNI when the class loads, and maps such integers back to their constants.
 */
package com.tang.meetingsdk;

public final class HandupOperateType {
  public final static HandupOperateType userHandsup = new HandupOperateType("userHandsup", meetingsdkJNI.HandupOperateType_userHandsup_get());
  public final static HandupOperateType invitedSpeak = new HandupOperateType("invitedSpeak", meetingsdkJNI.HandupOperateType_invitedSpeak_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which is a single lookup when values match positions,
   * then scans every entry, and throws IllegalArgumentException when nothing matches, for example
   * for -1.
   */
  public static HandupOperateType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + HandupOperateType.class + " with value " + swigValue);
  }

  private HandupOperateType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private HandupOperateType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter that the name-only constructor draws from, so a constant declared later
    // without a value would continue from this one.
    swigNext = swigValue+1;
  }

  private HandupOperateType(String swigName, HandupOperateType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static HandupOperateType[] swigValues = { userHandsup, invitedSpeak };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
