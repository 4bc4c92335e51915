/*
 * Maps each user type constant to an integer read from meetingsdkJNI when the class loads, and
 * maps it back through swigToEnum; toString gives the constant's name.
 */
package com.tang.meetingsdk;

public final class UserType {
  public final static UserType user_data = new UserType("user_data", meetingsdkJNI.UserType_user_data_get());
  public final static UserType user_phone = new UserType("user_phone", meetingsdkJNI.UserType_user_phone_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, then scans every constant. For example, if
   * user_phone's value is 1, swigToEnum(1) returns swigValues[1] without a scan. A value that
   * matches no constant throws IllegalArgumentException.
   */
  public static UserType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + UserType.class + " with value " + swigValue);
  }

  private UserType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UserType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private UserType(String swigName, UserType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static UserType[] swigValues = { user_data, user_phone };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
