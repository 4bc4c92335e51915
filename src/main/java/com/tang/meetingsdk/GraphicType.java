/*
 * Type-safe enumeration of nineteen kinds covering pen, page, graphic, laser pointer, watermark,
 * cursor, undo and redo items. Each constant's number is fetched from meetingsdkJNI during class
 * initialization, so the Java class stores only the names and those native numbers. swigValue
 * gives the number for native calls. swigToEnum takes a number from native code and returns the
 * matching constant, or throws if none matches.
 */
package com.tang.meetingsdk;

public final class GraphicType {
  /**
   * The constants are read one at a time in this order, so the native methods behind meetingsdkJNI
   * must be linked before this class is first touched. Otherwise class initialization fails and
   * the class cannot be used afterwards.
   */
  public final static GraphicType userID = new GraphicType("userID", meetingsdkJNI.GraphicType_userID_get());
  public final static GraphicType toolType = new GraphicType("toolType", meetingsdkJNI.GraphicType_toolType_get());
  public final static GraphicType penColor = new GraphicType("penColor", meetingsdkJNI.GraphicType_penColor_get());
  public final static GraphicType penWidth = new GraphicType("penWidth", meetingsdkJNI.GraphicType_penWidth_get());
  public final static GraphicType savePage = new GraphicType("savePage", meetingsdkJNI.GraphicType_savePage_get());
  public final static GraphicType addPage = new GraphicType("addPage", meetingsdkJNI.GraphicType_addPage_get());
  public final static GraphicType addGraphic = new GraphicType("addGraphic", meetingsdkJNI.GraphicType_addGraphic_get());
  public final static GraphicType addGraphics = new GraphicType("addGraphics", meetingsdkJNI.GraphicType_addGraphics_get());
  public final static GraphicType removeGraphic = new GraphicType("removeGraphic", meetingsdkJNI.GraphicType_removeGraphic_get());
  public final static GraphicType removeGraphics = new GraphicType("removeGraphics", meetingsdkJNI.GraphicType_removeGraphics_get());
  public final static GraphicType clearGraphic = new GraphicType("clearGraphic", meetingsdkJNI.GraphicType_clearGraphic_get());
  public final static GraphicType updateLaserPointer = new GraphicType("updateLaserPointer", meetingsdkJNI.GraphicType_updateLaserPointer_get());
  public final static GraphicType enableWatermark = new GraphicType("enableWatermark", meetingsdkJNI.GraphicType_enableWatermark_get());
  public final static GraphicType watermarkParams = new GraphicType("watermarkParams", meetingsdkJNI.GraphicType_watermarkParams_get());
  public final static GraphicType watermarkContent = new GraphicType("watermarkContent", meetingsdkJNI.GraphicType_watermarkContent_get());
  public final static GraphicType mouseCursorsInfo = new GraphicType("mouseCursorsInfo", meetingsdkJNI.GraphicType_mouseCursorsInfo_get());
  public final static GraphicType undo = new GraphicType("undo", meetingsdkJNI.GraphicType_undo_get());
  public final static GraphicType redo = new GraphicType("redo", meetingsdkJNI.GraphicType_redo_get());
  public final static GraphicType addShapeGraphic = new GraphicType("addShapeGraphic", meetingsdkJNI.GraphicType_addShapeGraphic_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index test only saves time when a constant's native number equals its array position;
   * otherwise the scan over all nineteen entries still finds the constant. For example, with
   * numbering that starts at 1, swigToEnum(1) would look at toolType, see 2, and scan on to userID
   * at index 0.
   */
  public static GraphicType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GraphicType.class + " with value " + swigValue);
  }

  private GraphicType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GraphicType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GraphicType(String swigName, GraphicType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must list every constant. If one were left out, swigToEnum could not return it and would throw
   * for its number instead.
   */
  private static GraphicType[] swigValues = { userID, toolType, penColor, penWidth, savePage, addPage, addGraphic, addGraphics, removeGraphic, removeGraphics, clearGraphic, updateLaserPointer, enableWatermark, watermarkParams, watermarkContent, mouseCursorsInfo, undo, redo, addShapeGraphic };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
