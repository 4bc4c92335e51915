/*
 * Wraps a native video stream that extends the IQSStream wrapper: it shares, views and comments on
 * video, changes resolution or share device, and updates recording video. The constructor upcasts
 * the native address for the base class and keeps the derived address in its own swigCPtr, which
 * every call here passes to meetingsdkJNI. Teardown frees the derived object first, then calls
 * super.delete().
 */
package com.tang.meetingsdk;

public class IQSVideoStream extends IQSStream {
  /**
   * Derived native address; it hides the base class's pointer, which holds the upcast address.
   */
  private transient long swigCPtr;

  protected IQSVideoStream(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the derived address into the base-class address, which may differ, so each
    // class holds the address that fits its own type.
    super(meetingsdkJNI.IQSVideoStream_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSVideoStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean ChangeShareDevice(String type) {
    return meetingsdkJNI.IQSVideoStream_ChangeShareDevice(swigCPtr, this, type);
  }

  /**
   * Width and height are passed as native unsigned-int pointers, not as values.
   */
  public boolean ChangeViewResolution(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height) {
    return meetingsdkJNI.IQSVideoStream_ChangeViewResolution(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(width), SWIGTYPE_p_unsigned_int.getCPtr(height));
  }

  public boolean CloseComment() {
    return meetingsdkJNI.IQSVideoStream_CloseComment(swigCPtr, this);
  }

  public String GetDeviceId() {
    return meetingsdkJNI.IQSVideoStream_GetDeviceId(swigCPtr, this);
  }

  public boolean OpenComment(IMemeoryRender pRender) {
    // pRender goes to native code both as an address, which is 0 when it is null, and as a Java
    // object.
    return meetingsdkJNI.IQSVideoStream_OpenComment(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender);
  }

  public boolean SetVideoQualityLevelSupport(long videoLevel) {
    return meetingsdkJNI.IQSVideoStream_SetVideoQualityLevelSupport(swigCPtr, this, videoLevel);
  }

  public boolean StartShare(String type) {
    return meetingsdkJNI.IQSVideoStream_StartShare(swigCPtr, this, type);
  }

  public boolean StartView(IMemeoryRender pRender, long vid, long streamType) {
    // This is one of three StartView overloads; each calls its own native entry point, with the
    // render plus vid and streamType here.
    return meetingsdkJNI.IQSVideoStream_StartView__SWIG_0(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender, vid, streamType);
  }

  public boolean StopShare() {
    return meetingsdkJNI.IQSVideoStream_StopShare__SWIG_0(swigCPtr, this);
  }

  public boolean StopView() {
    return meetingsdkJNI.IQSVideoStream_StopView(swigCPtr, this);
  }

  /**
   * userids addresses count unsigned ints.
   */
  public boolean UpdateRecordingVideo(SWIGTYPE_p_unsigned_int userids, long count) {
    return meetingsdkJNI.IQSVideoStream_UpdateRecordingVideo(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(userids), count);
  }

  /**
   * swigCMemOwn is the inherited flag; clearing it here before super.delete() keeps the base step
   * from treating the object as still owned.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSVideoStream(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSVideoStream_change_ownership(this, swigCPtr, false);
  }

  @Override
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSVideoStream_change_ownership(this, swigCPtr, true);
  }

  /**
   * Overload without streamType.
   */
  public boolean StartView(IMemeoryRender pRender, long vid) {
    return meetingsdkJNI.IQSVideoStream_StartView__SWIG_1(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender, vid);
  }

  /**
   * The callback is passed as a native function-object address.
   */
  public boolean StopShare(SWIGTYPE_p_std__functionT_void_fF_t callback) {
    return meetingsdkJNI.IQSVideoStream_StopShare__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(callback));
  }

  /**
   * Creates and owns a new native stream, then connects it to this instance once swigCPtr is set.
   */
  public IQSVideoStream() {
    this(meetingsdkJNI.new_IQSVideoStream(), true);
    meetingsdkJNI.IQSVideoStream_director_connect(this, swigCPtr, true, true);
  }

  public boolean StartView(IMemeoryRender pRender) {
    return meetingsdkJNI.IQSVideoStream_StartView__SWIG_2(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender);
  }

}
