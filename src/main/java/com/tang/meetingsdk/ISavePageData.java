/*
 * Holds a saved-page record from native code, giving its file name and page ID through JNI
 * getters. Otherwise it only manages the native object's lifetime, as its IGraphicData base does.
 */
package com.tang.meetingsdk;

public class ISavePageData extends IGraphicData {
  private transient long swigCPtr;

  protected ISavePageData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.ISavePageData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISavePageData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String FileName() {
    return meetingsdkJNI.ISavePageData_FileName(swigCPtr, this);
  }

  public int PageID() {
    return meetingsdkJNI.ISavePageData_PageID(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ISavePageData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Runs delete() when the garbage collector reclaims the wrapper, so an owned native object is
   * freed even if delete() was never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Drops ownership before delete(), so only the Java pointer is cleared and the native object
   * stays alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.ISavePageData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.ISavePageData_change_ownership(this, swigCPtr, true);
  }

  public ISavePageData() {
    this(meetingsdkJNI.new_ISavePageData(), true);
    meetingsdkJNI.ISavePageData_director_connect(this, swigCPtr, true, true);
  }

}
