/*
 * Wraps a native voice monitor object, forwarding Reset, IsActiveVoiceOverFlow and ClearRef to
 * meetingsdkJNI with the stored native address. The public constructor creates and owns the
 * object, which delete or finalization frees at most once.
 */
package com.tang.meetingsdk;

public class VoiceMonitor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VoiceMonitor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VoiceMonitor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_VoiceMonitor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void Reset() {
    meetingsdkJNI.VoiceMonitor_Reset(swigCPtr, this);
  }

  /**
   * Sends the caller's has_active_voice flag for this call and returns whatever the native monitor
   * reports.
   */
  public boolean IsActiveVoiceOverFlow(boolean has_active_voice) {
    return meetingsdkJNI.VoiceMonitor_IsActiveVoiceOverFlow(swigCPtr, this, has_active_voice);
  }

  public void ClearRef() {
    meetingsdkJNI.VoiceMonitor_ClearRef(swigCPtr, this);
  }

  public VoiceMonitor() {
    this(meetingsdkJNI.new_VoiceMonitor(), true);
  }

}
