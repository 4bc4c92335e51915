/*
 * Top-level handle to a native meeting group. It joins, finds and cancels meetings and transfers
 * audio, video and phone users between them. It also hands out the audio, video, RTMP, device,
 * team and logger objects. Every getter wraps a native address in a new non-owning wrapper, or
 * returns null when the address is 0, so releasing those wrappers never frees objects the group
 * holds. Only an owning group wrapper frees the native group in delete(). The public constructor
 * creates one and connects it as a director.
 */
package com.tang.meetingsdk;

public class IMeetingGroup {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() calls delete_IMeetingGroup. Pass false for addresses the
   * native side keeps.
   */
  protected IMeetingGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean CancelMeeting(long meetingID) {
    return meetingsdkJNI.IMeetingGroup_CancelMeeting(swigCPtr, this, meetingID);
  }

  public void Destory() {
    // Runs the native Destory operation only. swigCPtr and ownership are unchanged, so delete() on
    // an owning wrapper still frees the native object.
    meetingsdkJNI.IMeetingGroup_Destory(swigCPtr, this);
  }

  public void EnableLogEncryption(boolean bEnable) {
    meetingsdkJNI.IMeetingGroup_EnableLogEncryption(swigCPtr, this, bEnable);
  }

  public IMeeting FindMeeting(long meetingId) {
    long cPtr = meetingsdkJNI.IMeetingGroup_FindMeeting(swigCPtr, this, meetingId);
    // Returns null when no meeting has that id. Otherwise it returns a new non-owning IMeeting, so
    // repeated lookups of one meeting give distinct Java objects.
    return (cPtr == 0) ? null : new IMeeting(cPtr, false);
  }

  public IAudioEngine GetAudioEngine() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetAudioEngine(swigCPtr, this);
    return (cPtr == 0) ? null : new IAudioEngine(cPtr, false);
  }

  public IQSDeviceService GetDeviceService() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetDeviceService(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSDeviceService(cPtr, false);
  }

  public ILogger GetLogger() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetLogger(swigCPtr, this);
    return (cPtr == 0) ? null : new ILogger(cPtr, false);
  }

  public IMeeting GetMainMeeting() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetMainMeeting(swigCPtr, this);
    // Same null-or-new-non-owning rule as FindMeeting.
    return (cPtr == 0) ? null : new IMeeting(cPtr, false);
  }

  public long GetMeetingCount() {
    return meetingsdkJNI.IMeetingGroup_GetMeetingCount(swigCPtr, this);
  }

  public long GetMeetingModuleConfigFileVersion() {
    return meetingsdkJNI.IMeetingGroup_GetMeetingModuleConfigFileVersion(swigCPtr, this);
  }

  public SWIGTYPE_p_IRtmpEngine GetRtmpEngine() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetRtmpEngine(swigCPtr, this);
    // The RTMP engine is exposed only as an opaque pointer type with no operations of its own in
    // Java.
    return (cPtr == 0) ? null : new SWIGTYPE_p_IRtmpEngine(cPtr, false);
  }

  public IQSTeamService GetTeamService() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetTeamService(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSTeamService(cPtr, false);
  }

  public String GetVersion() {
    return meetingsdkJNI.IMeetingGroup_GetVersion(swigCPtr, this);
  }

  public IVideoEngine GetVideoEngine() {
    long cPtr = meetingsdkJNI.IMeetingGroup_GetVideoEngine(swigCPtr, this);
    return (cPtr == 0) ? null : new IVideoEngine(cPtr, false);
  }

  public long JoinMeeting(String strJson) {
    // The result is the raw native return value. This wrapper attaches no meaning to it.
    return meetingsdkJNI.IMeetingGroup_JoinMeeting(swigCPtr, this, strJson);
  }

  public boolean LoadMeetingModuleConfigFile() {
    return meetingsdkJNI.IMeetingGroup_LoadMeetingModuleConfigFile(swigCPtr, this);
  }

  public void OnJoinMeetingSucceed(IMeeting pMeeting) {
    // pMeeting is passed as address and Java object. A null meeting sends address 0.
    meetingsdkJNI.IMeetingGroup_OnJoinMeetingSucceed(swigCPtr, this, IMeeting.getCPtr(pMeeting), pMeeting);
  }

  public boolean TransferPurePhoneAcrossMeeting(long currentMeetingID, long targetMeetingID, SWIGTYPE_p_unsigned_int nativePtr, long nLength) {
    // The phone user list goes down as a raw address plus nLength, unchecked on the Java side.
    return meetingsdkJNI.IMeetingGroup_TransferPurePhoneAcrossMeeting(swigCPtr, this, currentMeetingID, targetMeetingID, SWIGTYPE_p_unsigned_int.getCPtr(nativePtr), nLength);
  }

  public boolean TransferSelfAudioAcrossMeeting(long currentMeetingID, long targetMeetingID, boolean bSelfTransfer, SWIGTYPE_p_std__functionT_void_fboolF_t callback) {
    // The callback must already wrap a native std::function, because only its address is passed.
    // The overloads without a callback use separate native entry points.
    return meetingsdkJNI.IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_0(swigCPtr, this, currentMeetingID, targetMeetingID, bSelfTransfer, SWIGTYPE_p_std__functionT_void_fboolF_t.getCPtr(callback));
  }

  public boolean TransferSelfVideoAcrossMeeting(long currentMeetingID, long targetMeetingID, boolean bSelfTransfer, SWIGTYPE_p_std__functionT_void_fstd__stringF_t callback) {
    return meetingsdkJNI.IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_0(swigCPtr, this, currentMeetingID, targetMeetingID, bSelfTransfer, SWIGTYPE_p_std__functionT_void_fstd__stringF_t.getCPtr(callback));
  }

  public void UpdateMeetingModuleConfigFile(String strJsonData) {
    meetingsdkJNI.IMeetingGroup_UpdateMeetingModuleConfigFile(swigCPtr, this, strJsonData);
  }

  public synchronized void delete() {
    // The checks and the clearing run under the lock, so the native group is freed at most once
    // even when the finalizer races an explicit call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMeetingGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared before delete(), so disconnecting only invalidates the address and
    // leaves the native group alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
      swigCMemOwn = false;
      meetingsdkJNI.IMeetingGroup_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
      swigCMemOwn = true;
      meetingsdkJNI.IMeetingGroup_change_ownership(this, swigCPtr, true);
  }

  public boolean TransferSelfAudioAcrossMeeting(long currentMeetingID, long targetMeetingID, boolean bSelfTransfer) {
    // Same transfer as the callback form, but it calls a separate native entry point that receives
    // no callback.
    return meetingsdkJNI.IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_1(swigCPtr, this, currentMeetingID, targetMeetingID, bSelfTransfer);
  }

  public boolean TransferSelfVideoAcrossMeeting(long currentMeetingID, long targetMeetingID, boolean bSelfTransfer) {
    return meetingsdkJNI.IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_1(swigCPtr, this, currentMeetingID, targetMeetingID, bSelfTransfer);
  }

  public boolean TransferSelfAudioAcrossMeeting(long currentMeetingID, long targetMeetingID) {
    // The shortest overload passes neither bSelfTransfer nor a callback. Its behaviour for those
    // is set entirely on the native side.
    return meetingsdkJNI.IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_2(swigCPtr, this, currentMeetingID, targetMeetingID);
  }

  public boolean TransferSelfVideoAcrossMeeting(long currentMeetingID, long targetMeetingID) {
    return meetingsdkJNI.IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_2(swigCPtr, this, currentMeetingID, targetMeetingID);
  }

  public IMeetingGroup() {
    this(meetingsdkJNI.new_IMeetingGroup(), true);
    // Runs after this(...) has stored the owned native address, so the director link uses a valid
    // swigCPtr.
    meetingsdkJNI.IMeetingGroup_director_connect(this, swigCPtr, true, true);
  }

}
