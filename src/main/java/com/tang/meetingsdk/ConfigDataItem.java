/*
 * Three named configuration items whose int codes come from meetingsdkJNI, with swigValue giving
 * the code and swigToEnum mapping a code back to the single constant that carries it.
 */
package com.tang.meetingsdk;

public final class ConfigDataItem {
  public final static ConfigDataItem confConfig = new ConfigDataItem("confConfig", meetingsdkJNI.ConfigDataItem_confConfig_get());
  public final static ConfigDataItem modeType = new ConfigDataItem("modeType", meetingsdkJNI.ConfigDataItem_modeType_get());
  public final static ConfigDataItem teamsStatus = new ConfigDataItem("teamsStatus", meetingsdkJNI.ConfigDataItem_teamsStatus_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * If the codes are 0, 1 and 2 in declaration order, swigToEnum(2) is answered by indexing slot
   * 2; any other code is found by scanning, and a code none of the three carries throws
   * IllegalArgumentException.
   */
  public static ConfigDataItem swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConfigDataItem.class + " with value " + swigValue);
  }

  private ConfigDataItem(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Also moves swigNext to one past this code, for any later constant built without an explicit
   * number.
   */
  private ConfigDataItem(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ConfigDataItem(String swigName, ConfigDataItem swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ConfigDataItem[] swigValues = { confConfig, modeType, teamsStatus };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
