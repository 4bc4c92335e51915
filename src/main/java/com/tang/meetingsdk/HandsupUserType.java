/*
 * Type-safe enumeration of four user kinds, unknow, client, live and phone, each numbered by a
 * value fetched from meetingsdkJNI as the class initializes. swigValue and swigToEnum translate
 * between the constants and those numbers.
 */
package com.tang.meetingsdk;

public final class HandsupUserType {
  public final static HandsupUserType unknow = new HandsupUserType("unknow", meetingsdkJNI.HandsupUserType_unknow_get());
  public final static HandsupUserType client = new HandsupUserType("client", meetingsdkJNI.HandsupUserType_client_get());
  public final static HandsupUserType live = new HandsupUserType("live", meetingsdkJNI.HandsupUserType_live_get());
  public final static HandsupUserType phone = new HandsupUserType("phone", meetingsdkJNI.HandsupUserType_phone_get());

  /**
   * Returns the native number to pass into meetingsdkJNI calls.
   */
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * unknow is not a fallback. A number that matches none of the four still throws
   * IllegalArgumentException instead of mapping to unknow.
   */
  public static HandsupUserType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + HandsupUserType.class + " with value " + swigValue);
  }

  private HandsupUserType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private HandsupUserType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private HandsupUserType(String swigName, HandsupUserType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order matches declaration, which puts unknow at index 0 for the fast path of swigToEnum.
   */
  private static HandsupUserType[] swigValues = { unknow, client, live, phone };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
