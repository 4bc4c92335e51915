/*
 * Fixed set of platform constants, each pairing a display name with an integer shared with native
 * code. swigToEnum maps an integer back to its constant and toString returns the name. Only
 * windows reads its value from native code, and the rest count up from it.
 */
package com.tang.meetingsdk;

public final class AppPlatformType {
  public final static AppPlatformType windows = new AppPlatformType("windows", meetingsdkJNI.AppPlatformType_windows_get());
  /**
   * Takes the next value after windows. If windows were 0, iOS would be 1, android 2 and macOS 4,
   * which would match their array slots.
   */
  public final static AppPlatformType iOS = new AppPlatformType("iOS");
  public final static AppPlatformType android = new AppPlatformType("android");
  public final static AppPlatformType box = new AppPlatformType("box");
  public final static AppPlatformType macOS = new AppPlatformType("macOS");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AppPlatformType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AppPlatformType.class + " with value " + swigValue);
  }

  private AppPlatformType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AppPlatformType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AppPlatformType(String swigName, AppPlatformType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants, whose static initializers run first in textual order; declared
   * above them, it would be filled with nulls.
   */
  private static AppPlatformType[] swigValues = { windows, iOS, android, box, macOS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
