package com.tang.meetingsdk;

// 原生 JNI 桥接方法的声明。
public class meetingsdkJNI {

  /**
   * Every method here is static native, so the native library must be loaded before the first
   * call, or the JVM throws UnsatisfiedLinkError. For instance methods, jarg1 is the native
   * object's address and jarg1_ is its Java proxy. The proxy is passed so it stays reachable for
   * the whole call, and the garbage collector cannot finalize it and free the native object while
   * native code still uses the address.
   */
  public final static native void IMeetingEvent_OnSettingChanged(long jarg1, IMeetingEvent jarg1_, long jarg2, String jarg3);
  public final static native void IMeetingEvent_OnReciveSTTStatusMessage(long jarg1, IMeetingEvent jarg1_, long jarg2);
  public final static native void IMeetingEvent_OnQueryWaitingStatus(long jarg1, IMeetingEvent jarg1_, boolean jarg2);
  public final static native void IMeetingEvent_OnSetWaitingRoomStatusChanged(long jarg1, IMeetingEvent jarg1_, boolean jarg2, long jarg3);
  public final static native void IMeetingEvent_OnReciveCustomMessage(long jarg1, IMeetingEvent jarg1_, long jarg2, String jarg3);
  public final static native void IMeetingEvent_OnStartRecordResult(long jarg1, IMeetingEvent jarg1_, long jarg2);
  public final static native void IMeetingEvent_OnStopRecordResult(long jarg1, IMeetingEvent jarg1_, long jarg2);
  public final static native void IMeetingEvent_OnUpdateLayoutMCUResult(long jarg1, IMeetingEvent jarg1_, long jarg2);
  public final static native void IMeetingEvent_OnQuit(long jarg1, IMeetingEvent jarg1_, int jarg2);
  public final static native void IMeetingEvent_OnUnLockResource(long jarg1, IMeetingEvent jarg1_, long jarg2, String jarg3, long jarg4);
  // 会议事件监听接口的反向调用桥接方法。
  public final static native void IMeetingEvent_director_connect(IMeetingEvent obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * With true, Java takes ownership of the native object's memory, and the native side keeps only
   * a weak reference to the Java object. With false, ownership goes back to native code, and the
   * native side holds a strong reference, so the Java callbacks stay alive while native code can
   * still call them. Keep this flag in step with the mem_own value given to director_connect.
   */
  public final static native void IMeetingEvent_change_ownership(IMeetingEvent obj, long cptr, boolean take_or_release);
  public final static native void IMeetingGroupEvent_OnJoinMeetingSucceed(long jarg1, IMeetingGroupEvent jarg1_, long jarg2, IMeeting jarg3, boolean jarg4);
  public final static native void IMeetingGroupEvent_OnJoinMeetingFailed(long jarg1, IMeetingGroupEvent jarg1_, long jarg2, long jarg3, String jarg4);
  // 会议组事件监听接口的反向调用桥接方法。
  public final static native void IMeetingGroupEvent_director_connect(IMeetingGroupEvent obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMeetingGroupEvent_change_ownership(IMeetingGroupEvent obj, long cptr, boolean take_or_release);
  public final static native long IMeetingGroup_JoinMeeting(long jarg1, IMeetingGroup jarg1_, String jarg2);
  public final static native void IMeetingGroup_UpdateMeetingModuleConfigFile(long jarg1, IMeetingGroup jarg1_, String jarg2);
  public final static native long IMeetingGroup_GetMeetingModuleConfigFileVersion(long jarg1, IMeetingGroup jarg1_);
  public final static native boolean IMeetingGroup_LoadMeetingModuleConfigFile(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetMeetingCount(long jarg1, IMeetingGroup jarg1_);
  /**
   * Getters that return long hand back a native address rather than an object; 0 means there is no
   * native object.
   */
  public final static native long IMeetingGroup_GetMainMeeting(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetDeviceService(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetTeamService(long jarg1, IMeetingGroup jarg1_);
  public final static native void IMeetingGroup_OnJoinMeetingSucceed(long jarg1, IMeetingGroup jarg1_, long jarg2, IMeeting jarg3);
  public final static native boolean IMeetingGroup_CancelMeeting(long jarg1, IMeetingGroup jarg1_, long jarg2);
  public final static native void IMeetingGroup_Destory(long jarg1, IMeetingGroup jarg1_);
  public final static native String IMeetingGroup_GetVersion(long jarg1, IMeetingGroup jarg1_);
  public final static native boolean IMeetingGroup_TransferPurePhoneAcrossMeeting(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native void IMeetingGroup_EnableLogEncryption(long jarg1, IMeetingGroup jarg1_, boolean jarg2);
  public final static native long IMeetingGroup_GetLogger(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetAudioEngine(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetVideoEngine(long jarg1, IMeetingGroup jarg1_);
  public final static native long IMeetingGroup_GetRtmpEngine(long jarg1, IMeetingGroup jarg1_);
  /**
   * The three variants differ only in how many trailing arguments they pass. _1 drops the final
   * long, and _2 drops both the boolean and that long. The suffix chooses the native overload, so
   * keep each suffix paired with its argument list.
   */
  public final static native boolean IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_0(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3, boolean jarg4, long jarg5);
  public final static native boolean IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_1(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native boolean IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_2(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3);
  /**
   * Same overload pattern as the audio transfer above: _0 passes all arguments, _1 drops the last
   * long, _2 drops the boolean as well.
   */
  public final static native boolean IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_0(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3, boolean jarg4, long jarg5);
  public final static native boolean IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_1(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native boolean IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_2(long jarg1, IMeetingGroup jarg1_, long jarg2, long jarg3);
  // 会议组接口的反向调用桥接方法。
  public final static native void IMeetingGroup_director_connect(IMeetingGroup obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMeetingGroup_change_ownership(IMeetingGroup obj, long cptr, boolean take_or_release);
  public final static native long IMeetingGroup_FindMeeting(long jarg1, IMeetingGroup jarg1_, long jarg2);
  public final static native boolean IMeeting_Release(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_Lock(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_Unlock(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_GetUserService(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_GetStreamService(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_GetChatMgr(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_GetSttService(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_GetHandsupMgr(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_StartLive(long jarg1, IMeeting jarg1_, String jarg2, String jarg3);
  public final static native boolean IMeeting_StopLive(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_PauseLive(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_ResumeLive(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_GetLiveStatus(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_Quit(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_Terminate(long jarg1, IMeeting jarg1_);
  /**
   * The VariantValue goes as a native address (jarg3) with its proxy (jarg3_), so the object stays
   * reachable while native code uses it.
   */
  public final static native boolean IMeeting_GetPropertyValue(long jarg1, IMeeting jarg1_, String jarg2, long jarg3, VariantValue jarg3_);
  public final static native boolean IMeeting_StartRecord(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_StopRecord(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_UpdateMCULayout(long jarg1, IMeeting jarg1_, String jarg2, String jarg3);
  public final static native boolean IMeeting_ChangeLiveLayout(long jarg1, IMeeting jarg1_, String jarg2);
  public final static native boolean IMeeting_ChangeLiveUser(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_Reconnect(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_CallMCU(long jarg1, IMeeting jarg1_, String jarg2);
  public final static native boolean IMeeting_HungupMCU(long jarg1, IMeeting jarg1_, String jarg2);
  public final static native boolean IMeeting_UpdateSetting(long jarg1, IMeeting jarg1_, String jarg2, String jarg3);
  public final static native boolean IMeeting_QueryWaitingRoomUserList(long jarg1, IMeeting jarg1_);
  public final static native String IMeeting_GetSetting(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_UpdateWaitingUsersStatus(long jarg1, IMeeting jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native boolean IMeeting_SetWaitingRoomStatus(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native long IMeeting_ID(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_SendCustomMessage(long jarg1, IMeeting jarg1_, long jarg2, long jarg3, String jarg4);
  public final static native boolean IMeeting_QuerySTTStatusMessage(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_SetFollowMuteForMcu(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native boolean IMeeting_SetRecordPassword(long jarg1, IMeeting jarg1_, String jarg2);
  public final static native boolean IMeeting_SetConferenceContinued(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_CreateSpeechToText(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_CancelSpeechToText(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_SetConfigDataItem(long jarg1, IMeeting jarg1_, long jarg2, String jarg3);
  public final static native String IMeeting_GetConfigDataItem(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_SetIsCommentConfigOpen(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native boolean IMeeting_GetIsCommentConfigOpen(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_QueryRecordTime(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_InteractiveDataToBMS(long jarg1, IMeeting jarg1_, String jarg2);
  public final static native long IMeeting_GetEventListener(long jarg1, IMeeting jarg1_);
  /**
   * The listener's proxy stays reachable only for the length of this call. If native code keeps
   * the listener after returning, something on the Java side must keep it referenced, or its
   * native memory may be freed while still registered.
   */
  public final static native void IMeeting_SetEventListener(long jarg1, IMeeting jarg1_, long jarg2, IMeetingEvent jarg2_);
  public final static native void IMeeting_LockResource(long jarg1, IMeeting jarg1_, String jarg2, long jarg3);
  // 会议接口的反向调用桥接方法。
  public final static native void IMeeting_director_connect(IMeeting obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMeeting_change_ownership(IMeeting obj, long cptr, boolean take_or_release);
  public final static native String IMouseCursorsInfo_CusorName(long jarg1, IMouseCursorsInfo jarg1_);
  public final static native String IMouseCursorsInfo_Hotspots(long jarg1, IMouseCursorsInfo jarg1_);
  public final static native String IMouseCursorsInfo_ResFolder(long jarg1, IMouseCursorsInfo jarg1_);
  /**
   * Converts this type's native address to its base type's address. Where the native types use
   * multiple inheritance, the two addresses can differ, so a derived address must not be used as a
   * base one without this step.
   */
  public final static native long IMouseCursorsInfo_SWIGUpcast(long jarg1);
  // 鼠标资源信息接口的反向调用桥接方法。
  public final static native void IMouseCursorsInfo_director_connect(IMouseCursorsInfo obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMouseCursorsInfo_change_ownership(IMouseCursorsInfo obj, long cptr, boolean take_or_release);
  public final static native void IMicrophoneDeviceMgrEvent_OnVolumeReport(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, long jarg2);
  public final static native void IMicrophoneDeviceMgrEvent_OnSysCurrentMicrophoneChanged(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, String jarg2, String jarg3);
  public final static native void IMicrophoneDeviceMgrEvent_OnRealtimeVolumeReport(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, long jarg2);
  public final static native void IMicrophoneDeviceMgrEvent_OnErrorCodeReport(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, long jarg2);
  public final static native void IMicrophoneDeviceMgrEvent_OnAudioDeviceStatusChanged(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, int jarg2);
  public final static native void IMicrophoneDeviceMgrEvent_OnDeviceAdded(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, String jarg2);
  public final static native void IMicrophoneDeviceMgrEvent_OnDeviceRemoved(long jarg1, IMicrophoneDeviceMgrEvent jarg1_, String jarg2);
  // 麦克风设备事件监听接口的反向调用桥接方法。
  public final static native void IMicrophoneDeviceMgrEvent_director_connect(IMicrophoneDeviceMgrEvent obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMicrophoneDeviceMgrEvent_change_ownership(IMicrophoneDeviceMgrEvent obj, long cptr, boolean take_or_release);
  public final static native void IMicrophoneDeviceMgr_SetVoeBase(long jarg1, IMicrophoneDeviceMgr jarg1_, long jarg2);
  public final static native long IMicrophoneDeviceMgr_Count(long jarg1, IMicrophoneDeviceMgr jarg1_);
  public final static native String IMicrophoneDeviceMgr_GetDeviceID(long jarg1, IMicrophoneDeviceMgr jarg1_, long jarg2);
  public final static native String IMicrophoneDeviceMgr_GetDeviceName(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native String IMicrophoneDeviceMgr_GetSysCurrentDevice(long jarg1, IMicrophoneDeviceMgr jarg1_);
  public final static native boolean IMicrophoneDeviceMgr_SetDefaultDevice(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native int IMicrophoneDeviceMgr_GetVolume(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native boolean IMicrophoneDeviceMgr_SetVolume(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2, long jarg3);
  public final static native boolean IMicrophoneDeviceMgr_IsStereoMix(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  /**
   * As with IMeeting_SetEventListener, the event proxy is guarded only during this call. Keep the
   * Java object referenced for as long as it stays registered.
   */
  public final static native void IMicrophoneDeviceMgr_SetEvent(long jarg1, IMicrophoneDeviceMgr jarg1_, long jarg2, IMicrophoneDeviceMgrEvent jarg2_);
  public final static native String IMicrophoneDeviceMgr_GetCurrentDevice(long jarg1, IMicrophoneDeviceMgr jarg1_);
  public final static native boolean IMicrophoneDeviceMgr_IsOccupied(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native String IMicrophoneDeviceMgr_GetTopologyId(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native boolean IMicrophoneDeviceMgr_FindDevice(long jarg1, IMicrophoneDeviceMgr jarg1_, String jarg2);
  public final static native boolean IMicrophoneDeviceMgr_ResetDefaultDevice(long jarg1, IMicrophoneDeviceMgr jarg1_);
  public final static native void IMicrophoneDeviceMgr_Destory(long jarg1, IMicrophoneDeviceMgr jarg1_);
  // 麦克风设备管理接口的反向调用桥接方法。
  public final static native void IMicrophoneDeviceMgr_director_connect(IMicrophoneDeviceMgr obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMicrophoneDeviceMgr_change_ownership(IMicrophoneDeviceMgr obj, long cptr, boolean take_or_release);
  public final static native void IMemoryRenderEvent_OnUpdateVideoData(long jarg1, IMemoryRenderEvent jarg1_, long jarg2, IImageBuffer jarg2_);
  public final static native long IMemoryRenderEvent_FrameCoordinate2PicCoordinate(long jarg1, IMemoryRenderEvent jarg1_, int jarg2, int jarg3);
  /**
   * Both size arguments are raw addresses with no proxy. The memory behind them must stay valid
   * until the call returns.
   */
  public final static native void IMemoryRenderEvent_GetRectSize(long jarg1, IMemoryRenderEvent jarg1_, long jarg2, long jarg3);
  public final static native void IMemoryRenderEvent_OnUpdateWatermarkContent(long jarg1, IMemoryRenderEvent jarg1_, long jarg2, IWatermarkContent jarg2_);
  public final static native void IMemoryRenderEvent_OnEnableWatermark(long jarg1, IMemoryRenderEvent jarg1_, long jarg2, IEnableWatermark jarg2_);
  public final static native void IMemoryRenderEvent_OnUpdateWatermarkParams(long jarg1, IMemoryRenderEvent jarg1_, long jarg2, IWatermarkParam jarg2_);
  public final static native void IMemoryRenderEvent_OnRenderMgrDestory(long jarg1, IMemoryRenderEvent jarg1_);
  /**
   * Reads the native constant on every call; nothing is cached on the Java side.
   */
  public final static native int INVALID_SOCKET_get();
  /**
   * _0 and _1 differ only by the trailing long that _1 adds; the suffix selects the native
   * overload.
   */
  public final static native void IMemeoryRender_OnRenderGraphic__SWIG_0(long jarg1, IMemeoryRender jarg1_, long jarg2, IGraphicData jarg2_);
  public final static native void IMemeoryRender_OnRenderGraphic__SWIG_1(long jarg1, IMemeoryRender jarg1_, long jarg2, IGraphicData jarg2_, long jarg3);
  public final static native void IMemeoryRender_OnRenderBackgroud(long jarg1, IMemeoryRender jarg1_, long jarg2, IImageBuffer jarg2_);
  /**
   * Adding keeps the event's proxy alive only during this call. Keep a Java reference until
   * RemoveRenderEvent is called with the same object.
   */
  public final static native void IMemeoryRender_AddRenderEvent(long jarg1, IMemeoryRender jarg1_, long jarg2, IMemoryRenderEvent jarg2_);
  public final static native void IMemeoryRender_RemoveRenderEvent(long jarg1, IMemeoryRender jarg1_, long jarg2, IMemoryRenderEvent jarg2_);
  public final static native boolean IMemeoryRender_GetRectSize(long jarg1, IMemeoryRender jarg1_, long jarg2, long jarg3);
  public final static native void IMemeoryRender_OnSave(long jarg1, IMemeoryRender jarg1_, String jarg2);
  /**
   * jarg4 and jarg5 are raw addresses with no proxy, used for the converted coordinates. Their
   * memory must stay valid for the whole call.
   */
  public final static native boolean IMemeoryRender_FrameCoordinate2PicCoordinate(long jarg1, IMemeoryRender jarg1_, int jarg2, int jarg3, long jarg4, long jarg5);
  // 内存渲染接口的反向调用桥接方法。
  public final static native void IMemeoryRender_director_connect(IMemeoryRender obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IMemeoryRender_change_ownership(IMemeoryRender obj, long cptr, boolean take_or_release);
  public final static native long IPhoneInfoList_Count(long jarg1, IPhoneInfoList jarg1_);
  public final static native long IPhoneInfoList_ID(long jarg1, IPhoneInfoList jarg1_, long jarg2);
  public final static native String IPhoneInfoList_UserName(long jarg1, IPhoneInfoList jarg1_, long jarg2);
  public final static native String IPhoneInfoList_PhoneNumber(long jarg1, IPhoneInfoList jarg1_, long jarg2);
  // 电话信息列表接口的反向调用桥接方法。
  public final static native void IPhoneInfoList_director_connect(IPhoneInfoList obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IPhoneInfoList_change_ownership(IPhoneInfoList obj, long cptr, boolean take_or_release);
  public final static native long IPenWidthData_SWIGUpcast(long jarg1);
  public final static native short IPenWidthData_Width(long jarg1, IPenWidthData jarg1_);
  // 画笔宽度数据接口的反向调用桥接方法。
  public final static native void IPenWidthData_director_connect(IPenWidthData obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IPenWidthData_change_ownership(IPenWidthData obj, long cptr, boolean take_or_release);
  public final static native long IPenColorData_SWIGUpcast(long jarg1);
  public final static native long IPenColorData_Color(long jarg1, IPenColorData jarg1_);
  // 画笔颜色数据接口的反向调用桥接方法。
  public final static native void IPenColorData_director_connect(IPenColorData obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IPenColorData_change_ownership(IPenColorData obj, long cptr, boolean take_or_release);
  public final static native void IQSAudioStreamEvent_OnEnableBroadcastToneResult(long jarg1, IQSAudioStreamEvent jarg1_, long jarg2, boolean jarg3);
  public final static native void IQSAudioStreamEvent_OnEnableHearInMuteResult(long jarg1, IQSAudioStreamEvent jarg1_, long jarg2, boolean jarg3);
  public final static native void IQSAudioStreamEvent_OnMuteResError(long jarg1, IQSAudioStreamEvent jarg1_, int jarg2);
  public final static native void IQSAudioStreamEvent_OnCallFailed(long jarg1, IQSAudioStreamEvent jarg1_, String jarg2, long jarg3);
  public final static native void IQSAudioStreamEvent_OnCallSuccess(long jarg1, IQSAudioStreamEvent jarg1_, String jarg2);
  public final static native void IQSAudioStreamEvent_OnSetPhoneUserHandUpStatus(long jarg1, IQSAudioStreamEvent jarg1_, long jarg2);
  public final static native void IQSAudioStreamEvent_OnMicrophoneAccess(long jarg1, IQSAudioStreamEvent jarg1_, int jarg2);
  public final static native void IQSAudioStreamEvent_OnSpeakingStatus(long jarg1, IQSAudioStreamEvent jarg1_, long jarg2);
  public final static native void IQSAudioStreamEvent_OnShareSystemSound(long jarg1, IQSAudioStreamEvent jarg1_, int jarg2);
  public final static native long IQSAudioStreamEvent_SWIGUpcast(long jarg1);
  // 音频流回调通知接口的反向调用桥接方法。
  public final static native void IQSAudioStreamEvent_director_connect(IQSAudioStreamEvent obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Same ownership rule as IMeetingEvent_change_ownership.
   */
  public final static native void IQSAudioStreamEvent_change_ownership(IQSAudioStreamEvent obj, long cptr, boolean take_or_release);
  public final static native boolean IQSAudioStream_Call(long jarg1, IQSAudioStream jarg1_, long jarg2, IPhoneInfoList jarg3);
  public final static native boolean IQSAudioStream_Hangup(long jarg1, IQSAudioStream jarg1_, long jarg2, IPhoneInfoList jarg3, boolean jarg4);
  public final static native boolean IQSAudioStream_MuteUser(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3);
  public final static native boolean IQSAudioStream_MuteAll(long jarg1, IQSAudioStream jarg1_);
  public final static native boolean IQSAudioStream_KeepAlive(long jarg1, IQSAudioStream jarg1_, boolean jarg2);
  public final static native boolean IQSAudioStream_IncomingPhoneCallStatusChanged(long jarg1, IQSAudioStream jarg1_, long jarg2);
  public final static native boolean IQSAudioStream_EnableHearInMute(long jarg1, IQSAudioStream jarg1_, boolean jarg2);
  public final static native boolean IQSAudioStream_BindPhoneToDataUser(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3);
  public final static native boolean IQSAudioStream_EnableBroadcastTone(long jarg1, IQSAudioStream jarg1_, boolean jarg2);
  public final static native boolean IQSAudioStream_StartVoip(long jarg1, IQSAudioStream jarg1_);
  /**
   * Only the _0 variant of StopVoip is declared, so callers cannot pick another overload through
   * this class.
   */
  public final static native boolean IQSAudioStream_StopVoip__SWIG_0(long jarg1, IQSAudioStream jarg1_);
  public final static native boolean IQSAudioStream_EnablePhoneUserHandUpSupport(long jarg1, IQSAudioStream jarg1_, boolean jarg2);
  /**
   * Same pattern as IMeeting_GetPropertyValue: the VariantValue goes as an address plus a proxy
   * that stays reachable during the call.
   */
  public final static native boolean IQSAudioStream_GetVoiceInfo(long jarg1, IQSAudioStream jarg1_, String jarg2, long jarg3, VariantValue jarg3_);
  public final static native long IQSAudioStream_SWIGUpcast(long jarg1);
  public final static native boolean IQSAudioStream_StartShareSystemSound(long jarg1, IQSAudioStream jarg1_);
  public final static native boolean IQSAudioStream_StopShareSystemSound(long jarg1, IQSAudioStream jarg1_);
}
