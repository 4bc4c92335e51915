/*
 * Wraps a native object through the pointer held in swigCPtr. Each public method forwards that
 * pointer and this wrapper to a matching static call in meetingsdkJNI and returns its result
 * unchanged. Object arguments such as the point vector, event sink and render target are reduced
 * to their own native addresses through their getCPtr helpers. Lifetime rests on swigCMemOwn:
 * delete, finalize and swigDirectorDisconnect free the native object only while that flag is set,
 * and the two ownership methods flip it while informing the native side. The public constructor
 * creates and owns a fresh native object, then connects it to this Java instance.
 */
package com.tang.meetingsdk;

public class IComment {
  /**
   * True while this wrapper is responsible for freeing the native object; protected, so a subclass
   * reads and clears this same flag.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native object; it becomes zero once delete has run.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native pointer, and cMemoryOwn decides whether a later delete frees it.
   */
  protected IComment(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address zero, so null arguments reach the native calls as a zero
   * pointer.
   */
  protected static long getCPtr(IComment obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean AddGraffiti(long page_id, long taker_id, long serial, long color, SWIGTYPE_p_std__vectorT_Point_t points) {
    return meetingsdkJNI.IComment_AddGraffiti(swigCPtr, this, page_id, taker_id, serial, color, SWIGTYPE_p_std__vectorT_Point_t.getCPtr(points));
  }

  public boolean AddPage(int clientWidth, int clientHeight) {
    return meetingsdkJNI.IComment_AddPage(swigCPtr, this, clientWidth, clientHeight);
  }

  public long AssociateID() {
    return meetingsdkJNI.IComment_AssociateID(swigCPtr, this);
  }

  public boolean CanRedo() {
    return meetingsdkJNI.IComment_CanRedo(swigCPtr, this);
  }

  public boolean CanUndo() {
    return meetingsdkJNI.IComment_CanUndo(swigCPtr, this);
  }

  public boolean CleanUndoData() {
    return meetingsdkJNI.IComment_CleanUndoData(swigCPtr, this);
  }

  public boolean ClearPage(int clientWidth, int clientHeight) {
    return meetingsdkJNI.IComment_ClearPage(swigCPtr, this, clientWidth, clientHeight);
  }

  public int CurrentPage() {
    return meetingsdkJNI.IComment_CurrentPage(swigCPtr, this);
  }

  public boolean DeleteLaserPoint() {
    return meetingsdkJNI.IComment_DeleteLaserPoint(swigCPtr, this);
  }

  public boolean DeletePage(int clientWidth) {
    return meetingsdkJNI.IComment_DeletePage(swigCPtr, this, clientWidth);
  }

  public long GetNextSerial() {
    return meetingsdkJNI.IComment_GetNextSerial(swigCPtr, this);
  }

  /**
   * Each unsigned-short wrapper is passed only as its raw address through getCPtr, with null
   * becoming zero; the boolean returned is the native result.
   */
  public boolean GetPageInfoByID(int client_id, SWIGTYPE_p_unsigned_short width, SWIGTYPE_p_unsigned_short height, SWIGTYPE_p_unsigned_short page_index) {
    return meetingsdkJNI.IComment_GetPageInfoByID(swigCPtr, this, client_id, SWIGTYPE_p_unsigned_short.getCPtr(width), SWIGTYPE_p_unsigned_short.getCPtr(height), SWIGTYPE_p_unsigned_short.getCPtr(page_index));
  }

  public boolean GetPageInfoByIndex(long page_index, SWIGTYPE_p_unsigned_short client_id, SWIGTYPE_p_unsigned_short width, SWIGTYPE_p_unsigned_short height, SWIGTYPE_p_unsigned_short total) {
    return meetingsdkJNI.IComment_GetPageInfoByIndex(swigCPtr, this, page_index, SWIGTYPE_p_unsigned_short.getCPtr(client_id), SWIGTYPE_p_unsigned_short.getCPtr(width), SWIGTYPE_p_unsigned_short.getCPtr(height), SWIGTYPE_p_unsigned_short.getCPtr(total));
  }

  public long GroupID() {
    return meetingsdkJNI.IComment_GroupID(swigCPtr, this);
  }

  public int PageCount() {
    return meetingsdkJNI.IComment_PageCount(swigCPtr, this);
  }

  public long ProviderID() {
    return meetingsdkJNI.IComment_ProviderID(swigCPtr, this);
  }

  public void PullGraphics(int width) {
    meetingsdkJNI.IComment_PullGraphics(swigCPtr, this, width);
  }

  public boolean Redo() {
    return meetingsdkJNI.IComment_Redo(swigCPtr, this);
  }

  public boolean RemoveArrowLaserInfo(long serial) {
    return meetingsdkJNI.IComment_RemoveArrowLaserInfo(swigCPtr, this, serial);
  }

  public boolean RemoveGraphic(long serial) {
    return meetingsdkJNI.IComment_RemoveGraphic(swigCPtr, this, serial);
  }

  public boolean ResizePage(int clientWidth, int width, int Height) {
    return meetingsdkJNI.IComment_ResizePage(swigCPtr, this, clientWidth, width, Height);
  }

  /**
   * The event is passed twice, as its native address (zero when null) and as the Java reference
   * itself.
   */
  public void SetEvent(ICommentEvent event) {
    meetingsdkJNI.IComment_SetEvent(swigCPtr, this, ICommentEvent.getCPtr(event), event);
  }

  public void SetRender(IMemeoryRender render) {
    meetingsdkJNI.IComment_SetRender(swigCPtr, this, IMemeoryRender.getCPtr(render), render);
  }

  public boolean SwitchPage(int clientWidth) {
    return meetingsdkJNI.IComment_SwitchPage(swigCPtr, this, clientWidth);
  }

  public boolean Undo() {
    return meetingsdkJNI.IComment_Undo(swigCPtr, this);
  }

  public boolean UpdateArrowLaserInfo(long serial, String json) {
    return meetingsdkJNI.IComment_UpdateArrowLaserInfo(swigCPtr, this, serial, json);
  }

  public boolean UpdateLaserPointer(double x, double y) {
    return meetingsdkJNI.IComment_UpdateLaserPointer(swigCPtr, this, x, y);
  }

  public boolean UpdateShapeInfo(long serial, String json) {
    return meetingsdkJNI.IComment_UpdateShapeInfo(swigCPtr, this, serial, json);
  }

  /**
   * The native object is freed at most once and only while owned, and the pointer is zeroed either
   * way, so a repeat call skips the block; synchronized stops delete and finalize from racing into
   * a double free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IComment(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


  /**
   * Ownership is cleared first, so the following delete only zeroes the pointer and never frees
   * the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Afterwards delete and finalize leave the native object alone; change_ownership with false
   * tells the native side the same.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IComment_change_ownership(this, swigCPtr, false);
  }

  /**
   * Afterwards delete and finalize will free the native object; change_ownership with true tells
   * the native side.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IComment_change_ownership(this, swigCPtr, true);
  }

  /**
   * this(...) must run first so swigCPtr holds the new address before director_connect receives
   * it; the new native object starts owned by this wrapper.
   */
  public  IComment() {
    this(meetingsdkJNI.new_IComment(), true);
    meetingsdkJNI.IComment_director_connect(this, swigCPtr, true, true);
  }

}
