/*
 * Maps seven native user-presence codes to Java constants, and each constant takes its number from
 * meetingsdkJNI during class loading. swigToEnum is the way back from a native status number to a
 * constant, swigValue() gives the number to pass into native calls, and toString() gives the
 * status name. Because values come from native getters, the class cannot load without the native
 * library the JNI class binds to.
 */
package com.tang.meetingsdk;

public final class UserStatus {
  public final static UserStatus off_line = new UserStatus("off_line", meetingsdkJNI.UserStatus_off_line_get());
  public final static UserStatus on_line = new UserStatus("on_line", meetingsdkJNI.UserStatus_on_line_get());
  public final static UserStatus on_line_in_blacklist = new UserStatus("on_line_in_blacklist", meetingsdkJNI.UserStatus_on_line_in_blacklist_get());
  public final static UserStatus off_line_in_blacklist = new UserStatus("off_line_in_blacklist", meetingsdkJNI.UserStatus_off_line_in_blacklist_get());
  public final static UserStatus kick_out = new UserStatus("kick_out", meetingsdkJNI.UserStatus_kick_out_get());
  public final static UserStatus user_exit = new UserStatus("user_exit", meetingsdkJNI.UserStatus_user_exit_get());
  public final static UserStatus kick_out_by_server = new UserStatus("kick_out_by_server", meetingsdkJNI.UserStatus_kick_out_by_server_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static UserStatus swigToEnum(int swigValue) {
    // The quick path needs 0 <= value < 7 and a matching stored value. For example, if on_line is
    // 1, swigValues[1] is on_line and is returned at once. Negative or misplaced values go to the
    // scan, and a value no constant holds throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + UserStatus.class + " with value " + swigValue);
  }

  private UserStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UserStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Setting the counter to one past this value lets a following name-only constant continue the
    // numbering. Every constant here passes its own value, though.
    swigNext = swigValue+1;
  }

  private UserStatus(String swigName, UserStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The constants must be built before this array is filled, or it would hold nulls, which is why
   * it is declared below them.
   */
  private static UserStatus[] swigValues = { off_line, on_line, on_line_in_blacklist, off_line_in_blacklist, kick_out, user_exit, kick_out_by_server };
  /**
   * Static initializers run in textual order, so this assignment happens after every constant is
   * built and leaves the counter at 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
