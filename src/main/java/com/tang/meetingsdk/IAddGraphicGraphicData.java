/*
 * Extends the add-graphic wrapper with pen colour, style and width and an indexed point list, all
 * read from the native object through its own handle.
 */
package com.tang.meetingsdk;

public class IAddGraphicGraphicData extends IAddGraphicData {
  private transient long swigCPtr;

  protected IAddGraphicGraphicData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IAddGraphicGraphicData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAddGraphicGraphicData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases this level's native object if owned, then hands off to IAddGraphicData.delete, which
   * releases the parent-level handle the same way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAddGraphicGraphicData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Passes the raw pointers behind x and y so native code fills them with the coordinates of point
   * PointIndex; the boolean is returned directly from that native call.
   */
  public boolean GetPoint(long PointIndex, SWIGTYPE_p_short x, SWIGTYPE_p_short y) {
    return meetingsdkJNI.IAddGraphicGraphicData_GetPoint(swigCPtr, this, PointIndex, SWIGTYPE_p_short.getCPtr(x), SWIGTYPE_p_short.getCPtr(y));
  }

  public long PenColor() {
    return meetingsdkJNI.IAddGraphicGraphicData_PenColor(swigCPtr, this);
  }

  public short PenStyle() {
    return meetingsdkJNI.IAddGraphicGraphicData_PenStyle(swigCPtr, this);
  }

  public short PenWidth() {
    return meetingsdkJNI.IAddGraphicGraphicData_PenWidth(swigCPtr, this);
  }

  public long PointCount() {
    return meetingsdkJNI.IAddGraphicGraphicData_PointCount(swigCPtr, this);
  }

}
