/*
 * Wraps a native annotation event object whose On... methods forward figure, undo/redo, clear,
 * page, resize and laser-pointer notifications to meetingsdkJNI along with this wrapper's native
 * pointer. Unlike the other event wrappers here, it has no no-argument constructor and no
 * ownership-switch methods, so instances come only from the protected constructor with a supplied
 * pointer. Cleanup runs through delete or finalize.
 */
package com.tang.meetingsdk;

public class IQSCommentEvent extends IQSStreamEvent {
  private transient long swigCPtr;

  protected IQSCommentEvent(long cPtr, boolean cMemoryOwn) {
    // IQSStreamEvent keeps the pointer converted by IQSCommentEvent_SWIGUpcast, and this class
    // keeps the unconverted one.
    super(meetingsdkJNI.IQSCommentEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSCommentEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnAddFigure(long iUserId, IAddGraphicsData iData) {
    // The figure data is sent as a pointer plus its wrapper, and a null iData becomes a 0 pointer.
    meetingsdkJNI.IQSCommentEvent_OnAddFigure(swigCPtr, this, iUserId, IAddGraphicsData.getCPtr(iData), iData);
  }

  public void OnCanRedoChanged(long iCanRedo, boolean bCanRedo) {
    meetingsdkJNI.IQSCommentEvent_OnCanRedoChanged(swigCPtr, this, iCanRedo, bCanRedo);
  }

  public void OnCanUndoChanged(long iCanUndo, boolean bCanUndo) {
    meetingsdkJNI.IQSCommentEvent_OnCanUndoChanged(swigCPtr, this, iCanUndo, bCanUndo);
  }

  public void OnClear(long iSenderId, long iUserId) {
    meetingsdkJNI.IQSCommentEvent_OnClear(swigCPtr, this, iSenderId, iUserId);
  }

  public void OnDelFigure(long iUserId, IRemoveGraphicsData iData) {
    meetingsdkJNI.IQSCommentEvent_OnDelFigure(swigCPtr, this, iUserId, IRemoveGraphicsData.getCPtr(iData), iData);
  }

  public void OnDeleteLaserPointer(long iSenderId, long iUserId) {
    meetingsdkJNI.IQSCommentEvent_OnDeleteLaserPointer(swigCPtr, this, iSenderId, iUserId);
  }

  public void OnPageAdd(long iSenderId, long iUserId, long iWidth, int iHeight, int iTotalPages, int iPageIndex) {
    // The mixed long and int arguments are passed through unchanged, with no conversion or checks
    // here.
    meetingsdkJNI.IQSCommentEvent_OnPageAdd(swigCPtr, this, iSenderId, iUserId, iWidth, iHeight, iTotalPages, iPageIndex);
  }

  public void OnPageRemove(long iSenderId, long iUserId, long iWidth, int iHeight) {
    meetingsdkJNI.IQSCommentEvent_OnPageRemove(swigCPtr, this, iSenderId, iUserId, iWidth, iHeight);
  }

  public void OnResize(long iSenderId, int iWidth, int iHeight, int iResizeMode) {
    meetingsdkJNI.IQSCommentEvent_OnResize(swigCPtr, this, iSenderId, iWidth, iHeight, iResizeMode);
  }

  public void OnTurnToPage(long iSenderId, long iUserId, long iWidth, int iHeight) {
    meetingsdkJNI.IQSCommentEvent_OnTurnToPage(swigCPtr, this, iSenderId, iUserId, iWidth, iHeight);
  }

  public void OnUpdateLaserPointer(long iSenderId, long iUserId, int iX, int iY) {
    meetingsdkJNI.IQSCommentEvent_OnUpdateLaserPointer(swigCPtr, this, iSenderId, iUserId, iX, iY);
  }

  public synchronized void delete() {
    // Once the pointer is zero, only super.delete() runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so this wrapper frees the object at most
        // once.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSCommentEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    // Garbage collection frees an owned native object if delete was never called.
    delete();
  }

}
