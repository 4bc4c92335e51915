/*
 * Wraps a native microphone device so Java code can mute it, set its volume and AGC or AEC level,
 * and start or stop volume reports, with each call forwarded through meetingsdkJNI along with the
 * stored native address. The class extends IQSDevice and keeps its own address, while the base
 * class keeps the address converted for IQSDevice. Delete clears both levels. Whether the native
 * object is freed depends on the ownership flag, which the public constructor sets to true before
 * connecting the object to Java for callbacks.
 */
package com.tang.meetingsdk;

public class IQSMicrophone extends IQSDevice {
  /**
   * Address of the native microphone object; it becomes zero once delete has run.
   */
  private transient long swigCPtr;

  protected IQSMicrophone(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted for IQSDevice, while this class keeps cPtr
    // unchanged for its own JNI calls.
    super(meetingsdkJNI.IQSMicrophone_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSMicrophone obj) {
    // A null wrapper maps to address 0, so JNI calls that take another object can receive an
    // absent argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean EnableAGC(boolean value) {
    return meetingsdkJNI.IQSMicrophone_EnableAGC(swigCPtr, this, value);
  }

  public boolean GetMicrophoneMuteStatus() {
    return meetingsdkJNI.IQSMicrophone_GetMicrophoneMuteStatus(swigCPtr, this);
  }

  public String GetSysCurrentDevice() {
    return meetingsdkJNI.IQSMicrophone_GetSysCurrentDevice(swigCPtr, this);
  }

  public String GetTopologyId() {
    return meetingsdkJNI.IQSMicrophone_GetTopologyId(swigCPtr, this);
  }

  public long GetVolume() {
    return meetingsdkJNI.IQSMicrophone_GetVolume(swigCPtr, this);
  }

  public boolean IsAGCEnable() {
    return meetingsdkJNI.IQSMicrophone_IsAGCEnable(swigCPtr, this);
  }

  public boolean IsStereoMix() {
    return meetingsdkJNI.IQSMicrophone_IsStereoMix(swigCPtr, this);
  }

  public boolean SetAec3Level(int value) {
    return meetingsdkJNI.IQSMicrophone_SetAec3Level(swigCPtr, this, value);
  }

  public boolean SetMicrophoneMuteStatus(boolean status) {
    return meetingsdkJNI.IQSMicrophone_SetMicrophoneMuteStatus(swigCPtr, this, status);
  }

  public boolean SetVolume(long value) {
    return meetingsdkJNI.IQSMicrophone_SetVolume(swigCPtr, this, value);
  }

  public boolean StartRealtimeVolumeReport() {
    return meetingsdkJNI.IQSMicrophone_StartRealtimeVolumeReport(swigCPtr, this);
  }

  public boolean StopRealtimeVolumeReport() {
    return meetingsdkJNI.IQSMicrophone_StopRealtimeVolumeReport(swigCPtr, this);
  }

  /**
   * The owning flag is cleared before the native free, so a second delete or a later finalize
   * never frees the object twice; the base delete then clears the inherited address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSMicrophone(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Afterwards this wrapper never frees the native object, and the native side is told of the
   * change through change_ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSMicrophone_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSMicrophone_change_ownership(this, swigCPtr, true);
  }

  public IQSMicrophone() {
    this(meetingsdkJNI.new_IQSMicrophone(), true);
    // Connecting after construction lets native virtual calls reach Java overrides of this
    // object's methods.
    meetingsdkJNI.IQSMicrophone_director_connect(this, swigCPtr, true, true);
  }

}
