/*
 * Maps four native user-role codes to Java constants, and each constant takes its number from
 * meetingsdkJNI when the class loads. swigToEnum turns a native role number into one of these four
 * shared objects, so callers can compare roles with ==. swigValue() hands the number back, and
 * toString() returns the role name.
 */
package com.tang.meetingsdk;

public final class UserRoles {
  public final static UserRoles guest = new UserRoles("guest", meetingsdkJNI.UserRoles_guest_get());
  public final static UserRoles presenter = new UserRoles("presenter", meetingsdkJNI.UserRoles_presenter_get());
  public final static UserRoles host = new UserRoles("host", meetingsdkJNI.UserRoles_host_get());
  public final static UserRoles joint_host = new UserRoles("joint_host", meetingsdkJNI.UserRoles_joint_host_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static UserRoles swigToEnum(int swigValue) {
    // If the roles are numbered 0 to 3 in declaration order, for example host as 2, lookup is a
    // single index check. Any other numbering falls through to a scan of all four entries. An
    // unmatched number throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + UserRoles.class + " with value " + swigValue);
  }

  private UserRoles(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UserRoles(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private UserRoles(String swigName, UserRoles swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This lists the roles in declaration order, which is the order the index shortcut and the
   * fallback scan both depend on.
   */
  private static UserRoles[] swigValues = { guest, presenter, host, joint_host };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
