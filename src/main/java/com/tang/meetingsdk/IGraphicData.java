/*
 * Base wrapper for native graphic data, exposing Type as a GraphicType constant. It holds the
 * ownership flag that subclasses such as IEnableWatermark share, and its delete runs again at the
 * end of each subclass delete.
 */
package com.tang.meetingsdk;

public class IGraphicData {
  /**
   * A subclass that clears this inherited flag before calling super.delete keeps this class from
   * freeing the same object again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IGraphicData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGraphicData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public GraphicType Type() {
    return GraphicType.swigToEnum(meetingsdkJNI.IGraphicData_Type(swigCPtr, this));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IGraphicData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IGraphicData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IGraphicData_change_ownership(this, swigCPtr, true);
  }

  public  IGraphicData() {
    this(meetingsdkJNI.new_IGraphicData(), true);
    meetingsdkJNI.IGraphicData_director_connect(this, swigCPtr, true, true);
  }

}
