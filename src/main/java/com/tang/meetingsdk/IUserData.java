/*
 * Wraps a native graphic-data object that carries a user id, as a subclass of IGraphicData. Its
 * lifecycle mirrors IUndoInfo: the public constructor creates an owned native object and links it
 * back to this Java instance.
 */
package com.tang.meetingsdk;

public class IUserData extends IGraphicData {
  private transient long swigCPtr;

  protected IUserData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IUserData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IUserData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long UserID() {
    return meetingsdkJNI.IUserData_UserID(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IUserData(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Only the derived pointer is freed here; swigCMemOwn is already false when super.delete()
    // runs, so the parent call sees no ownership left.
    super.delete();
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
    meetingsdkJNI.IUserData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IUserData_change_ownership(this, swigCPtr, true);
  }

  public IUserData() {
    this(meetingsdkJNI.new_IUserData(), true);
    meetingsdkJNI.IUserData_director_connect(this, swigCPtr, true, true);
  }

}
