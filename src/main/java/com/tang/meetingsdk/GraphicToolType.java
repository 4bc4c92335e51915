/*
 * Type-safe enumeration of drawing tools whose numbers are obtained from meetingsdkJNI as the
 * class initializes. swigValue and swigToEnum convert between a constant and that number in each
 * direction.
 */
package com.tang.meetingsdk;

public final class GraphicToolType {
  public final static GraphicToolType graffite = new GraphicToolType("graffite", meetingsdkJNI.GraphicToolType_graffite_get());
  public final static GraphicToolType pointer = new GraphicToolType("pointer", meetingsdkJNI.GraphicToolType_pointer_get());
  public final static GraphicToolType select = new GraphicToolType("select", meetingsdkJNI.GraphicToolType_select_get());
  public final static GraphicToolType eraser = new GraphicToolType("eraser", meetingsdkJNI.GraphicToolType_eraser_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Lookup is by number, not by name. A number that matches no tool throws
   * IllegalArgumentException naming this class and the number, so callers that pass unvalidated
   * native values must be ready for it.
   */
  public static GraphicToolType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GraphicToolType.class + " with value " + swigValue);
  }

  private GraphicToolType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant here goes through this constructor, so the stored number is exactly what native
   * code reported.
   */
  private GraphicToolType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GraphicToolType(String swigName, GraphicToolType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static GraphicToolType[] swigValues = { graffite, pointer, select, eraser };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
