/*
 * Maps each client kind to an int fetched from meetingsdkJNI and back, as a closed set of
 * singleton constants compared by identity. Each constant takes its number from a native getter
 * while the class initializes, and swigToEnum turns a number coming back from native code into the
 * matching constant.
 */
package com.tang.meetingsdk;

public final class ClientType {
  public final static ClientType client_undefined = new ClientType("client_undefined", meetingsdkJNI.ClientType_client_undefined_get());
  public final static ClientType client_pc_mac = new ClientType("client_pc_mac", meetingsdkJNI.ClientType_client_pc_mac_get());
  public final static ClientType client_ios_android = new ClientType("client_ios_android", meetingsdkJNI.ClientType_client_ios_android_get());
  public final static ClientType client_record = new ClientType("client_record", meetingsdkJNI.ClientType_client_record_get());
  public final static ClientType client_other = new ClientType("client_other", meetingsdkJNI.ClientType_client_other_get());
  public final static ClientType client_box = new ClientType("client_box", meetingsdkJNI.ClientType_client_box_get());
  public final static ClientType client_h323 = new ClientType("client_h323", meetingsdkJNI.ClientType_client_h323_get());
  public final static ClientType client_webrtc = new ClientType("client_webrtc", meetingsdkJNI.ClientType_client_webrtc_get());
  public final static ClientType client_min_program = new ClientType("client_min_program", meetingsdkJNI.ClientType_client_min_program_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the number as an array index first and accepts it only if that slot holds the same
   * number, so values 0..8 stored in declaration order resolve without a loop. Any other number
   * falls to a linear scan that returns the first match, and an unknown number throws
   * IllegalArgumentException.
   */
  public static ClientType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ClientType.class + " with value " + swigValue);
  }

  private ClientType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ClientType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ClientType(String swigName, ClientType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so it is filled once they exist; its order fixes the index used
   * by the fast path in swigToEnum.
   */
  private static ClientType[] swigValues = { client_undefined, client_pc_mac, client_ios_android, client_record, client_other, client_box, client_h323, client_webrtc, client_min_program };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
