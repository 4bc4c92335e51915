/*
 * Read-only view of a native record naming one removed graphic, exposing its graphic ID and page
 * ID through JNI getters. IRemoveGraphicsData.GetAt hands these out without ownership.
 */
package com.tang.meetingsdk;

public class IRemoveGraphicData extends IGraphicData {
  private transient long swigCPtr;

  protected IRemoveGraphicData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IRemoveGraphicData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRemoveGraphicData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long GraphicID() {
    return meetingsdkJNI.IRemoveGraphicData_GraphicID(swigCPtr, this);
  }

  public int PageID() {
    return meetingsdkJNI.IRemoveGraphicData_PageID(swigCPtr, this);
  }

  /**
   * Frees the native object only when this wrapper owns it, and zeroes swigCPtr either way, so a
   * second call does nothing. The ownership flag is inherited, so it is already false when
   * super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IRemoveGraphicData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IRemoveGraphicData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IRemoveGraphicData_change_ownership(this, swigCPtr, true);
  }

  public IRemoveGraphicData() {
    this(meetingsdkJNI.new_IRemoveGraphicData(), true);
    meetingsdkJNI.IRemoveGraphicData_director_connect(this, swigCPtr, true, true);
  }

}
