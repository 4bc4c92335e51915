/*
 * Names the kinds of audio connection. Only ConnTypeUnknown takes its integer from native code,
 * and each later constant takes one more than the one before. swigToEnum converts a native integer
 * back to a constant and toString gives its name.
 */
package com.tang.meetingsdk;

public final class Audio_ConnectionType {
  public final static Audio_ConnectionType ConnTypeUnknown = new Audio_ConnectionType("ConnTypeUnknown", meetingsdkJNI.Audio_ConnectionType_ConnTypeUnknown_get());
  /**
   * Name-only constructor: if ConnTypeUnknown were 0, this would be 1 and ConnTypeUSB 5, matching
   * their array slots so that swigToEnum(5) takes the shortcut.
   */
  public final static Audio_ConnectionType ConnTypeIntegrated = new Audio_ConnectionType("ConnTypeIntegrated");
  public final static Audio_ConnectionType ConnTypeJack = new Audio_ConnectionType("ConnTypeJack");
  public final static Audio_ConnectionType ConnType3Point5mm = new Audio_ConnectionType("ConnType3Point5mm");
  public final static Audio_ConnectionType ConnTypeBluetooth = new Audio_ConnectionType("ConnTypeBluetooth");
  public final static Audio_ConnectionType ConnTypeUSB = new Audio_ConnectionType("ConnTypeUSB");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Unknown integers throw IllegalArgumentException rather than returning null, so callers never
   * get a silent default.
   */
  public static Audio_ConnectionType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Audio_ConnectionType.class + " with value " + swigValue);
  }

  private Audio_ConnectionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Audio_ConnectionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Audio_ConnectionType(String swigName, Audio_ConnectionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order must match declaration for the slot-equals-value shortcut to apply.
   */
  private static Audio_ConnectionType[] swigValues = { ConnTypeUnknown, ConnTypeIntegrated, ConnTypeJack, ConnType3Point5mm, ConnTypeBluetooth, ConnTypeUSB };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
