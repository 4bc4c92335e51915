/*
 * Two channel kinds whose integers are read from native code and converted both ways with
 * swigValue and swigToEnum.
 */
package com.tang.meetingsdk;

public final class ChannelType {
  public final static ChannelType channel_cts = new ChannelType("channel_cts", meetingsdkJNI.ChannelType_channel_cts_get());
  public final static ChannelType channel_dts = new ChannelType("channel_dts", meetingsdkJNI.ChannelType_channel_dts_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With only two slots, a value of 0 or 1 is checked against that slot first. Any other value, or
   * a slot mismatch, falls to the two-step scan, and no match throws IllegalArgumentException.
   */
  public static ChannelType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ChannelType.class + " with value " + swigValue);
  }

  private ChannelType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ChannelType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ChannelType(String swigName, ChannelType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Kept after the constants so both are already built when the array is filled.
   */
  private static ChannelType[] swigValues = { channel_cts, channel_dts };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
