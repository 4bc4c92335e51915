/*
 * Wraps a native video-stream event object that extends IQSStreamEvent, with callbacks for
 * carousel, hardware assignment, comments, sharing, viewing and resolution results. Each On method
 * forwards its arguments unchanged, with swigCPtr, to the matching meetingsdkJNI function. The
 * derived address is kept in this class, and the base class gets the upcast address. delete()
 * frees the derived object once, then calls super.delete().
 */
package com.tang.meetingsdk;

public class IQSVideoStreamEvent extends IQSStreamEvent {
  /**
   * Derived native address, separate from the pointer the base class holds.
   */
  private transient long swigCPtr;

  protected IQSVideoStreamEvent(long cPtr, boolean cMemoryOwn) {
    // The base wrapper must receive the upcast address, not cPtr, because the two can differ.
    super(meetingsdkJNI.IQSVideoStreamEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSVideoStreamEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnAssignVideoToHardwareResult(long itemSize, long iRetcode) {
    meetingsdkJNI.IQSVideoStreamEvent_OnAssignVideoToHardwareResult(swigCPtr, this, itemSize, iRetcode);
  }

  /**
   * Both values are forwarded as longs exactly as given.
   */
  public void OnQueryCarouselStatusResult(long rtsp_url, long width) {
    meetingsdkJNI.IQSVideoStreamEvent_OnQueryCarouselStatusResult(swigCPtr, this, rtsp_url, width);
  }

  public void OnQueryVideoAssignedToHardwareResult(long config, long width) {
    meetingsdkJNI.IQSVideoStreamEvent_OnQueryVideoAssignedToHardwareResult(swigCPtr, this, config, width);
  }

  public void OnStartCarouselResult(long index) {
    meetingsdkJNI.IQSVideoStreamEvent_OnStartCarouselResult(swigCPtr, this, index);
  }

  public void OnStopCarouselResult(long index) {
    meetingsdkJNI.IQSVideoStreamEvent_OnStopCarouselResult(swigCPtr, this, index);
  }

  public void OnVideoCommentClosed(long index) {
    meetingsdkJNI.IQSVideoStreamEvent_OnVideoCommentClosed(swigCPtr, this, index);
  }

  /**
   * All five values are forwarded unchanged, in the same order.
   */
  public void OnVideoCommentOpened(long index, long value, long size, long flags, long x) {
    meetingsdkJNI.IQSVideoStreamEvent_OnVideoCommentOpened(swigCPtr, this, index, value, size, flags, x);
  }

  /**
   * The String is passed straight to the JNI call.
   */
  public void OnVideoShareStarted(String function, long id, boolean offset) {
    meetingsdkJNI.IQSVideoStreamEvent_OnVideoShareStarted(swigCPtr, this, function, id, offset);
  }

  public void OnVideoShareStopped(long index, boolean success) {
    meetingsdkJNI.IQSVideoStreamEvent_OnVideoShareStopped(swigCPtr, this, index, success);
  }

  public void OnVideoViewStarted(long index, boolean success) {
    meetingsdkJNI.IQSVideoStreamEvent_OnVideoViewStarted(swigCPtr, this, index, success);
  }

  /**
   * itemSize and iRetcode are forwarded as given, a long and a boolean.
   */
  public void OnViewResolutionChangedResult(long itemSize, boolean iRetcode) {
    meetingsdkJNI.IQSVideoStreamEvent_OnViewResolutionChangedResult(swigCPtr, this, itemSize, iRetcode);
  }

  /**
   * The ownership flag is cleared before the native free, so the following super.delete() sees no
   * ownership; the pointer is zeroed, so repeated calls do nothing here.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSVideoStreamEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Forgets the native object without freeing it.
   */
  @Override
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSVideoStreamEvent_change_ownership(this, swigCPtr, false);
  }

  @Override
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSVideoStreamEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * Owns a newly created native event, then connects it to this instance, which needs swigCPtr to
   * be set first.
   */
  public IQSVideoStreamEvent() {
    this(meetingsdkJNI.new_IQSVideoStreamEvent(), true);
    meetingsdkJNI.IQSVideoStreamEvent_director_connect(this, swigCPtr, true, true);
  }

}
