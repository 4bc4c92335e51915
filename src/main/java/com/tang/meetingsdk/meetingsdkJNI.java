package com.tang.meetingsdk;

/**
 * These static entry points are called from native code when a C++ virtual method is overridden in
 * Java. Each one takes the Java object as self and forwards to the matching Java method. Any
 * exception thrown by the override propagates back into the native caller.
 */
public class meetingsdkJNI {

  static {
    // This runs once, when the class loads. No forwarder below can be reached before module
    // initialization has run.
    swig_module_init();
  }

  // Director class callback forwarders - these are called from C++ to invoke Java callback methods

  static public long SwigDirector_IAddGraphicData_GraphicID(IAddGraphicData self) {
    // The id is forwarded unchanged, and this layer applies no range check.
    return self.GraphicID();
  }

  static public boolean SwigDirector_IAddGraphicData_IsSupportUndo(IAddGraphicData self) {
    return self.IsSupportUndo();
  }

  static public long SwigDirector_IAddGraphicData_MakeAddJsMsg(IAddGraphicData self) {
    // A null return from the override is handed to getCPtr, which normally turns it into address
    // zero. The native caller must therefore cope with a zero result.
    return SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t.getCPtr(self.MakeAddJsMsg());
  }

  static public long SwigDirector_IAddGraphicData_MakeAddServerMsg(IAddGraphicData self, long mess) {
    return SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t.getCPtr(self.MakeAddServerMsg(mess));
  }

  static public long SwigDirector_IAddGraphicData_MakeRemoveServerMsg(IAddGraphicData self, long mess, long mess2) {
    return SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t.getCPtr(self.MakeRemoveServerMsg(mess, mess2));
  }

  static public int SwigDirector_IAddGraphicData_PageID(IAddGraphicData self) {
    return self.PageID();
  }

  static public int SwigDirector_IAddGraphicData_Type(IAddGraphicData self) {
    // The Java enum is converted to its native integer value. A null return from Type() throws
    // NullPointerException here, before anything reaches native code.
    return self.Type().swigValue();
  }

  static public long SwigDirector_IAddGraphicData_UserID(IAddGraphicData self) {
    return self.UserID();
  }

  static public long SwigDirector_IAddGraphicsData_Count(IAddGraphicsData self) {
    return self.Count();
  }

  static public long SwigDirector_IAddGraphicsData_GetAt(IAddGraphicsData self, long index) {
    // The index is passed through without a range check against Count. A null result from GetAt
    // reaches the native caller as zero.
    return IAddGraphicData.getCPtr(self.GetAt(index));
  }

  static public int SwigDirector_IAddGraphicsData_Type(IAddGraphicsData self) {
    // Same enum rule as the other Type forwarders: a null return throws NullPointerException here.
    return self.Type().swigValue();
  }

  static public int SwigDirector_IAddPageData_Height(IAddPageData self) {
    return self.Height();
  }

  static public int SwigDirector_IAddPageData_PageID(IAddPageData self) {
    return self.PageID();
  }

  static public int SwigDirector_IAddPageData_Type(IAddPageData self) {
    return self.Type().swigValue();
  }

  static public long SwigDirector_IAddPageData_UserID(IAddPageData self) {
    return self.UserID();
  }

  static public int SwigDirector_IAddPageData_Width(IAddPageData self) {
    return self.Width();
  }

  static public boolean SwigDirector_IAudioEngine_CheckAudioDeviceUsable(IAudioEngine self) {
    return self.CheckAudioDeviceUsable();
  }

  static public void SwigDirector_IAudioEngine_ClearSendAudioDataFun(IAudioEngine self) {
    self.ClearSendAudioDataFun();
  }

  static public void SwigDirector_IAudioEngine_Destroy(IAudioEngine self) {
    self.Destroy();
  }

  static public int SwigDirector_IAudioEngine_GetAudioCatonTime(IAudioEngine self, long recvCatonTime) {
    // The int arrives as a native address, not a value. It is wrapped without a zero check, so the
    // callee always gets a non-null wrapper, even around address zero.
    return self.GetAudioCatonTime(new SWIGTYPE_p_int(recvCatonTime, false));
  }

  static public long SwigDirector_IAudioEngine_GetAudioInfo(IAudioEngine self, long ssrc) {
    return SWIGTYPE_p_VoEBase.getCPtr(self.GetAudioInfo(new SWIGTYPE_p_int(ssrc, false)));
  }

  static public String SwigDirector_IAudioEngine_GetAudioInputDevice(IAudioEngine self) {
    return self.GetAudioInputDevice();
  }

  static public String SwigDirector_IAudioEngine_GetAudioOutputDevice(IAudioEngine self) {
    return self.GetAudioOutputDevice();
  }

  static public void SwigDirector_IAudioEngine_GetAudioVolumeDB(IAudioEngine self, long vDb, long count) {
    // Both arguments are native addresses wrapped without a zero check. The callee can reach the
    // native caller's storage through them.
    self.GetAudioVolumeDB(new SWIGTYPE_p_int(vDb, false), new SWIGTYPE_p_int(count, false));
  }

  static public String SwigDirector_IAudioEngine_GetCurrentInputDevice(IAudioEngine self) {
    return self.GetCurrentInputDevice();
  }

  static public String SwigDirector_IAudioEngine_GetCurrentOutputDevice(IAudioEngine self) {
    return self.GetCurrentOutputDevice();
  }

  static public void SwigDirector_IAudioEngine_GetLoudspeakerStatus(IAudioEngine self, long enabled) {
    // The bool is passed by address and wrapped even when the address is zero.
    self.GetLoudspeakerStatus(new SWIGTYPE_p_bool(enabled, false));
  }

  static public short SwigDirector_IAudioEngine_GetMicVolume(IAudioEngine self) {
    return self.GetMicVolume();
  }

  static public boolean SwigDirector_IAudioEngine_GetMicroMuteStatus(IAudioEngine self) {
    return self.GetMicroMuteStatus();
  }

  static public void SwigDirector_IAudioEngine_IncomingPhoneCallStatusChanged(IAudioEngine self, boolean incoming) {
    self.IncomingPhoneCallStatusChanged(incoming);
  }

  static public boolean SwigDirector_IAudioEngine_IsMicrophoneMute(IAudioEngine self) {
    return self.IsMicrophoneMute();
  }

  static public boolean SwigDirector_IAudioEngine_IsShartup(IAudioEngine self) {
    return self.IsShartup();
  }

  static public boolean SwigDirector_IAudioEngine_IsSpeakerMute(IAudioEngine self) {
    return self.IsSpeakerMute();
  }

  static public boolean SwigDirector_IAudioEngine_IsStartPCMAsMicrophone(IAudioEngine self) {
    return self.IsStartPCMAsMicrophone();
  }

  static public long SwigDirector_IAudioEngine_MicrophoneDeviceMgr(IAudioEngine self) {
    // A null manager returned from Java reaches the native caller as address zero.
    return IMicrophoneDeviceMgr.getCPtr(self.MicrophoneDeviceMgr());
  }

  static public boolean SwigDirector_IAudioEngine_OpenAEC(IAudioEngine self, boolean enable) {
    return self.OpenAEC(enable);
  }

  static public boolean SwigDirector_IAudioEngine_OpenAGC(IAudioEngine self, boolean enable) {
    return self.OpenAGC(enable);
  }

  static public boolean SwigDirector_IAudioEngine_OpenNS(IAudioEngine self, boolean enable) {
    return self.OpenNS(enable);
  }

  static public boolean SwigDirector_IAudioEngine_OpenVADandDTX(IAudioEngine self, boolean enable) {
    return self.OpenVADandDTX(enable);
  }

  static public boolean SwigDirector_IAudioEngine_PlayAudio(IAudioEngine self, long data, long size) {
    // A zero data address becomes null. The size is forwarded unchanged and is never checked
    // against data.
    return self.PlayAudio(data == 0 ? null : new SWIGTYPE_p_unsigned_char(data, false), size);
  }

  static public void SwigDirector_IAudioEngine_RegisteVoiceEngine(IAudioEngine self, long getPlayAudioData) {
    // This wrapper is built with true as its second argument, while every other wrapper in this
    // class passes false. Check that wrapper's constructor before changing the flag, because it
    // may decide who releases the native function object.
    self.RegisteVoiceEngine(new SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t(getPlayAudioData, true));
  }

  static public void SwigDirector_IAudioEngine_RemoveIDspMediaProcess(IAudioEngine self, long process) {
    // Zero maps to null, so removing with a null process must be handled by the implementation.
    self.RemoveIDspMediaProcess(process == 0 ? null : new SWIGTYPE_p_void(process, false));
  }

  static public boolean SwigDirector_IAudioEngine_SetAec3Level(IAudioEngine self, int level) {
    return self.SetAec3Level(level);
  }

  static public boolean SwigDirector_IAudioEngine_SetAudioInputDevice(IAudioEngine self, String device) {
    return self.SetAudioInputDevice(device);
  }

  static public boolean SwigDirector_IAudioEngine_SetAudioOutputDevice(IAudioEngine self, String device) {
    return self.SetAudioOutputDevice(device);
  }

  static public boolean SwigDirector_IAudioEngine_SetConfigFile(IAudioEngine self, String file) {
    return self.SetConfigFile(file);
  }

  static public void SwigDirector_IAudioEngine_SetDeviceChangeNotify(IAudioEngine self, long notify) {
    // The std::function is wrapped by address even when zero, so it is never delivered as null.
    self.SetDeviceChangeNotify(new SWIGTYPE_p_std__functionT_void_fF_t(notify, false));
  }

  static public boolean SwigDirector_IAudioEngine_SetIDspMediaProcess(IAudioEngine self, long process) {
    return self.SetIDspMediaProcess(process == 0 ? null : new SWIGTYPE_p_void(process, false));
  }

  static public void SwigDirector_IAudioEngine_SetLoudspeakerStatus(IAudioEngine self, boolean enabled) {
    self.SetLoudspeakerStatus(enabled);
  }

  static public void SwigDirector_IAudioEngine_SetMicrophoneMute(IAudioEngine self, boolean in) {
    self.SetMicrophoneMute(in);
  }

  static public void SwigDirector_IAudioEngine_SetSelfSpeakingMonitor(IAudioEngine self, long fun) {
    self.SetSelfSpeakingMonitor(new SWIGTYPE_p_std__functionT_void_fF_t(fun, false));
  }

  static public void SwigDirector_IAudioEngine_SetSendActiveSpeakerMsgFun(IAudioEngine self, long fun) {
    self.SetSendActiveSpeakerMsgFun(new SWIGTYPE_p_std__functionT_void_fboolF_t(fun, false));
  }

  static public void SwigDirector_IAudioEngine_SetSpeakerMute(IAudioEngine self, boolean mute) {
    self.SetSpeakerMute(mute);
  }

  static public void SwigDirector_IAudioEngine_SetSttEvent(IAudioEngine self, long event) {
    // A zero event address is delivered as null.
    self.SetSttEvent(event == 0 ? null : new SWIGTYPE_p_IQSSttMgrEvent(event, false));
  }

  static public void SwigDirector_IAudioEngine_SetUnMuteNotify(IAudioEngine self, long notify) {
    self.SetUnMuteNotify(new SWIGTYPE_p_std__functionT_void_fF_t(notify, false));
  }

  static public void SwigDirector_IAudioEngine_Shutdown(IAudioEngine self) {
    self.Shutdown();
  }

  static public long SwigDirector_IAudioEngine_SpeakerDeviceMgr(IAudioEngine self) {
    return ISpeakerDeviceMgr.getCPtr(self.SpeakerDeviceMgr());
  }

  static public boolean SwigDirector_IAudioEngine_StartAudioPlay(IAudioEngine self) {
    return self.StartAudioPlay();
  }

  static public boolean SwigDirector_IAudioEngine_StartMicroRealtimeVolumeReport(IAudioEngine self, long event) {
    // A zero event becomes null. The implementation decides whether null means no listener or is
    // an error.
    return self.StartMicroRealtimeVolumeReport(event == 0 ? null : new IMicrophoneDeviceMgrEvent(event, false));
  }

  static public void SwigDirector_IAudioEngine_StartMicrophoneErrorReport(IAudioEngine self, long event) {
    self.StartMicrophoneErrorReport(event == 0 ? null : new IMicrophoneDeviceMgrEvent(event, false));
  }

  static public int SwigDirector_IAudioEngine_StartPCMAsMicrophone(IAudioEngine self, long getAudiocb) {
    // A zero callback address is delivered as null, so the implementation must reject it or treat
    // it as no source.
    return self.StartPCMAsMicrophone(getAudiocb == 0 ? null : new SWIGTYPE_p_void(getAudiocb, false));
  }

  static public boolean SwigDirector_IAudioEngine_StartPlayPcm(IAudioEngine self) {
    return self.StartPlayPcm();
  }

  static public boolean SwigDirector_IAudioEngine_StartPlaySound(IAudioEngine self, String fileName, boolean loop) {
    return self.StartPlaySound(fileName, loop);
  }

  static public boolean SwigDirector_IAudioEngine_StartPlaySoundVolumeReport(IAudioEngine self, long event) {
    return self.StartPlaySoundVolumeReport(event == 0 ? null : new ISpeakerDeviceMgrEvent(event, false));
  }

  static public int SwigDirector_IAudioEngine_StartShare(IAudioEngine self, long noiseParam, long getAudiocb) {
    // Unlike StartShareSysAudio, noiseParam is wrapped even when it is zero, so the implementation
    // always receives a non-null AudioParam.
    return self.StartShare(new AudioParam(noiseParam, false), new SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t(getAudiocb, false));
  }

  static public boolean SwigDirector_IAudioEngine_StartShareRtmpSound(IAudioEngine self) {
    return self.StartShareRtmpSound();
  }

  static public int SwigDirector_IAudioEngine_StartShareSysAudio(IAudioEngine self, long noiseParam, long getAudiocb, long statusCallback, long encodeDataDeleterCB) {
    // Only noiseParam is mapped from zero to null here. The three callback wrappers are always
    // built, even around a zero address, so the implementation cannot detect a missing callback
    // with a null check.
    return self.StartShareSysAudio(noiseParam == 0 ? null : new AudioParam(noiseParam, false), new SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t(getAudiocb, false), new SWIGTYPE_p_std__functionT_void_fbool_unsigned_intF_t(statusCallback, false), new SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t(encodeDataDeleterCB, false));
  }

  static public void SwigDirector_IAudioEngine_StartSpeakerErrorReport(IAudioEngine self, long event) {
    self.StartSpeakerErrorReport(event == 0 ? null : new ISpeakerDeviceMgrEvent(event, false));
  }

  static public boolean SwigDirector_IAudioEngine_StartSpeakerRealtimeVolumeReport(IAudioEngine self, long event) {
    return self.StartSpeakerRealtimeVolumeReport(event == 0 ? null : new ISpeakerDeviceMgrEvent(event, false));
  }

  static public int SwigDirector_IAudioEngine_StartVoiceStatusCallBack(IAudioEngine self, boolean isOpen) {
    return self.StartVoiceStatusCallBack(isOpen);
  }

  static public boolean SwigDirector_IAudioEngine_Startup(IAudioEngine self, String logfile) {
    return self.Startup(logfile);
  }

  static public boolean SwigDirector_IAudioEngine_StopAudioPlay(IAudioEngine self) {
    return self.StopAudioPlay();
  }

  static public void SwigDirector_IAudioEngine_StopMicroRealtimeVolumeReport(IAudioEngine self) {
    self.StopMicroRealtimeVolumeReport();
  }

  static public void SwigDirector_IAudioEngine_StopPCMAsMicrophone(IAudioEngine self) {
    self.StopPCMAsMicrophone();
  }

  static public boolean SwigDirector_IAudioEngine_StopPlayPcm(IAudioEngine self) {
    return self.StopPlayPcm();
  }

  static public void SwigDirector_IAudioEngine_StopPlaySound(IAudioEngine self) {
    self.StopPlaySound();
  }

  static public void SwigDirector_IAudioEngine_StopPlaySoundVolumeReport(IAudioEngine self) {
    self.StopPlaySoundVolumeReport();
  }

  static public boolean SwigDirector_IAudioEngine_StopShare(IAudioEngine self) {
    return self.StopShare();
  }

  static public boolean SwigDirector_IAudioEngine_StopShareRtmpSound(IAudioEngine self) {
    return self.StopShareRtmpSound();
  }

  static public boolean SwigDirector_IAudioEngine_StopShareSysAudio(IAudioEngine self) {
    return self.StopShareSysAudio();
  }

  static public void SwigDirector_IAudioEngine_StopSpeakerRealtimeVolumeReport(IAudioEngine self) {
    self.StopSpeakerRealtimeVolumeReport();
  }

  static public void SwigDirector_IAudioEngine_UnRegisterVoiceEngine(IAudioEngine self) {
    self.UnRegisterVoiceEngine();
  }

  static public void SwigDirector_IChatMgrEvent_OnRecvChatCustomMsg(IChatMgrEvent self, long msg) {
    // A zero message address becomes null, so listeners must handle a null message. The wrapper is
    // built with false, which by the usual convention means Java does not own or free the native
    // message. It should not be used after this call returns.
    self.OnRecvChatCustomMsg(msg == 0 ? null : new IChatMessage(msg, false));
  }

  static public void SwigDirector_IChatMgrEvent_OnRecvChatMessage(IChatMgrEvent self, long msg) {
    self.OnRecvChatMessage(msg == 0 ? null : new IChatMessage(msg, false));
  }

  static public void SwigDirector_IChatMgrEvent_OnRecvSttMessage(IChatMgrEvent self, long msg) {
    self.OnRecvSttMessage(msg == 0 ? null : new IChatMessage(msg, false));
  }

  static public void SwigDirector_IChatMgrEvent_OnRecvSttTransMessage(IChatMgrEvent self, long msg) {
    self.OnRecvSttTransMessage(msg == 0 ? null : new IChatMessage(msg, false));
  }

  static public void SwigDirector_IChatMgrEvent_OnRecvWaitingRoomChatMessage(IChatMgrEvent self, long msg) {
    self.OnRecvWaitingRoomChatMessage(msg == 0 ? null : new IChatMessage(msg, false));
  }

  static public boolean SwigDirector_IChatMgr_SaveMessages(IChatMgr self, String text, long size) {
    // The size is forwarded as given and is not checked against the length of text.
    return self.SaveMessages(text, size);
  }

  static public boolean SwigDirector_IChatMgr_SendCustomMessage(IChatMgr self, String msg, String receiverIds) {
    return self.SendCustomMessage(msg, receiverIds);
  }

  static public boolean SwigDirector_IChatMgr_SendMessage(IChatMgr self, String utf8msg, long rcvList) {
    // A zero receiver list becomes null, unlike SendWaitingRoomMessage, which takes its receivers
    // as a String.
    return self.SendMessage(utf8msg, rcvList == 0 ? null : new SWIGTYPE_p_wchar_t(rcvList, false));
  }

  static public boolean SwigDirector_IChatMgr_SendSttMessage(IChatMgr self, String to, String dispName, String xml, int moreFlag, long messageID) {
    // The message ID is passed as the address of a native string, not as a Java String, and it is
    // wrapped even when zero.
    return self.SendSttMessage(to, dispName, xml, moreFlag, new SWIGTYPE_p_std__string(messageID, false));
  }

  static public boolean SwigDirector_IChatMgr_SendWaitingRoomMessage(IChatMgr self, String utf8msg, String rcvList) {
    return self.SendWaitingRoomMessage(utf8msg, rcvList);
  }

  static public void SwigDirector_IChatMgr_SetEvent(IChatMgr self, long callback) {
    // Passing zero clears to null. A non-zero callback is wrapped without taking ownership, so the
    // native side keeps its lifetime.
    self.SetEvent(callback == 0 ? null : new IChatMgrEvent(callback, false));
  }

  static public int SwigDirector_IClearData_PageID(IClearData self) {
    return self.PageID();
  }

  static public int SwigDirector_IClearData_Type(IClearData self) {
    return self.Type().swigValue();
  }

  static public void SwigDirector_ICommentEvent_OnAddFigure(ICommentEvent self, long friendlyID, long data) {
    // A zero data address is delivered as null. Otherwise the wrapper borrows the native object
    // and does not own it.
    self.OnAddFigure(friendlyID, data == 0 ? null : new IAddGraphicsData(data, false));
  }

  static public void SwigDirector_ICommentEvent_OnAddPageResult(ICommentEvent self, long userID, long friendlyID, long eventID, int pageID, int errorID, int serverID) {
    self.OnAddPageResult(userID, friendlyID, eventID, pageID, errorID, serverID);
  }

  static public void SwigDirector_ICommentEvent_OnCanRedoChanged(ICommentEvent self, long channelID, boolean canRedo) {
    self.OnCanRedoChanged(channelID, canRedo);
  }

  static public void SwigDirector_ICommentEvent_OnCanUndoChanged(ICommentEvent self, long channelID, boolean canUndo) {
    self.OnCanUndoChanged(channelID, canUndo);
  }

  static public void SwigDirector_ICommentEvent_OnClear(ICommentEvent self, long friendlyID, long data) {
    // The data is forwarded as a raw address, unlike OnAddFigure and OnDelFigure, which wrap
    // theirs. The listener receives a number, not an object.
    self.OnClear(friendlyID, data);
  }

  static public void SwigDirector_ICommentEvent_OnDelFigure(ICommentEvent self, long friendlyID, long data) {
    self.OnDelFigure(friendlyID, data == 0 ? null : new IRemoveGraphicsData(data, false));
  }

  static public void SwigDirector_ICommentEvent_OnDeleteLaserPointer(ICommentEvent self, long friendlyID, long data) {
    // As in OnClear, the data stays a raw long and is never mapped to null.
    self.OnDeleteLaserPointer(friendlyID, data);
  }

  static public void SwigDirector_ICommentEvent_OnDeletePageResult(ICommentEvent self, long userID, long friendlyID, long eventID, int pageID) {
    self.OnDeletePageResult(userID, friendlyID, eventID, pageID);
  }

  static public void SwigDirector_ICommentEvent_OnResize(ICommentEvent self, long friendlyID, int width, int height, int time) {
    self.OnResize(friendlyID, width, height, time);
  }

  static public void SwigDirector_ICommentEvent_OnSwitchPageResult(ICommentEvent self, long userID, long friendlyID, long eventID, int pageID) {
    self.OnSwitchPageResult(userID, friendlyID, eventID, pageID);
  }

  static public void SwigDirector_ICommentEvent_OnUpdateLaserPointer(ICommentEvent self, long laserPoint, long nIndex, int x, int y) {
    self.OnUpdateLaserPointer(laserPoint, nIndex, x, y);
  }

  static public boolean SwigDirector_IComment_AddGraffiti(IComment self, long friendlyID, long userID, long clientID, long serialid, long pointList) {
    // The point list is wrapped by address without a zero check, so an empty list and a zero
    // address both reach the callee as non-null wrappers.
    return self.AddGraffiti(friendlyID, userID, clientID, serialid, new SWIGTYPE_p_std__vectorT_Point_t(pointList, false));
  }

  static public boolean SwigDirector_IComment_AddPage(IComment self, int pageID, int flag) {
    return self.AddPage(pageID, flag);
  }

  static public long SwigDirector_IComment_AssociateID(IComment self) {
    return self.AssociateID();
  }

  static public boolean SwigDirector_IComment_CanRedo(IComment self) {
    return self.CanRedo();
  }

  static public boolean SwigDirector_IComment_CanUndo(IComment self) {
    return self.CanUndo();
  }

  static public boolean SwigDirector_IComment_CleanUndoData(IComment self) {
    return self.CleanUndoData();
  }

  static public boolean SwigDirector_IComment_ClearPage(IComment self, int pageID, int clearIndex) {
    return self.ClearPage(pageID, clearIndex);
  }

  static public int SwigDirector_IComment_CurrentPage(IComment self) {
    return self.CurrentPage();
  }

  static public boolean SwigDirector_IComment_DeleteLaserPoint(IComment self) {
    return self.DeleteLaserPoint();
  }

  static public boolean SwigDirector_IComment_DeletePage(IComment self, int nIndex) {
    return self.DeletePage(nIndex);
  }

  static public long SwigDirector_IComment_GetNextSerial(IComment self) {
    return self.GetNextSerial();
  }

  static public boolean SwigDirector_IComment_GetPageInfoByID(IComment self, int pageid, long width, long height, long dpiratio) {
    // The three sizes are passed as addresses of native unsigned shorts. None of them is checked
    // for zero before wrapping.
    return self.GetPageInfoByID(pageid, new SWIGTYPE_p_unsigned_short(width, false), new SWIGTYPE_p_unsigned_short(height, false), new SWIGTYPE_p_unsigned_short(dpiratio, false));
  }

}
