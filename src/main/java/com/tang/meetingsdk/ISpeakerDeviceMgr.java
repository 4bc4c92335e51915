/*
 * Gives Java control of a native speaker device manager: listing devices, choosing the default,
 * reading and setting volume, and registering an ISpeakerDeviceMgrEvent listener. Devices are
 * listed by calling Count and then GetDeviceID for each index, and the returned IDs feed the other
 * per-device methods. Having no base wrapper, it holds the ownership flag itself, and delete()
 * frees the native object only while that flag is set.
 */
package com.tang.meetingsdk;

public class ISpeakerDeviceMgr {
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete(); it is protected so subclasses
   * share it.
   */
  protected transient boolean swigCMemOwn;

  protected ISpeakerDeviceMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISpeakerDeviceMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.ISpeakerDeviceMgr_Count(swigCPtr, this);
  }

  public void Destory() {
    meetingsdkJNI.ISpeakerDeviceMgr_Destory(swigCPtr, this);
  }

  public boolean FindDevice(String deviceID) {
    return meetingsdkJNI.ISpeakerDeviceMgr_FindDevice(swigCPtr, this, deviceID);
  }

  public String GetCurrentDevice() {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetCurrentDevice(swigCPtr, this);
  }

  public String GetDeviceID(long index) {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetDeviceID(swigCPtr, this, index);
  }

  public String GetDeviceName(String deviceID) {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetDeviceName(swigCPtr, this, deviceID);
  }

  public String GetSysCurrentDevice() {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetSysCurrentDevice(swigCPtr, this);
  }

  /**
   * Unlike the other per-device lookups, this one takes the device name rather than its ID.
   */
  public String GetTopologyId(String deviceName) {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetTopologyId(swigCPtr, this, deviceName);
  }

  public int GetVolume(String deviceID) {
    return meetingsdkJNI.ISpeakerDeviceMgr_GetVolume(swigCPtr, this, deviceID);
  }

  public boolean IsOccupied(String deviceID) {
    return meetingsdkJNI.ISpeakerDeviceMgr_IsOccupied(swigCPtr, this, deviceID);
  }

  public boolean ResetDefaultDevice() {
    return meetingsdkJNI.ISpeakerDeviceMgr_ResetDefaultDevice(swigCPtr, this);
  }

  public boolean SetDefaultDevice(String deviceID) {
    return meetingsdkJNI.ISpeakerDeviceMgr_SetDefaultDevice(swigCPtr, this, deviceID);
  }

  /**
   * A null listener is sent as native pointer 0 through getCPtr, and the listener object is passed
   * along with its pointer.
   */
  public void SetEvent(ISpeakerDeviceMgrEvent speakerEvent) {
    meetingsdkJNI.ISpeakerDeviceMgr_SetEvent(swigCPtr, this, ISpeakerDeviceMgrEvent.getCPtr(speakerEvent), speakerEvent);
  }

  /**
   * The voice engine is an opaque native pointer, and only its address is passed on.
   */
  public void SetVoeBase(SWIGTYPE_p_VoEBase voiceEngine) {
    meetingsdkJNI.ISpeakerDeviceMgr_SetVoeBase(swigCPtr, this, SWIGTYPE_p_VoEBase.getCPtr(voiceEngine));
  }

  public boolean SetVolume(String deviceID, long volume) {
    return meetingsdkJNI.ISpeakerDeviceMgr_SetVolume(swigCPtr, this, deviceID, volume);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ISpeakerDeviceMgr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the flag and tells the native side, so this wrapper's delete() and finalize() no longer
   * free the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.ISpeakerDeviceMgr_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.ISpeakerDeviceMgr_change_ownership(this, swigCPtr, true);
  }

  public ISpeakerDeviceMgr() {
    this(meetingsdkJNI.new_ISpeakerDeviceMgr(), true);
    meetingsdkJNI.ISpeakerDeviceMgr_director_connect(this, swigCPtr, true, true);
  }

}
