/*
 * Java handle for a native microphone device manager. Its calls list devices by index, look them
 * up by name or ID, read and set volume, and choose the default device. A listener set with
 * SetEvent receives device changes. Every call goes straight to meetingsdkJNI with the native
 * address, and nothing is cached in Java. The public constructor allocates and owns the native
 * object, and delete releases it at most once.
 */
package com.tang.meetingsdk;

public class IMicrophoneDeviceMgr {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMicrophoneDeviceMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMicrophoneDeviceMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Count together with GetDeviceID(index) lets a caller enumerate devices. Both read the native
   * state on each call.
   */
  public long Count() {
    return meetingsdkJNI.IMicrophoneDeviceMgr_Count(swigCPtr, this);
  }

  /**
   * Destory is an ordinary native method and leaves swigCPtr and swigCMemOwn untouched. Only
   * delete releases the handle's native allocation.
   */
  public void Destory() {
    meetingsdkJNI.IMicrophoneDeviceMgr_Destory(swigCPtr, this);
  }

  public boolean FindDevice(String name) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_FindDevice(swigCPtr, this, name);
  }

  public String GetCurrentDevice() {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetCurrentDevice(swigCPtr, this);
  }

  public String GetDeviceID(long index) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetDeviceID(swigCPtr, this, index);
  }

  public String GetDeviceName(String deviceName) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetDeviceName(swigCPtr, this, deviceName);
  }

  public String GetSysCurrentDevice() {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetSysCurrentDevice(swigCPtr, this);
  }

  public String GetTopologyId(String deviceName) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetTopologyId(swigCPtr, this, deviceName);
  }

  public int GetVolume(String deviceName) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_GetVolume(swigCPtr, this, deviceName);
  }

  public boolean IsOccupied(String deviceName) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_IsOccupied(swigCPtr, this, deviceName);
  }

  public boolean IsStereoMix(String deviceId) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_IsStereoMix(swigCPtr, this, deviceId);
  }

  public boolean ResetDefaultDevice() {
    return meetingsdkJNI.IMicrophoneDeviceMgr_ResetDefaultDevice(swigCPtr, this);
  }

  public boolean SetDefaultDevice(String strDeviceName) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_SetDefaultDevice(swigCPtr, this, strDeviceName);
  }

  /**
   * The listener's native address is sent along with the Java object, and a null listener becomes
   * address 0.
   */
  public void SetEvent(IMicrophoneDeviceMgrEvent pEvent) {
    meetingsdkJNI.IMicrophoneDeviceMgr_SetEvent(swigCPtr, this, IMicrophoneDeviceMgrEvent.getCPtr(pEvent), pEvent);
  }

  /**
   * Only the address of the opaque VoEBase pointer is passed. No Java object is handed over with
   * it.
   */
  public void SetVoeBase(SWIGTYPE_p_VoEBase voiceBase) {
    meetingsdkJNI.IMicrophoneDeviceMgr_SetVoeBase(swigCPtr, this, SWIGTYPE_p_VoEBase.getCPtr(voiceBase));
  }

  public boolean SetVolume(String deviceId, long volume) {
    return meetingsdkJNI.IMicrophoneDeviceMgr_SetVolume(swigCPtr, this, deviceId, volume);
  }

  /**
   * The flag is cleared before freeing, so an explicit delete followed by finalize frees the
   * native object once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMicrophoneDeviceMgr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    @Override
    protected void finalize() {
        delete();
    }

  /**
   * Ownership is dropped first, so this disconnect only zeroes the pointer and never frees native
   * memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IMicrophoneDeviceMgr_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMicrophoneDeviceMgr_change_ownership(this, swigCPtr, true);
  }

  /**
   * The native object is created and owned first, and only then is this Java instance registered
   * with it, because the registration needs swigCPtr already set.
   */
  public IMicrophoneDeviceMgr() {
    this(meetingsdkJNI.new_IMicrophoneDeviceMgr(), true);
    meetingsdkJNI.IMicrophoneDeviceMgr_director_connect(this, swigCPtr, true, true);
  }

}
