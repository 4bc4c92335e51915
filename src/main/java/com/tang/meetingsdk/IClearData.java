/*
 * Wraps a native clear-data object that is a kind of IGraphicData. It keeps its own native address
 * for its own calls, hands an upcast address to the base class, and shares the base class's
 * ownership flag.
 */
package com.tang.meetingsdk;

public class IClearData extends IGraphicData {
  private transient long swigCPtr;

  protected IClearData(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to the base type, which need not equal cPtr, so
    // both addresses are kept.
    super(meetingsdkJNI.IClearData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IClearData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the derived deleter first and clears the shared ownership flag, so the base
   * delete called afterwards finds nothing owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IClearData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IClearData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IClearData_change_ownership(this, swigCPtr, true);
  }

  public int PageID() {
    return meetingsdkJNI.IClearData_PageID(swigCPtr, this);
  }

  public IClearData() {
    this(meetingsdkJNI.new_IClearData(), true);
    meetingsdkJNI.IClearData_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
