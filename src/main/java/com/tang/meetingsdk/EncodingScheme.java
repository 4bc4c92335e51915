/*
 * Type-safe enumeration of the two encoding schemes, numbered by the swigNext counter in
 * declaration order: encoding_h264 is 0 and encoding_h264_h323 is 1. swigValue passes the number
 * to native code, and swigToEnum restores the constant from it.
 */
package com.tang.meetingsdk;

public final class EncodingScheme {
  public final static EncodingScheme encoding_h264 = new EncodingScheme("encoding_h264");
  public final static EncodingScheme encoding_h264_h323 = new EncodingScheme("encoding_h264_h323");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Both numbers equal their array positions, so 0 and 1 resolve on the index test. Any other
   * number, such as 2, also misses in the scan and throws IllegalArgumentException.
   */
  public static EncodingScheme swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EncodingScheme.class + " with value " + swigValue);
  }

  private EncodingScheme(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EncodingScheme(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EncodingScheme(String swigName, EncodingScheme swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static EncodingScheme[] swigValues = { encoding_h264, encoding_h264_h323 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
