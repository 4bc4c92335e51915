/*
 * Wraps a native list of removed graphics. Count gives the number of entries, and GetAt fetches
 * one by index as an IRemoveGraphicData.
 */
package com.tang.meetingsdk;

public class IRemoveGraphicsData extends IGraphicData {
  private transient long swigCPtr;

  protected IRemoveGraphicsData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IRemoveGraphicsData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRemoveGraphicsData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.IRemoveGraphicsData_Count(swigCPtr, this);
  }

  /**
   * The element wrapper is built with ownership false, so deleting or collecting it never frees
   * the native entry. A zero pointer from native code comes back as null.
   */
  public IRemoveGraphicData GetAt(long index) {
    long cPtr = meetingsdkJNI.IRemoveGraphicsData_GetAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IRemoveGraphicData(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IRemoveGraphicsData(swigCPtr);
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
    meetingsdkJNI.IRemoveGraphicsData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IRemoveGraphicsData_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocates a new native object owned by this wrapper, then connects it so the native side can
   * call back into this Java object.
   */
  public IRemoveGraphicsData() {
    this(meetingsdkJNI.new_IRemoveGraphicsData(), true);
    meetingsdkJNI.IRemoveGraphicsData_director_connect(this, swigCPtr, true, true);
  }

}
