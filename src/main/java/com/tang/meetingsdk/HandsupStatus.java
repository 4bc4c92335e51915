/*
 * Type-safe enumeration with two constants, handsup and speaking, whose numbers are read from
 * meetingsdkJNI at class initialization. swigValue and swigToEnum convert between the constants
 * and those numbers.
 */
package com.tang.meetingsdk;

public final class HandsupStatus {
  public final static HandsupStatus handsup = new HandsupStatus("handsup", meetingsdkJNI.HandsupStatus_handsup_get());
  public final static HandsupStatus speaking = new HandsupStatus("speaking", meetingsdkJNI.HandsupStatus_speaking_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns one of the two shared instances for a matching number. It checks the position equal to
   * the number first, then both entries in turn. If nothing matches, it throws
   * IllegalArgumentException.
   */
  public static HandsupStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + HandsupStatus.class + " with value " + swigValue);
  }

  private HandsupStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private HandsupStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private HandsupStatus(String swigName, HandsupStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Holds both constants. It is built after them, so neither entry is null.
   */
  private static HandsupStatus[] swigValues = { handsup, speaking };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
