/*
 * Wraps a native collection of add-graphic records, exposing its size and indexed access, with the
 * same ownership handling as the other IGraphicData subclasses: delete frees only when swigCMemOwn
 * is set, and the director constructor registers the Java instance.
 */
package com.tang.meetingsdk;

public class IAddGraphicsData extends IGraphicData {
  private transient long swigCPtr;

  protected IAddGraphicsData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IAddGraphicsData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAddGraphicsData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAddGraphicsData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long Count() {
    return meetingsdkJNI.IAddGraphicsData_Count(swigCPtr, this);
  }

  /**
   * Each call builds a fresh non-owning IAddGraphicData around the returned pointer, so deleting
   * that element wrapper never frees the element itself, and a zero pointer yields null instead of
   * a wrapper.
   */
  public IAddGraphicData GetAt(long index) {
    long cPtr = meetingsdkJNI.IAddGraphicsData_GetAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IAddGraphicData(cPtr, false);
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java flag and informs the native side, so a later delete or finalize leaves the
   * native collection alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IAddGraphicsData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IAddGraphicsData_change_ownership(this, swigCPtr, true);
  }

  public IAddGraphicsData() {
    this(meetingsdkJNI.new_IAddGraphicsData(), true);
    meetingsdkJNI.IAddGraphicsData_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
