/*
 * Receives desktop-sharing notifications. The public constructor creates a native handler and
 * connects it to this instance, so native code can invoke the On... methods that a subclass
 * overrides. Each On... method here only forwards to the native default handler. Teardown follows
 * the same ownership scheme as the other wrappers and finishes in the comment-event parent's
 * delete.
 */
package com.tang.meetingsdk;

public class IQSDesktopStreamEvent extends IQSCommentEvent {
  /**
   * Derived-type native address; IQSCommentEvent keeps the upcast one.
   */
  private transient long swigCPtr;

  protected IQSDesktopStreamEvent(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IQSDesktopStreamEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSDesktopStreamEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnDesktopCommentClosed(long dwThreadID) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopCommentClosed(swigCPtr, this, dwThreadID);
  }

  public void OnDesktopCommentOpened(long dwThreadID, long X, long Y, long Width, long Height) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopCommentOpened(swigCPtr, this, dwThreadID, X, Y, Width, Height);
  }

  public void OnDesktopDeviceStatus(long dStatus, int Reason) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopDeviceStatus(swigCPtr, this, dStatus, Reason);
  }

  /**
   * The rectangle is passed by native address together with the Java object; a null Rect becomes a
   * 0 pointer.
   */
  public void OnDesktopShareRect(long dwThreadID, Rect rcShareRect) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopShareRect(swigCPtr, this, dwThreadID, Rect.getCPtr(rcShareRect), rcShareRect);
  }

  public void OnDesktopShareStarted(long dwThreadID, long dwTypeID, long dwInstance, long Width, long Height) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopShareStarted(swigCPtr, this, dwThreadID, dwTypeID, dwInstance, Width, Height);
  }

  /**
   * description is a long, not a String, and is passed on unchanged.
   */
  public void OnDesktopShareStopFailed(long dwThreadID, long errorCode, long description) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopShareStopFailed(swigCPtr, this, dwThreadID, errorCode, description);
  }

  public void OnDesktopShareStopped(long dwThreadID) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopShareStopped(swigCPtr, this, dwThreadID);
  }

  public void OnDesktopViewSize(long dStreamID, Size szSize) {
    meetingsdkJNI.IQSDesktopStreamEvent_OnDesktopViewSize(swigCPtr, this, dStreamID, Size.getCPtr(szSize), szSize);
  }

  /**
   * Frees the native handler only when owned and zeroes the address so later calls do nothing
   * here. It then always delegates to the parent's delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDesktopStreamEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Drops ownership before delete, so disconnecting never frees the native handler.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSDesktopStreamEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSDesktopStreamEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * The connect needs swigCPtr, so it must follow this(...). It registers this instance so native
   * callbacks can reach subclass overrides.
   */
  public IQSDesktopStreamEvent() {
    this(meetingsdkJNI.new_IQSDesktopStreamEvent(), true);
    meetingsdkJNI.IQSDesktopStreamEvent_director_connect(this, swigCPtr, true, true);
  }

}
