/*
 * Wraps a native camera event object with a single notification, OnCameraPreviewStarted, which
 * forwards to meetingsdkJNI. The no-argument constructor connects the new native object back to
 * this instance so a Java subclass can override that notification.
 */
package com.tang.meetingsdk;

public class IQSCameraEvent extends IQSDeviceEvent {
  private transient long swigCPtr;

  protected IQSCameraEvent(long cPtr, boolean cMemoryOwn) {
    // IQSDeviceEvent gets the upcast pointer, and this class keeps the unconverted one.
    super(meetingsdkJNI.IQSCameraEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSCameraEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnCameraPreviewStarted(String pCaptureId) {
    meetingsdkJNI.IQSCameraEvent_OnCameraPreviewStarted(swigCPtr, this, pCaptureId);
  }

  public synchronized void delete() {
    // A zero pointer means already deleted, so only the base cleanup runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSCameraEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Disowning first means delete drops the pointer without freeing.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSCameraEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSCameraEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSCameraEvent() {
    // Connecting after construction is what lets native dispatch reach a Java override.
    this(meetingsdkJNI.new_IQSCameraEvent(), true);
    meetingsdkJNI.IQSCameraEvent_director_connect(this, swigCPtr, true, true);
  }

}
