/*
 * Wraps a native add-page record that reports a page id, a user id and the page width and height,
 * forwarding each read to meetingsdkJNI with this class's own handle.
 */
package com.tang.meetingsdk;

public class IAddPageData extends IGraphicData {
  private transient long swigCPtr;

  protected IAddPageData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IAddPageData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAddPageData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The owned native object is freed before swigCPtr is zeroed, and IGraphicData.delete then
   * clears the upcast handle held by the parent.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAddPageData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int Height() {
    return meetingsdkJNI.IAddPageData_Height(swigCPtr, this);
  }

  public int PageID() {
    return meetingsdkJNI.IAddPageData_PageID(swigCPtr, this);
  }

  public long UserID() {
    return meetingsdkJNI.IAddPageData_UserID(swigCPtr, this);
  }

  public int Width() {
    return meetingsdkJNI.IAddPageData_Width(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize only clear handles, leaving the native page record for
   * whatever code now holds it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IAddPageData_change_ownership(this, swigCPtr, false);
  }

  /**
   * Marks this wrapper as the owner again, so the next delete or finalize frees the native page
   * record.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IAddPageData_change_ownership(this, swigCPtr, true);
  }

  public IAddPageData() {
    this(meetingsdkJNI.new_IAddPageData(), true);
    meetingsdkJNI.IAddPageData_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
