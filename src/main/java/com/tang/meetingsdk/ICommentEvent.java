/*
 * Wraps a native event object whose On methods each forward their arguments and the native pointer
 * to meetingsdkJNI. Data objects such as IAddGraphicsData and IRemoveGraphicsData go across both
 * as raw address and as the Java reference. The public constructor creates an owned native object
 * and connects it to this instance, which IComment.SetEvent can then pass over by pointer. Freeing
 * and ownership follow swigCMemOwn exactly as in IComment.
 */
package com.tang.meetingsdk;

public class ICommentEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ICommentEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICommentEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The data wrapper is sent as its native address, which is zero when it is null, and also as the
   * Java object.
   */
  public void OnAddFigure(long origin, IAddGraphicsData data) {
    meetingsdkJNI.ICommentEvent_OnAddFigure(swigCPtr, this, origin, IAddGraphicsData.getCPtr(data), data);
  }

  public void OnAddPageResult(long req_id, long ret, long sub_ret, int page_id, int clientWidth, int clientHeight) {
    meetingsdkJNI.ICommentEvent_OnAddPageResult(swigCPtr, this, req_id, ret, sub_ret, page_id, clientWidth, clientHeight);
  }

  public void OnCanRedoChanged(long req_id, boolean b) {
    meetingsdkJNI.ICommentEvent_OnCanRedoChanged(swigCPtr, this, req_id, b);
  }

  public void OnCanUndoChanged(long req_id, boolean b) {
    meetingsdkJNI.ICommentEvent_OnCanUndoChanged(swigCPtr, this, req_id, b);
  }

  public void OnClear(long clear_id, long origin) {
    meetingsdkJNI.ICommentEvent_OnClear(swigCPtr, this, clear_id, origin);
  }

  public void OnDelFigure(long origin, IRemoveGraphicsData board_data) {
    meetingsdkJNI.ICommentEvent_OnDelFigure(swigCPtr, this, origin, IRemoveGraphicsData.getCPtr(board_data), board_data);
  }

  public void OnDeleteLaserPointer(long req_id, long provider_id) {
    meetingsdkJNI.ICommentEvent_OnDeleteLaserPointer(swigCPtr, this, req_id, provider_id);
  }

  public void OnDeletePageResult(long req_id, long ret, long sub_ret, int clientWidth) {
    meetingsdkJNI.ICommentEvent_OnDeletePageResult(swigCPtr, this, req_id, ret, sub_ret, clientWidth);
  }

  public void OnResize(long callback_id, int clientWidth, int width, int height) {
    meetingsdkJNI.ICommentEvent_OnResize(swigCPtr, this, callback_id, clientWidth, width, height);
  }

  public void OnSwitchPageResult(long req_id, long ret, long sub_ret, int clientWidth) {
    meetingsdkJNI.ICommentEvent_OnSwitchPageResult(swigCPtr, this, req_id, ret, sub_ret, clientWidth);
  }

  public void OnUpdateLaserPointer(long req_id, long point_id, int x, int y) {
    meetingsdkJNI.ICommentEvent_OnUpdateLaserPointer(swigCPtr, this, req_id, point_id, x, y);
  }

  /**
   * The native object is freed only while owned, and the pointer is zeroed in every case, so a
   * repeat call or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ICommentEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


  /**
   * Dropping ownership before delete means this path detaches the wrapper without freeing native
   * memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.ICommentEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.ICommentEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * The pointer is stored by this(...) before director_connect uses it, and the wrapper owns the
   * object it creates.
   */
  public  ICommentEvent() {
    this(meetingsdkJNI.new_ICommentEvent(), true);
    meetingsdkJNI.ICommentEvent_director_connect(this, swigCPtr, true, true);
  }

}
