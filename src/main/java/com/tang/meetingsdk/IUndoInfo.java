/*
 * Wraps a native undo-info record derived from IGraphicData and exposes its page id. The
 * no-argument constructor creates and owns a new native object and links it back to this Java
 * instance, while the ownership methods shift freeing duty between Java and native code.
 */
package com.tang.meetingsdk;

public class IUndoInfo extends IGraphicData {
  private transient long swigCPtr;

  protected IUndoInfo(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address because a base-class pointer can differ from the
    // derived one; this class keeps its own.
    super(meetingsdkJNI.IUndoInfo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IUndoInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int PageId() {
    return meetingsdkJNI.IUndoInfo_PageId(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IUndoInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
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
    meetingsdkJNI.IUndoInfo_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IUndoInfo_change_ownership(this, swigCPtr, true);
  }

  public IUndoInfo() {
    this(meetingsdkJNI.new_IUndoInfo(), true);
    meetingsdkJNI.IUndoInfo_director_connect(this, swigCPtr, true, true);
  }

}
