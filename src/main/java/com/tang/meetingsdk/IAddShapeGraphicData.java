/*
 * Adds to the add-graphic wrapper a single accessor returning the shape's data as a string from
 * native code.
 */
package com.tang.meetingsdk;

public class IAddShapeGraphicData extends IAddGraphicData {
  private transient long swigCPtr;

  protected IAddShapeGraphicData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IAddShapeGraphicData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAddShapeGraphicData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only this level's owned native object, then IAddGraphicData.delete clears its own handle
   * too.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAddShapeGraphicData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String JSONData() {
    return meetingsdkJNI.IAddShapeGraphicData_JSONData(swigCPtr, this);
  }

}
