/*
 * Enum-like constants none, radom, manual, custom and label, each pairing its name with a code
 * read from meetingsdkJNI. TeamsProperty and TeamsTypeHelper.Convert move a type across as
 * swigValue(), and swigToEnum maps a code back.
 */
package com.tang.meetingsdk;

public final class TeamsType {
  public final static TeamsType none = new TeamsType("none", meetingsdkJNI.TeamsType_none_get());
  public final static TeamsType radom = new TeamsType("radom", meetingsdkJNI.TeamsType_radom_get());
  public final static TeamsType manual = new TeamsType("manual", meetingsdkJNI.TeamsType_manual_get());
  public final static TeamsType custom = new TeamsType("custom", meetingsdkJNI.TeamsType_custom_get());
  public final static TeamsType label = new TeamsType("label", meetingsdkJNI.TeamsType_label_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: if code c lies within 0..4 and swigValues[c] carries c, it is returned, so with
   * codes 0..4 the value 3 gives custom. Otherwise the method scans, then throws
   * IllegalArgumentException.
   */
  public static TeamsType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TeamsType.class + " with value " + swigValue);
  }

  private TeamsType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TeamsType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TeamsType(String swigName, TeamsType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order here sets the fast-path positions. The array must follow the constants so it
   * captures them rather than nulls.
   */
  private static TeamsType[] swigValues = { none, radom, manual, custom, label };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
