/*
 * Wraps a native audio engine for Java. The instance holds the address of a native object, and
 * each audio call forwards that address and this instance to a matching static function in
 * meetingsdkJNI. Native objects handed back, such as the microphone and speaker device managers,
 * are wrapped without ownership, and they come back as null when the native side returns address
 * 0. Callbacks and out parameters cross the boundary as opaque pointer wrappers whose raw
 * addresses are passed through. A flag tracks ownership of the native object and decides whether
 * delete or finalization frees it, and that ownership can be moved to or from the native side at
 * run time.
 */
package com.tang.meetingsdk;

public class IAudioEngine {
  /**
   * Address of the native engine, passed as is by every forwarding call; 0 means this wrapper no
   * longer refers to one.
   */
  private transient long swigCPtr;
  /**
   * True when this Java object is responsible for freeing the native engine; delete reads it and
   * clears it before freeing.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address, and cMemoryOwn decides whether delete will later free it;
   * the wrappers this class builds for device managers pass false, so they never free.
   */
  protected IAudioEngine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives package code the raw address to pass to native calls, mapping a null wrapper to 0.
   */
  protected static long getCPtr(IAudioEngine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs at garbage collection so an owned native engine is freed even if delete was never called;
   * an earlier explicit delete has already zeroed the address, which makes this a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both reach the native free
   * for the same address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so no later path through this wrapper frees
        // the same address again.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAudioEngine(swigCPtr);
      }
      // The address is zeroed even when the wrapper does not own it, so a non-owning wrapper
      // simply forgets the object and leaves it alive.
      swigCPtr = 0;
    }
  }

  /**
   * Forgets the native object without freeing it: clearing the flag first makes the following
   * delete take only the zeroing branch.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands responsibility for the native engine to the native side. The Java flag is cleared so
   * delete will not free the engine, and change_ownership is told with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IAudioEngine_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverse of swigReleaseOwnership: this wrapper becomes the one that frees the native engine on
   * delete or finalization.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IAudioEngine_change_ownership(this, swigCPtr, true);
  }

  public boolean CheckAudioDeviceUsable() {
    return meetingsdkJNI.IAudioEngine_CheckAudioDeviceUsable(swigCPtr, this);
  }

  public void ClearSendAudioDataFun() {
    meetingsdkJNI.IAudioEngine_ClearSendAudioDataFun(swigCPtr, this);
  }

  public void Destroy() {
    meetingsdkJNI.IAudioEngine_Destroy(swigCPtr, this);
  }

  /**
   * The int pointer wrapper is passed as its raw native address, so the callee deals with that
   * native int rather than any Java value.
   */
  public int GetAudioCatonTime(SWIGTYPE_p_int stop) {
    return meetingsdkJNI.IAudioEngine_GetAudioCatonTime(swigCPtr, this, SWIGTYPE_p_int.getCPtr(stop));
  }

  /**
   * The error wrapper goes across by address. The result is wrapped with ownership false, so
   * deleting or collecting it leaves the native object in place, and a 0 address yields null.
   */
  public SWIGTYPE_p_VoEBase GetAudioInfo(SWIGTYPE_p_int error) {
    long cPtr = meetingsdkJNI.IAudioEngine_GetAudioInfo(swigCPtr, this, SWIGTYPE_p_int.getCPtr(error));
    return (cPtr == 0) ? null : new SWIGTYPE_p_VoEBase(cPtr, false);
  }

  public String GetAudioInputDevice() {
    return meetingsdkJNI.IAudioEngine_GetAudioInputDevice(swigCPtr, this);
  }

  public String GetAudioOutputDevice() {
    return meetingsdkJNI.IAudioEngine_GetAudioOutputDevice(swigCPtr, this);
  }

  /**
   * Both values come back through the two int pointer wrappers, whose native addresses are passed;
   * the method itself returns nothing.
   */
  public void GetAudioVolumeDB(SWIGTYPE_p_int m_micPer, SWIGTYPE_p_int m_speakerPer) {
    meetingsdkJNI.IAudioEngine_GetAudioVolumeDB(swigCPtr, this, SWIGTYPE_p_int.getCPtr(m_micPer), SWIGTYPE_p_int.getCPtr(m_speakerPer));
  }

  public String GetCurrentInputDevice() {
    return meetingsdkJNI.IAudioEngine_GetCurrentInputDevice(swigCPtr, this);
  }

  public String GetCurrentOutputDevice() {
    return meetingsdkJNI.IAudioEngine_GetCurrentOutputDevice(swigCPtr, this);
  }

  /**
   * The status is delivered through the bool pointer wrapper rather than as a return value.
   */
  public void GetLoudspeakerStatus(SWIGTYPE_p_bool enabled) {
    meetingsdkJNI.IAudioEngine_GetLoudspeakerStatus(swigCPtr, this, SWIGTYPE_p_bool.getCPtr(enabled));
  }

  public short GetMicVolume() {
    return meetingsdkJNI.IAudioEngine_GetMicVolume(swigCPtr, this);
  }

  public boolean GetMicroMuteStatus() {
    return meetingsdkJNI.IAudioEngine_GetMicroMuteStatus(swigCPtr, this);
  }

  public void IncomingPhoneCallStatusChanged(boolean incoming) {
    meetingsdkJNI.IAudioEngine_IncomingPhoneCallStatusChanged(swigCPtr, this, incoming);
  }

  public boolean IsMicrophoneMute() {
    return meetingsdkJNI.IAudioEngine_IsMicrophoneMute(swigCPtr, this);
  }

  public boolean IsShartup() {
    return meetingsdkJNI.IAudioEngine_IsShartup(swigCPtr, this);
  }

  public boolean IsSpeakerMute() {
    return meetingsdkJNI.IAudioEngine_IsSpeakerMute(swigCPtr, this);
  }

  public boolean IsStartPCMAsMicrophone() {
    return meetingsdkJNI.IAudioEngine_IsStartPCMAsMicrophone(swigCPtr, this);
  }

  /**
   * Builds a new non-owning wrapper on each call for the address the native side returns, or
   * returns null for 0; calling delete on it never frees the manager.
   */
  public IMicrophoneDeviceMgr MicrophoneDeviceMgr() {
    long cPtr = meetingsdkJNI.IAudioEngine_MicrophoneDeviceMgr(swigCPtr, this);
    return (cPtr == 0) ? null : new IMicrophoneDeviceMgr(cPtr, false);
  }

  public boolean OpenAEC(boolean open) {
    return meetingsdkJNI.IAudioEngine_OpenAEC(swigCPtr, this, open);
  }

  public boolean OpenAGC(boolean open) {
    return meetingsdkJNI.IAudioEngine_OpenAGC(swigCPtr, this, open);
  }

  public boolean OpenNS(boolean open) {
    return meetingsdkJNI.IAudioEngine_OpenNS(swigCPtr, this, open);
  }

  public boolean OpenVADandDTX(boolean open) {
    return meetingsdkJNI.IAudioEngine_OpenVADandDTX(swigCPtr, this, open);
  }

  /**
   * The buffer goes across as a raw native address next to contentLength; nothing on the Java side
   * ties the two together.
   */
  public boolean PlayAudio(SWIGTYPE_p_unsigned_char audioContent, long contentLength) {
    return meetingsdkJNI.IAudioEngine_PlayAudio(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(audioContent), contentLength);
  }

  /**
   * The callback is an opaque wrapper around a native function object, and only its address is
   * forwarded.
   */
  public void RegisteVoiceEngine(SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t onlineCall) {
    meetingsdkJNI.IAudioEngine_RegisteVoiceEngine(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t.getCPtr(onlineCall));
  }

  public void RemoveIDspMediaProcess(SWIGTYPE_p_void mediaProcess) {
    meetingsdkJNI.IAudioEngine_RemoveIDspMediaProcess(swigCPtr, this, SWIGTYPE_p_void.getCPtr(mediaProcess));
  }

  public boolean SetAec3Level(int aec3_level) {
    return meetingsdkJNI.IAudioEngine_SetAec3Level(swigCPtr, this, aec3_level);
  }

  public boolean SetAudioInputDevice(String name) {
    return meetingsdkJNI.IAudioEngine_SetAudioInputDevice(swigCPtr, this, name);
  }

  public boolean SetAudioOutputDevice(String name) {
    return meetingsdkJNI.IAudioEngine_SetAudioOutputDevice(swigCPtr, this, name);
  }

  public boolean SetConfigFile(String file) {
    return meetingsdkJNI.IAudioEngine_SetConfigFile(swigCPtr, this, file);
  }

  public void SetDeviceChangeNotify(SWIGTYPE_p_std__functionT_void_fF_t devChangeNotify) {
    meetingsdkJNI.IAudioEngine_SetDeviceChangeNotify(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(devChangeNotify));
  }

  public boolean SetIDspMediaProcess(SWIGTYPE_p_void mediaProcess) {
    return meetingsdkJNI.IAudioEngine_SetIDspMediaProcess(swigCPtr, this, SWIGTYPE_p_void.getCPtr(mediaProcess));
  }

  public void SetLoudspeakerStatus(boolean enable) {
    meetingsdkJNI.IAudioEngine_SetLoudspeakerStatus(swigCPtr, this, enable);
  }

  public void SetMicrophoneMute(boolean enable) {
    meetingsdkJNI.IAudioEngine_SetMicrophoneMute(swigCPtr, this, enable);
  }

  public void SetSelfSpeakingMonitor(SWIGTYPE_p_std__functionT_void_fF_t speakingMonitor) {
    meetingsdkJNI.IAudioEngine_SetSelfSpeakingMonitor(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(speakingMonitor));
  }

  public void SetSendActiveSpeakerMsgFun(SWIGTYPE_p_std__functionT_void_fboolF_t sendMsgFun) {
    meetingsdkJNI.IAudioEngine_SetSendActiveSpeakerMsgFun(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fboolF_t.getCPtr(sendMsgFun));
  }

  public void SetSpeakerMute(boolean enable) {
    meetingsdkJNI.IAudioEngine_SetSpeakerMute(swigCPtr, this, enable);
  }

  public void SetSttEvent(SWIGTYPE_p_IQSSttMgrEvent sttMgrEvent) {
    meetingsdkJNI.IAudioEngine_SetSttEvent(swigCPtr, this, SWIGTYPE_p_IQSSttMgrEvent.getCPtr(sttMgrEvent));
  }

  public void SetUnMuteNotify(SWIGTYPE_p_std__functionT_void_fF_t unMuteNotify) {
    meetingsdkJNI.IAudioEngine_SetUnMuteNotify(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(unMuteNotify));
  }

  public void Shutdown() {
    meetingsdkJNI.IAudioEngine_Shutdown(swigCPtr, this);
  }

  /**
   * Same pattern as MicrophoneDeviceMgr: a non-owning wrapper, or null for address 0.
   */
  public ISpeakerDeviceMgr SpeakerDeviceMgr() {
    long cPtr = meetingsdkJNI.IAudioEngine_SpeakerDeviceMgr(swigCPtr, this);
    return (cPtr == 0) ? null : new ISpeakerDeviceMgr(cPtr, false);
  }

  public boolean StartAudioPlay() {
    return meetingsdkJNI.IAudioEngine_StartAudioPlay(swigCPtr, this);
  }

  /**
   * Both the listener's native address and the listener object itself are forwarded; a null
   * listener becomes address 0.
   */
  public boolean StartMicroRealtimeVolumeReport(IMicrophoneDeviceMgrEvent event) {
    return meetingsdkJNI.IAudioEngine_StartMicroRealtimeVolumeReport(swigCPtr, this, IMicrophoneDeviceMgrEvent.getCPtr(event), event);
  }

  public void StartMicrophoneErrorReport(IMicrophoneDeviceMgrEvent event) {
    meetingsdkJNI.IAudioEngine_StartMicrophoneErrorReport(swigCPtr, this, IMicrophoneDeviceMgrEvent.getCPtr(event), event);
  }

  public int StartPCMAsMicrophone(SWIGTYPE_p_void config) {
    return meetingsdkJNI.IAudioEngine_StartPCMAsMicrophone(swigCPtr, this, SWIGTYPE_p_void.getCPtr(config));
  }

  public boolean StartPlayPcm() {
    return meetingsdkJNI.IAudioEngine_StartPlayPcm(swigCPtr, this);
  }

  public boolean StartPlaySound(String file, boolean repeat) {
    return meetingsdkJNI.IAudioEngine_StartPlaySound(swigCPtr, this, file, repeat);
  }

  public boolean StartPlaySoundVolumeReport(ISpeakerDeviceMgrEvent event) {
    return meetingsdkJNI.IAudioEngine_StartPlaySoundVolumeReport(swigCPtr, this, ISpeakerDeviceMgrEvent.getCPtr(event), event);
  }

  /**
   * audioParam is forwarded both as its native address and as the Java object, and recvFuc as the
   * address of a native function object.
   */
  public int StartShare(AudioParam audioParam, SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t recvFuc) {
    return meetingsdkJNI.IAudioEngine_StartShare(swigCPtr, this, AudioParam.getCPtr(audioParam), audioParam, SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t.getCPtr(recvFuc));
  }

  public boolean StartShareRtmpSound() {
    return meetingsdkJNI.IAudioEngine_StartShareRtmpSound(swigCPtr, this);
  }

  /**
   * Forwards the same way as StartShare, with two more native function objects passed by address.
   */
  public int StartShareSysAudio(AudioParam audioParam, SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t recvFuc, SWIGTYPE_p_std__functionT_void_fbool_unsigned_intF_t fuc, SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t sysAudioRecvFuc) {
    return meetingsdkJNI.IAudioEngine_StartShareSysAudio(swigCPtr, this, AudioParam.getCPtr(audioParam), audioParam, SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t.getCPtr(recvFuc), SWIGTYPE_p_std__functionT_void_fbool_unsigned_intF_t.getCPtr(fuc), SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t.getCPtr(sysAudioRecvFuc));
  }

  public void StartSpeakerErrorReport(ISpeakerDeviceMgrEvent event) {
    meetingsdkJNI.IAudioEngine_StartSpeakerErrorReport(swigCPtr, this, ISpeakerDeviceMgrEvent.getCPtr(event), event);
  }

  public boolean StartSpeakerRealtimeVolumeReport(ISpeakerDeviceMgrEvent event) {
    return meetingsdkJNI.IAudioEngine_StartSpeakerRealtimeVolumeReport(swigCPtr, this, ISpeakerDeviceMgrEvent.getCPtr(event), event);
  }

  public int StartVoiceStatusCallBack(boolean onlyObtain) {
    return meetingsdkJNI.IAudioEngine_StartVoiceStatusCallBack(swigCPtr, this, onlyObtain);
  }

  public boolean Startup(String path) {
    return meetingsdkJNI.IAudioEngine_Startup(swigCPtr, this, path);
  }

  public boolean StopAudioPlay() {
    return meetingsdkJNI.IAudioEngine_StopAudioPlay(swigCPtr, this);
  }

  public void StopMicroRealtimeVolumeReport() {
    meetingsdkJNI.IAudioEngine_StopMicroRealtimeVolumeReport(swigCPtr, this);
  }

  public void StopPCMAsMicrophone() {
    meetingsdkJNI.IAudioEngine_StopPCMAsMicrophone(swigCPtr, this);
  }

  public boolean StopPlayPcm() {
    return meetingsdkJNI.IAudioEngine_StopPlayPcm(swigCPtr, this);
  }

  public void StopPlaySound() {
    meetingsdkJNI.IAudioEngine_StopPlaySound(swigCPtr, this);
  }

  public void StopPlaySoundVolumeReport() {
    meetingsdkJNI.IAudioEngine_StopPlaySoundVolumeReport(swigCPtr, this);
  }

  public boolean StopShare() {
    return meetingsdkJNI.IAudioEngine_StopShare(swigCPtr, this);
  }

  public boolean StopShareRtmpSound() {
    return meetingsdkJNI.IAudioEngine_StopShareRtmpSound(swigCPtr, this);
  }

  public boolean StopShareSysAudio() {
    return meetingsdkJNI.IAudioEngine_StopShareSysAudio(swigCPtr, this);
  }

  public void StopSpeakerRealtimeVolumeReport() {
    meetingsdkJNI.IAudioEngine_StopSpeakerRealtimeVolumeReport(swigCPtr, this);
  }

  public void UnRegisterVoiceEngine() {
    meetingsdkJNI.IAudioEngine_UnRegisterVoiceEngine(swigCPtr, this);
  }

  /**
   * Creates a new native engine that this wrapper owns.
   */
  public IAudioEngine() {
    this(meetingsdkJNI.new_IAudioEngine(), true);
    // Links this Java object to the native engine just created so that native code can call the
    // methods above on a Java subclass that overrides them. It must follow this(...), because
    // swigCPtr is set only there.
    meetingsdkJNI.IAudioEngine_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
