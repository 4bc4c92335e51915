/*
 * Wraps a native speaker device, giving Java code volume, mute and loudspeaker control, sound file
 * playback, and starting and stopping of volume reports. Each method forwards the stored native
 * address and this object to meetingsdkJNI. Two getters take a wrapped native bool instead of
 * returning the state directly. The class extends IQSDevice, keeps its own address alongside the
 * one upcast for the base class, and frees native memory on delete only when it owns it.
 */
package com.tang.meetingsdk;

public class IQSSpeaker extends IQSDevice {
  /**
   * Native address of the speaker object; it becomes zero once delete runs.
   */
  private transient long swigCPtr;

  protected IQSSpeaker(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IQSSpeaker_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSSpeaker obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only the native bool's address reaches native code, 0 if value is null; the returned boolean
   * is separate from the value written through that address.
   */
  public boolean GetLoudspeakerStatus(SWIGTYPE_p_bool value) {
    return meetingsdkJNI.IQSSpeaker_GetLoudspeakerStatus(swigCPtr, this, SWIGTYPE_p_bool.getCPtr(value));
  }

  public String GetSysCurrentDevice() {
    return meetingsdkJNI.IQSSpeaker_GetSysCurrentDevice(swigCPtr, this);
  }

  /**
   * Works like GetLoudspeakerStatus, with the same out-parameter convention.
   */
  public boolean GetSystemOutputMute(SWIGTYPE_p_bool value) {
    return meetingsdkJNI.IQSSpeaker_GetSystemOutputMute(swigCPtr, this, SWIGTYPE_p_bool.getCPtr(value));
  }

  public String GetTopologyId() {
    return meetingsdkJNI.IQSSpeaker_GetTopologyId(swigCPtr, this);
  }

  public long GetVolume() {
    return meetingsdkJNI.IQSSpeaker_GetVolume(swigCPtr, this);
  }

  public boolean SetLoudspeakerStatus(boolean status) {
    return meetingsdkJNI.IQSSpeaker_SetLoudspeakerStatus(swigCPtr, this, status);
  }

  public boolean SetSystemOutputMute(boolean status) {
    return meetingsdkJNI.IQSSpeaker_SetSystemOutputMute(swigCPtr, this, status);
  }

  public boolean SetVolume(long value) {
    return meetingsdkJNI.IQSSpeaker_SetVolume(swigCPtr, this, value);
  }

  /**
   * The path and loop flag go to native code as given; StopPlaySound ends playback.
   */
  public boolean StartPlaySound(String cFilePath, boolean isLoop) {
    return meetingsdkJNI.IQSSpeaker_StartPlaySound(swigCPtr, this, cFilePath, isLoop);
  }

  /**
   * This report is separate from the realtime report and has its own stop method.
   */
  public boolean StartPlaySoundVolumeReport() {
    return meetingsdkJNI.IQSSpeaker_StartPlaySoundVolumeReport(swigCPtr, this);
  }

  public boolean StartRealtimeVolumeReport() {
    return meetingsdkJNI.IQSSpeaker_StartRealtimeVolumeReport(swigCPtr, this);
  }

  public boolean StopPlaySound() {
    return meetingsdkJNI.IQSSpeaker_StopPlaySound(swigCPtr, this);
  }

  public boolean StopPlaySoundVolumeReport() {
    return meetingsdkJNI.IQSSpeaker_StopPlaySoundVolumeReport(swigCPtr, this);
  }

  public boolean StopRealtimeVolumeReport() {
    return meetingsdkJNI.IQSSpeaker_StopRealtimeVolumeReport(swigCPtr, this);
  }

  /**
   * Owning wrappers free the native speaker once, because the flag is cleared before the free; the
   * base delete runs in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSSpeaker(swigCPtr);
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

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSSpeaker_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSSpeaker_change_ownership(this, swigCPtr, true);
  }

  public IQSSpeaker() {
    this(meetingsdkJNI.new_IQSSpeaker(), true);
    // Connecting the director here routes native virtual calls to any Java overrides.
    meetingsdkJNI.IQSSpeaker_director_connect(this, swigCPtr, true, true);
  }

}
