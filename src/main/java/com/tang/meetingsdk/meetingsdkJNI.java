package com.tang.meetingsdk;

import java.math.BigInteger;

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

  /*
   * JNI bridge class. These static helper methods forward calls from the native side to
   * Java interface implementations, converting native pointers and enum values along the way.
   */
	/**
	 * The four long arguments are native addresses of unsigned short out-parameters. They are
	 * wrapped with ownership false, so the implementation writes through them and the Java
	 * wrappers never free the caller's storage.
	 */
	public static boolean SwigDirector_IComment_GetPageInfoByIndex(IComment self, long index, long pageId, long pageIndex, long width, long height) {
		return self.GetPageInfoByIndex(index, new SWIGTYPE_p_unsigned_short(pageId, false), new SWIGTYPE_p_unsigned_short(pageIndex, false), new SWIGTYPE_p_unsigned_short(width, false), new SWIGTYPE_p_unsigned_short(height, false));
	}

	/**
	 * Unsigned native integers arrive as Java long, because int cannot hold the values above
	 * Integer.MAX_VALUE.
	 */
	public static long SwigDirector_IComment_GroupID(IComment self) {
		return self.GroupID();
	}

	public static int SwigDirector_IComment_PageCount(IComment self) {
		return self.PageCount();
	}

	public static long SwigDirector_IComment_ProviderID(IComment self) {
		return self.ProviderID();
	}

	public static void SwigDirector_IComment_PullGraphics(IComment self, int pageIndex) {
		self.PullGraphics(pageIndex);
	}

	public static boolean SwigDirector_IComment_Redo(IComment self) {
		return self.Redo();
	}

	public static boolean SwigDirector_IComment_RemoveArrowLaserInfo(IComment self, long id) {
		return self.RemoveArrowLaserInfo(id);
	}

	public static boolean SwigDirector_IComment_RemoveGraphic(IComment self, long id) {
		return self.RemoveGraphic(id);
	}

	public static boolean SwigDirector_IComment_ResizePage(IComment self, int pageIndex, int width, int height) {
		return self.ResizePage(pageIndex, width, height);
	}

	public static void SwigDirector_IComment_SetEvent(IComment self, long event) {
		// A zero address becomes null so the implementation can tell "no event" apart from a real
		// one. The wrapper is created with ownership false, so it does not free the native event.
		self.SetEvent(( event == 0) ? null : new ICommentEvent(event, false));
	}

	public static void SwigDirector_IComment_SetRender(IComment self, long render) {
		// Same zero-to-null rule as SetEvent. The render object stays owned by the native side.
		self.SetRender(( render == 0) ? null : new IMemeoryRender(render, false));
	}

	public static boolean SwigDirector_IComment_SwitchPage(IComment self, int pageIndex) {
		return self.SwitchPage(pageIndex);
	}

	public static boolean SwigDirector_IComment_Undo(IComment self) {
		return self.Undo();
	}

	public static boolean SwigDirector_IComment_UpdateArrowLaserInfo(IComment self, long id, String info) {
		return self.UpdateArrowLaserInfo(id, info);
	}

	public static boolean SwigDirector_IComment_UpdateLaserPointer(IComment self, double x, double y) {
		return self.UpdateLaserPointer(x, y);
	}

	public static boolean SwigDirector_IComment_UpdateShapeInfo(IComment self, long id, String info) {
		return self.UpdateShapeInfo(id, info);
	}

	public static boolean SwigDirector_IEnableWatermark_Enable(IEnableWatermark self) {
		return self.Enable();
	}

	public static int SwigDirector_IEnableWatermark_Type(IEnableWatermark self) {
		// Enums cross back as their swigValue int. If the implementation returns null, a
		// NullPointerException is thrown here and no value reaches native code.
		return self.Type().swigValue();
	}

	public static int SwigDirector_IGrabberBuffer_CursorPosX(IGrabberBuffer self) {
		return self.CursorPosX();
	}

	public static int SwigDirector_IGrabberBuffer_CursorPosY(IGrabberBuffer self) {
		return self.CursorPosY();
	}

	public static long SwigDirector_IGrabberBuffer_CursorShape(IGrabberBuffer self) {
		// Only the raw native address of the returned wrapper is handed back. This bridge keeps no
		// reference to the Java wrapper object itself.
		return SWIGTYPE_p_void.getCPtr(self.CursorShape());
	}

	public static long SwigDirector_IGrabberBuffer_Data(IGrabberBuffer self) {
		return SWIGTYPE_p_unsigned_char.getCPtr(self.Data());
	}

	public static void SwigDirector_IGrabberBuffer_DrawCursor(IGrabberBuffer self) {
		self.DrawCursor();
	}

	public static int SwigDirector_IGrabberBuffer_Format(IGrabberBuffer self) {
		return self.Format().swigValue();
	}

	public static long SwigDirector_IGrabberBuffer_GetRect(IGrabberBuffer self) {
		return Rect.getCPtr(self.GetRect());
	}

	public static int SwigDirector_IGrabberBuffer_Height(IGrabberBuffer self) {
		return self.Height();
	}

	public static void SwigDirector_IGrabberBuffer_Release(IGrabberBuffer self) {
		self.Release();
	}

	public static int SwigDirector_IGrabberBuffer_Size(IGrabberBuffer self) {
		return self.Size();
	}

	public static int SwigDirector_IGrabberBuffer_Width(IGrabberBuffer self) {
		return self.Width();
	}

	/**
	 * Both arguments are native out-parameter addresses wrapped without ownership. They are passed
	 * on even when zero, so the implementation may receive a wrapper around address zero.
	 */
	public static void SwigDirector_IGrabberScreen_GetDeviceInfo(IGrabberScreen self, long infoList, long infoLength) {
		self.GetDeviceInfo(new SWIGTYPE_p_DeviceType(infoList, false), new SWIGTYPE_p_unsigned_int(infoLength, false));
	}

	public static int SwigDirector_IGrabberScreen_Grabber(IGrabberScreen self, long buffer) {
		// The buffer is a pointer-to-pointer out-parameter. Zero maps to null, and the enum result
		// is returned as its int value.
		return self.Grabber(( buffer == 0) ? null : new SWIGTYPE_p_p_IGrabberBuffer(buffer, false)).swigValue();
	}

	public static void SwigDirector_IGrabberScreen_Release(IGrabberScreen self) {
		self.Release();
	}

	public static void SwigDirector_IGrabberScreen_UpdateIPhoneFrame(IGrabberScreen self, long info) {
		// Unlike SetEvent, the address is wrapped without a zero check, so the implementation
		// never receives null here.
		self.UpdateIPhoneFrame(new DesktopDeviceInfo(info, false));
	}

	public static int SwigDirector_IGraphicData_Type(IGraphicData self) {
		return self.Type().swigValue();
	}

	public static int SwigDirector_IGraphicToolTypeData_ToolType(IGraphicToolTypeData self) {
		return self.ToolType().swigValue();
	}

	public static int SwigDirector_IGraphicToolTypeData_Type(IGraphicToolTypeData self) {
		return self.Type().swigValue();
	}

	/**
	 * BigInteger is used so stamp values above Long.MAX_VALUE survive the crossing unchanged.
	 */
	public static BigInteger SwigDirector_IHandsupMember_AllowSpeakStamp(IHandsupMember self) {
		return self.AllowSpeakStamp();
	}

	public static String SwigDirector_IHandsupMember_Content(IHandsupMember self) {
		return self.Content();
	}

	public static String SwigDirector_IHandsupMember_Email(IHandsupMember self) {
		return self.Email();
	}

	public static String SwigDirector_IHandsupMember_Extend(IHandsupMember self) {
		return self.Extend();
	}

	public static String SwigDirector_IHandsupMember_FaceURL(IHandsupMember self) {
		return self.FaceURL();
	}

	public static BigInteger SwigDirector_IHandsupMember_HandsupStamp(IHandsupMember self) {
		return self.HandsupStamp();
	}

	public static String SwigDirector_IHandsupMember_LiveID(IHandsupMember self) {
		return self.LiveID();
	}

	public static String SwigDirector_IHandsupMember_Name(IHandsupMember self) {
		return self.Name();
	}

	public static int SwigDirector_IHandsupMember_OperType(IHandsupMember self) {
		return self.OperType().swigValue();
	}

	public static String SwigDirector_IHandsupMember_PhoneNum(IHandsupMember self) {
		return self.PhoneNum();
	}

	public static int SwigDirector_IHandsupMember_Status(IHandsupMember self) {
		return self.Status().swigValue();
	}

	public static int SwigDirector_IHandsupMember_Type(IHandsupMember self) {
		return self.Type().swigValue();
	}

	public static long SwigDirector_IHandsupMember_UserID(IHandsupMember self) {
		return self.UserID();
	}

	public static void SwigDirector_IHandsupMgrEvent_OnAllowToSpeakErr(IHandsupMgrEvent self, long pData, long errCode) {
		// Member data is borrowed, with ownership false. The implementation should not keep the
		// wrapper beyond the callback unless it knows the native lifetime.
		self.OnAllowToSpeakErr(( pData == 0) ? null : new IHandsupMember(pData, false), errCode);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnAllowToSpeakNotify(IHandsupMgrEvent self, long pData) {
		self.OnAllowToSpeakNotify(( pData == 0) ? null : new IHandsupMember(pData, false));
	}

	public static void SwigDirector_IHandsupMgrEvent_OnCancelHandsup(IHandsupMgrEvent self, long pData) {
		// The vector wrapper is created with ownership true, so the Java side takes over freeing
		// this native vector. This differs from the borrowed vectors passed to CancelHandsup.
		self.OnCancelHandsup(new SWIGTYPE_p_std__vectorT_IHandsupMember_p_t(pData, true));
	}

	public static void SwigDirector_IHandsupMgrEvent_OnCancelHandsupErr(IHandsupMgrEvent self, long pData, long errCode) {
		// Same ownership rule as OnCancelHandsup: the Java wrapper owns the vector.
		self.OnCancelHandsupErr(new SWIGTYPE_p_std__vectorT_IHandsupMember_p_t(pData, true), errCode);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnHandsupUserListFailed(IHandsupMgrEvent self, long errcode) {
		self.OnHandsupUserListFailed(errcode);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnHandsupUserListSucceed(IHandsupMgrEvent self) {
		self.OnHandsupUserListSucceed();
	}

	public static void SwigDirector_IHandsupMgrEvent_OnInviteToSpeakErr(IHandsupMgrEvent self, long userID, long errorCode) {
		self.OnInviteToSpeakErr(userID, errorCode);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnInviteToSpeakNotify(IHandsupMgrEvent self, long userId, long operatorId) {
		self.OnInviteToSpeakNotify(userId, operatorId);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnRequestHandsupErr(IHandsupMgrEvent self, long pData, long errCode) {
		self.OnRequestHandsupErr(( pData == 0) ? null : new IHandsupMember(pData, false), errCode);
	}

	public static void SwigDirector_IHandsupMgrEvent_OnRequestHandsupNotify(IHandsupMgrEvent self, long pData, boolean del) {
		// The del flag is forwarded unchanged alongside the member, and a zero member address
		// becomes null.
		self.OnRequestHandsupNotify(( pData == 0) ? null : new IHandsupMember(pData, false), del);
	}

	public static boolean SwigDirector_IHandsupMgr_AllowClientMemberSpeak(IHandsupMgr self, long userId) {
		return self.AllowClientMemberSpeak(userId);
	}

	public static boolean SwigDirector_IHandsupMgr_AllowLiveMemberSpeak(IHandsupMgr self, String liveID) {
		return self.AllowLiveMemberSpeak(liveID);
	}

	public static boolean SwigDirector_IHandsupMgr_AllowPhoneMemberSpeak(IHandsupMgr self, String phone) {
		return self.AllowPhoneMemberSpeak(phone);
	}

	public static boolean SwigDirector_IHandsupMgr_CancelHandsup(IHandsupMgr self, long userIDs, long liveIDs, long phones) {
		// All three vectors are borrowed from the caller, with ownership false, and are wrapped
		// even when their addresses are zero.
		return self.CancelHandsup(new SWIGTYPE_p_std__vectorT_unsigned_int_t(userIDs, false), new SWIGTYPE_p_std__vectorT_std__string_t(liveIDs, false), new SWIGTYPE_p_std__vectorT_std__string_t(phones, false));
	}

	public static long SwigDirector_IHandsupMgr_Count(IHandsupMgr self) {
		return self.Count();
	}

	public static long SwigDirector_IHandsupMgr_GetAt(IHandsupMgr self, long index) {
		// The index is forwarded without a range check here, so any bounds handling is the
		// implementation's.
		return IHandsupMember.getCPtr(self.GetAt(index));
	}

	public static boolean SwigDirector_IHandsupMgr_InviteMemberToSpeak(IHandsupMgr self, long userID) {
		return self.InviteMemberToSpeak(userID);
	}

	public static boolean SwigDirector_IHandsupMgr_RequestHandsup(IHandsupMgr self, String content) {
		return self.RequestHandsup(content);
	}

	public static void SwigDirector_IHandsupMgr_SetEvent(IHandsupMgr self, long e) {
		self.SetEvent(( e == 0) ? null : new IHandsupMgrEvent(e, false));
	}

	public static void SwigDirector_IImageBuffer_AddRef(IImageBuffer self) {
		self.AddRef();
	}

	/**
	 * Both native Data overloads, this one and __SWIG_1, are served by the same Java Data()
	 * method.
	 */
	public static long SwigDirector_IImageBuffer_Data__SWIG_0(IImageBuffer self) {
		return SWIGTYPE_p_unsigned_char.getCPtr(self.Data());
	}

	public static long SwigDirector_IImageBuffer_Data__SWIG_1(IImageBuffer self) {
		return SWIGTYPE_p_unsigned_char.getCPtr(self.Data());
	}

	public static int SwigDirector_IImageBuffer_Format(IImageBuffer self) {
		return self.Format().swigValue();
	}

	public static long SwigDirector_IImageBuffer_Height(IImageBuffer self) {
		return self.Height();
	}

	public static void SwigDirector_IImageBuffer_Release(IImageBuffer self) {
		self.Release();
	}

	public static long SwigDirector_IImageBuffer_Size(IImageBuffer self) {
		return self.Size();
	}

	public static long SwigDirector_IImageBuffer_Width(IImageBuffer self) {
		return self.Width();
	}

	public static long SwigDirector_ILaserPointerData_GraphicID(ILaserPointerData self) {
		return self.GraphicID();
	}

	public static int SwigDirector_ILaserPointerData_PageID(ILaserPointerData self) {
		return self.PageID();
	}

	public static void SwigDirector_ILaserPointerData_Point(ILaserPointerData self, long x, long y) {
		self.Point(new SWIGTYPE_p_unsigned_short(x, false), new SWIGTYPE_p_unsigned_short(y, false));
	}

	public static int SwigDirector_ILaserPointerData_Type(ILaserPointerData self) {
		return self.Type().swigValue();
	}

	public static void SwigDirector_IMeetingEvent_OnBeforeQuit(IMeetingEvent self) {
		self.OnBeforeQuit();
	}

	public static void SwigDirector_IMeetingEvent_OnCallMCUResult(IMeetingEvent self, long retCode, String strMCUName, String strCallName) {
		self.OnCallMCUResult(retCode, strMCUName, strCallName);
	}

	public static void SwigDirector_IMeetingEvent_OnConfigDataItemChanged(IMeetingEvent self, long type, String key, String value) {
		self.OnConfigDataItemChanged(type, key, value);
	}

	public static void SwigDirector_IMeetingEvent_OnHungupMCUResult(IMeetingEvent self, long retCode, String strMCUName, String strMeetingCode) {
		self.OnHungupMCUResult(retCode, strMCUName, strMeetingCode);
	}

	public static void SwigDirector_IMeetingEvent_OnLiveOperationFailed(IMeetingEvent self, int operation, long code) {
		// The native int is turned back into a LiveMsgType before dispatch, so implementations
		// only see the enum.
		self.OnLiveOperationFailed(LiveMsgType.swigToEnum(operation), code);
	}

	public static void SwigDirector_IMeetingEvent_OnLockResource(IMeetingEvent self, long code, String strResourceName, long userId) {
		self.OnLockResource(code, strResourceName, userId);
	}

	public static void SwigDirector_IMeetingEvent_OnNetWorkWarning(IMeetingEvent self) {
		self.OnNetWorkWarning();
	}

	public static void SwigDirector_IMeetingEvent_OnPropertyChanged(IMeetingEvent self, String name, long oldValue, long newValue) {
		// Both values are wrapped as borrowed VariantValue objects without a zero check. They must
		// not be freed from Java.
		self.OnPropertyChanged(name, new VariantValue(oldValue, false), new VariantValue(newValue, false));
	}

	public static void SwigDirector_IMeetingEvent_OnQueryConferenceContinued(IMeetingEvent self) {
		self.OnQueryConferenceContinued();
	}

	public static void SwigDirector_IMeetingEvent_OnQueryWaitingStatus(IMeetingEvent self, boolean status) {
		self.OnQueryWaitingStatus(status);
	}

	public static void SwigDirector_IMeetingEvent_OnQuit(IMeetingEvent self, int reason) {
		// The reason code is converted to a QuitReason before dispatch.
		self.OnQuit(QuitReason.swigToEnum(reason));
	}

	public static void SwigDirector_IMeetingEvent_OnReciveCustomMessage(IMeetingEvent self, long nSrcUserID, String strMsg) {
		self.OnReciveCustomMessage(nSrcUserID, strMsg);
	}

	public static void SwigDirector_IMeetingEvent_OnReciveSTTStatusMessage(IMeetingEvent self, long nstatus) {
		self.OnReciveSTTStatusMessage(nstatus);
	}

	public static void SwigDirector_IMeetingEvent_OnSetWaitingRoomStatusChanged(IMeetingEvent self, boolean bEnable, long code) {
		self.OnSetWaitingRoomStatusChanged(bEnable, code);
	}

	public static void SwigDirector_IMeetingEvent_OnSettingChanged(IMeetingEvent self, long type, String value) {
		self.OnSettingChanged(type, value);
	}

	public static void SwigDirector_IMeetingEvent_OnStartRecordResult(IMeetingEvent self, long code) {
		self.OnStartRecordResult(code);
	}

	public static void SwigDirector_IMeetingEvent_OnStopRecordResult(IMeetingEvent self, long code) {
		self.OnStopRecordResult(code);
	}

	public static void SwigDirector_IMeetingEvent_OnUnLockResource(IMeetingEvent self, long code, String strResourceName, long userId) {
		self.OnUnLockResource(code, strResourceName, userId);
	}

	public static void SwigDirector_IMeetingEvent_OnUpdateLayoutMCUResult(IMeetingEvent self, long retCode) {
		self.OnUpdateLayoutMCUResult(retCode);
	}

	public static void SwigDirector_IMeetingGroupEvent_OnJoinMeetingFailed(IMeetingGroupEvent self, long userID, long groupID, String code) {
		self.OnJoinMeetingFailed(userID, groupID, code);
	}

	public static void SwigDirector_IMeetingGroupEvent_OnJoinMeetingSucceed(IMeetingGroupEvent self, long meeting, boolean lastMeeting) {
		// A zero meeting address becomes null, and lastMeeting is forwarded as is.
		self.OnJoinMeetingSucceed(( meeting == 0) ? null : new IMeeting(meeting, false), lastMeeting);
	}

	public static boolean SwigDirector_IMeetingGroup_CancelMeeting(IMeetingGroup self, long code) {
		return self.CancelMeeting(code);
	}

	public static void SwigDirector_IMeetingGroup_Destory(IMeetingGroup self) {
		self.Destory();
	}

	public static void SwigDirector_IMeetingGroup_EnableLogEncryption(IMeetingGroup self, boolean enable) {
		self.EnableLogEncryption(enable);
	}

	public static long SwigDirector_IMeetingGroup_FindMeeting(IMeetingGroup self, long conferenceID) {
		// Lookup results go back as native addresses. Whatever the implementation returns for an
		// unknown conferenceID decides what the native caller sees.
		return IMeeting.getCPtr(self.FindMeeting(conferenceID));
	}

	public static long SwigDirector_IMeetingGroup_GetAudioEngine(IMeetingGroup self) {
		return IAudioEngine.getCPtr(self.GetAudioEngine());
	}

	public static long SwigDirector_IMeetingGroup_GetDeviceService(IMeetingGroup self) {
		return IQSDeviceService.getCPtr(self.GetDeviceService());
	}

	public static long SwigDirector_IMeetingGroup_GetLogger(IMeetingGroup self) {
		return ILogger.getCPtr(self.GetLogger());
	}

	public static long SwigDirector_IMeetingGroup_GetMainMeeting(IMeetingGroup self) {
		return IMeeting.getCPtr(self.GetMainMeeting());
	}

	public static long SwigDirector_IMeetingGroup_GetMeetingCount(IMeetingGroup self) {
		return self.GetMeetingCount();
	}

	public static long SwigDirector_IMeetingGroup_GetMeetingModuleConfigFileVersion(IMeetingGroup self) {
		return self.GetMeetingModuleConfigFileVersion();
	}

	public static long SwigDirector_IMeetingGroup_GetRtmpEngine(IMeetingGroup self) {
		return SWIGTYPE_p_IRtmpEngine.getCPtr(self.GetRtmpEngine());
	}

	public static long SwigDirector_IMeetingGroup_GetTeamService(IMeetingGroup self) {
		return IQSTeamService.getCPtr(self.GetTeamService());
	}

	public static String SwigDirector_IMeetingGroup_GetVersion(IMeetingGroup self) {
		return self.GetVersion();
	}

	public static long SwigDirector_IMeetingGroup_GetVideoEngine(IMeetingGroup self) {
		return IVideoEngine.getCPtr(self.GetVideoEngine());
	}

	public static long SwigDirector_IMeetingGroup_JoinMeeting(IMeetingGroup self, String code) {
		return self.JoinMeeting(code);
	}

	public static boolean SwigDirector_IMeetingGroup_LoadMeetingModuleConfigFile(IMeetingGroup self) {
		return self.LoadMeetingModuleConfigFile();
	}

	public static void SwigDirector_IMeetingGroup_OnJoinMeetingSucceed(IMeetingGroup self, long meeting) {
		self.OnJoinMeetingSucceed(( meeting == 0) ? null : new IMeeting(meeting, false));
	}

	public static boolean SwigDirector_IMeetingGroup_TransferPurePhoneAcrossMeeting(IMeetingGroup self, long fromMeeting, long toMeeting, long callid, long timeout) {
		// A zero callid address becomes null, which lets the implementation skip writing the call
		// id.
		return self.TransferPurePhoneAcrossMeeting(fromMeeting, toMeeting, ( callid == 0) ? null : new SWIGTYPE_p_unsigned_int(callid, false), timeout);
	}

	public static boolean SwigDirector_IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_0(IMeetingGroup self, long fromMeeting, long toMeeting, boolean open, long callback) {
		// The native std::function is wrapped with ownership true, so the Java wrapper becomes
		// responsible for freeing it.
		return self.TransferSelfAudioAcrossMeeting(fromMeeting, toMeeting, open, new SWIGTYPE_p_std__functionT_void_fboolF_t(callback, true));
	}

	/**
	 * This and the next overload reach the shorter Java overloads, which take no callback.
	 */
	public static boolean SwigDirector_IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_1(IMeetingGroup self, long fromMeeting, long toMeeting, boolean bLocalDevice) {
		return self.TransferSelfAudioAcrossMeeting(fromMeeting, toMeeting, bLocalDevice);
	}

	public static boolean SwigDirector_IMeetingGroup_TransferSelfAudioAcrossMeeting__SWIG_2(IMeetingGroup self, long fromMeeting, long toMeeting) {
		return self.TransferSelfAudioAcrossMeeting(fromMeeting, toMeeting);
	}

	public static boolean SwigDirector_IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_0(IMeetingGroup self, long fromMeeting, long toMeeting, boolean open, long callback) {
		// Same ownership rule as the audio overload: the callback wrapper owns the native
		// std::function, here one that takes a string.
		return self.TransferSelfVideoAcrossMeeting(fromMeeting, toMeeting, open, new SWIGTYPE_p_std__functionT_void_fstd__stringF_t(callback, true));
	}

	public static boolean SwigDirector_IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_1(IMeetingGroup self, long fromMeeting, long toMeeting, boolean bLocalDevice) {
		return self.TransferSelfVideoAcrossMeeting(fromMeeting, toMeeting, bLocalDevice);
	}

  /*
   * Static upcall targets invoked from native director code. Each takes the Java implementation plus
   * the raw native arguments, converts them, and forwards to the same-named interface method. Native
   * code finds these methods by name and JNI signature, so renaming one or changing a parameter type
   * breaks the upcall. __SWIG_n suffixes keep overloads apart and must match the native side.
   */
	public static boolean SwigDirector_IMeetingGroup_TransferSelfVideoAcrossMeeting__SWIG_2(IMeetingGroup obj, long fromId, long toId) {
		// The __SWIG_2 suffix selects one native overload of this method; the Java call itself
		// resolves by argument types.
		return obj.TransferSelfVideoAcrossMeeting(fromId, toId);
	}

	public static void SwigDirector_IMeetingGroup_UpdateMeetingModuleConfigFile(IMeetingGroup obj, String name) {
		obj.UpdateMeetingModuleConfigFile(name);
	}

	//会议接口
	public static boolean SwigDirector_IMeeting_CallMCU(IMeeting obj, String number)
	{
		return obj.CallMCU(number);
	}

	public static void SwigDirector_IMeeting_CancelSpeechToText(IMeeting obj) {
		obj.CancelSpeechToText();
	}

	public static boolean SwigDirector_IMeeting_ChangeLiveLayout(IMeeting obj, String layoutName) {
		return obj.ChangeLiveLayout(layoutName);
	}

	public static boolean SwigDirector_IMeeting_ChangeLiveUser(IMeeting obj)
	{
		return obj.ChangeLiveUser();
	}

	public static void SwigDirector_IMeeting_CreateSpeechToText(IMeeting obj)
	{
		obj.CreateSpeechToText();
	}

	public static long SwigDirector_IMeeting_GetChatMgr(IMeeting obj) {
		// Returned interfaces go back to native as raw addresses through getCPtr, the generated
		// accessor for the native pointer behind the wrapper.
		return IChatMgr.getCPtr(obj.GetChatMgr());
	}

	public static String SwigDirector_IMeeting_GetConfigDataItem(IMeeting obj, long itemType) {
		return obj.GetConfigDataItem(itemType);
	}

	public static long SwigDirector_IMeeting_GetEventListener(IMeeting obj) {
		return IMeetingEvent.getCPtr(obj.GetEventListener());
	}

	public static long SwigDirector_IMeeting_GetHandsupMgr(IMeeting obj)
	{
		return IHandsupMgr.getCPtr(obj.GetHandsupMgr());
	}

	public static boolean SwigDirector_IMeeting_GetIsCommentConfigOpen(IMeeting obj) {
		return obj.GetIsCommentConfigOpen();
	}

	public static boolean SwigDirector_IMeeting_GetLiveStatus(IMeeting obj) {
		return obj.GetLiveStatus();
	}

	public static boolean SwigDirector_IMeeting_GetPropertyValue(IMeeting obj, String key, long value) {
		// The address is wrapped without a zero check, so the implementation always receives a
		// non-null VariantValue, even when native passes 0.
		return obj.GetPropertyValue(key, new VariantValue(value, false));
	}

	public static String SwigDirector_IMeeting_GetSetting(IMeeting obj) {
		return obj.GetSetting();
	}

	public static long SwigDirector_IMeeting_GetStreamService(IMeeting obj) {
		return IQSStreamService.getCPtr(obj.GetStreamService());
	}

	public static long SwigDirector_IMeeting_GetSttService(IMeeting obj) {
		return IQSSttService.getCPtr(obj.GetSttService());
	}

	public static long SwigDirector_IMeeting_GetUserService(IMeeting obj) {
		return IQSUserService.getCPtr(obj.GetUserService());
	}

	public static boolean SwigDirector_IMeeting_HungupMCU(IMeeting obj, String confNumber) {
		return obj.HungupMCU(confNumber);
	}

	public static long SwigDirector_IMeeting_ID(IMeeting obj)
	{
		return obj.ID();
	}

	public static boolean SwigDirector_IMeeting_InteractiveDataToBMS(IMeeting obj, String data) {
		return obj.InteractiveDataToBMS(data);
	}

	public static boolean SwigDirector_IMeeting_Lock(IMeeting obj) {
		return obj.Lock();
	}

	public static void SwigDirector_IMeeting_LockResource(IMeeting obj, String uid, long type) {
		obj.LockResource(uid, type);
	}

	public static boolean SwigDirector_IMeeting_PauseLive(IMeeting obj) {
		return obj.PauseLive();
	}

	public static boolean SwigDirector_IMeeting_QueryRecordTime(IMeeting obj) {
		return obj.QueryRecordTime();
	}

	public static boolean SwigDirector_IMeeting_QuerySTTStatusMessage(IMeeting obj) {
		return obj.QuerySTTStatusMessage();
	}

	public static boolean SwigDirector_IMeeting_QueryWaitingRoomUserList(IMeeting obj) {
		return obj.QueryWaitingRoomUserList();
	}

	public static boolean SwigDirector_IMeeting_Quit(IMeeting obj) {
		return obj.Quit();
	}

	public static boolean SwigDirector_IMeeting_Reconnect(IMeeting obj) {
		return obj.Reconnect();
	}

	public static boolean SwigDirector_IMeeting_Release(IMeeting obj) {
		return obj.Release();
	}

	public static boolean SwigDirector_IMeeting_ResumeLive(IMeeting obj) {
		return obj.ResumeLive();
	}

	public static boolean SwigDirector_IMeeting_SendCustomMessage(IMeeting obj, long userid, long type, String data) {
		// userid is the address of a native unsigned int, not the id value itself. An address of 0
		// reaches the implementation as null, and any other address is wrapped without taking
		// ownership.
		return obj.SendCustomMessage(userid == 0 ? null : new SWIGTYPE_p_unsigned_int(userid, false), type, data);
	}

	public static boolean SwigDirector_IMeeting_SetConferenceContinued(IMeeting obj, boolean b) {
		return obj.SetConferenceContinued(b);
	}

	public static boolean SwigDirector_IMeeting_SetConfigDataItem(IMeeting obj, long itemType, String itemData) {
		return obj.SetConfigDataItem(itemType, itemData);
	}

	public static void SwigDirector_IMeeting_SetEventListener(IMeeting obj, long ptr) {
		// Native address 0 reaches the implementation as null, which callers can use to clear the
		// listener. Otherwise the wrapper refers to the native listener without owning it.
		obj.SetEventListener(ptr == 0 ? null : new IMeetingEvent(ptr, false));
	}

	public static boolean SwigDirector_IMeeting_SetFollowMuteForMcu(IMeeting obj, boolean b) {
		return obj.SetFollowMuteForMcu(b);
	}

	public static void SwigDirector_IMeeting_SetIsCommentConfigOpen(IMeeting obj, boolean b) {
		obj.SetIsCommentConfigOpen(b);
	}

	public static boolean SwigDirector_IMeeting_SetRecordPassword(IMeeting obj, String data) {
		return obj.SetRecordPassword(data);
	}

	public static boolean SwigDirector_IMeeting_SetWaitingRoomStatus(IMeeting obj, boolean b) {
		return obj.SetWaitingRoomStatus(b);
	}

	public static boolean SwigDirector_IMeeting_StartLive(IMeeting obj, String title, String url) {
		return obj.StartLive(title, url);
	}

	public static boolean SwigDirector_IMeeting_StartRecord(IMeeting obj, long recordType) {
		return obj.StartRecord(recordType);
	}

	public static boolean SwigDirector_IMeeting_StopLive(IMeeting obj) {
		return obj.StopLive();
	}

	public static boolean SwigDirector_IMeeting_StopRecord(IMeeting obj, long recordType) {
		return obj.StopRecord(recordType);
	}

	public static boolean SwigDirector_IMeeting_Terminate(IMeeting obj) {
		return obj.Terminate();
	}

	public static boolean SwigDirector_IMeeting_Unlock(IMeeting obj) {
		return obj.Unlock();
	}

	public static boolean SwigDirector_IMeeting_UpdateMCULayout(IMeeting obj, String layoutRule, String strData) {
		return obj.UpdateMCULayout(layoutRule, strData);
	}

	public static boolean SwigDirector_IMeeting_UpdateSetting(IMeeting obj, String prefix, String key) {
		return obj.UpdateSetting(prefix, key);
	}

	public static boolean SwigDirector_IMeeting_UpdateWaitingUsersStatus(IMeeting obj, long userid, long data, boolean b) {
		// As in SendCustomMessage, userid is an address, and 0 becomes null. data and the flag are
		// plain values.
		return obj.UpdateWaitingUsersStatus(userid == 0 ? null : new SWIGTYPE_p_unsigned_int(userid, false), data, b);
	}

	//渲染接口
	public static void SwigDirector_IMemeoryRender_AddRenderEvent(IMemeoryRender obj, long event) {
		// Add and remove both map a 0 event address to null, so implementations of either must
		// accept null.
		obj.AddRenderEvent(event == 0 ? null : new IMemoryRenderEvent(event, false));
	}

	public static boolean SwigDirector_IMemeoryRender_FrameCoordinate2PicCoordinate(IMemeoryRender obj, int x, int y, long x1, long y1) {
		// x and y are plain values, while x1 and y1 are addresses wrapped as int pointers without
		// a zero check. The implementation gets pointer wrappers rather than numbers.
		return obj.FrameCoordinate2PicCoordinate(x, y, new SWIGTYPE_p_int(x1, false),new SWIGTYPE_p_int(y1, false));
	}

	public static boolean SwigDirector_IMemeoryRender_GetRectSize(IMemeoryRender obj, long w, long h) {
		// Both sizes arrive as addresses of native unsigned ints and are always wrapped, never
		// passed as null.
		return obj.GetRectSize(new SWIGTYPE_p_unsigned_int(w, false), new SWIGTYPE_p_unsigned_int(h, false));
	}

	public static void SwigDirector_IMemeoryRender_OnRenderBackgroud(IMemeoryRender obj, long buffer) {
		// Native address 0 becomes null. Any other buffer is wrapped without ownership and stays
		// owned by the native caller.
		obj.OnRenderBackgroud(buffer == 0 ? null : new IImageBuffer(buffer, false));
	}

	public static void SwigDirector_IMemeoryRender_OnRenderGraphic__SWIG_0(IMemeoryRender obj, long graphic)
	{
		// This OnRenderGraphic overload and the next differ only by the layer argument. Both turn
		// a 0 graphic address into null.
		obj.OnRenderGraphic(graphic == 0 ? null : new IGraphicData(graphic, false));
	}

	public static void SwigDirector_IMemeoryRender_OnRenderGraphic__SWIG_1(IMemeoryRender obj, long graphic, long layer)
	{
		obj.OnRenderGraphic(graphic == 0 ? null : new IGraphicData(graphic, false), layer);
	}

	public static void SwigDirector_IMemeoryRender_OnSave(IMemeoryRender obj, String file)
	{
		obj.OnSave(file);
	}

	public static void SwigDirector_IMemeoryRender_RemoveRenderEvent(IMemeoryRender obj, long event)
	{
		obj.RemoveRenderEvent(event == 0 ? null : new IMemoryRenderEvent(event, false));
	}

	//麦克风事件
	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnAudioDeviceStatusChanged(IMicrophoneDeviceMgrEvent obj, int status) {
		obj.OnAudioDeviceStatusChanged(status);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnDeviceAdded(IMicrophoneDeviceMgrEvent obj, String deviceId) {
		obj.OnDeviceAdded(deviceId);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnDeviceRemoved(IMicrophoneDeviceMgrEvent obj, String deviceId) {
		obj.OnDeviceRemoved(deviceId);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnErrorCodeReport(IMicrophoneDeviceMgrEvent obj, long code) {
		obj.OnErrorCodeReport(code);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnRealtimeVolumeReport(IMicrophoneDeviceMgrEvent obj, long data) {
		obj.OnRealtimeVolumeReport(data);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnSysCurrentMicrophoneChanged(IMicrophoneDeviceMgrEvent obj, String newId, String currentId) {
		obj.OnSysCurrentMicrophoneChanged(newId, currentId);
	}

	public static void SwigDirector_IMicrophoneDeviceMgrEvent_OnVolumeReport(IMicrophoneDeviceMgrEvent obj, long data) {
		obj.OnVolumeReport(data);
	}

	//麦克风接口
	public static long SwigDirector_IMicrophoneDeviceMgr_Count(IMicrophoneDeviceMgr obj)
	{
		return obj.Count();
	}

	public static void SwigDirector_IMicrophoneDeviceMgr_Destory(IMicrophoneDeviceMgr obj) {
		obj.Destory();
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_FindDevice(IMicrophoneDeviceMgr obj, String device) {
		return obj.FindDevice(device);
	}

	public static String SwigDirector_IMicrophoneDeviceMgr_GetCurrentDevice(IMicrophoneDeviceMgr obj) {
		return obj.GetCurrentDevice();
	}

	public static String SwigDirector_IMicrophoneDeviceMgr_GetDeviceID(IMicrophoneDeviceMgr obj, long index) {
		return obj.GetDeviceID(index);
	}

	public static String SwigDirector_IMicrophoneDeviceMgr_GetDeviceName(IMicrophoneDeviceMgr obj, String id) {
		return obj.GetDeviceName(id);
	}

	public static String SwigDirector_IMicrophoneDeviceMgr_GetSysCurrentDevice(IMicrophoneDeviceMgr obj) {
		return obj.GetSysCurrentDevice();
	}

	public static String SwigDirector_IMicrophoneDeviceMgr_GetTopologyId(IMicrophoneDeviceMgr obj, String id) {
		return obj.GetTopologyId(id);
	}

	public static int SwigDirector_IMicrophoneDeviceMgr_GetVolume(IMicrophoneDeviceMgr obj, String id) {
		return obj.GetVolume(id);
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_IsOccupied(IMicrophoneDeviceMgr obj, String id) {
		return obj.IsOccupied(id);
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_IsStereoMix(IMicrophoneDeviceMgr obj, String id) {
		return obj.IsStereoMix(id);
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_ResetDefaultDevice(IMicrophoneDeviceMgr obj) {
		return obj.ResetDefaultDevice();
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_SetDefaultDevice(IMicrophoneDeviceMgr obj, String id) {
		return obj.SetDefaultDevice(id);
	}

	public static void SwigDirector_IMicrophoneDeviceMgr_SetEvent(IMicrophoneDeviceMgr obj, long pEvent) {
		// Address 0 clears the event sink by passing null.
		obj.SetEvent(pEvent == 0 ? null : new IMicrophoneDeviceMgrEvent(pEvent, false));
	}

	public static void SwigDirector_IMicrophoneDeviceMgr_SetVoeBase(IMicrophoneDeviceMgr obj, long voeBase) {
		// The VoEBase address is passed as an opaque non-owning wrapper, and 0 becomes null.
		obj.SetVoeBase(voeBase == 0 ? null : new SWIGTYPE_p_VoEBase(voeBase, false));
	}

	public static boolean SwigDirector_IMicrophoneDeviceMgr_SetVolume(IMicrophoneDeviceMgr obj, String id, long data) {
		return obj.SetVolume(id, data);
	}

	public static String SwigDirector_IMouseCursorsInfo_CusorName(IMouseCursorsInfo obj) {
		return obj.CusorName();
	}

	public static String SwigDirector_IMouseCursorsInfo_Hotspots(IMouseCursorsInfo obj) {
		return obj.Hotspots();
	}

	public static String SwigDirector_IMouseCursorsInfo_ResFolder(IMouseCursorsInfo obj) {
		return obj.ResFolder();
	}

	public static int SwigDirector_IMouseCursorsInfo_Type(IMouseCursorsInfo obj) {
		// Enum results cross to native as their swigValue integers, so the Java and native enums
		// must use the same numbering.
		return obj.Type().swigValue();
	}

	public static long SwigDirector_IPenColorData_Color(IPenColorData obj) {
		return obj.Color();
	}

	public static int SwigDirector_IPenColorData_Type(IPenColorData obj) {
		return obj.Type().swigValue();
	}

	public static int SwigDirector_IPenWidthData_Type(IPenWidthData obj) {
		return obj.Type().swigValue();
	}

	public static short SwigDirector_IPenWidthData_Width(IPenWidthData obj) {
		return obj.Width();
	}

	public static long SwigDirector_IPhoneInfoList_Count(IPhoneInfoList obj) {
		return obj.Count();
	}

	public static long SwigDirector_IPhoneInfoList_ID(IPhoneInfoList obj, long index) {
		return obj.ID(index);
	}

	public static String SwigDirector_IPhoneInfoList_PhoneNumber(IPhoneInfoList obj, long index) {
		return obj.PhoneNumber(index);
	}

	public static String SwigDirector_IPhoneInfoList_UserName(IPhoneInfoList obj, long index) {
		return obj.UserName(index);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnCallFailed(IQSAudioStreamEvent obj, String name, long code) {
		obj.OnCallFailed(name, code);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnCallSuccess(IQSAudioStreamEvent obj, String name) {
		obj.OnCallSuccess(name);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnEnableBroadcastToneResult(IQSAudioStreamEvent obj, long uid, boolean result) {
		obj.OnEnableBroadcastToneResult(uid, result);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnEnableHearInMuteResult(IQSAudioStreamEvent obj, long uid, boolean result) {
		obj.OnEnableHearInMuteResult(uid, result);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnMicrophoneAccess(IQSAudioStreamEvent obj, int status) {
		obj.OnMicrophoneAccess(status);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnMuteResError(IQSAudioStreamEvent obj, int error) {
		obj.OnMuteResError(error);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnSetPhoneUserHandUpStatus(IQSAudioStreamEvent obj, long uid) {
		obj.OnSetPhoneUserHandUpStatus(uid);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnShareSystemSound(IQSAudioStreamEvent obj, int status) {
		obj.OnShareSystemSound(status);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnSpeakingStatus(IQSAudioStreamEvent obj, long uid) {
		obj.OnSpeakingStatus(uid);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnStreamAdded(IQSAudioStreamEvent obj, int type, long sid) {
		// swigToEnum maps the native integer back to a QSStreamType. Both sides must agree on the
		// numbering for the conversion to succeed.
		obj.OnStreamAdded(QSStreamType.swigToEnum(type), sid);
	}

	public static void SwigDirector_IQSAudioStreamEvent_OnStreamRemoved(IQSAudioStreamEvent obj, int type, long sid) {
		obj.OnStreamRemoved(QSStreamType.swigToEnum(type), sid);
	}

	public static boolean SwigDirector_IQSAudioStream_BindPhoneToDataUser(IQSAudioStream obj, long uid1, long uid2) {
		return obj.BindPhoneToDataUser(uid1, uid2);
	}

	public static boolean SwigDirector_IQSAudioStream_Call(IQSAudioStream obj, long list) {
		// Address 0 becomes a null list. Otherwise the list is wrapped without ownership and
		// remains owned by the native caller.
		return obj.Call(list == 0 ? null : new IPhoneInfoList(list, false));
	}

	public static boolean SwigDirector_IQSAudioStream_EnableBroadcastTone(IQSAudioStream obj, boolean b) {
		return obj.EnableBroadcastTone(b);
	}

	public static boolean SwigDirector_IQSAudioStream_EnableHearInMute(IQSAudioStream obj, boolean b) {
		return obj.EnableHearInMute(b);
	}

	public static boolean SwigDirector_IQSAudioStream_EnablePhoneUserHandUpSupport(IQSAudioStream obj, boolean b) {
		return obj.EnablePhoneUserHandUpSupport(b);
	}

	public static long SwigDirector_IQSAudioStream_GetSourceId(IQSAudioStream obj) {
		return obj.GetSourceId();
	}

	public static long SwigDirector_IQSAudioStream_GetStreamId(IQSAudioStream obj) {
		return obj.GetStreamId();
	}

	public static int SwigDirector_IQSAudioStream_GetStreamType(IQSAudioStream obj) {
		return obj.GetStreamType().swigValue();
	}

	public static boolean SwigDirector_IQSAudioStream_GetVoiceInfo(IQSAudioStream obj, String key, long value) {
		// As with GetPropertyValue, the value address is wrapped without a zero check, so the
		// wrapper is never null.
		return obj.GetVoiceInfo(key, new VariantValue(value, false));
	}

	public static boolean SwigDirector_IQSAudioStream_Hangup(IQSAudioStream obj, long list, boolean b) {
		// Same list handling as Call: address 0 becomes null, and the wrapper does not own the
		// list.
		return obj.Hangup(list == 0 ? null : new IPhoneInfoList(list, false), b);
	}

	public static boolean SwigDirector_IQSAudioStream_IncomingPhoneCallStatusChanged(IQSAudioStream obj, long code) {
		return obj.IncomingPhoneCallStatusChanged(code);
	}

	public static boolean SwigDirector_IQSAudioStream_KeepAlive(IQSAudioStream obj, boolean b) {
		return obj.KeepAlive(b);
	}

	public static boolean SwigDirector_IQSAudioStream_MuteAll(IQSAudioStream obj) {
		return obj.MuteAll();
	}

	public static boolean SwigDirector_IQSAudioStream_MuteUser(IQSAudioStream obj, long uid, long sid) {
		// uid is the address of a native unsigned int, and 0 becomes null. sid is a plain value.
		return obj.MuteUser(uid == 0 ? null : new SWIGTYPE_p_unsigned_int(uid, false), sid);
	}

	public static boolean SwigDirector_IQSAudioStream_StartShareSystemSound(IQSAudioStream obj) {
		return obj.StartShareSystemSound();
	}

	public static boolean SwigDirector_IQSAudioStream_StartVoip(IQSAudioStream obj) {
		return obj.StartVoip();
	}

	public static boolean SwigDirector_IQSAudioStream_StopShareSystemSound(IQSAudioStream obj) {
		return obj.StopShareSystemSound();
	}

	public static boolean SwigDirector_IQSAudioStream_StopVoip__SWIG_0(IQSAudioStream obj) {
		return obj.StopVoip();
	}

	public static boolean SwigDirector_IQSAudioStream_StopVoip__SWIG_1(IQSAudioStream obj, long result) {
		// This is the only wrapper in this class built with true, so the Java side takes ownership
		// of the native callback object. Every other wrapper here passes false and leaves
		// ownership with the native caller.
		return obj.StopVoip(new SWIGTYPE_p_std__functionT_void_fF_t(result, true));
	}

	public static boolean SwigDirector_IQSAudioStream_TransferPstnToMeeting(IQSAudioStream obj, long uid1, long uid2, long sid) {
		// Only the second id arrives as an address, with 0 turned into null. The first id and the
		// stream id are plain values.
		return obj.TransferPstnToMeeting(uid1, uid2 == 0 ? null : new SWIGTYPE_p_unsigned_int(uid2, false), sid);
	}

	public static boolean SwigDirector_IQSAudioStream_UnmuteAll(IQSAudioStream obj) {
		return obj.UnmuteAll();
	}

	public static boolean SwigDirector_IQSAudioStream_UnmuteUser(IQSAudioStream obj, long uid, long sid) {
		// Mirrors MuteUser: a 0 uid address becomes null, and sid passes through unchanged.
		return obj.UnmuteUser(uid == 0 ? null : new SWIGTYPE_p_unsigned_int(uid, false), sid);
	}

  // Entry points called from native code to forward director calls to the Java implementations.
  /**
   * Native code looks up these static methods by name and JNI signature. Renaming one, or changing
   * a parameter type, breaks that lookup even though the Java side still compiles. Each entry
   * forwards to the Java implementation and hands its result back unchanged.
   */
  public static boolean SwigDirector_IQSAudioStream_UpdateAudioDeviceInfo(IQSAudioStream stream) {
    return stream.UpdateAudioDeviceInfo();
  }

  public static boolean SwigDirector_IQSAudioStream_UpdatePhoneUserName(IQSAudioStream stream, long userId, String userName) {
    return stream.UpdatePhoneUserName(userId, userName);
  }

  public static void SwigDirector_IQSCameraEvent_OnCameraPreviewStarted(IQSCameraEvent event, String deviceId) {
    event.OnCameraPreviewStarted(deviceId);
  }

  public static void SwigDirector_IQSCameraEvent_OnDeviceAdded(IQSCameraEvent event, int deviceType, String deviceId) {
    // deviceType arrives as the native enum's integer. swigToEnum maps it to the Java constant and
    // throws for a value with no matching constant, so an unknown type never reaches the handler.
    event.OnDeviceAdded(QSDeviceType.swigToEnum(deviceType), deviceId);
  }

  public static void SwigDirector_IQSCameraEvent_OnDeviceRemoved(IQSCameraEvent event, int deviceType, String deviceId) {
    event.OnDeviceRemoved(QSDeviceType.swigToEnum(deviceType), deviceId);
  }

  public static void SwigDirector_IQSCameraEvent_OnDeviceStatusChanged(IQSCameraEvent event, int deviceType, String deviceId, long status, int reason) {
    event.OnDeviceStatusChanged(QSDeviceType.swigToEnum(deviceType), deviceId, status, reason);
  }

  public static boolean SwigDirector_IQSCamera_ChangePreview(IQSCamera camera, String deviceId) {
    return camera.ChangePreview(deviceId);
  }

  public static void SwigDirector_IQSCamera_Destroy(IQSCamera camera) {
    camera.Destroy();
  }

  public static int SwigDirector_IQSCamera_EnableBeauty(IQSCamera camera, boolean enable, String path, double value1, double value2, double value3, double value4) {
    return camera.EnableBeauty(enable, path, value1, value2, value3, value4);
  }

  public static int SwigDirector_IQSCamera_EnableBlur(IQSCamera camera, boolean enable) {
    return camera.EnableBlur(enable);
  }

  public static int SwigDirector_IQSCamera_EnableFaceMask(IQSCamera camera, boolean enable, String path, int option) {
    return camera.EnableFaceMask(enable, path, option);
  }

  public static int SwigDirector_IQSCamera_EnableGesture(IQSCamera camera, boolean enable, String path, int option) {
    return camera.EnableGesture(enable, path, option);
  }

  public static int SwigDirector_IQSCamera_EnableGreenBackground(IQSCamera camera, boolean enable, int value1, int value2, int value3, String path, int option) {
    return camera.EnableGreenBackground(enable, value1, value2, value3, path, option);
  }

  public static int SwigDirector_IQSCamera_EnablePropSticker(IQSCamera camera, boolean enable, String path, int option) {
    return camera.EnablePropSticker(enable, path, option);
  }

  public static int SwigDirector_IQSCamera_EnableVideoDecorate(IQSCamera camera, boolean enable, String path, int option) {
    return camera.EnableVideoDecorate(enable, path, option);
  }

  public static int SwigDirector_IQSCamera_EnableVirtualBg(IQSCamera camera, boolean enable, String path, int option) {
    return camera.EnableVirtualBg(enable, path, option);
  }

  public static String SwigDirector_IQSCamera_GetDeviceId(IQSCamera camera) {
    return camera.GetDeviceId();
  }

  public static int SwigDirector_IQSCamera_GetDeviceType(IQSCamera camera) {
    // swigValue turns the enum back into the integer the native caller expects. A null from
    // GetDeviceType throws NullPointerException here instead of returning a value.
    return camera.GetDeviceType().swigValue();
  }

  public static String SwigDirector_IQSCamera_GetName(IQSCamera camera) {
    return camera.GetName();
  }

  public static boolean SwigDirector_IQSCamera_GetRotation(IQSCamera camera, long rotationPtr) {
    // The false flag makes this wrapper borrow the native int, and native code keeps ownership of
    // it. The implementation reports the rotation by writing through it, so the wrapper must not
    // be kept after the call returns.
    return camera.GetRotation(new SWIGTYPE_p_int(rotationPtr, false));
  }

  public static boolean SwigDirector_IQSCamera_IsAvailable(IQSCamera camera) {
    return camera.IsAvailable();
  }

  public static boolean SwigDirector_IQSCamera_IsDefault(IQSCamera camera) {
    return camera.IsDefault();
  }

  public static boolean SwigDirector_IQSCamera_IsMirrorLeftRight(IQSCamera camera) {
    return camera.IsMirrorLeftRight();
  }

  public static boolean SwigDirector_IQSCamera_IsMirrorUpDown(IQSCamera camera) {
    return camera.IsMirrorUpDown();
  }

  public static boolean SwigDirector_IQSCamera_MirrorPreviewLeftRight__SWIG_0(IQSCamera camera, boolean mirror, boolean flag) {
    // Each native overload has its own entry point. This one passes both flags through.
    return camera.MirrorPreviewLeftRight(mirror, flag);
  }

  public static boolean SwigDirector_IQSCamera_MirrorPreviewLeftRight__SWIG_1(IQSCamera camera, boolean mirror) {
    // This entry serves the one-argument native overload, so the Java overload decides how the
    // second flag is handled.
    return camera.MirrorPreviewLeftRight(mirror);
  }

  public static boolean SwigDirector_IQSCamera_MirrorPreviewUpDown__SWIG_0(IQSCamera camera, boolean mirror, boolean flag) {
    return camera.MirrorPreviewUpDown(mirror, flag);
  }

  public static boolean SwigDirector_IQSCamera_MirrorPreviewUpDown__SWIG_1(IQSCamera camera, boolean mirror) {
    return camera.MirrorPreviewUpDown(mirror);
  }

  public static boolean SwigDirector_IQSCamera_Rotation(IQSCamera camera, int rotation) {
    return camera.Rotation(rotation);
  }

  public static int SwigDirector_IQSCamera_SetAiResPath(IQSCamera camera, String path) {
    return camera.SetAiResPath(path);
  }

  public static boolean SwigDirector_IQSCamera_SetDefault(IQSCamera camera) {
    return camera.SetDefault();
  }

  public static boolean SwigDirector_IQSCamera_SetPreviewResolution(IQSCamera camera, long width, long height) {
    return camera.SetPreviewResolution(width, height);
  }

  public static void SwigDirector_IQSCamera_SetRotationForTransform(IQSCamera camera, int rotation) {
    camera.SetRotationForTransform(rotation);
  }

  public static int SwigDirector_IQSCamera_StartPreview(IQSCamera camera, long renderPtr, long confPtr, int option) {
    // A zero render pointer reaches StartPreview as null rather than as a wrapper around address
    // 0, so the implementation has to accept a null render. Both wrappers borrow native memory for
    // the duration of the call only.
    return camera.StartPreview(renderPtr == 0L ? null : new IMemeoryRender(renderPtr, false), new VideoEngineConf(confPtr, false), option);
  }

  public static boolean SwigDirector_IQSCamera_StopPreview(IQSCamera camera) {
    return camera.StopPreview();
  }

  public static boolean SwigDirector_IQSCommentController_CloseComment(IQSCommentController controller) {
    return controller.CloseComment();
  }

  public static long SwigDirector_IQSCommentController_GetHostStreamId(IQSCommentController controller) {
    return controller.GetHostStreamId();
  }

  public static int SwigDirector_IQSCommentController_GetHostStreamType(IQSCommentController controller) {
    // swigValue on a null result from GetHostStreamType throws NullPointerException.
    return controller.GetHostStreamType().swigValue();
  }

  public static boolean SwigDirector_IQSCommentController_OpenComment(IQSCommentController controller, long renderPtr) {
    // A zero render pointer reaches OpenComment as null.
    return controller.OpenComment(renderPtr == 0L ? null : new IMemeoryRender(renderPtr, false));
  }

  public static boolean SwigDirector_IQSCommentController_SetCommentPenColor(IQSCommentController controller, long color) {
    return controller.SetCommentPenColor(color);
  }

  public static boolean SwigDirector_IQSCommentController_SetCommentPenWidth(IQSCommentController controller, long width) {
    return controller.SetCommentPenWidth(width);
  }

  public static boolean SwigDirector_IQSCommentController_SetCommentToolType(IQSCommentController controller, int toolType) {
    // The tool type integer is mapped through swigToEnum, which throws for a value with no
    // matching constant.
    return controller.SetCommentToolType(GraphicToolType.swigToEnum(toolType));
  }

  public static boolean SwigDirector_IQSCommentController_ShowComment(IQSCommentController controller) {
    return controller.ShowComment();
  }

  public static boolean SwigDirector_IQSCommentController_UpdateCommentBackground(IQSCommentController controller) {
    return controller.UpdateCommentBackground();
  }

  public static String SwigDirector_IQSConfig_GetAppDataPath(IQSConfig config) {
    return config.GetAppDataPath();
  }

  public static int SwigDirector_IQSConfig_GetAppPlatformType(IQSConfig config) {
    return config.GetAppPlatformType().swigValue();
  }

  public static String SwigDirector_IQSConfig_GetConfigFilePath(IQSConfig config) {
    return config.GetConfigFilePath();
  }

  public static String SwigDirector_IQSConfig_GetLogPath(IQSConfig config) {
    return config.GetLogPath();
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnAddFigure(IQSDesktopStreamEvent event, long streamId, long dataPtr) {
    // A zero data pointer becomes null. Otherwise the wrapper borrows the native figure data,
    // which stays owned by native code and is only valid during this callback.
    event.OnAddFigure(streamId, dataPtr == 0L ? null : new IAddGraphicsData(dataPtr, false));
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnCanRedoChanged(IQSDesktopStreamEvent event, long streamId, boolean canRedo) {
    event.OnCanRedoChanged(streamId, canRedo);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnCanUndoChanged(IQSDesktopStreamEvent event, long streamId, boolean canUndo) {
    event.OnCanUndoChanged(streamId, canUndo);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnClear(IQSDesktopStreamEvent event, long streamId, long value) {
    event.OnClear(streamId, value);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDelFigure(IQSDesktopStreamEvent event, long streamId, long dataPtr) {
    event.OnDelFigure(streamId, dataPtr == 0L ? null : new IRemoveGraphicsData(dataPtr, false));
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDeleteLaserPointer(IQSDesktopStreamEvent event, long streamId, long pointerId) {
    event.OnDeleteLaserPointer(streamId, pointerId);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopCommentClosed(IQSDesktopStreamEvent event, long streamId) {
    event.OnDesktopCommentClosed(streamId);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopCommentOpened(IQSDesktopStreamEvent event, long streamId, long value1, long value2, long value3, long value4) {
    event.OnDesktopCommentOpened(streamId, value1, value2, value3, value4);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopDeviceStatus(IQSDesktopStreamEvent event, long streamId, int status) {
    event.OnDesktopDeviceStatus(streamId, status);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopShareRect(IQSDesktopStreamEvent event, long streamId, long rectPtr) {
    // Unlike the borrowed wrappers elsewhere, the true flag gives this Rect wrapper ownership of
    // the native rect. Freeing it becomes the Java side's job, so native code must not free it as
    // well.
    event.OnDesktopShareRect(streamId, new Rect(rectPtr, true));
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopShareStarted(IQSDesktopStreamEvent event, long streamId, long value1, long value2, long value3, long value4) {
    event.OnDesktopShareStarted(streamId, value1, value2, value3, value4);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopShareStopFailed(IQSDesktopStreamEvent event, long streamId, long value1, long value2) {
    event.OnDesktopShareStopFailed(streamId, value1, value2);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopShareStopped(IQSDesktopStreamEvent event, long streamId) {
    event.OnDesktopShareStopped(streamId);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnDesktopViewSize(IQSDesktopStreamEvent event, long streamId, long sizePtr) {
    // As with the rect above, true gives this Size wrapper ownership of the native object.
    event.OnDesktopViewSize(streamId, new Size(sizePtr, true));
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnPageAdd(IQSDesktopStreamEvent event, long streamId, long value1, long value2, int value3, int value4, int value5) {
    event.OnPageAdd(streamId, value1, value2, value3, value4, value5);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnPageRemove(IQSDesktopStreamEvent event, long streamId, long value1, long value2, int value3) {
    event.OnPageRemove(streamId, value1, value2, value3);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnResize(IQSDesktopStreamEvent event, long streamId, int value1, int value2, int value3) {
    event.OnResize(streamId, value1, value2, value3);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnStreamAdded(IQSDesktopStreamEvent event, int streamType, long streamId) {
    // The stream type integer goes through swigToEnum. An unknown value throws before
    // OnStreamAdded is reached.
    event.OnStreamAdded(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnStreamRemoved(IQSDesktopStreamEvent event, int streamType, long streamId) {
    event.OnStreamRemoved(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnTurnToPage(IQSDesktopStreamEvent event, long streamId, long value1, long value2, int value3) {
    event.OnTurnToPage(streamId, value1, value2, value3);
  }

  public static void SwigDirector_IQSDesktopStreamEvent_OnUpdateLaserPointer(IQSDesktopStreamEvent event, long streamId, long pointerId, int x, int y) {
    event.OnUpdateLaserPointer(streamId, pointerId, x, y);
  }

  public static boolean SwigDirector_IQSDesktopStream_CloseComment(IQSDesktopStream stream) {
    return stream.CloseComment();
  }

  public static void SwigDirector_IQSDesktopStream_CloseViewThumbnail(IQSDesktopStream stream) {
    stream.CloseViewThumbnail();
  }

  public static boolean SwigDirector_IQSDesktopStream_EnableWatermark(IQSDesktopStream stream, boolean enable) {
    return stream.EnableWatermark(enable);
  }

  public static long SwigDirector_IQSDesktopStream_GetComment(IQSDesktopStream stream) {
    // getCPtr yields the native address behind the returned wrapper, or 0 when GetComment returns
    // null. It does not transfer ownership, so the Java object must stay reachable while native
    // code uses that address.
    return IComment.getCPtr(stream.GetComment());
  }

  public static long SwigDirector_IQSDesktopStream_GetHeight(IQSDesktopStream stream) {
    return stream.GetHeight();
  }

  public static boolean SwigDirector_IQSDesktopStream_GetRelationWindowInfo(IQSDesktopStream stream, long index, long infoPtr) {
    // The implementation fills the borrowed DesktopDeviceInfo in place for the given index and
    // returns false when it cannot. The info object belongs to native code.
    return stream.GetRelationWindowInfo(index, new DesktopDeviceInfo(infoPtr, false));
  }

  public static long SwigDirector_IQSDesktopStream_GetScreenCount(IQSDesktopStream stream) {
    return stream.GetScreenCount();
  }

  public static boolean SwigDirector_IQSDesktopStream_GetScreenInfo(IQSDesktopStream stream, long index, long infoPtr) {
    // Same out-parameter pattern as GetRelationWindowInfo: the screen info is written into a
    // native object this wrapper only borrows.
    return stream.GetScreenInfo(index, new DesktopDeviceInfo(infoPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_GetScreenThumbnailFile(IQSDesktopStream stream, long index, long pathPtr) {
    // The thumbnail path goes back by writing into a native std::string through this borrowed
    // pointer, not through the return value.
    return stream.GetScreenThumbnailFile(index, new SWIGTYPE_p_std__string(pathPtr, false));
  }

  public static void SwigDirector_IQSDesktopStream_GetShareInstanceInfo(IQSDesktopStream stream, long firstPtr, long secondPtr) {
    // Both values come back through borrowed native unsigned ints; the method itself returns
    // nothing.
    stream.GetShareInstanceInfo(new SWIGTYPE_p_unsigned_int(firstPtr, false), new SWIGTYPE_p_unsigned_int(secondPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_GetShareRect(IQSDesktopStream stream, long rectPtr) {
    return stream.GetShareRect(new Rect(rectPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_GetShareStatus(IQSDesktopStream stream, long statusPtr) {
    // The status is written through the borrowed int; the boolean only reports whether that
    // succeeded.
    return stream.GetShareStatus(new SWIGTYPE_p_int(statusPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_GetShareTypeID(IQSDesktopStream stream, long typePtr, long idPtr) {
    return stream.GetShareTypeID(new SWIGTYPE_p_unsigned_int(typePtr, false), new SWIGTYPE_p_unsigned_int(idPtr, false));
  }

  public static long SwigDirector_IQSDesktopStream_GetSourceId(IQSDesktopStream stream) {
    return stream.GetSourceId();
  }

  public static long SwigDirector_IQSDesktopStream_GetStreamId(IQSDesktopStream stream) {
    return stream.GetStreamId();
  }

  public static int SwigDirector_IQSDesktopStream_GetStreamType(IQSDesktopStream stream) {
    return stream.GetStreamType().swigValue();
  }

  public static long SwigDirector_IQSDesktopStream_GetWidth(IQSDesktopStream stream) {
    return stream.GetWidth();
  }

  public static boolean SwigDirector_IQSDesktopStream_IsCommentOn(IQSDesktopStream stream) {
    return stream.IsCommentOn();
  }

  public static boolean SwigDirector_IQSDesktopStream_IsWatermarkOn(IQSDesktopStream stream) {
    return stream.IsWatermarkOn();
  }

  public static boolean SwigDirector_IQSDesktopStream_OpenComment(IQSDesktopStream stream, long renderPtr) {
    return stream.OpenComment(renderPtr == 0L ? null : new IMemeoryRender(renderPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_SaveComment(IQSDesktopStream stream, String path, long value1, long value2, long value3, String extra) {
    return stream.SaveComment(path, value1, value2, value3, extra);
  }

  public static boolean SwigDirector_IQSDesktopStream_SetWatermarkContent(IQSDesktopStream stream, String content) {
    return stream.SetWatermarkContent(content);
  }

  public static boolean SwigDirector_IQSDesktopStream_SetWatermarkParams(IQSDesktopStream stream, String param, long value1, long value2, double value3, long value4, long value5) {
    return stream.SetWatermarkParams(param, value1, value2, value3, value4, value5);
  }

  public static void SwigDirector_IQSDesktopStream_ShowUpdateThumbnail(IQSDesktopStream stream, long index, long dataPtr, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8) {
    // A zero data pointer becomes null and the remaining values pass through untouched. The
    // wrapped buffer is borrowed and only valid during this call.
    stream.ShowUpdateThumbnail(index, dataPtr == 0L ? null : new SWIGTYPE_p_void(dataPtr, false), value1, value2, value3, value4, value5, value6, value7, value8);
  }

  public static boolean SwigDirector_IQSDesktopStream_StartShare(IQSDesktopStream stream, long value1, long value2, long value3, String param) {
    return stream.StartShare(value1, value2, value3, param);
  }

  public static boolean SwigDirector_IQSDesktopStream_StartView(IQSDesktopStream stream, long renderPtr) {
    return stream.StartView(renderPtr == 0L ? null : new IMemeoryRender(renderPtr, false));
  }

  public static boolean SwigDirector_IQSDesktopStream_StopShare(IQSDesktopStream stream) {
    return stream.StopShare();
  }

  public static boolean SwigDirector_IQSDesktopStream_StopView(IQSDesktopStream stream) {
    return stream.StopView();
  }

  public static boolean SwigDirector_IQSDesktopStream_UpdateBackground(IQSDesktopStream stream) {
    return stream.UpdateBackground();
  }

  public static void SwigDirector_IQSDeviceEvent_OnDeviceAdded(IQSDeviceEvent event, int deviceType, String deviceId) {
    event.OnDeviceAdded(QSDeviceType.swigToEnum(deviceType), deviceId);
  }

  public static void SwigDirector_IQSDeviceEvent_OnDeviceRemoved(IQSDeviceEvent event, int deviceType, String deviceId) {
    event.OnDeviceRemoved(QSDeviceType.swigToEnum(deviceType), deviceId);
  }

  public static void SwigDirector_IQSDeviceEvent_OnDeviceStatusChanged(IQSDeviceEvent event, int deviceType, String deviceId, long status, int reason) {
    event.OnDeviceStatusChanged(QSDeviceType.swigToEnum(deviceType), deviceId, status, reason);
  }

  public static void SwigDirector_IQSDeviceService_AddDeviceEvent(IQSDeviceService service, int deviceType, long eventPtr) {
    // A zero event pointer becomes null. Each call builds a fresh wrapper, so the object passed to
    // RemoveDeviceEvent is never the same Java object as the one passed to AddDeviceEvent.
    // Matching registrations therefore needs the native address, not Java identity.
    service.AddDeviceEvent(QSDeviceType.swigToEnum(deviceType), eventPtr == 0L ? null : new IQSDeviceEvent(eventPtr, false));
  }

  public static long SwigDirector_IQSDeviceService_GetDevice(IQSDeviceService service, int deviceType, String deviceId) {
    // The device's native address goes back, or 0 when GetDevice returns null. Ownership stays
    // with the Java object.
    return IQSDevice.getCPtr(service.GetDevice(QSDeviceType.swigToEnum(deviceType), deviceId));
  }

  public static long SwigDirector_IQSDeviceService_GetDeviceList(IQSDeviceService service, int deviceType) {
    // The vector's native address goes back, or 0 for a null list. The Java vector must outlive
    // native use of that address.
    return IQSDeviceVector.getCPtr(service.GetDeviceList(QSDeviceType.swigToEnum(deviceType)));
  }

  public static void SwigDirector_IQSDeviceService_RemoveDeviceEvent(IQSDeviceService service, int deviceType, long eventPtr) {
    // See AddDeviceEvent: this wrapper is a new object around the same native address.
    service.RemoveDeviceEvent(QSDeviceType.swigToEnum(deviceType), eventPtr == 0L ? null : new IQSDeviceEvent(eventPtr, false));
  }

  public static boolean SwigDirector_IQSDeviceService_ResetDefaultDevice(IQSDeviceService service, int deviceType) {
    return service.ResetDefaultDevice(QSDeviceType.swigToEnum(deviceType));
  }

  public static void SwigDirector_IQSDeviceService_SetMeetingId(IQSDeviceService service, long meetingId) {
    service.SetMeetingId(meetingId);
  }

  public static void SwigDirector_IQSDevice_Destroy(IQSDevice device) {
    device.Destroy();
  }

  public static String SwigDirector_IQSDevice_GetDeviceId(IQSDevice device) {
    return device.GetDeviceId();
  }

  public static int SwigDirector_IQSDevice_GetDeviceType(IQSDevice device) {
    return device.GetDeviceType().swigValue();
  }

  public static String SwigDirector_IQSDevice_GetName(IQSDevice device) {
    return device.GetName();
  }

  public static boolean SwigDirector_IQSDevice_IsAvailable(IQSDevice device) {
    return device.IsAvailable();
  }

  public static boolean SwigDirector_IQSDevice_IsDefault(IQSDevice device) {
    return device.IsDefault();
  }

  public static boolean SwigDirector_IQSDevice_SetDefault(IQSDevice device) {
    return device.SetDefault();
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnAudioDeviceStatusChanged(IQSMicrophoneEvent event, long status) {
    event.OnAudioDeviceStatusChanged(status);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnDeviceAdded(IQSMicrophoneEvent event, int deviceType, String deviceId) {
    event.OnDeviceAdded(QSDeviceType.swigToEnum(deviceType), deviceId);
  }

  /*
   * Static entry points that native director code calls to hand C++ virtual calls over to Java
   * overrides. Each method forwards to the matching method on self. The name and signature of each
   * one must stay as they are, because the native side finds these methods by them over JNI.
   */
  public static void SwigDirector_IQSMicrophoneEvent_OnDeviceRemoved(IQSMicrophoneEvent self, int devType, String guid) {
    // Native code sends the device type as a plain int. swigToEnum turns it back into the Java
    // enum, so an int with no matching constant fails here, before the override runs.
    self.OnDeviceRemoved(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnDeviceStatusChanged(IQSMicrophoneEvent self, int devType, String guid, long deviceObject, int devState) {
    // deviceObject reaches the override as a raw native address in a long and is not wrapped.
    // devState also stays an int and is not turned into an enum.
    self.OnDeviceStatusChanged(QSDeviceType.swigToEnum(devType), guid, deviceObject, devState);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneErrorCodeReport(IQSMicrophoneEvent self, long code) {
    self.OnMicrophoneErrorCodeReport(code);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneRealtimeVolumeReport(IQSMicrophoneEvent self, long volume) {
    self.OnMicrophoneRealtimeVolumeReport(volume);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneVolumeReport(IQSMicrophoneEvent self, long volume) {
    self.OnMicrophoneVolumeReport(volume);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnSysCurrentMicrophoneChanged(IQSMicrophoneEvent self, String oldDevice, String newDevice) {
    self.OnSysCurrentMicrophoneChanged(oldDevice, newDevice);
  }

  public static void SwigDirector_IQSMicrophone_Destroy(IQSMicrophone self) {
    self.Destroy();
  }

  public static boolean SwigDirector_IQSMicrophone_EnableAGC(IQSMicrophone self, boolean enable) {
    return self.EnableAGC(enable);
  }

  public static String SwigDirector_IQSMicrophone_GetDeviceId(IQSMicrophone self) {
    return self.GetDeviceId();
  }

  public static int SwigDirector_IQSMicrophone_GetDeviceType(IQSMicrophone self) {
    // This goes the other way from swigToEnum: the Java enum is reduced to its int value for the
    // native caller. If the override returns null, this dereference throws.
    return self.GetDeviceType().swigValue();
  }

  public static boolean SwigDirector_IQSMicrophone_GetMicrophoneMuteStatus(IQSMicrophone self) {
    return self.GetMicrophoneMuteStatus();
  }

  public static String SwigDirector_IQSMicrophone_GetName(IQSMicrophone self) {
    return self.GetName();
  }

  public static String SwigDirector_IQSMicrophone_GetSysCurrentDevice(IQSMicrophone self) {
    return self.GetSysCurrentDevice();
  }

  public static String SwigDirector_IQSMicrophone_GetTopologyId(IQSMicrophone self) {
    return self.GetTopologyId();
  }

  public static long SwigDirector_IQSMicrophone_GetVolume(IQSMicrophone self) {
    return self.GetVolume();
  }

  public static boolean SwigDirector_IQSMicrophone_IsAGCEnable(IQSMicrophone self) {
    return self.IsAGCEnable();
  }

  public static boolean SwigDirector_IQSMicrophone_IsAvailable(IQSMicrophone self) {
    return self.IsAvailable();
  }

  public static boolean SwigDirector_IQSMicrophone_IsDefault(IQSMicrophone self) {
    return self.IsDefault();
  }

  public static boolean SwigDirector_IQSMicrophone_IsStereoMix(IQSMicrophone self) {
    return self.IsStereoMix();
  }

  public static boolean SwigDirector_IQSMicrophone_SetAec3Level(IQSMicrophone self, int level) {
    return self.SetAec3Level(level);
  }

  public static boolean SwigDirector_IQSMicrophone_SetDefault(IQSMicrophone self) {
    return self.SetDefault();
  }

  public static boolean SwigDirector_IQSMicrophone_SetMicrophoneMuteStatus(IQSMicrophone self, boolean mute) {
    return self.SetMicrophoneMuteStatus(mute);
  }

  public static boolean SwigDirector_IQSMicrophone_SetVolume(IQSMicrophone self, long volume) {
    return self.SetVolume(volume);
  }

  public static boolean SwigDirector_IQSMicrophone_StartRealtimeVolumeReport(IQSMicrophone self) {
    return self.StartRealtimeVolumeReport();
  }

  public static boolean SwigDirector_IQSMicrophone_StopRealtimeVolumeReport(IQSMicrophone self) {
    return self.StopRealtimeVolumeReport();
  }

  public static void SwigDirector_IQSShareEvent_OnRobShareStatus(IQSShareEvent self, long rc) {
    self.OnRobShareStatus(rc);
  }

  public static void SwigDirector_IQSShareEvent_OnStreamAdded(IQSShareEvent self, int streamType, long streamId) {
    self.OnStreamAdded(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSShareEvent_OnStreamRemoved(IQSShareEvent self, int streamType, long streamId) {
    self.OnStreamRemoved(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceAdded(IQSSpeakerEvent self, int devType, String guid) {
    self.OnDeviceAdded(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceRemoved(IQSSpeakerEvent self, int devType, String guid) {
    self.OnDeviceRemoved(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceStatusChanged(IQSSpeakerEvent self, int devType, String guid, long deviceObject, int devState) {
    self.OnDeviceStatusChanged(QSDeviceType.swigToEnum(devType), guid, deviceObject, devState);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerErrorCodeReport(IQSSpeakerEvent self, long code) {
    self.OnSpeakerErrorCodeReport(code);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerRealtimeVolumeReport(IQSSpeakerEvent self, long volume) {
    self.OnSpeakerRealtimeVolumeReport(volume);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerVolumeReport(IQSSpeakerEvent self, long volume) {
    self.OnSpeakerVolumeReport(volume);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSysCurrentSpeakerChanged(IQSSpeakerEvent self, String oldDevice, String newDevice) {
    self.OnSysCurrentSpeakerChanged(oldDevice, newDevice);
  }

  public static void SwigDirector_IQSSpeaker_Destroy(IQSSpeaker self) {
    self.Destroy();
  }

  public static String SwigDirector_IQSSpeaker_GetDeviceId(IQSSpeaker self) {
    return self.GetDeviceId();
  }

  public static int SwigDirector_IQSSpeaker_GetDeviceType(IQSSpeaker self) {
    return self.GetDeviceType().swigValue();
  }

  public static boolean SwigDirector_IQSSpeaker_GetLoudspeakerStatus(IQSSpeaker self, long enable) {
    // The long is the address of a native bool, and the wrapper made here points at it. The
    // override reports its answer by writing through that pointer as well as returning a boolean.
    // The false flag keeps this wrapper from taking ownership of the pointed-to memory.
    return self.GetLoudspeakerStatus(new SWIGTYPE_p_bool(enable, false));
  }

  public static String SwigDirector_IQSSpeaker_GetName(IQSSpeaker self) {
    return self.GetName();
  }

  public static String SwigDirector_IQSSpeaker_GetSysCurrentDevice(IQSSpeaker self) {
    return self.GetSysCurrentDevice();
  }

  public static boolean SwigDirector_IQSSpeaker_GetSystemOutputMute(IQSSpeaker self, long bMute) {
    // This is the same out-parameter pattern: the mute state is written through the native bool
    // pointer that bMute addresses.
    return self.GetSystemOutputMute(new SWIGTYPE_p_bool(bMute, false));
  }

  public static String SwigDirector_IQSSpeaker_GetTopologyId(IQSSpeaker self) {
    return self.GetTopologyId();
  }

  public static long SwigDirector_IQSSpeaker_GetVolume(IQSSpeaker self) {
    return self.GetVolume();
  }

  public static boolean SwigDirector_IQSSpeaker_IsAvailable(IQSSpeaker self) {
    return self.IsAvailable();
  }

  public static boolean SwigDirector_IQSSpeaker_IsDefault(IQSSpeaker self) {
    return self.IsDefault();
  }

  public static boolean SwigDirector_IQSSpeaker_SetDefault(IQSSpeaker self) {
    return self.SetDefault();
  }

  public static boolean SwigDirector_IQSSpeaker_SetLoudspeakerStatus(IQSSpeaker self, boolean enable) {
    return self.SetLoudspeakerStatus(enable);
  }

  public static boolean SwigDirector_IQSSpeaker_SetSystemOutputMute(IQSSpeaker self, boolean bMute) {
    return self.SetSystemOutputMute(bMute);
  }

  public static boolean SwigDirector_IQSSpeaker_SetVolume(IQSSpeaker self, long volume) {
    return self.SetVolume(volume);
  }

  public static boolean SwigDirector_IQSSpeaker_StartPlaySound(IQSSpeaker self, String szFilePath, boolean bLoop) {
    return self.StartPlaySound(szFilePath, bLoop);
  }

  public static boolean SwigDirector_IQSSpeaker_StartPlaySoundVolumeReport(IQSSpeaker self) {
    return self.StartPlaySoundVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StartRealtimeVolumeReport(IQSSpeaker self) {
    return self.StartRealtimeVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StopPlaySound(IQSSpeaker self) {
    return self.StopPlaySound();
  }

  public static boolean SwigDirector_IQSSpeaker_StopPlaySoundVolumeReport(IQSSpeaker self) {
    return self.StopPlaySoundVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StopRealtimeVolumeReport(IQSSpeaker self) {
    return self.StopRealtimeVolumeReport();
  }

  public static void SwigDirector_IQSStreamEvent_OnStreamAdded(IQSStreamEvent self, int streamType, long streamId) {
    self.OnStreamAdded(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSStreamEvent_OnStreamRemoved(IQSStreamEvent self, int streamType, long streamId) {
    self.OnStreamRemoved(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSStreamService_AddStreamEvent(IQSStreamService self, int streamType, long ev) {
    // A zero address means the native side passed no event object, so the override receives null
    // rather than a wrapper around address zero. A non-zero address gets a wrapper that does not
    // own the native event.
    self.AddStreamEvent(QSStreamType.swigToEnum(streamType), (IQSStreamEvent)((ev == 0)?null:new IQSStreamEvent(ev, false)));
  }

  public static boolean SwigDirector_IQSStreamService_AssignVideoToHardware(IQSStreamService self, long streamUuid, long hwstreamUuid) {
    return self.AssignVideoToHardware(streamUuid, hwstreamUuid);
  }

  public static long SwigDirector_IQSStreamService_CheckShare(IQSStreamService self, long type) {
    // type is the address of a native unsigned int that the override may write to. The long it
    // returns is a separate result.
    return self.CheckShare(new SWIGTYPE_p_unsigned_int(type, false));
  }

  public static void SwigDirector_IQSStreamService_ClearStreamEvent(IQSStreamService self) {
    self.ClearStreamEvent();
  }

  public static long SwigDirector_IQSStreamService_GetStream(IQSStreamService self, int streamType, long streamId) {
    // getCPtr gives the native address behind the returned stream, and SWIG's getCPtr yields 0 for
    // null. A missing stream therefore reaches native code as a null pointer.
    return IQSStream.getCPtr(self.GetStream(QSStreamType.swigToEnum(streamType), streamId));
  }

  public static long SwigDirector_IQSStreamService_LoadStreamList(IQSStreamService self) {
    // Only the native address of the vector goes back. The Java wrapper is not kept here, so what
    // happens to the native vector afterwards depends on how that wrapper was created.
    return IQSStreamVector.getCPtr(self.LoadStreamList());
  }

  public static boolean SwigDirector_IQSStreamService_QueryCarouselStatus(IQSStreamService self) {
    return self.QueryCarouselStatus();
  }

  public static boolean SwigDirector_IQSStreamService_QueryVideoAssignedToHardware(IQSStreamService self) {
    return self.QueryVideoAssignedToHardware();
  }

  public static void SwigDirector_IQSStreamService_RemoveStreamEvent(IQSStreamService self, int streamType, long ev) {
    // Removal follows the same zero-to-null rule as AddStreamEvent. The wrapper is new on each
    // call, so any matching against a stored listener cannot rely on Java object identity.
    self.RemoveStreamEvent(QSStreamType.swigToEnum(streamType), (IQSStreamEvent)((ev == 0)?null:new IQSStreamEvent(ev, false)));
  }

  public static boolean SwigDirector_IQSStreamService_StartCarousel(IQSStreamService self) {
    return self.StartCarousel();
  }

  public static boolean SwigDirector_IQSStreamService_StartIphonePreview(IQSStreamService self, String deviceName, long render) {
    // A zero render address becomes null for the override. A non-zero one gets a non-owning
    // wrapper, so the renderer stays under native control.
    return self.StartIphonePreview(deviceName, (IMemeoryRender)((render == 0)?null:new IMemeoryRender(render, false)));
  }

  public static boolean SwigDirector_IQSStreamService_StopCarousel(IQSStreamService self) {
    return self.StopCarousel();
  }

  public static boolean SwigDirector_IQSStreamService_StopIphonePreview(IQSStreamService self, String deviceName) {
    return self.StopIphonePreview(deviceName);
  }

  public static long SwigDirector_IQSStreamVector_Count(IQSStreamVector self) {
    return self.Count();
  }

  public static void SwigDirector_IQSStreamVector_Destroy(IQSStreamVector self) {
    self.Destroy();
  }

  public static long SwigDirector_IQSStreamVector_GetAt(IQSStreamVector self, long index) {
    // The index comes straight from native code with no range check here, so bounds handling is
    // left to the override. A null result goes back as address 0.
    return IQSStream.getCPtr(self.GetAt(index));
  }

  public static long SwigDirector_IQSStream_GetSourceId(IQSStream self) {
    return self.GetSourceId();
  }

  public static long SwigDirector_IQSStream_GetStreamId(IQSStream self) {
    return self.GetStreamId();
  }

  public static int SwigDirector_IQSStream_GetStreamType(IQSStream self) {
    return self.GetStreamType().swigValue();
  }

  public static String SwigDirector_IQSSttService_GetSourceLang(IQSSttService self) {
    return self.GetSourceLang();
  }

  public static boolean SwigDirector_IQSSttService_StartSubtitle(IQSSttService self, boolean isManual) {
    return self.StartSubtitle(isManual);
  }

  public static boolean SwigDirector_IQSSttService_StartTranslate(IQSSttService self, String toLang) {
    return self.StartTranslate(toLang);
  }

  public static boolean SwigDirector_IQSSttService_StopSubtitle(IQSSttService self) {
    return self.StopSubtitle();
  }

  public static boolean SwigDirector_IQSSttService_StopTranslate(IQSSttService self) {
    return self.StopTranslate();
  }

  public static boolean SwigDirector_IQSSttService_UpdateSourceLang(IQSSttService self, String lang) {
    return self.UpdateSourceLang(lang);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnAcceptUserInviteReceived(IQSTeamServiceEvent self, long userId) {
    self.OnAcceptUserInviteReceived(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnAssignUserToTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnAssignUserToTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnIgnoreUserInviteReceived(IQSTeamServiceEvent self, long userId) {
    self.OnIgnoreUserInviteReceived(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnInviteUserToTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnInviteUserToTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnJoinTeamFailed(IQSTeamServiceEvent self, long reason) {
    self.OnJoinTeamFailed(reason);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnJoinTeamSucceed(IQSTeamServiceEvent self) {
    self.OnJoinTeamSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnLeaveTeamFailed(IQSTeamServiceEvent self, long reason) {
    self.OnLeaveTeamFailed(reason);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnLeaveTeamSucceed(IQSTeamServiceEvent self) {
    self.OnLeaveTeamSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnMainUserPropertiesChanged(IQSTeamServiceEvent self, long userId, long e) {
    // A zero event pointer arrives as null. Otherwise the override gets a wrapper over the native
    // event that does not own it.
    self.OnMainUserPropertiesChanged(userId, (IUserPropertiesEvent)((e == 0)?null:new IUserPropertiesEvent(e, false)));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnRemoveUserFromTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnRemoveUserFromTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStartTeamsFailed(IQSTeamServiceEvent self, int reason) {
    self.OnStartTeamsFailed(TeamMgrError.swigToEnum(reason));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStartTeamsSucceed(IQSTeamServiceEvent self) {
    self.OnStartTeamsSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStopTeamsFailed(IQSTeamServiceEvent self) {
    self.OnStopTeamsFailed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStopTeamsSucceed(IQSTeamServiceEvent self) {
    self.OnStopTeamsSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnSwitchAssignedUserToTeamReceived(IQSTeamServiceEvent self, long userId, String fromTeamId, String toTeamId) {
    self.OnSwitchAssignedUserToTeamReceived(userId, fromTeamId, toTeamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamChatMessageReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnTeamChatMessageReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamsInfoChanged(IQSTeamServiceEvent self, long teamsInfo) {
    // teamsInfo arrives as an address, and 0 becomes null. The wrapper does not own the native
    // TeamsInfo.
    self.OnTeamsInfoChanged((TeamsInfo)((teamsInfo == 0)?null:new TeamsInfo(teamsInfo, false)));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamsStatusChanged(IQSTeamServiceEvent self, int teamsState) {
    self.OnTeamsStatusChanged(TeamsState.swigToEnum(teamsState));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserJoinedTeam(IQSTeamServiceEvent self, long user, String teamId) {
    // The user is passed as a pointer, not as an id like the other team events. The same
    // zero-to-null rule applies.
    self.OnUserJoinedTeam((IUser)((user == 0)?null:new IUser(user, false)), teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserLeaveMeeting(IQSTeamServiceEvent self, long userId) {
    self.OnUserLeaveMeeting(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserLeftTeam(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnUserLeftTeam(userId, teamId);
  }

  public static boolean SwigDirector_IQSTeamService_AcceptUserInvite(IQSTeamService self, long userId) {
    return self.AcceptUserInvite(userId);
  }

  public static void SwigDirector_IQSTeamService_AddEvent(IQSTeamService self, long e) {
    // A zero address registers null, not a wrapper. Because the wrapper is created per call, two
    // calls with the same address give different Java objects.
    self.AddEvent((IQSTeamServiceEvent)((e == 0)?null:new IQSTeamServiceEvent(e, false)));
  }

  public static boolean SwigDirector_IQSTeamService_AddTeam(IQSTeamService self, String teamName, String presetId) {
    return self.AddTeam(teamName, presetId);
  }

  public static boolean SwigDirector_IQSTeamService_AssignUserToTeam(IQSTeamService self, long userId, String teamId) {
    return self.AssignUserToTeam(userId, teamId);
  }

  public static boolean SwigDirector_IQSTeamService_GetCurrentTeamInfo(IQSTeamService self, long teamInfo) {
    // The wrapper points at a native TeamInfo for the override to fill in. It is non-owning, so
    // the caller's storage is written directly and is not freed by Java.
    return self.GetCurrentTeamInfo(new TeamInfo(teamInfo, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetHostCurrentTeamId(IQSTeamService self, long teamId) {
    // teamId is the address of a native std::string the override is expected to fill. A Java
    // String cannot be used here because it is immutable.
    return self.GetHostCurrentTeamId(new SWIGTYPE_p_std__string(teamId, false));
  }

  public static long SwigDirector_IQSTeamService_GetHostUserID(IQSTeamService self) {
    return self.GetHostUserID();
  }

  public static long SwigDirector_IQSTeamService_GetMainMeetingHost(IQSTeamService self) {
    return IUser.getCPtr(self.GetMainMeetingHost());
  }

  public static long SwigDirector_IQSTeamService_GetMainMeetingSelf(IQSTeamService self) {
    return IUser.getCPtr(self.GetMainMeetingSelf());
  }

  public static String SwigDirector_IQSTeamService_GetMainMeetingSetting(IQSTeamService self) {
    return self.GetMainMeetingSetting();
  }

  public static boolean SwigDirector_IQSTeamService_GetSelfPresetTeamId(IQSTeamService self, long teamId) {
    return self.GetSelfPresetTeamId(new SWIGTYPE_p_std__string(teamId, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamMembers(IQSTeamService self, long users) {
    // The wrapper exposes a native vector of user pointers for the override to fill. The boolean
    // return is separate from the contents written into it.
    return self.GetTeamMembers(new SWIGTYPE_p_std__vectorT_IUser_p_t(users, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamName(IQSTeamService self, String teamId, long teamName) {
    // The team id goes in as a Java String, and the name comes back through the native string at
    // teamName.
    return self.GetTeamName(teamId, new SWIGTYPE_p_std__string(teamName, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsInfo(IQSTeamService self, long teamsInfo) {
    // This is the same out-parameter pattern as GetTeamMembers, except that the vector holds
    // TeamInfo values rather than pointers.
    return self.GetTeamsInfo(new SWIGTYPE_p_std__vectorT_TeamInfo_t(teamsInfo, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsProperty(IQSTeamService self, long property) {
    // The property is written into the native TeamsProperty behind this non-owning wrapper.
    return self.GetTeamsProperty(new TeamsProperty(property, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsStatus(IQSTeamService self, long status) {
    // The status is written into the native TeamsStatus behind this non-owning wrapper, and the
    // boolean return is separate.
    return self.GetTeamsStatus(new TeamsStatus(status, false));
  }

  /*
   * Generated JNI bridge class. Its static director upcalls forward native calls to the Java
   * team, user, video stream and whiteboard service and event objects, wrapping raw native
   * pointers in their wrapper objects.
   */
  /**
   * Each upcall gets the Java implementation as jself and passes the remaining arguments through
   * in order. jself is dereferenced without a check, so it must never be null.
   */
  public static boolean SwigDirector_IQSTeamService_IgnoreUserInvite(IQSTeamService jself, long jarg1) {
    return jself.IgnoreUserInvite(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_InviteUserToTeam(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.InviteUserToTeam(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_IsTeamsStart(IQSTeamService jself) {
    return jself.IsTeamsStart();
  }

  public static boolean SwigDirector_IQSTeamService_JoinTeam(IQSTeamService jself, String jarg1) {
    return jself.JoinTeam(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_LeaveTeam(IQSTeamService jself) {
    return jself.LeaveTeam();
  }

  public static boolean SwigDirector_IQSTeamService_RandomGenerateTeam(IQSTeamService jself, long jarg1, long jarg2, long jarg3) {
    // Neither vector wrapper checks for zero. A zero native address still reaches
    // RandomGenerateTeam as a non-null wrapper, so the Java side cannot detect it by testing for
    // null.
    return jself.RandomGenerateTeam(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false), jarg2,
        new SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t(jarg3, false));
  }

  public static void SwigDirector_IQSTeamService_RemoveEvent(IQSTeamService jself, long jarg1) {
    // A zero native pointer becomes null, so RemoveEvent must accept null. The false flag leaves
    // the event object owned by the native side, so the wrapper must not be used after the native
    // object goes away.
    jself.RemoveEvent(jarg1 == 0L ? null : new IQSTeamServiceEvent(jarg1, false));
  }

  public static boolean SwigDirector_IQSTeamService_RemoveTeam(IQSTeamService jself, String jarg1) {
    return jself.RemoveTeam(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_RemoveUserFromTeam(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.RemoveUserFromTeam(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_SetMainMeetingConfigDataItem(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.SetMainMeetingConfigDataItem(jarg1, jarg2);
  }

  public static void SwigDirector_IQSTeamService_SetServerInfo(IQSTeamService jself, String jarg1, long jarg2, long jarg3) {
    jself.SetServerInfo(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_SetTeamsWaittingStop(IQSTeamService jself) {
    return jself.SetTeamsWaittingStop();
  }

  public static boolean SwigDirector_IQSTeamService_StartTeams(IQSTeamService jself, int jarg1, long jarg2, long jarg3) {
    // swigToEnum turns the native int into a TeamsType, so the int must be one of that enum's
    // values. TeamsSettings and the team vector are wrapped even at address zero, unlike the
    // nullable pointers elsewhere in this class.
    return jself.StartTeams(TeamsType.swigToEnum(jarg1), new TeamsSettings(jarg2, false),
        new SWIGTYPE_p_std__vectorT_TeamInfo_t(jarg3, false));
  }

  public static boolean SwigDirector_IQSTeamService_StopTeams(IQSTeamService jself) {
    return jself.StopTeams();
  }

  public static boolean SwigDirector_IQSTeamService_SwitchAssignedUserToTeam(IQSTeamService jself, long jarg1, long jarg2, String jarg3, String jarg4) {
    return jself.SwitchAssignedUserToTeam(jarg1, jarg2, jarg3, jarg4);
  }

  public static boolean SwigDirector_IQSTeamService_TeamChatMessage(IQSTeamService jself, long jarg1, long jarg2, String jarg3) {
    // Only the first argument can arrive as null. The long and the string pass through unchanged,
    // and nothing here checks them against each other.
    return jself.TeamChatMessage(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_TeamSendCustomMessage(IQSTeamService jself, long jarg1, long jarg2, String jarg3) {
    return jself.TeamSendCustomMessage(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateMainMeetingSetting(IQSTeamService jself, String jarg1, String jarg2) {
    return jself.UpdateMainMeetingSetting(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateTeamName(IQSTeamService jself, String jarg1, String jarg2) {
    return jself.UpdateTeamName(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateTeamsInfo(IQSTeamService jself, long jarg1) {
    // The team vector is wrapped without a zero check, as in StartTeams.
    return jself.UpdateTeamsInfo(new SWIGTYPE_p_std__vectorT_TeamInfo_t(jarg1, false));
  }

  public static boolean SwigDirector_IQSTeamService_UpdateUserRawData(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.UpdateUserRawData(jarg1, jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnRecoverRoleFailed(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3, long jarg4) {
    // Only the third argument is nullable. The other longs are plain values, not addresses.
    jself.OnRecoverRoleFailed(jarg1, jarg2, jarg3 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg3, false), jarg4);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnRoleLost(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3) {
    jself.OnRoleLost(jarg1, jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnSwitchRoleFailed(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    jself.OnSwitchRoleFailed(jarg1, jarg2, jarg3, jarg4 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg4, false), jarg5);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUserPropertiesChanged(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    // The properties event wrapper borrows the native object (false flag), and a zero address
    // arrives as null.
    jself.OnUserPropertiesChanged(jarg1, jarg2 == 0L ? null : new IUserPropertiesEvent(jarg2, false));
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUsersAdded(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnUsersAdded(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUsersRemoved(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnUsersRemoved(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersAdded(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnWaitingRoomUsersAdded(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersRemoved(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnWaitingRoomUsersRemoved(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static boolean SwigDirector_IQSUserService_AddPowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.AddPowers(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false),
        jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static long SwigDirector_IQSUserService_Count(IQSUserService jself) {
    return jself.Count();
  }

  public static long SwigDirector_IQSUserService_Find(IQSUserService jself, long jarg1) {
    // getCPtr turns the IUser that Find returns back into the native address the caller expects.
    // No Java object crosses back to the native side.
    return IUser.getCPtr(jself.Find(jarg1));
  }

  public static long SwigDirector_IQSUserService_FindWaitingRoomUser(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.FindWaitingRoomUser(jarg1));
  }

  public static long SwigDirector_IQSUserService_GetAt(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.GetAt(jarg1));
  }

  public static long SwigDirector_IQSUserService_GetEvent(IQSUserService jself) {
    // Like the user lookups, GetEvent hands back a native address, not a Java reference.
    return IQSUserServiceEvent.getCPtr(jself.GetEvent());
  }

  public static void SwigDirector_IQSUserService_GetOnlineUsers(IQSUserService jself, long jarg1) {
    // There is no return value. Results reach the caller only through the vector it passed in,
    // which is wrapped without a zero check.
    jself.GetOnlineUsers(new SWIGTYPE_p_std__vectorT_IUser_p_t(jarg1, false));
  }

  public static long SwigDirector_IQSUserService_GetWaitingUserAt(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.GetWaitingUserAt(jarg1));
  }

  public static long SwigDirector_IQSUserService_Host(IQSUserService jself) {
    // Host returns a plain long that is forwarded as is. Self, by contrast, returns an IUser that
    // is converted to an address.
    return jself.Host();
  }

  public static boolean SwigDirector_IQSUserService_Kickout(IQSUserService jself, long jarg1) {
    return jself.Kickout(jarg1);
  }

  public static long SwigDirector_IQSUserService_OnlineUserCount(IQSUserService jself) {
    return jself.OnlineUserCount();
  }

  public static long SwigDirector_IQSUserService_PhoneUserCount(IQSUserService jself) {
    return jself.PhoneUserCount();
  }

  public static boolean SwigDirector_IQSUserService_RecoverUserPower(IQSUserService jself, long jarg1, long jarg2) {
    return jself.RecoverUserPower(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_RemovePowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    // This has the same argument shape as AddPowers: an unchecked vector wrapper, a nullable
    // pointer and a plain long.
    return jself.RemovePowers(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false),
        jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static long SwigDirector_IQSUserService_Self(IQSUserService jself) {
    return IUser.getCPtr(jself.Self());
  }

  public static void SwigDirector_IQSUserService_SetEvent(IQSUserService jself, long jarg1) {
    // A zero address becomes null, so SetEvent must handle null. The wrapper borrows the native
    // event object.
    jself.SetEvent(jarg1 == 0L ? null : new IQSUserServiceEvent(jarg1, false));
  }

  public static boolean SwigDirector_IQSUserService_SetPowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.SetPowers(jarg1, jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static boolean SwigDirector_IQSUserService_SwitchUserPower(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.SwitchUserPower(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserCustomStr(IQSUserService jself, String jarg1, long jarg2) {
    return jself.UpdateUserCustomStr(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserRawData(IQSUserService jself, long jarg1, String jarg2) {
    return jself.UpdateUserRawData(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserStoreAttribute(IQSUserService jself, long jarg1, String jarg2, String jarg3) {
    return jself.UpdateUserStoreAttribute(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserStoreAttributes(IQSUserService jself, long jarg1, long jarg2) {
    // Apart from StopShare's callback, the set wrapper is the only argument in this class built
    // with true. The map beside it uses false. In SWIG the second constructor argument marks
    // whether the wrapper counts as owner of the native memory, so the two flags are not
    // interchangeable.
    return jself.UpdateUserStoreAttributes(new SWIGTYPE_p_std__setT_unsigned_int_t(jarg1, true),
        new SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t(jarg2, false));
  }

  public static long SwigDirector_IQSUserService_WaitingRoomUserCount(IQSUserService jself) {
    return jself.WaitingRoomUserCount();
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnAssignVideoToHardwareResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnAssignVideoToHardwareResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnQueryCarouselStatusResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnQueryCarouselStatusResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnQueryVideoAssignedToHardwareResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnQueryVideoAssignedToHardwareResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStartCarouselResult(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnStartCarouselResult(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStopCarouselResult(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnStopCarouselResult(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStreamAdded(IQSVideoStreamEvent jself, int jarg1, long jarg2) {
    // The stream type crosses as an int and must match a QSStreamType value. The whiteboard stream
    // events use the same enum.
    jself.OnStreamAdded(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStreamRemoved(IQSVideoStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamRemoved(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoCommentClosed(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnVideoCommentClosed(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoCommentOpened(IQSVideoStreamEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    jself.OnVideoCommentOpened(jarg1, jarg2, jarg3, jarg4, jarg5);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoShareStarted(IQSVideoStreamEvent jself, String jarg1, long jarg2, boolean jarg3) {
    jself.OnVideoShareStarted(jarg1, jarg2, jarg3);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoShareStopped(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnVideoShareStopped(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoViewStarted(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnVideoViewStarted(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnViewResolutionChangedResult(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnViewResolutionChangedResult(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSVideoStream_ChangeShareDevice(IQSVideoStream jself, String jarg1) {
    return jself.ChangeShareDevice(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_ChangeViewResolution(IQSVideoStream jself, long jarg1, long jarg2) {
    // Both pointer wrappers are built without a zero check, unlike the nullable unsigned-int
    // pointers elsewhere. ChangeViewResolution therefore always receives non-null wrappers.
    return jself.ChangeViewResolution(new SWIGTYPE_p_unsigned_int(jarg1, false),
        new SWIGTYPE_p_unsigned_int(jarg2, false));
  }

  public static boolean SwigDirector_IQSVideoStream_CloseComment(IQSVideoStream jself) {
    return jself.CloseComment();
  }

  public static String SwigDirector_IQSVideoStream_GetDeviceId(IQSVideoStream jself) {
    return jself.GetDeviceId();
  }

  public static long SwigDirector_IQSVideoStream_GetSourceId(IQSVideoStream jself) {
    return jself.GetSourceId();
  }

  public static long SwigDirector_IQSVideoStream_GetStreamId(IQSVideoStream jself) {
    return jself.GetStreamId();
  }

  public static int SwigDirector_IQSVideoStream_GetStreamType(IQSVideoStream jself) {
    // swigValue converts the enum back to the native int. If GetStreamType returns null, a
    // NullPointerException is thrown here before anything reaches the native caller.
    return jself.GetStreamType().swigValue();
  }

  public static boolean SwigDirector_IQSVideoStream_OpenComment(IQSVideoStream jself, long jarg1) {
    // The render target is borrowed (false flag), and a zero address arrives as null.
    return jself.OpenComment(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false));
  }

  public static boolean SwigDirector_IQSVideoStream_SetVideoQualityLevelSupport(IQSVideoStream jself, long jarg1) {
    return jself.SetVideoQualityLevelSupport(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_StartShare(IQSVideoStream jself, String jarg1) {
    return jself.StartShare(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_0(IQSVideoStream jself, long jarg1, long jarg2, long jarg3) {
    // The three StartView upcalls differ only in argument count. Each one lands on the Java
    // overload with the same number of arguments, so keep those overloads in step with these entry
    // points.
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_1(IQSVideoStream jself, long jarg1, long jarg2) {
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false), jarg2);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_2(IQSVideoStream jself, long jarg1) {
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false));
  }

  public static boolean SwigDirector_IQSVideoStream_StopShare__SWIG_0(IQSVideoStream jself) {
    // The two StopShare upcalls map to the Java overloads with zero arguments and one argument.
    return jself.StopShare();
  }

  public static boolean SwigDirector_IQSVideoStream_StopShare__SWIG_1(IQSVideoStream jself, long jarg1) {
    // The callback wrapper is built with true, unlike nearly every other wrapper here. This marks
    // the wrapper differently from the borrowed arguments.
    return jself.StopShare(new SWIGTYPE_p_std__functionT_void_fF_t(jarg1, true));
  }

  public static boolean SwigDirector_IQSVideoStream_StopView(IQSVideoStream jself) {
    return jself.StopView();
  }

  public static boolean SwigDirector_IQSVideoStream_UpdateRecordingVideo(IQSVideoStream jself, long jarg1, long jarg2) {
    return jself.UpdateRecordingVideo(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnAddFigure(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    // The figure data is borrowed and arrives as null when the native address is zero. OnDelFigure
    // below follows the same rule.
    jself.OnAddFigure(jarg1, jarg2 == 0L ? null : new IAddGraphicsData(jarg2, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnCanRedoChanged(IQSWhiteboardStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnCanRedoChanged(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnCanUndoChanged(IQSWhiteboardStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnCanUndoChanged(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnClear(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnClear(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnDelFigure(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnDelFigure(jarg1, jarg2 == 0L ? null : new IRemoveGraphicsData(jarg2, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnDeleteLaserPointer(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnDeleteLaserPointer(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnPageAdd(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6) {
    // The first three arguments cross as long and the last three as int. Each is forwarded
    // unchanged, so the Java signature must keep the same order and widths.
    jself.OnPageAdd(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnPageRemove(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4) {
    jself.OnPageRemove(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnResize(IQSWhiteboardStreamEvent jself, long jarg1, int jarg2, int jarg3, int jarg4) {
    // The three ints pass straight through without conversion or range checks.
    jself.OnResize(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnStreamAdded(IQSWhiteboardStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamAdded(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnStreamRemoved(IQSWhiteboardStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamRemoved(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnTurnToPage(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4) {
    jself.OnTurnToPage(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnUpdateLaserPointer(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, int jarg3, int jarg4) {
    jself.OnUpdateLaserPointer(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnWhiteboardInstanceAdded(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    // Only the comment argument is nullable. The first four longs are plain values.
    jself.OnWhiteboardInstanceAdded(jarg1, jarg2, jarg3, jarg4, jarg5 == 0L ? null : new IComment(jarg5, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnWhiteboardInstanceRemoved(IQSWhiteboardStreamEvent jself, long jarg1) {
    jself.OnWhiteboardInstanceRemoved(jarg1);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_AddFigure(IQSWhiteboardStream jself, long jarg1, String jarg2) {
    return jself.AddFigure(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_AddPage(IQSWhiteboardStream jself, int jarg1, int jarg2) {
    return jself.AddPage(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_ClearPage(IQSWhiteboardStream jself, int jarg1, int jarg2) {
    return jself.ClearPage(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_DelFigure(IQSWhiteboardStream jself, long jarg1) {
    return jself.DelFigure(jarg1);
  }

  public static long SwigDirector_IQSWhiteboardStream_GetComment__SWIG_0(IQSWhiteboardStream jself) {
    // Both GetComment overloads return a native address taken from the Java IComment via getCPtr.
    return IComment.getCPtr(jself.GetComment());
  }

  public static long SwigDirector_IQSWhiteboardStream_GetComment__SWIG_1(IQSWhiteboardStream jself, long jarg1) {
    return IComment.getCPtr(jself.GetComment(jarg1));
  }

  public static long SwigDirector_IQSWhiteboardStream_GetCurrentPageIndex(IQSWhiteboardStream jself) {
    return jself.GetCurrentPageIndex();
  }

  public static long SwigDirector_IQSWhiteboardStream_GetNextSerial(IQSWhiteboardStream jself) {
    return jself.GetNextSerial();
  }

  /*
   * Static JNI director trampolines that forward calls from native code to Java
   * interface implementations for whiteboard, graphics, page, speaker, video and user events.
   */
  /**
   * Native code calls each method here with the Java object whose override should run. Pointer
   * arguments arrive as long addresses, and return values go back to native code unchanged.
   */
  public static long SwigDirector_IQSWhiteboardStream_GetPageCount(IQSWhiteboardStream self) {
    return self.GetPageCount();
  }

  public static long SwigDirector_IQSWhiteboardStream_GetSourceId(IQSWhiteboardStream self) {
    return self.GetSourceId();
  }

  public static long SwigDirector_IQSWhiteboardStream_GetStreamId(IQSWhiteboardStream self) {
    return self.GetStreamId();
  }

  public static int SwigDirector_IQSWhiteboardStream_GetStreamType(IQSWhiteboardStream self) {
    // Enum results go back to native code as their int swigValue(). If GetStreamType returns null,
    // this line throws NullPointerException and no value reaches native code. The same holds for
    // every Type() bridge below.
    return self.GetStreamType().swigValue();
  }

  public static void SwigDirector_IQSWhiteboardStream_PushRecordData(IQSWhiteboardStream self, long seq, long data, long width, long height, long stride, int pixel_fmt) {
    // The frame buffer arrives as a raw native address. 0 becomes null, so PushRecordData must
    // handle a null buffer. The wrapper is built with ownership false, so it does not own the
    // pixels and should only be read while native code still holds them. The int pixel_fmt is
    // mapped back to a PixelFormat constant.
    self.PushRecordData(seq, (data == 0) ? null : new SWIGTYPE_p_unsigned_char(data, false), width, height, stride, PixelFormat.swigToEnum(pixel_fmt));
  }

  public static void SwigDirector_IQSWhiteboardStream_RecordUserHead(IQSWhiteboardStream self, long uid, int renderType, long width, long height, String head) {
    self.RecordUserHead(uid, renderType, width, height, head);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_RemovePage(IQSWhiteboardStream self, int pageid) {
    return self.RemovePage(pageid);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_ResizePage(IQSWhiteboardStream self, int pageid, int width, int height) {
    return self.ResizePage(pageid, width, height);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_SetMouseCursors(IQSWhiteboardStream self, String imgpath, String id, int count) {
    return self.SetMouseCursors(imgpath, id, count);
  }

  public static void SwigDirector_IQSWhiteboardStream_SetRecordRect(IQSWhiteboardStream self, long seq, long rect) {
    // There is no zero check here, so SetRecordRect always receives a Rect object. The Rect wraps
    // native memory it does not own.
    self.SetRecordRect(seq, new Rect(rect, false));
  }

  public static boolean SwigDirector_IQSWhiteboardStream_StartRecord(IQSWhiteboardStream self, long seq, long type) {
    return self.StartRecord(seq, type);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_StartShare(IQSWhiteboardStream self, long seq, long uid, long renderType) {
    return self.StartShare(seq, uid, renderType);
  }

  public static void SwigDirector_IQSWhiteboardStream_StopRecord(IQSWhiteboardStream self) {
    self.StopRecord();
  }

  public static boolean SwigDirector_IQSWhiteboardStream_StopShare(IQSWhiteboardStream self) {
    return self.StopShare();
  }

  public static boolean SwigDirector_IQSWhiteboardStream_TurnToPage(IQSWhiteboardStream self, int pageid) {
    return self.TurnToPage(pageid);
  }

  public static long SwigDirector_IRemoveGraphicData_GraphicID(IRemoveGraphicData self) {
    return self.GraphicID();
  }

  public static int SwigDirector_IRemoveGraphicData_PageID(IRemoveGraphicData self) {
    return self.PageID();
  }

  public static int SwigDirector_IRemoveGraphicData_Type(IRemoveGraphicData self) {
    return self.Type().swigValue();
  }

  public static long SwigDirector_IRemoveGraphicsData_Count(IRemoveGraphicsData self) {
    return self.Count();
  }

  public static long SwigDirector_IRemoveGraphicsData_GetAt(IRemoveGraphicsData self, long lpos) {
    // Only the native address of the returned wrapper goes back to native code. Ownership does not
    // move, and this call does not extend the Java object's lifetime.
    return IRemoveGraphicData.getCPtr(self.GetAt(lpos));
  }

  public static int SwigDirector_IRemoveGraphicsData_Type(IRemoveGraphicsData self) {
    return self.Type().swigValue();
  }

  public static String SwigDirector_ISavePageData_FileName(ISavePageData self) {
    return self.FileName();
  }

  public static int SwigDirector_ISavePageData_PageID(ISavePageData self) {
    return self.PageID();
  }

  public static int SwigDirector_ISavePageData_Type(ISavePageData self) {
    return self.Type().swigValue();
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnDeviceAdded(ISpeakerDeviceMgrEvent self, String deviceid) {
    self.OnDeviceAdded(deviceid);
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnDeviceRemoved(ISpeakerDeviceMgrEvent self, String deviceid) {
    self.OnDeviceRemoved(deviceid);
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnErrorCodeReport(ISpeakerDeviceMgrEvent self, long err) {
    self.OnErrorCodeReport(err);
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnRealtimeVolumeReport(ISpeakerDeviceMgrEvent self, long vol) {
    self.OnRealtimeVolumeReport(vol);
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnSysCurrentSpeakerChanged(ISpeakerDeviceMgrEvent self, String oldid, String newid) {
    self.OnSysCurrentSpeakerChanged(oldid, newid);
  }

  public static void SwigDirector_ISpeakerDeviceMgrEvent_OnVolumeReport(ISpeakerDeviceMgrEvent self, long vol) {
    self.OnVolumeReport(vol);
  }

  public static long SwigDirector_ISpeakerDeviceMgr_Count(ISpeakerDeviceMgr self) {
    return self.Count();
  }

  public static void SwigDirector_ISpeakerDeviceMgr_Destory(ISpeakerDeviceMgr self) {
    self.Destory();
  }

  public static boolean SwigDirector_ISpeakerDeviceMgr_FindDevice(ISpeakerDeviceMgr self, String pszDeviceID) {
    return self.FindDevice(pszDeviceID);
  }

  public static String SwigDirector_ISpeakerDeviceMgr_GetCurrentDevice(ISpeakerDeviceMgr self) {
    return self.GetCurrentDevice();
  }

  public static String SwigDirector_ISpeakerDeviceMgr_GetDeviceID(ISpeakerDeviceMgr self, long lpos) {
    return self.GetDeviceID(lpos);
  }

  public static String SwigDirector_ISpeakerDeviceMgr_GetDeviceName(ISpeakerDeviceMgr self, String pszDeviceID) {
    return self.GetDeviceName(pszDeviceID);
  }

  public static String SwigDirector_ISpeakerDeviceMgr_GetSysCurrentDevice(ISpeakerDeviceMgr self) {
    return self.GetSysCurrentDevice();
  }

  public static String SwigDirector_ISpeakerDeviceMgr_GetTopologyId(ISpeakerDeviceMgr self, String deviceId) {
    return self.GetTopologyId(deviceId);
  }

  public static int SwigDirector_ISpeakerDeviceMgr_GetVolume(ISpeakerDeviceMgr self, String pszDeviceID) {
    return self.GetVolume(pszDeviceID);
  }

  public static boolean SwigDirector_ISpeakerDeviceMgr_IsOccupied(ISpeakerDeviceMgr self, String pszDeviceID) {
    return self.IsOccupied(pszDeviceID);
  }

  public static boolean SwigDirector_ISpeakerDeviceMgr_ResetDefaultDevice(ISpeakerDeviceMgr self) {
    return self.ResetDefaultDevice();
  }

  public static boolean SwigDirector_ISpeakerDeviceMgr_SetDefaultDevice(ISpeakerDeviceMgr self, String pszDeviceID) {
    return self.SetDefaultDevice(pszDeviceID);
  }

  public static void SwigDirector_ISpeakerDeviceMgr_SetEvent(ISpeakerDeviceMgr self, long pEvent) {
    // A zero event pointer becomes null, so SetEvent must accept null. The event wrapper is built
    // without ownership.
    self.SetEvent((pEvent == 0) ? null : new ISpeakerDeviceMgrEvent(pEvent, false));
  }

  public static void SwigDirector_ISpeakerDeviceMgr_SetVoeBase(ISpeakerDeviceMgr self, long voe_base) {
    // A zero voe_base becomes null. Otherwise the opaque VoEBase wrapper does not own the native
    // object.
    self.SetVoeBase((voe_base == 0) ? null : new SWIGTYPE_p_VoEBase(voe_base, false));
  }

  public static boolean SwigDirector_ISpeakerDeviceMgr_SetVolume(ISpeakerDeviceMgr self, String pszDeviceID, long vol) {
    return self.SetVolume(pszDeviceID, vol);
  }

  public static int SwigDirector_IUndoInfo_PageId(IUndoInfo self) {
    return self.PageId();
  }

  public static int SwigDirector_IUndoInfo_Type(IUndoInfo self) {
    return self.Type().swigValue();
  }

  public static int SwigDirector_IUserData_Type(IUserData self) {
    return self.Type().swigValue();
  }

  public static long SwigDirector_IUserData_UserID(IUserData self) {
    return self.UserID();
  }

  public static long SwigDirector_IUserPropertiesEvent_Count(IUserPropertiesEvent self) {
    return self.Count();
  }

  public static long SwigDirector_IUserPropertiesEvent_GetAt(IUserPropertiesEvent self, long lpos) {
    // The UpdateInfo result is returned as its native address only, the same way as other GetAt
    // bridges.
    return IUserPropertiesEvent.UpdateInfo.getCPtr(self.GetAt(lpos));
  }

  public static void SwigDirector_IUserPropertiesEvent_InsertValue(IUserPropertiesEvent self, String key, long originalValue, long newValue) {
    // Both values are wrapped without a zero check and without ownership, so they refer to native
    // memory for this call only.
    self.InsertValue(key, new VariantValue(originalValue, false), new VariantValue(newValue, false));
  }

  public static void SwigDirector_IVideoDeviceMgrEvent_OnDeviceAdded(IVideoDeviceMgrEvent self, String deviceid) {
    self.OnDeviceAdded(deviceid);
  }

  public static void SwigDirector_IVideoDeviceMgrEvent_OnDeviceRemoved(IVideoDeviceMgrEvent self, String deviceid) {
    self.OnDeviceRemoved(deviceid);
  }

  public static void SwigDirector_IVideoDeviceMgrEvent_OnDeviceStatusChanged(IVideoDeviceMgrEvent self, String deviceid, long status, int error) {
    self.OnDeviceStatusChanged(deviceid, status, error);
  }

  public static long SwigDirector_IVideoDeviceMgr_Count(IVideoDeviceMgr self) {
    return self.Count();
  }

  public static void SwigDirector_IVideoDeviceMgr_Destory(IVideoDeviceMgr self) {
    self.Destory();
  }

  public static long SwigDirector_IVideoDeviceMgr_FindDevice(IVideoDeviceMgr self, String pszDeviceID) {
    // Device objects go back as native addresses. The same applies to GetDevice and DeviceMgr
    // below.
    return IVideoDevice.getCPtr(self.FindDevice(pszDeviceID));
  }

  public static boolean SwigDirector_IVideoDeviceMgr_GetCameraPermission(IVideoDeviceMgr self) {
    return self.GetCameraPermission();
  }

  public static String SwigDirector_IVideoDeviceMgr_GetCurrentDevice(IVideoDeviceMgr self) {
    return self.GetCurrentDevice();
  }

  public static long SwigDirector_IVideoDeviceMgr_GetDevice(IVideoDeviceMgr self, long lpos) {
    return IVideoDevice.getCPtr(self.GetDevice(lpos));
  }

  public static boolean SwigDirector_IVideoDeviceMgr_IsSupportMultiVideoShare(IVideoDeviceMgr self) {
    return self.IsSupportMultiVideoShare();
  }

  public static boolean SwigDirector_IVideoDeviceMgr_SetDefaultDevice(IVideoDeviceMgr self, String pszDeviceID) {
    return self.SetDefaultDevice(pszDeviceID);
  }

  public static void SwigDirector_IVideoDeviceMgr_SetEvent(IVideoDeviceMgr self, long pEvent) {
    self.SetEvent((pEvent == 0) ? null : new IVideoDeviceMgrEvent(pEvent, false));
  }

  public static String SwigDirector_IVideoDevice_DeviceID(IVideoDevice self) {
    return self.DeviceID();
  }

  public static String SwigDirector_IVideoDevice_DisplayName(IVideoDevice self) {
    return self.DisplayName();
  }

  public static boolean SwigDirector_IVideoDevice_GetOptimumCapability(IVideoDevice self, long iWidth, long iHeight, long iFPS, long iFormat) {
    // All four values are handed over as pointers to unsigned int rather than returned, so results
    // are written through them. The wrappers do not own the storage and have no zero check.
    return self.GetOptimumCapability(new SWIGTYPE_p_unsigned_int(iWidth, false), new SWIGTYPE_p_unsigned_int(iHeight, false), new SWIGTYPE_p_unsigned_int(iFPS, false), new SWIGTYPE_p_unsigned_int(iFormat, false));
  }

  public static boolean SwigDirector_IVideoDevice_GetResolution(IVideoDevice self, long iWidth, long iHeight, long nPos) {
    return self.GetResolution(new SWIGTYPE_p_unsigned_int(iWidth, false), new SWIGTYPE_p_unsigned_int(iHeight, false), nPos);
  }

  public static boolean SwigDirector_IVideoDevice_IsOccupied(IVideoDevice self) {
    return self.IsOccupied();
  }

  public static long SwigDirector_IVideoDevice_ResolutionCount(IVideoDevice self) {
    return self.ResolutionCount();
  }

  public static boolean SwigDirector_IVideoEngine_CameraOrientationChangeNotify(IVideoEngine self, String deviceId, int rotation) {
    return self.CameraOrientationChangeNotify(deviceId, rotation);
  }

  public static boolean SwigDirector_IVideoEngine_CaptureDevice(IVideoEngine self, String pszDeviceID) {
    return self.CaptureDevice(pszDeviceID);
  }

  public static boolean SwigDirector_IVideoEngine_ChangePreview(IVideoEngine self, String srcDevice, String dstDeviceID) {
    return self.ChangePreview(srcDevice, dstDeviceID);
  }

  public static boolean SwigDirector_IVideoEngine_ChangeShareDevice(IVideoEngine self, String srcDeviceID, String shareDeviceID) {
    return self.ChangeShareDevice(srcDeviceID, shareDeviceID);
  }

  public static void SwigDirector_IVideoEngine_Destroy(IVideoEngine self) {
    self.Destroy();
  }

  public static long SwigDirector_IVideoEngine_DeviceMgr(IVideoEngine self) {
    return IVideoDeviceMgr.getCPtr(self.DeviceMgr());
  }

  public static int SwigDirector_IVideoEngine_EnableBeauty(IVideoEngine self, boolean enable, String beautyDir, double smoothDegree, double whiteDegree, double redDegree, double bigEyeDegree) {
    return self.EnableBeauty(enable, beautyDir, smoothDegree, whiteDegree, redDegree, bigEyeDegree);
  }

  public static int SwigDirector_IVideoEngine_EnableBlur(IVideoEngine self, boolean enable) {
    return self.EnableBlur(enable);
  }

  public static int SwigDirector_IVideoEngine_EnableFaceMask(IVideoEngine self, boolean enable, String strMaskCfgDir, int mirror_mode) {
    return self.EnableFaceMask(enable, strMaskCfgDir, mirror_mode);
  }

  public static int SwigDirector_IVideoEngine_EnableGesture(IVideoEngine self, boolean enable, String gestureDir, int moduleNumbers) {
    return self.EnableGesture(enable, gestureDir, moduleNumbers);
  }

  public static int SwigDirector_IVideoEngine_EnableGreenBackground(IVideoEngine self, boolean enable, int blurDegree, int removeDegree, int similarDegree, String bgPicDir, int bgPicIndex) {
    return self.EnableGreenBackground(enable, blurDegree, removeDegree, similarDegree, bgPicDir, bgPicIndex);
  }

  public static void SwigDirector_IVideoEngine_EnablePreviewResolution(IVideoEngine self, boolean bShowResolution) {
    self.EnablePreviewResolution(bShowResolution);
  }

  public static int SwigDirector_IVideoEngine_EnablePropSticker(IVideoEngine self, boolean enable, String stickerDir, int moduleNumbers) {
    return self.EnablePropSticker(enable, stickerDir, moduleNumbers);
  }

  public static int SwigDirector_IVideoEngine_EnableVideoDecorate(IVideoEngine self, boolean enable, String decorateDir, int decorateType) {
    return self.EnableVideoDecorate(enable, decorateDir, decorateType);
  }

  public static int SwigDirector_IVideoEngine_EnableVirtualBg(IVideoEngine self, boolean enable, String bgDir, int index) {
    return self.EnableVirtualBg(enable, bgDir, index);
  }

  public static int SwigDirector_IVideoEngine_GetCodecFrameNum(IVideoEngine self, long viewId, long count) {
    // count is passed as a pointer to int, so the frame count is written through it and the int
    // return is a separate result. GetRenderFrameNum and GetVideoCatonTime follow the same
    // pattern.
    return self.GetCodecFrameNum(viewId, new SWIGTYPE_p_int(count, false));
  }

  public static int SwigDirector_IVideoEngine_GetRenderFrameNum(IVideoEngine self, long viewId, long count) {
    return self.GetRenderFrameNum(viewId, new SWIGTYPE_p_int(count, false));
  }

  public static int SwigDirector_IVideoEngine_GetVideoCatonTime(IVideoEngine self, long viewId, long duration) {
    return self.GetVideoCatonTime(viewId, new SWIGTYPE_p_int(duration, false));
  }

  public static boolean SwigDirector_IVideoEngine_InsertKeyFrameProc(IVideoEngine self, long viewId, long mUid, long pEvent) {
    return self.InsertKeyFrameProc(viewId, mUid, pEvent);
  }

  public static boolean SwigDirector_IVideoEngine_IsShartup(IVideoEngine self) {
    return self.IsShartup();
  }

  public static boolean SwigDirector_IVideoEngine_MirrorPreviewRender(IVideoEngine self, String deviceId, boolean xAxis, boolean yAxis) {
    return self.MirrorPreviewRender(deviceId, xAxis, yAxis);
  }

  public static boolean SwigDirector_IVideoEngine_PauseVideo(IVideoEngine self, String deviceId) {
    return self.PauseVideo(deviceId);
  }

  public static boolean SwigDirector_IVideoEngine_PlayVideo(IVideoEngine self, long uid, long pBuffer, long nBufferSize) {
    // A zero pBuffer arrives as null while nBufferSize is passed unchanged, so PlayVideo can get a
    // null buffer together with a nonzero size.
    return self.PlayVideo(uid, (pBuffer == 0) ? null : new SWIGTYPE_p_unsigned_char(pBuffer, false), nBufferSize);
  }

  public static boolean SwigDirector_IVideoEngine_ResetDevice(IVideoEngine self, String pszDeviceID, long iWidth, long iHeight) {
    return self.ResetDevice(pszDeviceID, iWidth, iHeight);
  }

  /**
   * This overload selects the render target by string device id. The next one selects it by
   * numeric view id. Both map a zero render address to null.
   */
  public static boolean SwigDirector_IVideoEngine_ResetRenderWindow__SWIG_0(IVideoEngine self, String srcDeviceID, long render, int level) {
    return self.ResetRenderWindow(srcDeviceID, (render == 0) ? null : new IMemeoryRender(render, false), level);
  }

  public static boolean SwigDirector_IVideoEngine_ResetRenderWindow__SWIG_1(IVideoEngine self, long srcViewId, long render, int level) {
    return self.ResetRenderWindow(srcViewId, (render == 0) ? null : new IMemeoryRender(render, false), level);
  }

  public static boolean SwigDirector_IVideoEngine_ResumeVideo(IVideoEngine self, String deviceId) {
    return self.ResumeVideo(deviceId);
  }

  public static int SwigDirector_IVideoEngine_SetAiResPath(IVideoEngine self, String aiResPath) {
    return self.SetAiResPath(aiResPath);
  }

  public static boolean SwigDirector_IVideoEngine_SetConfigFile(IVideoEngine self, String pszDirPath) {
    return self.SetConfigFile(pszDirPath);
  }

  public static void SwigDirector_IVideoEngine_SetEvent(IVideoEngine self, long pEvent) {
    // The event is wrapped as IVideoDeviceMgrEvent, the same type used by
    // IVideoDeviceMgr.SetEvent. A zero pointer becomes null.
    self.SetEvent((pEvent == 0) ? null : new IVideoDeviceMgrEvent(pEvent, false));
  }

  public static boolean SwigDirector_IVideoEngine_SetPreviewResolution(IVideoEngine self, long iWidth, long iHeight) {
    return self.SetPreviewResolution(iWidth, iHeight);
  }

  public static void SwigDirector_IVideoEngine_SetRotationForTransform(IVideoEngine self, int rotation) {
    self.SetRotationForTransform(rotation);
  }

  public static boolean SwigDirector_IVideoEngine_SetShareCodec(IVideoEngine self, String srcDeviceID, long pConf) {
    // pConf is wrapped without a zero check, so SetShareCodec always receives a VideoEngineConf.
    // SetViewCodec and StartShare behave the same way.
    return self.SetShareCodec(srcDeviceID, new VideoEngineConf(pConf, false));
  }

  public static void SwigDirector_IVideoEngine_SetVideoQualityLevelSupport(IVideoEngine self, int level) {
    self.SetVideoQualityLevelSupport(level);
  }

  public static boolean SwigDirector_IVideoEngine_SetViewCodec(IVideoEngine self, long uid, long pConf) {
    return self.SetViewCodec(uid, new VideoEngineConf(pConf, false));
  }

  public static void SwigDirector_IVideoEngine_Shutdown(IVideoEngine self) {
    self.Shutdown();
  }

  public static long SwigDirector_IVideoEngine_SmartDeviceMgr(IVideoEngine self) {
    // SmartDeviceMgr is an opaque pointer type on the Java side, so only its address is passed
    // back.
    return SWIGTYPE_p_ISmartDeviceMgr.getCPtr(self.SmartDeviceMgr());
  }

  public static int SwigDirector_IVideoEngine_StartPreview(IVideoEngine self, String srcDeviceID, long previewWindow, long callback, long deviceConf, int renderType) {
    // The preview window becomes null when its native address is 0, so StartPreview must accept a
    // null render. The callback wrapper is the only one built with ownership set to true, so it is
    // marked as owning its native std::function; the render and config wrappers use false and stay
    // owned by native code.
    return self.StartPreview(srcDeviceID, (previewWindow == 0) ? null : new IMemeoryRender(previewWindow, false), new SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t(callback, true), new VideoEngineConf(deviceConf, false), renderType);
  }

  public static boolean SwigDirector_IVideoEngine_StartShare(IVideoEngine self, String srcDeviceID, long pConf) {
    return self.StartShare(srcDeviceID, new VideoEngineConf(pConf, false));
  }

  public static boolean SwigDirector_IVideoEngine_StartView(IVideoEngine self, long uid, long pConf, long view, int renderType, long callback, boolean subscribe) {
    // As in StartPreview, the callback wrapper is marked as owning its native std::function while
    // the view wrapper does not own its object. A zero view arrives as null, but pConf has no zero
    // check, so StartView always receives a VideoEngineConf object.
    return self.StartView(uid, new VideoEngineConf(pConf, false), (view == 0) ? null : new IMemeoryRender(view, false), renderType, new SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t(callback, true), subscribe);
  }

  public static boolean SwigDirector_IVideoEngine_Startup(IVideoEngine self, String pszDirPath, long flags) {
    return self.Startup(pszDirPath, flags);
  }

  public static boolean SwigDirector_IVideoEngine_StopPreview(IVideoEngine self, String srcDeviceID) {
    return self.StopPreview(srcDeviceID);
  }

  public static boolean SwigDirector_IVideoEngine_StopShare(IVideoEngine self, String srcDeviceID) {
    return self.StopShare(srcDeviceID);
  }

  public static boolean SwigDirector_IVideoEngine_StopView(IVideoEngine self, long srcViewId) {
    return self.StopView(srcViewId);
  }

  public static boolean SwigDirector_IVideoEngine_TransformPreview(IVideoEngine self, String srcDeviceID, int nDegree, int nXRle, int nYRle) {
    return self.TransformPreview(srcDeviceID, nDegree, nXRle, nYRle);
  }

  public static void SwigDirector_IVirtualViewEvent_OnBackgroundFrameChanged(IVirtualViewEvent self, long rectBackground) {
    // rectBackground is always wrapped as a Rect, even when its address is 0.
    self.OnBackgroundFrameChanged(new Rect(rectBackground, false));
  }

  public static void SwigDirector_IVirtualViewEvent_OnCurveGraphicCreated(IVirtualViewEvent self, long color, long num, long points, long isRestore) {
    // points becomes null when its address is 0, while num is passed unchanged. Color is wrapped
    // without a zero check.
    self.OnCurveGraphicCreated(new Color(color, false), num, (points == 0) ? null : new Point(points, false), isRestore);
  }

  /*
   * Static native entry points used by the proxy classes, plus the SwigDirector_* upcalls that
   * native code invokes on Java implementations. The JVM links each native method by its class, name
   * and signature, so renaming a method, changing its parameter types or moving this class breaks
   * that link. The call then fails with UnsatisfiedLinkError the first time it is made. The
   * instance-style methods take the native address as a long together with the proxy that owns it
   * (jarg1_). Passing the proxy keeps it reachable, so its finalizer or cleanup cannot free the
   * native object while the call is still running.
   */
  /**
   * Upcall made from native code when a Java IVirtualViewEvent overrides OnMouseCursorChanged.
   * Each raw address is wrapped with ownership false, so the native side keeps ownership of the
   * cursor bytes, size and point. A wrapper is only usable while its native object lives, so an
   * implementation should copy values out rather than keep the wrappers.
   */
  public static void SwigDirector_IVirtualViewEvent_OnMouseCursorChanged(IVirtualViewEvent jself, long arg1, long arg2, long arg3) {
    jself.OnMouseCursorChanged(new SWIGTYPE_p_std__vectorT_unsigned_char_t(arg1, false), new Size(arg2, false), new Point(arg3, false));
  }

  /**
   * The Point wrapper does not own its memory, so discarding it frees nothing, and keeping it past
   * the callback keeps no native object alive.
   */
  public static void SwigDirector_IVirtualViewEvent_OnLaserPointChanged(IVirtualViewEvent jself, long arg1) {
    jself.OnLaserPointChanged(new Point(arg1, false));
  }

  /**
   * The id arrives as a plain long and is handed over unwrapped, so no ownership is involved.
   */
  public static void SwigDirector_IVirtualViewEvent_OnGraphicRequestDelete(IVirtualViewEvent jself, long arg1) {
    jself.OnGraphicRequestDelete(arg1);
  }

  public static void SwigDirector_IVirtualViewEvent_OnNotifyDisplay(IVirtualViewEvent jself, long arg1) {
    // As with the other upcalls, the Rect stays owned by native code.
    jself.OnNotifyDisplay(new Rect(arg1, false));
  }

  public static void SwigDirector_IVirtualViewEvent_OnResetScale(IVirtualViewEvent jself) {
    jself.OnResetScale();
  }

  /**
   * Native code receives only the enum's int value. Type() must return a constant, because a null
   * makes swigValue() throw NullPointerException inside the upcall.
   */
  public static int SwigDirector_IWatermarkContent_Type(IWatermarkContent jself) {
    return jself.Type().swigValue();
  }

  public static String SwigDirector_IWatermarkContent_Content(IWatermarkContent jself) {
    return jself.Content();
  }

  /**
   * Same rule as IWatermarkContent: Type() must not return null.
   */
  public static int SwigDirector_IWatermarkParam_Type(IWatermarkParam jself) {
    return jself.Type().swigValue();
  }

  public static String SwigDirector_IWatermarkParam_FontName(IWatermarkParam jself) {
    return jself.FontName();
  }

  public static long SwigDirector_IWatermarkParam_FontSize(IWatermarkParam jself) {
    return jself.FontSize();
  }

  public static long SwigDirector_IWatermarkParam_Color(IWatermarkParam jself) {
    return jself.Color();
  }

  public static float SwigDirector_IWatermarkParam_Angle(IWatermarkParam jself) {
    return jself.Angle();
  }

  public static long SwigDirector_IWatermarkParam_LineSpace(IWatermarkParam jself) {
    return jself.LineSpace();
  }

  public static long SwigDirector_IWatermarkParam_ColumnSpace(IWatermarkParam jself) {
    return jself.ColumnSpace();
  }

  /**
   * The paired _get/_set methods read and write one field of the native struct through the proxy's
   * address. Nothing is cached on the Java side, so every read reflects the current native value.
   */
  public final static native int AudioParam_m_uCodec_get(long jarg1, AudioParam jarg1_);

  public final static native void AudioParam_m_uCodec_set(long jarg1, AudioParam jarg1_, int jarg2);

  public final static native long AudioParam_m_uSampling_get(long jarg1, AudioParam jarg1_);

  public final static native void AudioParam_m_uSampling_set(long jarg1, AudioParam jarg1_, long jarg2);

  public final static native long AudioParam_m_uFrame_get(long jarg1, AudioParam jarg1_);

  public final static native void AudioParam_m_uFrame_set(long jarg1, AudioParam jarg1_, long jarg2);

  public final static native long AudioParam_m_uPacSize_get(long jarg1, AudioParam jarg1_);

  public final static native void AudioParam_m_uPacSize_set(long jarg1, AudioParam jarg1_, long jarg2);

  public final static native long AudioParam_m_uBPS_get(long jarg1, AudioParam jarg1_);

  public final static native void AudioParam_m_uBPS_set(long jarg1, AudioParam jarg1_, long jarg2);

  public final static native long ChannelInfo_m_uChannelID_get(long jarg1, ChannelInfo jarg1_);

  public final static native void ChannelInfo_m_uChannelID_set(long jarg1, ChannelInfo jarg1_, long jarg2);

  public final static native long ChannelInfo_m_uGroupID_get(long jarg1, ChannelInfo jarg1_);

  public final static native void ChannelInfo_m_uGroupID_set(long jarg1, ChannelInfo jarg1_, long jarg2);

  public final static native int ChannelInfo_m_eServiceType_get(long jarg1, ChannelInfo jarg1_);

  public final static native void ChannelInfo_m_eServiceType_set(long jarg1, ChannelInfo jarg1_, int jarg2);

  public final static native int ChannelInfo_m_eChannelType_get(long jarg1, ChannelInfo jarg1_);

  public final static native void ChannelInfo_m_eChannelType_set(long jarg1, ChannelInfo jarg1_, int jarg2);

  /**
   * Enum values are fetched from the native library instead of being hard-coded, so the Java
   * constants always match the native definitions. Any class whose constants call these getters
   * can only initialise after the native library has been loaded. Otherwise initialisation fails
   * with UnsatisfiedLinkError.
   */
  public final static native int Audio_ConnectionType_ConnTypeUnknown_get();

  public final static native int ConfigDataItem_confConfig_get();

  public final static native int ConfigDataItem_teamsStatus_get();

  public final static native int ConfigDataItem_modeType_get();

  public final static native int EventSource_event_from_internal_get();

  public final static native int EventSource_event_from_dts_get();

  public final static native int EventSource_event_from_cts_get();

  public final static native int ChannelType_channel_cts_get();

  public final static native int ChannelType_channel_dts_get();

  public final static native short Color_m_uRed_get(long jarg1, Color jarg1_);

  public final static native void Color_m_uRed_set(long jarg1, Color jarg1_, short jarg2);

  public final static native short Color_m_uGreen_get(long jarg1, Color jarg1_);

  public final static native void Color_m_uGreen_set(long jarg1, Color jarg1_, short jarg2);

  public final static native short Color_m_uBlue_get(long jarg1, Color jarg1_);

  public final static native void Color_m_uBlue_set(long jarg1, Color jarg1_, short jarg2);

  public final static native short Color_m_uAlpha_get(long jarg1, Color jarg1_);

  public final static native void Color_m_uAlpha_set(long jarg1, Color jarg1_, short jarg2);

  /**
   * The whole colour goes through one long rather than the four component accessors above.
   * Widening to long lets a value that fills all 32 bits stay non-negative.
   */
  public final static native long Color_getRGBA(long jarg1, Color jarg1_);

  public final static native void Color_setRGBA(long jarg1, Color jarg1_, long jarg2);

  public final static native long IAddGraphicData_GraphicID(long jarg1, IAddGraphicData jarg1_);

  public final static native int IAddGraphicData_PageID(long jarg1, IAddGraphicData jarg1_);

  public final static native long IAddGraphicData_UserID(long jarg1, IAddGraphicData jarg1_);

  public final static native boolean IAddGraphicData_IsSupportUndo(long jarg1, IAddGraphicData jarg1_);

  public final static native long IAddGraphicData_MakeAddServerMsg(long jarg1, IAddGraphicData jarg1_, long jarg2);

  public final static native long IAddGraphicData_MakeAddJsMsg(long jarg1, IAddGraphicData jarg1_);

  public final static native long IAddGraphicData_MakeRemoveServerMsg(long jarg1, IAddGraphicData jarg1_, long jarg2, long jarg3);

  /**
   * Moves responsibility for deleting the native director object between Java and native code.
   * take_or_release selects the direction. Calling it twice the same way gives no second owner,
   * but getting the direction wrong leads either to a double delete or to a leak.
   */
  public final static native void IAddGraphicData_change_ownership(IAddGraphicData obj, long cPtr, boolean take_or_release);

  /**
   * Binds a Java implementation to its native director so native virtual calls reach the Java
   * overrides. mem_own says whether the Java proxy deletes the native object. weak_global makes
   * native code hold only a weak global reference, so the Java object can be collected while
   * native code still refers to it. Keep a strong Java reference for as long as callbacks are
   * expected.
   */
  public final static native void IAddGraphicData_director_connect(IAddGraphicData obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * Converts a derived-class address to its base-class address in native code. With multiple
   * inheritance the two addresses can differ, so passing the derived long where a base pointer is
   * expected is not equivalent.
   */
  public final static native long IAddGraphicData_SWIGUpcast(long jarg1);

  public final static native long IAddGraphicsData_Count(long jarg1, IAddGraphicsData jarg1_);

  public final static native long IAddGraphicsData_GetAt(long jarg1, IAddGraphicsData jarg1_, long jarg2);

  public final static native void IAddGraphicsData_change_ownership(IAddGraphicsData obj, long cPtr, boolean take_or_release);

  public final static native void IAddGraphicsData_director_connect(IAddGraphicsData obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native long IAddGraphicsData_SWIGUpcast(long jarg1);

  public final static native long IAddPageData_UserID(long jarg1, IAddPageData jarg1_);

  public final static native int IAddPageData_PageID(long jarg1, IAddPageData jarg1_);

  public final static native int IAddPageData_Width(long jarg1, IAddPageData jarg1_);

  public final static native int IAddPageData_Height(long jarg1, IAddPageData jarg1_);

  public final static native void IAddPageData_change_ownership(IAddPageData obj, long cPtr, boolean take_or_release);

  public final static native void IAddPageData_director_connect(IAddPageData obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native long IAddPageData_SWIGUpcast(long jarg1);

  public final static native String IAddShapeGraphicData_JSONData(long jarg1, IAddShapeGraphicData jarg1_);

  public final static native long IAddShapeGraphicData_SWIGUpcast(long jarg1);

  public final static native long IAddGraphicGraphicData_PenColor(long jarg1, IAddGraphicGraphicData jarg1_);

  public final static native short IAddGraphicGraphicData_PenWidth(long jarg1, IAddGraphicGraphicData jarg1_);

  public final static native short IAddGraphicGraphicData_PenStyle(long jarg1, IAddGraphicGraphicData jarg1_);

  public final static native long IAddGraphicGraphicData_PointCount(long jarg1, IAddGraphicGraphicData jarg1_);

  /**
   * jarg3 and jarg4 are raw native addresses used as outputs. The boolean result reports whether
   * they were filled, so read them only when it is true.
   */
  public final static native boolean IAddGraphicGraphicData_GetPoint(long jarg1, IAddGraphicGraphicData jarg1_, long jarg2, long jarg3, long jarg4);

  public final static native long IAddGraphicGraphicData_SWIGUpcast(long jarg1);

  public final static native int GraphicType_savePage_get();

  public final static native int GraphicType_clearGraphic_get();

  public final static native int GraphicType_undo_get();

  public final static native int GraphicType_redo_get();

  public final static native int GraphicType_addPage_get();

  public final static native int GraphicType_toolType_get();

  public final static native int GraphicType_penColor_get();

  public final static native int GraphicType_penWidth_get();

  public final static native int GraphicType_addGraphic_get();

  public final static native int GraphicType_addShapeGraphic_get();

  public final static native int GraphicType_removeGraphic_get();

  public final static native int GraphicType_addGraphics_get();

  public final static native int GraphicType_removeGraphics_get();

  public final static native int GraphicType_userID_get();

  public final static native int GraphicType_mouseCursorsInfo_get();

  public final static native int GraphicType_updateLaserPointer_get();

  public final static native int GraphicType_enableWatermark_get();

  public final static native int GraphicType_watermarkParams_get();

  public final static native int GraphicType_watermarkContent_get();

  /**
   * Device status values also come from native code; compare them only against these getters,
   * never against literals.
   */
  public final static native int DesktopDeviceStatus_device_uinit_get();

  public final static native int DesktopDeviceStatus_device_normal_get();

  public final static native int DesktopDeviceStatus_device_error_get();

  public final static native int DesktopDeviceStatus_device_close_get();

  public final static native int DesktopDeviceStatus_device_moving_get();

  public final static native int DesktopDeviceStatus_device_full_screen_get();

  public final static native int DesktopDeviceStatus_device_mag_error_get();

  public final static native int DesktopDeviceStatus_device_hide_get();

  public final static native int AppPlatformType_windows_get();

  public final static native int HandupOperateType_invitedSpeak_get();

  public final static native int HandupOperateType_userHandsup_get();

  public final static native int HandsupUserType_unknow_get();

  public final static native int HandsupUserType_phone_get();

  public final static native int HandsupUserType_live_get();

  public final static native int HandsupUserType_client_get();

  public final static native int HandsupStatus_handsup_get();

  public final static native int HandsupStatus_speaking_get();

  public final static native void DesktopDeviceInfo_uId_set(long jarg1, DesktopDeviceInfo jarg1_, long jarg2);

  public final static native long DesktopDeviceInfo_uId_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_uType_set(long jarg1, DesktopDeviceInfo jarg1_, int jarg2);

  public final static native int DesktopDeviceInfo_uType_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_strName_set(long jarg1, DesktopDeviceInfo jarg1_, String jarg2);

  public final static native String DesktopDeviceInfo_strName_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_strImagePath_set(long jarg1, DesktopDeviceInfo jarg1_, String jarg2);

  public final static native String DesktopDeviceInfo_strImagePath_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_strIconPath_set(long jarg1, DesktopDeviceInfo jarg1_, String jarg2);

  public final static native String DesktopDeviceInfo_strIconPath_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_uIndex_set(long jarg1, DesktopDeviceInfo jarg1_, long jarg2);

  public final static native long DesktopDeviceInfo_uIndex_get(long jarg1, DesktopDeviceInfo jarg1_);

  /**
   * Struct-valued setters take both the address and the proxy of the argument. That keeps the
   * argument's proxy reachable until the native call returns.
   */
  public final static native void DesktopDeviceInfo_rc_set(long jarg1, DesktopDeviceInfo jarg1_, long jarg2, Rect jarg2_);

  public final static native long DesktopDeviceInfo_rc_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_uExtraStr_set(long jarg1, DesktopDeviceInfo jarg1_, String jarg2);

  public final static native String DesktopDeviceInfo_uExtraStr_get(long jarg1, DesktopDeviceInfo jarg1_);

  public final static native void DesktopDeviceInfo_uExtraId_set(long jarg1, DesktopDeviceInfo jarg1_, long jarg2);

  public final static native long DesktopDeviceInfo_uExtraId_get(long jarg1, DesktopDeviceInfo jarg1_);

  /**
   * The factory functions return a bare native address. A result of 0 cannot be dereferenced, so
   * check it before wrapping it in a proxy.
   */
  public final static native long CreateVideoEngine(int jarg1);

  public final static native long CreateMeetingGroup(long jarg1, IQSConfig jarg1_, long jarg2, IMeetingGroupEvent jarg2_);

  public final static native long CreateMicrophoneDeviceMgr(long jarg1);

  public final static native long CreateSpeakerDeviceMgr(long jarg1);

  public final static native long CreateVideoDeviceMgr(long jarg1);

  public final static native long CreateGrabber(long jarg1, DesktopDeviceInfo jarg1_);

  /**
   * Configuration values are read from the native build at run time, so the Java side never holds
   * its own copy.
   */
  public final static native int Configure_phone_userid_start_get();

  public final static native int Configure_support_h264_desktop_ver_get();

  public final static native int Configure_support_new_whiteboard_ver_get();

  public final static native int Configure_pop_message_time_out_get();

  public final static native long DesktopParam_info_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_info_set(long jarg1, DesktopParam jarg1_, long jarg2, DesktopDeviceInfo jarg2_);

  public final static native long DesktopParam_uFrameRate_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_uFrameRate_set(long jarg1, DesktopParam jarg1_, long jarg2);

  public final static native long DesktopParam_uResolution_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_uResolution_set(long jarg1, DesktopParam jarg1_, long jarg2);

  public final static native int DesktopParam_uPixelFormat_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_uPixelFormat_set(long jarg1, DesktopParam jarg1_, int jarg2);

  public final static native int DesktopParam_uScheme_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_uScheme_set(long jarg1, DesktopParam jarg1_, int jarg2);

  public final static native boolean DesktopParam_bEnCoding_get(long jarg1, DesktopParam jarg1_);

  public final static native void DesktopParam_bEnCoding_set(long jarg1, DesktopParam jarg1_, boolean jarg2);

  public final static native int DeviceErrorCode_Microphone_mute_get();

  public final static native int DeviceErrorCode_Microphone_occupy_get();

  public final static native int DeviceErrorCode_Microphone_abnormal_get();

  public final static native int DeviceErrorCode_Speaker_occupy_get();

  public final static native int DeviceErrorCode_Speaker_abnormal_get();

  public final static native int ClientType_client_pc_mac_get();

  public final static native int ClientType_client_undefined_get();

  public final static native int ClientType_client_h323_get();

  public final static native int ClientType_client_other_get();

  public final static native int ClientType_client_min_program_get();

  public final static native int ClientType_client_ios_android_get();

  public final static native int ClientType_client_box_get();

  public final static native int ClientType_client_record_get();

  public final static native int ClientType_client_webrtc_get();

  public final static native int ChannelAuthStatus_auth_success_get();

  public final static native int ChannelAuthStatus_failed_channel_id_get();

  public final static native int ChannelAuthStatus_failed_meeting_id_get();

  public final static native int ChannelAuthStatus_failed_user_id_get();

  public final static native int ChannelAuthStatus_failed_service_type_get();

  public final static native int ChannelAuthStatus_failed_no_answer_get();

  public final static native int GraphicToolType_select_get();

  public final static native int GraphicToolType_graffite_get();

  public final static native int GraphicToolType_eraser_get();

  public final static native int GraphicToolType_pointer_get();

  public final static native long CreateAudioEngine();

  /**
   * All five arguments cross as primitives. The meaning of each follows the native signature, not
   * the jarg names.
   */
  public final static native long CreateImageBuffer(int jarg1, long jarg2, long jarg3, long jarg4, long jarg5);

  public final static native long Diamond_m_leftTop_get(long jarg1, Diamond jarg1_);

  public final static native void Diamond_m_leftTop_set(long jarg1, Diamond jarg1_, long jarg2, Point jarg2_);

  public final static native long Diamond_m_rightTop_get(long jarg1, Diamond jarg1_);

  public final static native void Diamond_m_rightTop_set(long jarg1, Diamond jarg1_, long jarg2, Point jarg2_);

  public final static native long Diamond_m_leftBottom_get(long jarg1, Diamond jarg1_);

  public final static native void Diamond_m_leftBottom_set(long jarg1, Diamond jarg1_, long jarg2, Point jarg2_);

  public final static native long Diamond_m_rightBottom_get(long jarg1, Diamond jarg1_);

  public final static native void Diamond_m_rightBottom_set(long jarg1, Diamond jarg1_, long jarg2, Point jarg2_);

  public final static native void IAudioEngine_Destroy(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_SetMicrophoneMute(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native boolean IAudioEngine_IsMicrophoneMute(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_SetSpeakerMute(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native boolean IAudioEngine_IsSpeakerMute(long jarg1, IAudioEngine jarg1_);

  /**
   * The callback arrives as a bare address with no proxy argument. This call therefore keeps
   * nothing on the Java side alive, and the caller must keep the object reachable for as long as
   * it stays registered.
   */
  public final static native void IAudioEngine_SetUnMuteNotify(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native void IAudioEngine_SetDeviceChangeNotify(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native void IAudioEngine_ClearSendAudioDataFun(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_RegisteVoiceEngine(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native boolean IAudioEngine_CheckAudioDeviceUsable(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_SetSendActiveSpeakerMsgFun(long jarg1, IAudioEngine jarg1_, long jarg2);

  /**
   * The long argument is a native address the engine reads from or writes to. It is not a duration
   * value.
   */
  public final static native int IAudioEngine_GetAudioCatonTime(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native long IAudioEngine_SpeakerDeviceMgr(long jarg1, IAudioEngine jarg1_);

  public final static native long IAudioEngine_MicrophoneDeviceMgr(long jarg1, IAudioEngine jarg1_);

  public final static native long IAudioEngine_GetAudioInfo(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native boolean IAudioEngine_StartAudioPlay(long jarg1, IAudioEngine jarg1_);

  public final static native boolean IAudioEngine_PlayAudio(long jarg1, IAudioEngine jarg1_, long jarg2, long jarg3);

  public final static native boolean IAudioEngine_SetIDspMediaProcess(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native void IAudioEngine_RemoveIDspMediaProcess(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native boolean IAudioEngine_SetConfigFile(long jarg1, IAudioEngine jarg1_, String jarg2);

  public final static native String IAudioEngine_GetCurrentInputDevice(long jarg1, IAudioEngine jarg1_);

  public final static native String IAudioEngine_GetCurrentOutputDevice(long jarg1, IAudioEngine jarg1_);

  public final static native String IAudioEngine_GetAudioInputDevice(long jarg1, IAudioEngine jarg1_);

  public final static native String IAudioEngine_GetAudioOutputDevice(long jarg1, IAudioEngine jarg1_);

  public final static native boolean IAudioEngine_SetAudioInputDevice(long jarg1, IAudioEngine jarg1_, String jarg2);

  public final static native boolean IAudioEngine_SetAudioOutputDevice(long jarg1, IAudioEngine jarg1_, String jarg2);

  public final static native boolean IAudioEngine_SetAec3Level(long jarg1, IAudioEngine jarg1_, int jarg2);

  public final static native boolean IAudioEngine_OpenVADandDTX(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native boolean IAudioEngine_OpenNS(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native boolean IAudioEngine_OpenAEC(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native boolean IAudioEngine_OpenAGC(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native int IAudioEngine_StartPCMAsMicrophone(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native boolean IAudioEngine_IsShartup(long jarg1, IAudioEngine jarg1_);

  public final static native boolean IAudioEngine_IsStartPCMAsMicrophone(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_IncomingPhoneCallStatusChanged(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  public final static native void IAudioEngine_SetLoudspeakerStatus(long jarg1, IAudioEngine jarg1_, boolean jarg2);

  /**
   * Returns nothing; the status is written through the address passed in jarg2.
   */
  public final static native void IAudioEngine_GetLoudspeakerStatus(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native short IAudioEngine_GetMicVolume(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_SetSttEvent(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native void IAudioEngine_Shutdown(long jarg1, IAudioEngine jarg1_);

  /**
   * Engine state and timing constants, fetched from native code for the same reason as the enum
   * getters above.
   */
  public final static native int AUDIO_ENGINE_EXIT_get();

  public final static native int AUDIO_ENGINE_START_get();

  public final static native int AUDIO_ENGINE_ACTIVE_get();

  public final static native int AUDIO_ENGINE_DISABLE_get();

  public final static native int AUDIO_ENGINE_PASSIVE_get();

  public final static native int AUDIO_ENGINE_CHECK_TIME_get();

  public final static native int AUDIO_ENGINE_MUTE_CHECK_TIME_get();

  public final static native boolean IAudioEngine_GetMicroMuteStatus(long jarg1, IAudioEngine jarg1_);

  public final static native void IAudioEngine_SetSelfSpeakingMonitor(long jarg1, IAudioEngine jarg1_, long jarg2);

  public final static native boolean IAudioEngine_StartPlayPcm(long jarg1, IAudioEngine jarg1_);

  /**
   * Both results come back through the native addresses jarg2 and jarg3, not through a return
   * value.
   */
  public final static native void IAudioEngine_GetAudioVolumeDB(long jarg1, IAudioEngine jarg1_, long jarg2, long jarg3);

  public final static native boolean IAudioEngine_StartPlaySound(long jarg1, IAudioEngine jarg1_, String jarg2, boolean jarg3);

  /**
   * The listener proxy passed beside its address stays reachable only for the duration of this
   * call. If the engine keeps reporting afterwards, the caller must hold its own reference to the
   * listener, or the listener may be collected while native code still calls it.
   */
  public final static native boolean IAudioEngine_StartPlaySoundVolumeReport(long jarg1, IAudioEngine jarg1_, long jarg2, ISpeakerDeviceMgrEvent jarg2_);

  /**
   * Same listener rule as the sound volume report: hold the IMicrophoneDeviceMgrEvent for as long
   * as reports are wanted.
   */
  public final static native boolean IAudioEngine_StartMicroRealtimeVolumeReport(long jarg1, IAudioEngine jarg1_, long jarg2, IMicrophoneDeviceMgrEvent jarg2_);

  /**
   * Same listener rule: the IMicrophoneDeviceMgrEvent must stay referenced on the Java side for as
   * long as error reports are wanted.
   */
  public final static native void IAudioEngine_StartMicrophoneErrorReport(long jarg1, IAudioEngine jarg1_, long jarg2, IMicrophoneDeviceMgrEvent jarg2_);

  /*
   * Static native entry points for the meeting SDK. Each instance call takes the raw native address
   * first and the Java proxy second. The proxy argument keeps the wrapper reachable until the call
   * returns, so its finalizer cannot free the native object mid-call. Any call fails with
   * UnsatisfiedLinkError until the library exporting these symbols is loaded. Renaming a method, or
   * changing its parameter types or package, breaks the JNI symbol lookup.
   */
  /**
   * audioParamPtr and audioParam are the native address and the proxy of the same object.
   * audioWriteCallBack is only a raw address, with no proxy to keep anything alive.
   */
  public final static native int IAudioEngine_StartShare(long id, IAudioEngine direct, long audioParamPtr, AudioParam audioParam, long audioWriteCallBack);
  public final static native boolean IAudioEngine_StartShareRtmpSound(long id, IAudioEngine direct);
  public final static native int IAudioEngine_StartShareSysAudio(long id, IAudioEngine direct, long audioParamPtr, AudioParam audioParam, long callback, long buffer, long reserve);
  public final static native void IAudioEngine_StartSpeakerErrorReport(long id, IAudioEngine direct, long listenerPtr, ISpeakerDeviceMgrEvent listener);
  public final static native boolean IAudioEngine_StartSpeakerRealtimeVolumeReport(long id, IAudioEngine direct, long listenerPtr, ISpeakerDeviceMgrEvent listener);
  public final static native int IAudioEngine_StartVoiceStatusCallBack(long id, IAudioEngine direct, boolean bStart);
  public final static native boolean IAudioEngine_Startup(long id, IAudioEngine direct, String _PUserID);
  public final static native boolean IAudioEngine_StopAudioPlay(long id, IAudioEngine direct);
  public final static native void IAudioEngine_StopMicroRealtimeVolumeReport(long id, IAudioEngine direct);
  public final static native void IAudioEngine_StopPCMAsMicrophone(long id, IAudioEngine direct);
  public final static native boolean IAudioEngine_StopPlayPcm(long id, IAudioEngine direct);
  public final static native void IAudioEngine_StopPlaySound(long id, IAudioEngine direct);
  public final static native void IAudioEngine_StopPlaySoundVolumeReport(long id, IAudioEngine direct);
  public final static native boolean IAudioEngine_StopShare(long id, IAudioEngine direct);
  public final static native boolean IAudioEngine_StopShareRtmpSound(long id, IAudioEngine direct);
  public final static native boolean IAudioEngine_StopShareSysAudio(long id, IAudioEngine direct);
  public final static native void IAudioEngine_StopSpeakerRealtimeVolumeReport(long id, IAudioEngine direct);
  public final static native void IAudioEngine_UnRegisterVoiceEngine(long id, IAudioEngine direct);
  /**
   * Switches whether the native side or the Java side owns this director object. The flag decides
   * which side frees it, so calling this on the wrong side leads to a double free or a leak.
   */
  public final static native void IAudioEngine_change_ownership(IAudioEngine jself, long jthis, boolean jdirectorplugin);
  /**
   * Binds this Java object to its native counterpart, so native virtual calls are dispatched to
   * the Java overrides. This must run before the native side raises any callback on the object.
   */
  public final static native void IAudioEngine_director_connect(IAudioEngine jself, long jswig_obj0, boolean jswig_obj1, boolean jswig_obj2);
  public final static native String IChatMessage_Content(long cPtr, IChatMessage obj);
  public final static native String IChatMessage_DstLang(long cPtr, IChatMessage obj);
  public final static native long IChatMessage_ReciverID(long cPtr, IChatMessage obj);
  public final static native String IChatMessage_ReciverName(long cPtr, IChatMessage obj);
  public final static native long IChatMessage_SenderID(long cPtr, IChatMessage obj);
  public final static native String IChatMessage_SenderName(long cPtr, IChatMessage obj);
  public final static native String IChatMessage_SrcLang(long cPtr, IChatMessage obj);
  public final static native String IChatMessage_Stamp(long cPtr, IChatMessage obj);
  public final static native void IChatMgrEvent_OnRecvChatCustomMsg(long cPtr, IChatMgrEvent obj, long MessageType, IChatMessage message);
  public final static native void IChatMgrEvent_OnRecvChatMessage(long cPtr, IChatMgrEvent obj, long LiveMessageType, IChatMessage message);
  public final static native void IChatMgrEvent_OnRecvSttMessage(long cPtr, IChatMgrEvent obj, long LiveMessageType, IChatMessage message);
  public final static native void IChatMgrEvent_OnRecvSttTransMessage(long cPtr, IChatMgrEvent obj, long LiveMessageType, IChatMessage message);
  public final static native void IChatMgrEvent_OnRecvWaitingRoomChatMessage(long cPtr, IChatMgrEvent obj, long LiveMessageType, IChatMessage message);
  /**
   * Switches ownership of the native event object between the Java proxy and native code.
   */
  public final static native void IChatMgrEvent_change_ownership(IChatMgrEvent obj, long cPtr, boolean takeOwnership);
  /**
   * weak_ref set to true means the native side holds only a weak reference. The Java listener must
   * then stay strongly reachable elsewhere, or callbacks stop once it is collected.
   */
  public final static native void IChatMgrEvent_director_connect(IChatMgrEvent obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native boolean IChatMgr_SaveMessages(long cPtr, IChatMgr obj, String filePath, long MessageType);
  public final static native boolean IChatMgr_SendCustomMessage(long cPtr, IChatMgr obj, String message, String extra);
  public final static native boolean IChatMgr_SendMessage(long cPtr, IChatMgr obj, String message, long MessageType);
  public final static native boolean IChatMgr_SendSttMessage(long cPtr, IChatMgr obj, String message, String srcLang, String translateLang, int translate, long MessageType);
  public final static native boolean IChatMgr_SendWaitingRoomMessage(long cPtr, IChatMgr obj, String message, String param);
  /**
   * The listener proxy is held only for the length of this call. Nothing in this class keeps it
   * reachable after SetEvent returns.
   */
  public final static native void IChatMgr_SetEvent(long cPtr, IChatMgr obj, long mEvent, IChatMgrEvent ievent);
  public final static native void IChatMgr_change_ownership(IChatMgr obj, long cPtr, boolean takeOwnership);
  public final static native void IChatMgr_director_connect(IChatMgr obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native int IClearData_PageID(long cPtr, IClearData obj);
  /**
   * Returns the address of the base-class subobject. Under C++ multiple inheritance this can
   * differ from cPtr, so the derived address must not be reused as a base pointer.
   */
  public final static native long IClearData_SWIGUpcast(long cPtr);
  public final static native void IClearData_change_ownership(IClearData obj, long cPtr, boolean takeOwnership);
  public final static native void IClearData_director_connect(IClearData obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native void ICommentEvent_OnAddFigure(long cPtr, ICommentEvent obj, long associateID, long dataPtr, IAddGraphicsData data);
  public final static native void ICommentEvent_OnAddPageResult(long cPtr, ICommentEvent obj, long associateID, long errorCode, long pageID, int index, int width, int height);
  public final static native void ICommentEvent_OnCanRedoChanged(long cPtr, ICommentEvent obj, long associateID, boolean canRedo);
  public final static native void ICommentEvent_OnCanUndoChanged(long cPtr, ICommentEvent obj, long associateID, boolean canUndo);
  public final static native void ICommentEvent_OnClear(long cPtr, ICommentEvent obj, long associateID, long pageID);
  public final static native void ICommentEvent_OnDelFigure(long cPtr, ICommentEvent obj, long associateID, long dataPtr, IRemoveGraphicsData data);
  public final static native void ICommentEvent_OnDeleteLaserPointer(long cPtr, ICommentEvent obj, long associateID, long graphicID);
  public final static native void ICommentEvent_OnDeletePageResult(long cPtr, ICommentEvent obj, long associateID, long errorCode, long pageID, int index);
  public final static native void ICommentEvent_OnResize(long cPtr, ICommentEvent obj, long associateID, int pageID, int width, int height);
  public final static native void ICommentEvent_OnSwitchPageResult(long cPtr, ICommentEvent obj, long associateID, long errorCode, long pageID, int index);
  public final static native void ICommentEvent_OnUpdateLaserPointer(long cPtr, ICommentEvent obj, long associateID, long graphicID, int x, int y);
  public final static native void ICommentEvent_change_ownership(ICommentEvent obj, long cPtr, boolean takeOwnership);
  public final static native void ICommentEvent_director_connect(ICommentEvent obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * points is the address of a native point array and pointCount is its element count. A count
   * larger than the array makes the native side read past its end.
   */
  public final static native boolean IComment_AddGraffiti(long cPtr, IComment obj, long toolType, long points, long pointCount, long color, long penWidth);
  public final static native boolean IComment_AddPage(long cPtr, IComment obj, int width, int height);
  public final static native long IComment_AssociateID(long cPtr, IComment obj);
  public final static native boolean IComment_CanRedo(long cPtr, IComment obj);
  public final static native boolean IComment_CanUndo(long cPtr, IComment obj);
  public final static native boolean IComment_CleanUndoData(long cPtr, IComment obj);
  public final static native boolean IComment_ClearPage(long cPtr, IComment obj, int pageID, int clearType);
  public final static native int IComment_CurrentPage(long cPtr, IComment obj);
  public final static native boolean IComment_DeleteLaserPoint(long cPtr, IComment obj);
  public final static native boolean IComment_DeletePage(long cPtr, IComment obj, int pageID);
  public final static native long IComment_GetNextSerial(long cPtr, IComment obj);
  /**
   * index, width and height are native addresses that the call writes results into, not input
   * values. Each must point to live native memory of the expected type.
   */
  public final static native boolean IComment_GetPageInfoByID(long cPtr, IComment obj, int pageID, long index, long width, long height);
  /**
   * Same out-address pattern as GetPageInfoByID, with graphicCount as an extra result slot. index
   * is the input position.
   */
  public final static native boolean IComment_GetPageInfoByIndex(long cPtr, IComment obj, long index, long pageID, long width, long height, long graphicCount);
  public final static native long IComment_GroupID(long cPtr, IComment obj);
  public final static native int IComment_PageCount(long cPtr, IComment obj);
  public final static native long IComment_ProviderID(long cPtr, IComment obj);
  public final static native void IComment_PullGraphics(long cPtr, IComment obj, int pageID);
  public final static native boolean IComment_Redo(long cPtr, IComment obj);
  public final static native boolean IComment_RemoveArrowLaserInfo(long cPtr, IComment obj, long graphicID);
  public final static native boolean IComment_RemoveGraphic(long cPtr, IComment obj, long graphicID);
  public final static native boolean IComment_ResizePage(long cPtr, IComment obj, int pageID, int width, int height);
  public final static native void IComment_SetEvent(long cPtr, IComment obj, long eventPtr, ICommentEvent event);
  public final static native void IComment_SetRender(long cPtr, IComment obj, long renderPtr, IMemeoryRender render);
  public final static native boolean IComment_SwitchPage(long cPtr, IComment obj, int pageID);
  public final static native boolean IComment_Undo(long cPtr, IComment obj);
  public final static native boolean IComment_UpdateArrowLaserInfo(long cPtr, IComment obj, long graphicID, String info);
  public final static native boolean IComment_UpdateLaserPointer(long cPtr, IComment obj, double x, double y);
  public final static native boolean IComment_UpdateShapeInfo(long cPtr, IComment obj, long graphicID, String info);
  public final static native void IComment_change_ownership(IComment obj, long cPtr, boolean takeOwnership);
  public final static native void IComment_director_connect(IComment obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native boolean IEnableWatermark_Enable(long cPtr, IEnableWatermark obj);
  /**
   * Upcast to the base type; see IClearData_SWIGUpcast for why the address can shift.
   */
  public final static native long IEnableWatermark_SWIGUpcast(long cPtr);
  public final static native void IEnableWatermark_change_ownership(IEnableWatermark obj, long cPtr, boolean takeOwnership);
  public final static native void IEnableWatermark_director_connect(IEnableWatermark obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native int IGrabberBuffer_CursorPosX(long cPtr, IGrabberBuffer obj);
  public final static native int IGrabberBuffer_CursorPosY(long cPtr, IGrabberBuffer obj);
  public final static native long IGrabberBuffer_CursorShape(long cPtr, IGrabberBuffer obj);
  public final static native long IGrabberBuffer_Data(long cPtr, IGrabberBuffer obj);
  /**
   * Draws the cursor into the grabbed frame, using the position from CursorPosX/CursorPosY and the
   * shape from CursorShape.
   */
  public final static native void IGrabberBuffer_DrawCursor(long cPtr, IGrabberBuffer obj);
  public final static native int IGrabberBuffer_Format(long cPtr, IGrabberBuffer obj);
  public final static native long IGrabberBuffer_GetRect(long cPtr, IGrabberBuffer obj);
  public final static native int IGrabberBuffer_Height(long cPtr, IGrabberBuffer obj);
  /**
   * Frees the native buffer. The cPtr must not be used again after this call.
   */
  public final static native void IGrabberBuffer_Release(long cPtr, IGrabberBuffer obj);
  public final static native int IGrabberBuffer_Size(long cPtr, IGrabberBuffer obj);
  public final static native int IGrabberBuffer_Width(long cPtr, IGrabberBuffer obj);
  public final static native void IGrabberBuffer_change_ownership(IGrabberBuffer obj, long cPtr, boolean takeOwnership);
  public final static native void IGrabberBuffer_director_connect(IGrabberBuffer obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * deviceInfo is a native address that receives the description of the device at deviceIndex.
   */
  public final static native void IGrabberScreen_GetDeviceInfo(long cPtr, IGrabberScreen obj, long deviceIndex, long deviceInfo);
  /**
   * buffer is the native address of the grabber buffer to fill. The int result is the native
   * status code.
   */
  public final static native int IGrabberScreen_Grabber(long cPtr, IGrabberScreen obj, long buffer);
  public final static native void IGrabberScreen_Release(long cPtr, IGrabberScreen obj);
  /**
   * infoPtr and info are the address and the proxy of the same DesktopDeviceInfo.
   */
  public final static native void IGrabberScreen_UpdateIPhoneFrame(long cPtr, IGrabberScreen obj, long infoPtr, DesktopDeviceInfo info);
  public final static native void IGrabberScreen_change_ownership(IGrabberScreen obj, long cPtr, boolean takeOwnership);
  public final static native void IGrabberScreen_director_connect(IGrabberScreen obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * Each convert2* call reinterprets a generic graphic-data address as a specific subtype. It
   * returns a bare address, not a proxy, and the caller must wrap it in the matching Java class.
   * IGraphicData_Type gives the tag that tells which conversion fits the object.
   */
  public final static native long IGraphicDataHelper_convert2IAddGraphicData(long cPtr, IGraphicData obj);
  /**
   * This one and convert2IAddShapeGraphicData take an IAddGraphicData rather than an IGraphicData,
   * so they narrow one level further.
   */
  public final static native long IGraphicDataHelper_convert2IAddGraphicGraphicData(long cPtr, IAddGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IAddGraphicsData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IAddPageData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IAddShapeGraphicData(long cPtr, IAddGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IClearData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IEnableWatermark(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IGraphicToolTypeData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2ILaserPointerData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IMouseCursorsInfo(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IPenColorData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IPenWidthData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IRemoveGraphicData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IRemoveGraphicsData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2ISavePageData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IUndoInfo(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IUserData(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IWatermarkContent(long cPtr, IGraphicData obj);
  public final static native long IGraphicDataHelper_convert2IWatermarkParam(long cPtr, IGraphicData obj);
  public final static native int IGraphicData_Type(long cPtr, IGraphicData obj);
  public final static native void IGraphicData_change_ownership(IGraphicData obj, long cPtr, boolean takeOwnership);
  public final static native void IGraphicData_director_connect(IGraphicData obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * Upcast to the base type; see IClearData_SWIGUpcast.
   */
  public final static native long IGraphicToolTypeData_SWIGUpcast(long cPtr);
  public final static native int IGraphicToolTypeData_ToolType(long cPtr, IGraphicToolTypeData obj);
  public final static native void IGraphicToolTypeData_change_ownership(IGraphicToolTypeData obj, long cPtr, boolean takeOwnership);
  public final static native void IGraphicToolTypeData_director_connect(IGraphicToolTypeData obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * Returns the native address of a new vector.
   */
  public final static native long IHandsupMemberVector_CreateVector();
  /**
   * index is not range-checked here. Values outside 0 to Size()-1 go straight to native code.
   */
  public final static native long IHandsupMemberVector_Get(long cPtr, int index);
  public final static native long IHandsupMemberVector_Size(long cPtr);
  /**
   * Returned as BigInteger because Java long is signed. An unsigned 64-bit stamp such as 2^64-1 =
   * 18446744073709551615 exceeds Long.MAX_VALUE (9223372036854775807) and would turn negative as a
   * long.
   */
  public final static native BigInteger IHandsupMember_AllowSpeakStamp(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_Content(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_Email(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_Extend(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_FaceURL(long cPtr, IHandsupMember obj);
  /**
   * BigInteger for the same unsigned 64-bit reason as AllowSpeakStamp.
   */
  public final static native BigInteger IHandsupMember_HandsupStamp(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_LiveID(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_Name(long cPtr, IHandsupMember obj);
  public final static native int IHandsupMember_OperType(long cPtr, IHandsupMember obj);
  public final static native String IHandsupMember_PhoneNum(long cPtr, IHandsupMember obj);
  public final static native int IHandsupMember_Status(long cPtr, IHandsupMember obj);
  public final static native int IHandsupMember_Type(long cPtr, IHandsupMember obj);
  public final static native long IHandsupMember_UserID(long cPtr, IHandsupMember obj);
  public final static native void IHandsupMember_change_ownership(IHandsupMember obj, long cPtr, boolean takeOwnership);
  public final static native void IHandsupMember_director_connect(IHandsupMember obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * memberPtr and member are the address and the proxy of the same IHandsupMember.
   */
  public final static native void IHandsupMgrEvent_OnAllowToSpeakErr(long cPtr, IHandsupMgrEvent obj, long memberPtr, IHandsupMember member, long errorCode);
  public final static native void IHandsupMgrEvent_OnAllowToSpeakNotify(long cPtr, IHandsupMgrEvent obj, long memberPtr, IHandsupMember member);
  public final static native void IHandsupMgrEvent_OnCancelHandsup(long cPtr, IHandsupMgrEvent obj, long userID);
  public final static native void IHandsupMgrEvent_OnCancelHandsupErr(long cPtr, IHandsupMgrEvent obj, long userID, long errorCode);
  public final static native void IHandsupMgrEvent_OnHandsupUserListFailed(long cPtr, IHandsupMgrEvent obj, long errorCode);
  public final static native void IHandsupMgrEvent_OnHandsupUserListSucceed(long cPtr, IHandsupMgrEvent obj);
  public final static native void IHandsupMgrEvent_OnInviteToSpeakErr(long cPtr, IHandsupMgrEvent obj, long userID, long errorCode);
  public final static native void IHandsupMgrEvent_OnInviteToSpeakNotify(long cPtr, IHandsupMgrEvent obj, long userID, long inviterID);
  public final static native void IHandsupMgrEvent_OnRequestHandsupErr(long cPtr, IHandsupMgrEvent obj, long memberPtr, IHandsupMember member, long errorCode);
  public final static native void IHandsupMgrEvent_OnRequestHandsupNotify(long cPtr, IHandsupMgrEvent obj, long memberPtr, IHandsupMember member, boolean isRequest);
  public final static native void IHandsupMgrEvent_change_ownership(IHandsupMgrEvent obj, long cPtr, boolean takeOwnership);
  public final static native void IHandsupMgrEvent_director_connect(IHandsupMgrEvent obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native boolean IHandsupMgr_AllowClientMemberSpeak(long cPtr, IHandsupMgr obj, long userID);
  public final static native boolean IHandsupMgr_AllowLiveMemberSpeak(long cPtr, IHandsupMgr obj, String liveID);
  public final static native boolean IHandsupMgr_AllowPhoneMemberSpeak(long cPtr, IHandsupMgr obj, String phoneNum);
  public final static native boolean IHandsupMgr_CancelHandsup(long cPtr, IHandsupMgr obj, long userID, long type, long reason);
  public final static native long IHandsupMgr_Count(long cPtr, IHandsupMgr obj);
  /**
   * Returns a bare member address for index in 0 to Count()-1. The caller wraps it.
   */
  public final static native long IHandsupMgr_GetAt(long cPtr, IHandsupMgr obj, long index);
  public final static native boolean IHandsupMgr_InviteMemberToSpeak(long cPtr, IHandsupMgr obj, long userID);
  public final static native boolean IHandsupMgr_RequestHandsup(long cPtr, IHandsupMgr obj, String content);
  /**
   * As with the other SetEvent calls, the listener is only kept reachable during this call.
   */
  public final static native void IHandsupMgr_SetEvent(long cPtr, IHandsupMgr obj, long eventPtr, IHandsupMgrEvent event);
  public final static native void IHandsupMgr_change_ownership(IHandsupMgr obj, long cPtr, boolean takeOwnership);
  public final static native void IHandsupMgr_director_connect(IHandsupMgr obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  /**
   * Adds a native reference. Every AddRef must be matched by exactly one Release, or the buffer
   * leaks or is freed early.
   */
  public final static native void IImageBuffer_AddRef(long cPtr, IImageBuffer obj);
  /**
   * The __SWIG_0 suffix separates this overload's native symbol from other overloads of Data. It
   * has to stay in step with the native export.
   */
  public final static native long IImageBuffer_Data__SWIG_0(long cPtr, IImageBuffer obj);
  public final static native int IImageBuffer_Format(long cPtr, IImageBuffer obj);
  public final static native long IImageBuffer_Height(long cPtr, IImageBuffer obj);
  /**
   * Drops one native reference. After the last Release the cPtr is dangling.
   */
  public final static native void IImageBuffer_Release(long cPtr, IImageBuffer obj);
  public final static native long IImageBuffer_Size(long cPtr, IImageBuffer obj);
  public final static native long IImageBuffer_Width(long cPtr, IImageBuffer obj);
  public final static native void IImageBuffer_change_ownership(IImageBuffer obj, long cPtr, boolean takeOwnership);
  public final static native void IImageBuffer_director_connect(IImageBuffer obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native long ILaserPointerData_GraphicID(long cPtr, ILaserPointerData obj);
  public final static native int ILaserPointerData_PageID(long cPtr, ILaserPointerData obj);
  /**
   * x and y are native addresses that receive the pointer position. This is why the method returns
   * void.
   */
  public final static native void ILaserPointerData_Point(long cPtr, ILaserPointerData obj, long x, long y);
  /**
   * Upcast to the base type; see IClearData_SWIGUpcast.
   */
  public final static native long ILaserPointerData_SWIGUpcast(long cPtr);
  public final static native void ILaserPointerData_change_ownership(ILaserPointerData obj, long cPtr, boolean takeOwnership);
  public final static native void ILaserPointerData_director_connect(ILaserPointerData obj, long cPtr, boolean mem_ownPtr, boolean weak_ref);
  public final static native void ILogger_Debug(long cPtr, ILogger obj, String message);
  public final static native void ILogger_Error(long cPtr, ILogger obj, String message);
  public final static native void ILogger_Info(long cPtr, ILogger obj, String message);
  public final static native void ILogger_Warning(long cPtr, ILogger obj, String message);
  public final static native void IMeetingEvent_OnBeforeQuit(long cPtr, IMeetingEvent obj);
  public final static native void IMeetingEvent_OnCallMCUResult(long cPtr, IMeetingEvent obj, long result, String number, String extra);
  public final static native void IMeetingEvent_OnConfigDataItemChanged(long cPtr, IMeetingEvent obj, long itemType, String key, String value);
  public final static native void IMeetingEvent_OnHungupMCUResult(long cPtr, IMeetingEvent obj, long result, String number, String extra);
  public final static native void IMeetingEvent_OnLiveOperationFailed(long cPtr, IMeetingEvent obj, int operation, long errorCode);
  public final static native void IMeetingEvent_OnLockResource(long cPtr, IMeetingEvent obj, long result, String resource, long userID);
  public final static native void IMeetingEvent_OnNetWorkWarning(long cPtr, IMeetingEvent obj);
  /**
   * Each value is passed both as a native address and as a VariantValue proxy. The pairs must
   * describe the same objects, old with old and new with new.
   */
  public final static native void IMeetingEvent_OnPropertyChanged(long cPtr, IMeetingEvent obj, String name, long oldValuePtr, VariantValue oldValue, long newValuePtr, VariantValue newValue);
  public final static native void IMeetingEvent_OnQueryConferenceContinued(long cPtr, IMeetingEvent obj);

  // 原生 JNI 桥接方法的声明。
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

  // Native JNI entry points for audio streams, cameras, comments, desktop streams, devices,
  // microphones and speakers.
  /**
   * Each method here is bound to its native symbol by package, class name, method name and
   * parameter types. Renaming, retyping or moving any of them leaves it unbound, and the first
   * call throws UnsatisfiedLinkError. The native library must also be loaded before the first
   * call. Throughout, a long jargN right before an object parameter is that object's raw native
   * pointer. The object itself is passed too, which keeps the proxy reachable so it is not
   * collected while native code still uses the pointer. The __SWIG_n suffixes only tell overloads
   * apart; the digit says nothing about the arguments.
   */
  public final static native boolean IQSAudioStream_StopVoip__SWIG_1(long jarg1, IQSAudioStream jarg1_, long jarg2);
  public final static native boolean IQSAudioStream_TransferPstnToMeeting(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native boolean IQSAudioStream_UnmuteAll(long jarg1, IQSAudioStream jarg1_);
  public final static native boolean IQSAudioStream_UnmuteUser(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3);
  public final static native boolean IQSAudioStream_UpdateAudioDeviceInfo(long jarg1, IQSAudioStream jarg1_);
  public final static native boolean IQSAudioStream_UpdatePhoneUserName(long jarg1, IQSAudioStream jarg1_, long jarg2, String jarg3);
  /**
   * take_or_release true hands ownership to the Java side, and the native director then holds the
   * Java object only weakly. false releases ownership to native code, and the director holds the
   * Java object strongly so it lives as long as the native object. Flip this whenever the native
   * object's owner changes, or one side may free it under the other.
   */
  public final static native void IQSAudioStream_change_ownership(IQSAudioStream obj, long cptr, boolean take_or_release);
  /**
   * This links the Java object to its native director so native virtual calls land in Java
   * overrides. mem_own tells whether Java owns the native object. weak_global tells whether the
   * director keeps only a weak global reference to the Java object. It has to run before native
   * code can call back into this object.
   */
  public final static native void IQSAudioStream_director_connect(IQSAudioStream obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSCameraEvent_OnCameraPreviewStarted(long jarg1, IQSCameraEvent jarg1_, String jarg2);
  /**
   * This returns the same object's pointer converted to its base type. With multiple inheritance
   * the base address can differ from the derived one. Calls declared on the base type must get
   * this converted value, never the derived pointer reused as is.
   */
  public final static native long IQSCameraEvent_SWIGUpcast(long jarg1);
  public final static native void IQSCameraEvent_change_ownership(IQSCameraEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSCameraEvent_director_connect(IQSCameraEvent obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean IQSCamera_ChangePreview(long jarg1, IQSCamera jarg1_, String jarg2);
  /**
   * The int results of the camera effect calls are native status codes returned unchanged. The
   * boolean-returning calls here report only success or failure.
   */
  public final static native int IQSCamera_EnableBeauty(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7);
  public final static native int IQSCamera_EnableBlur(long jarg1, IQSCamera jarg1_, boolean jarg2);
  public final static native int IQSCamera_EnableFaceMask(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, int jarg4);
  public final static native int IQSCamera_EnableGesture(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, int jarg4);
  public final static native int IQSCamera_EnableGreenBackground(long jarg1, IQSCamera jarg1_, boolean jarg2, int jarg3, int jarg4, int jarg5, String jarg6, int jarg7);
  public final static native int IQSCamera_EnablePropSticker(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, int jarg4);
  public final static native int IQSCamera_EnableVideoDecorate(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, int jarg4);
  public final static native int IQSCamera_EnableVirtualBg(long jarg1, IQSCamera jarg1_, boolean jarg2, String jarg3, int jarg4);
  public final static native boolean IQSCamera_GetRotation(long jarg1, IQSCamera jarg1_, long jarg2);
  public final static native boolean IQSCamera_IsMirrorLeftRight(long jarg1, IQSCamera jarg1_);
  public final static native boolean IQSCamera_IsMirrorUpDown(long jarg1, IQSCamera jarg1_);
  /**
   * This overload takes the extra trailing boolean. __SWIG_1 below leaves that argument out, so
   * the native default applies to it.
   */
  public final static native boolean IQSCamera_MirrorPreviewLeftRight__SWIG_0(long jarg1, IQSCamera jarg1_, boolean jarg2, boolean jarg3);
  public final static native boolean IQSCamera_MirrorPreviewLeftRight__SWIG_1(long jarg1, IQSCamera jarg1_, boolean jarg2);
  /**
   * The up-down pair follows the same rule as left-right: __SWIG_0 passes both booleans, and
   * __SWIG_1 lets the native default fill the second.
   */
  public final static native boolean IQSCamera_MirrorPreviewUpDown__SWIG_0(long jarg1, IQSCamera jarg1_, boolean jarg2, boolean jarg3);
  public final static native boolean IQSCamera_MirrorPreviewUpDown__SWIG_1(long jarg1, IQSCamera jarg1_, boolean jarg2);
  public final static native boolean IQSCamera_Rotation(long jarg1, IQSCamera jarg1_, int jarg2);
  public final static native long IQSCamera_SWIGUpcast(long jarg1);
  public final static native int IQSCamera_SetAiResPath(long jarg1, IQSCamera jarg1_, String jarg2);
  public final static native boolean IQSCamera_SetPreviewResolution(long jarg1, IQSCamera jarg1_, long jarg2, long jarg3);
  public final static native void IQSCamera_SetRotationForTransform(long jarg1, IQSCamera jarg1_, int jarg2);
  /**
   * Two raw pointers travel here, each followed by its proxy: jarg2 with the IMemeoryRender and
   * jarg4 with the VideoEngineConf. Swapping them still compiles, because both are long, but hands
   * native code the wrong object.
   */
  public final static native int IQSCamera_StartPreview(long jarg1, IQSCamera jarg1_, long jarg2, IMemeoryRender jarg3, long jarg4, VideoEngineConf jarg5, int jarg6);
  public final static native boolean IQSCamera_StopPreview(long jarg1, IQSCamera jarg1_);
  public final static native void IQSCamera_change_ownership(IQSCamera obj, long cptr, boolean take_or_release);
  public final static native void IQSCamera_director_connect(IQSCamera obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean IQSCommentController_CloseComment(long jarg1, IQSCommentController jarg1_);
  public final static native long IQSCommentController_GetHostStreamId(long jarg1, IQSCommentController jarg1_);
  public final static native int IQSCommentController_GetHostStreamType(long jarg1, IQSCommentController jarg1_);
  /**
   * The render target is passed as pointer plus proxy, the same way as in StartPreview. The proxy
   * has to stay alive for as long as native code may draw into it, not just for the length of this
   * call.
   */
  public final static native boolean IQSCommentController_OpenComment(long jarg1, IQSCommentController jarg1_, long jarg2, IMemeoryRender jarg3);
  public final static native boolean IQSCommentController_SetCommentPenColor(long jarg1, IQSCommentController jarg1_, long jarg2);
  public final static native boolean IQSCommentController_SetCommentPenWidth(long jarg1, IQSCommentController jarg1_, long jarg2);
  public final static native boolean IQSCommentController_SetCommentToolType(long jarg1, IQSCommentController jarg1_, int jarg2);
  public final static native boolean IQSCommentController_ShowComment(long jarg1, IQSCommentController jarg1_);
  public final static native boolean IQSCommentController_UpdateCommentBackground(long jarg1, IQSCommentController jarg1_);
  public final static native void IQSCommentController_change_ownership(IQSCommentController obj, long cptr, boolean take_or_release);
  public final static native void IQSCommentController_director_connect(IQSCommentController obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSCommentEvent_OnAddFigure(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, IAddGraphicsData jarg4);
  public final static native void IQSCommentEvent_OnCanRedoChanged(long jarg1, IQSCommentEvent jarg1_, long jarg2, boolean jarg3);
  public final static native void IQSCommentEvent_OnCanUndoChanged(long jarg1, IQSCommentEvent jarg1_, long jarg2, boolean jarg3);
  public final static native void IQSCommentEvent_OnClear(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3);
  public final static native void IQSCommentEvent_OnDelFigure(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, IRemoveGraphicsData jarg4);
  public final static native void IQSCommentEvent_OnDeleteLaserPointer(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3);
  /**
   * The Event methods let a Java proxy call the native handler of an event interface directly.
   * They are the base behaviour that a Java override falls back on.
   */
  public final static native void IQSCommentEvent_OnPageAdd(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, long jarg4, int jarg5, int jarg6, int jarg7);
  public final static native void IQSCommentEvent_OnPageRemove(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, long jarg4, int jarg5);
  public final static native void IQSCommentEvent_OnResize(long jarg1, IQSCommentEvent jarg1_, long jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void IQSCommentEvent_OnTurnToPage(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, long jarg4, int jarg5);
  public final static native void IQSCommentEvent_OnUpdateLaserPointer(long jarg1, IQSCommentEvent jarg1_, long jarg2, long jarg3, int jarg4, int jarg5);
  public final static native long IQSCommentEvent_SWIGUpcast(long jarg1);
  public final static native String IQSConfig_GetAppDataPath(long jarg1, IQSConfig jarg1_);
  public final static native int IQSConfig_GetAppPlatformType(long jarg1, IQSConfig jarg1_);
  public final static native String IQSConfig_GetConfigFilePath(long jarg1, IQSConfig jarg1_);
  public final static native String IQSConfig_GetLogPath(long jarg1, IQSConfig jarg1_);
  public final static native void IQSConfig_change_ownership(IQSConfig obj, long cptr, boolean take_or_release);
  public final static native void IQSConfig_director_connect(IQSConfig obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSDesktopStreamEvent_OnDesktopCommentClosed(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2);
  public final static native void IQSDesktopStreamEvent_OnDesktopCommentOpened(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void IQSDesktopStreamEvent_OnDesktopDeviceStatus(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, int jarg3);
  /**
   * The Rect goes in as pointer jarg3 followed by its proxy, not by value. Native code reads or
   * writes the Rect's own memory, so the Rect must not be reused until the call returns.
   */
  public final static native void IQSDesktopStreamEvent_OnDesktopShareRect(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, long jarg3, Rect jarg4);
  public final static native void IQSDesktopStreamEvent_OnDesktopShareStarted(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void IQSDesktopStreamEvent_OnDesktopShareStopFailed(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native void IQSDesktopStreamEvent_OnDesktopShareStopped(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2);
  /**
   * Size travels the same way as Rect, as pointer jarg3 followed by its proxy.
   */
  public final static native void IQSDesktopStreamEvent_OnDesktopViewSize(long jarg1, IQSDesktopStreamEvent jarg1_, long jarg2, long jarg3, Size jarg4);
  public final static native long IQSDesktopStreamEvent_SWIGUpcast(long jarg1);
  public final static native void IQSDesktopStreamEvent_change_ownership(IQSDesktopStreamEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSDesktopStreamEvent_director_connect(IQSDesktopStreamEvent obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean IQSDesktopStream_CloseComment(long jarg1, IQSDesktopStream jarg1_);
  public final static native void IQSDesktopStream_CloseViewThumbnail(long jarg1, IQSDesktopStream jarg1_);
  /**
   * This calls the native base implementation directly and skips virtual dispatch. A Java override
   * that delegates to its super method would otherwise be routed back through the director into
   * itself and recurse without end.
   */
  public final static native void IQSDesktopStream_CloseViewThumbnailSwigExplicitIQSDesktopStream(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_EnableWatermark(long jarg1, IQSDesktopStream jarg1_, boolean jarg2);
  public final static native long IQSDesktopStream_GetComment(long jarg1, IQSDesktopStream jarg1_);
  public final static native long IQSDesktopStream_GetHeight(long jarg1, IQSDesktopStream jarg1_);
  /**
   * The DesktopDeviceInfo follows its pointer jarg3 in the same pointer-plus-proxy pattern.
   * GetScreenInfo below uses the identical layout.
   */
  public final static native boolean IQSDesktopStream_GetRelationWindowInfo(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, DesktopDeviceInfo jarg4);
  public final static native long IQSDesktopStream_GetScreenCount(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_GetScreenInfo(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, DesktopDeviceInfo jarg4);
  public final static native boolean IQSDesktopStream_GetScreenThumbnailFile(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3);
  public final static native void IQSDesktopStream_GetShareInstanceInfo(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3);
  /**
   * The Rect argument is passed by pointer, so any result the native side writes into it shows up
   * in the caller's Rect object.
   */
  public final static native boolean IQSDesktopStream_GetShareRect(long jarg1, IQSDesktopStream jarg1_, long jarg2, Rect jarg3);
  public final static native boolean IQSDesktopStream_GetShareStatus(long jarg1, IQSDesktopStream jarg1_, long jarg2);
  public final static native boolean IQSDesktopStream_GetShareTypeID(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3);
  public final static native long IQSDesktopStream_GetWidth(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_IsCommentOn(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_IsWatermarkOn(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_OpenComment(long jarg1, IQSDesktopStream jarg1_, long jarg2, IMemeoryRender jarg3);
  public final static native long IQSDesktopStream_SWIGUpcast(long jarg1);
  /**
   * String arguments are converted to native text for the length of the call. jarg2 and jarg6 sit
   * on either side of three longs, so check the order against the native declaration before
   * changing anything.
   */
  public final static native boolean IQSDesktopStream_SaveComment(long jarg1, IQSDesktopStream jarg1_, String jarg2, long jarg3, long jarg4, long jarg5, String jarg6);
  public final static native boolean IQSDesktopStream_SetWatermarkContent(long jarg1, IQSDesktopStream jarg1_, String jarg2);
  /**
   * The double in the middle separates two pairs of longs. Moving a parameter changes the JNI
   * signature as well as the meaning.
   */
  public final static native boolean IQSDesktopStream_SetWatermarkParams(long jarg1, IQSDesktopStream jarg1_, String jarg2, long jarg3, long jarg4, double jarg5, long jarg6, long jarg7);
  public final static native void IQSDesktopStream_ShowUpdateThumbnail(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  /**
   * This is the non-virtual counterpart of ShowUpdateThumbnail, with the same eight int arguments
   * in the same order. Keep the two signatures identical, or the proxy's override and base paths
   * drift apart.
   */
  public final static native void IQSDesktopStream_ShowUpdateThumbnailSwigExplicitIQSDesktopStream(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  public final static native boolean IQSDesktopStream_StartShare(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, long jarg4, String jarg5);
  public final static native boolean IQSDesktopStream_StartView(long jarg1, IQSDesktopStream jarg1_, long jarg2, IMemeoryRender jarg3);
  public final static native boolean IQSDesktopStream_StopShare(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_StopView(long jarg1, IQSDesktopStream jarg1_);
  public final static native boolean IQSDesktopStream_UpdateBackground(long jarg1, IQSDesktopStream jarg1_);
  public final static native void IQSDesktopStream_change_ownership(IQSDesktopStream obj, long cptr, boolean take_or_release);
  public final static native void IQSDesktopStream_director_connect(IQSDesktopStream obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSDeviceEvent_OnDeviceAdded(long jarg1, IQSDeviceEvent jarg1_, int jarg2, String jarg3);
  public final static native void IQSDeviceEvent_OnDeviceRemoved(long jarg1, IQSDeviceEvent jarg1_, int jarg2, String jarg3);
  public final static native void IQSDeviceEvent_OnDeviceStatusChanged(long jarg1, IQSDeviceEvent jarg1_, int jarg2, String jarg3, long jarg4, int jarg5);
  public final static native void IQSDeviceEvent_change_ownership(IQSDeviceEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSDeviceEvent_director_connect(IQSDeviceEvent obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The convert2 helpers return a raw pointer to the same device seen as a narrower type. A result
   * of 0 is a null native pointer and must not be wrapped as a live object. A nonzero result still
   * refers to the original device's native memory.
   */
  public final static native long IQSDeviceHelper_convert2IQSCamera(long jarg1, IQSDevice jarg1_);
  public final static native long IQSDeviceHelper_convert2IQSMicrophone(long jarg1, IQSDevice jarg1_);
  public final static native long IQSDeviceHelper_convert2IQSSpeaker(long jarg1, IQSDevice jarg1_);
  /**
   * The event is passed as both its native pointer and its proxy. Removal takes the same int type
   * and event, so register and unregister with matching arguments.
   */
  public final static native void IQSDeviceService_AddDeviceEvent(long jarg1, IQSDeviceService jarg1_, int jarg2, long jarg3, IQSDeviceEvent jarg4);
  /**
   * A returned long here is a raw native pointer, and 0 means none was found. Check for 0 before
   * building a proxy on it.
   */
  public final static native long IQSDeviceService_GetDevice(long jarg1, IQSDeviceService jarg1_, int jarg2, String jarg3);
  /**
   * The result is the native pointer of a device vector. Read it only through the IQSDeviceVector
   * calls, with the pointer and its proxy passed together.
   */
  public final static native long IQSDeviceService_GetDeviceList(long jarg1, IQSDeviceService jarg1_, int jarg2);
  public final static native void IQSDeviceService_RemoveDeviceEvent(long jarg1, IQSDeviceService jarg1_, int jarg2, long jarg3, IQSDeviceEvent jarg4);
  public final static native boolean IQSDeviceService_ResetDefaultDevice(long jarg1, IQSDeviceService jarg1_, int jarg2);
  public final static native void IQSDeviceService_SetMeetingId(long jarg1, IQSDeviceService jarg1_, long jarg2);
  public final static native void IQSDeviceService_change_ownership(IQSDeviceService obj, long cptr, boolean take_or_release);
  public final static native void IQSDeviceService_director_connect(IQSDeviceService obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The count comes back as long because the native value is unsigned and would not fit a Java
   * int. Narrowing it, or volumes, ids and colours, to int can turn large values negative.
   */
  public final static native long IQSDeviceVector_Count(long jarg1, IQSDeviceVector jarg1_);
  public final static native void IQSDeviceVector_Destroy(long jarg1, IQSDeviceVector jarg1_);
  public final static native long IQSDeviceVector_GetAt(long jarg1, IQSDeviceVector jarg1_, long jarg2);
  public final static native void IQSDevice_Destroy(long jarg1, IQSDevice jarg1_);
  public final static native String IQSDevice_GetDeviceId(long jarg1, IQSDevice jarg1_);
  public final static native int IQSDevice_GetDeviceType(long jarg1, IQSDevice jarg1_);
  public final static native String IQSDevice_GetName(long jarg1, IQSDevice jarg1_);
  public final static native boolean IQSDevice_IsAvailable(long jarg1, IQSDevice jarg1_);
  public final static native boolean IQSDevice_IsDefault(long jarg1, IQSDevice jarg1_);
  public final static native boolean IQSDevice_SetDefault(long jarg1, IQSDevice jarg1_);
  public final static native void IQSDevice_change_ownership(IQSDevice obj, long cptr, boolean take_or_release);
  public final static native void IQSDevice_director_connect(IQSDevice obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSMicrophoneEvent_OnAudioDeviceStatusChanged(long jarg1, IQSMicrophoneEvent jarg1_, long jarg2);
  public final static native void IQSMicrophoneEvent_OnMicrophoneErrorCodeReport(long jarg1, IQSMicrophoneEvent jarg1_, long jarg2);
  public final static native void IQSMicrophoneEvent_OnMicrophoneRealtimeVolumeReport(long jarg1, IQSMicrophoneEvent jarg1_, long jarg2);
  public final static native void IQSMicrophoneEvent_OnMicrophoneVolumeReport(long jarg1, IQSMicrophoneEvent jarg1_, long jarg2);
  public final static native void IQSMicrophoneEvent_OnSysCurrentMicrophoneChanged(long jarg1, IQSMicrophoneEvent jarg1_, String jarg2, String jarg3);
  public final static native long IQSMicrophoneEvent_SWIGUpcast(long jarg1);
  public final static native void IQSMicrophoneEvent_change_ownership(IQSMicrophoneEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSMicrophoneEvent_director_connect(IQSMicrophoneEvent obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean IQSMicrophone_EnableAGC(long jarg1, IQSMicrophone jarg1_, boolean jarg2);
  public final static native boolean IQSMicrophone_GetMicrophoneMuteStatus(long jarg1, IQSMicrophone jarg1_);
  public final static native String IQSMicrophone_GetSysCurrentDevice(long jarg1, IQSMicrophone jarg1_);
  public final static native String IQSMicrophone_GetTopologyId(long jarg1, IQSMicrophone jarg1_);
  /**
   * Volume arrives as long for the unsigned reason above. SetVolume takes a long as well, so a
   * negative Java value has no unsigned meaning on the native side.
   */
  public final static native long IQSMicrophone_GetVolume(long jarg1, IQSMicrophone jarg1_);
  public final static native boolean IQSMicrophone_IsAGCEnable(long jarg1, IQSMicrophone jarg1_);
  public final static native boolean IQSMicrophone_IsStereoMix(long jarg1, IQSMicrophone jarg1_);
  public final static native long IQSMicrophone_SWIGUpcast(long jarg1);
  public final static native boolean IQSMicrophone_SetAec3Level(long jarg1, IQSMicrophone jarg1_, int jarg2);
  public final static native boolean IQSMicrophone_SetMicrophoneMuteStatus(long jarg1, IQSMicrophone jarg1_, boolean jarg2);
  public final static native boolean IQSMicrophone_SetVolume(long jarg1, IQSMicrophone jarg1_, long jarg2);
  public final static native boolean IQSMicrophone_StartRealtimeVolumeReport(long jarg1, IQSMicrophone jarg1_);
  public final static native boolean IQSMicrophone_StopRealtimeVolumeReport(long jarg1, IQSMicrophone jarg1_);
  public final static native void IQSMicrophone_change_ownership(IQSMicrophone obj, long cptr, boolean take_or_release);
  public final static native void IQSMicrophone_director_connect(IQSMicrophone obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSShareEvent_OnRobShareStatus(long jarg1, IQSShareEvent jarg1_, long jarg2);
  public final static native long IQSShareEvent_SWIGUpcast(long jarg1);
  public final static native void IQSShareEvent_change_ownership(IQSShareEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSShareEvent_director_connect(IQSShareEvent obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IQSSpeakerEvent_OnSpeakerErrorCodeReport(long jarg1, IQSSpeakerEvent jarg1_, long jarg2);
  public final static native void IQSSpeakerEvent_OnSpeakerRealtimeVolumeReport(long jarg1, IQSSpeakerEvent jarg1_, long jarg2);
  public final static native void IQSSpeakerEvent_OnSpeakerVolumeReport(long jarg1, IQSSpeakerEvent jarg1_, long jarg2);
  public final static native void IQSSpeakerEvent_OnSysCurrentSpeakerChanged(long jarg1, IQSSpeakerEvent jarg1_, String jarg2, String jarg3);
  public final static native long IQSSpeakerEvent_SWIGUpcast(long jarg1);
  public final static native void IQSSpeakerEvent_change_ownership(IQSSpeakerEvent obj, long cptr, boolean take_or_release);
  public final static native void IQSSpeakerEvent_director_connect(IQSSpeakerEvent obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean IQSSpeaker_GetLoudspeakerStatus(long jarg1, IQSSpeaker jarg1_, long jarg2);
  public final static native String IQSSpeaker_GetSysCurrentDevice(long jarg1, IQSSpeaker jarg1_);
  public final static native boolean IQSSpeaker_GetSystemOutputMute(long jarg1, IQSSpeaker jarg1_, long jarg2);
  public final static native String IQSSpeaker_GetTopologyId(long jarg1, IQSSpeaker jarg1_);
  public final static native long IQSSpeaker_GetVolume(long jarg1, IQSSpeaker jarg1_);
  public final static native long IQSSpeaker_SWIGUpcast(long jarg1);
  public final static native boolean IQSSpeaker_SetLoudspeakerStatus(long jarg1, IQSSpeaker jarg1_, boolean jarg2);
  public final static native boolean IQSSpeaker_SetSystemOutputMute(long jarg1, IQSSpeaker jarg1_, boolean jarg2);
  public final static native boolean IQSSpeaker_SetVolume(long jarg1, IQSSpeaker jarg1_, long jarg2);
  public final static native boolean IQSSpeaker_StartPlaySound(long jarg1, IQSSpeaker jarg1_, String jarg2, boolean jarg3);
  public final static native boolean IQSSpeaker_StartPlaySoundVolumeReport(long jarg1, IQSSpeaker jarg1_);
  public final static native boolean IQSSpeaker_StartRealtimeVolumeReport(long jarg1, IQSSpeaker jarg1_);

  /*
   * Static JNI entry points for the meeting SDK's native objects. The JVM binds each method to a
   * native symbol built from this package, this class name and the method name, so renaming a
   * method, the class or the package breaks that binding and the first call throws
   * UnsatisfiedLinkError. Calling any of these before the native library is loaded also throws
   * UnsatisfiedLinkError.
   */
    /**
     * Throughout this class, the first long is the address of the native object and the matching
     * jarg1_ is its Java wrapper. Passing the wrapper keeps it reachable for the whole call, so it
     * cannot be finalized and free the native object while native code is still using it. Passing
     * an address that has already been freed, or a wrapper that does not belong to that address,
     * is undefined behaviour rather than a Java exception.
     */
    public final static native boolean IQSSpeaker_StopPlaySound(long jarg1, IQSSpeaker jarg1_);

    public final static native boolean IQSSpeaker_StopPlaySoundVolumeReport(long jarg1, IQSSpeaker jarg1_);

    public final static native boolean IQSSpeaker_StopRealtimeVolumeReport(long jarg1, IQSSpeaker jarg1_);

    /**
     * Moves ownership of the native object behind cPtr between the Java wrapper and native code,
     * as chosen by take. It must be called with the wrapper's own address; a mismatched pair can
     * leave the object freed twice or never freed.
     */
    public final static native void IQSSpeaker_change_ownership(IQSSpeaker obj, long cPtr, boolean take);

    /**
     * Links a Java subclass instance to its native director so that virtual calls made in native
     * code reach the Java overrides. mem_own says whether the wrapper owns the native memory.
     * weak_global selects a weak global reference, so the native side alone does not keep the Java
     * object alive. The wrapper must stay referenced from Java for as long as native code may call
     * back into it.
     */
    public final static native void IQSSpeaker_director_connect(IQSSpeaker obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * The event entry points run the native implementation of a callback for the object at jarg1.
     * Java code that overrides a callback reaches the native behaviour through these.
     */
    public final static native void IQSStreamEvent_OnStreamAdded(long jarg1, IQSStreamEvent jarg1_, int jarg2,
            long jarg3);

    public final static native void IQSStreamEvent_OnStreamRemoved(long jarg1, IQSStreamEvent jarg1_, int jarg2,
            long jarg3);

    public final static native void IQSStreamEvent_change_ownership(IQSStreamEvent obj, long cPtr, boolean take);

    public final static native void IQSStreamEvent_director_connect(IQSStreamEvent obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * The convert2 helpers return the address of the same stream viewed as a more specific stream
     * type. The long has to be wrapped in the matching class, and a null native result arrives as
     * 0.
     */
    public final static native long IQSStreamHelper_convert2IQSAudioStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSDesktopStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSVideoStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSWhiteboardStream(long jarg1, IQSStream jarg1_);

    /**
     * The listener is passed both as an address (jarg3) and as its wrapper (jarg4). The wrapper
     * argument only keeps it reachable during this call; keeping it registered afterwards still
     * needs a Java reference held elsewhere.
     */
    public final static native void IQSStreamService_AddStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3, IQSStreamEvent jarg4);

    public final static native boolean IQSStreamService_AssignVideoToHardware(long jarg1, IQSStreamService jarg1_,
            long jarg2, long jarg3);

    public final static native long IQSStreamService_CheckShare(long jarg1, IQSStreamService jarg1_, long jarg2);

    public final static native void IQSStreamService_ClearStreamEvent(long jarg1, IQSStreamService jarg1_);

    public final static native long IQSStreamService_GetStream(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3);

    public final static native long IQSStreamService_LoadStreamList(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_QueryCarouselStatus(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_QueryVideoAssignedToHardware(long jarg1,
            IQSStreamService jarg1_);

    public final static native void IQSStreamService_RemoveStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3, IQSStreamEvent jarg4);

    public final static native boolean IQSStreamService_StartCarousel(long jarg1, IQSStreamService jarg1_);

    /**
     * The render target is passed as address plus wrapper for the same reachability reason as
     * jarg1_.
     */
    public final static native boolean IQSStreamService_StartIphonePreview(long jarg1, IQSStreamService jarg1_,
            String jarg2, long jarg3, IMemeoryRender jarg3_);

    public final static native boolean IQSStreamService_StopCarousel(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_StopIphonePreview(long jarg1, IQSStreamService jarg1_,
            String jarg2);

    public final static native void IQSStreamService_change_ownership(IQSStreamService obj, long cPtr, boolean take);

    public final static native void IQSStreamService_director_connect(IQSStreamService obj, long cPtr,
            boolean mem_own, boolean weak_global);

    /**
     * Counts and indexes for native vectors travel as long because Java has no unsigned integer
     * type.
     */
    public final static native long IQSStreamVector_Count(long jarg1, IQSStreamVector jarg1_);

    /**
     * Destroy releases the native vector. Its address and wrapper must not be passed to any method
     * here afterwards.
     */
    public final static native void IQSStreamVector_Destroy(long jarg1, IQSStreamVector jarg1_);

    /**
     * The returned long is the address of an element owned by the vector; it is only valid while
     * that vector has not been destroyed.
     */
    public final static native long IQSStreamVector_GetAt(long jarg1, IQSStreamVector jarg1_, long jarg2);

    public final static native void IQSStreamVector_change_ownership(IQSStreamVector obj, long cPtr, boolean take);

    public final static native void IQSStreamVector_director_connect(IQSStreamVector obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native long IQSStream_GetSourceId(long jarg1, IQSStream jarg1_);

    public final static native long IQSStream_GetStreamId(long jarg1, IQSStream jarg1_);

    public final static native int IQSStream_GetStreamType(long jarg1, IQSStream jarg1_);

    public final static native void IQSStream_change_ownership(IQSStream obj, long cPtr, boolean take);

    public final static native void IQSStream_director_connect(IQSStream obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native String IQSSttService_GetSourceLang(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_StartSubtitle(long jarg1, IQSSttService jarg1_,
            boolean jarg2);

    public final static native boolean IQSSttService_StartTranslate(long jarg1, IQSSttService jarg1_,
            String jarg2);

    public final static native boolean IQSSttService_StopSubtitle(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_StopTranslate(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_UpdateSourceLang(long jarg1, IQSSttService jarg1_,
            String jarg2);

    public final static native void IQSSttService_change_ownership(IQSSttService obj, long cPtr, boolean take);

    public final static native void IQSSttService_director_connect(IQSSttService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native void IQSTeamServiceEvent_OnAcceptUserInviteReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2);

    public final static native void IQSTeamServiceEvent_OnAssignUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnIgnoreUserInviteReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2);

    public final static native void IQSTeamServiceEvent_OnInviteUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnJoinTeamFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnJoinTeamSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnLeaveTeamFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnLeaveTeamSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnMainUserPropertiesChanged(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, long jarg3, IUserPropertiesEvent jarg4);

    public final static native void IQSTeamServiceEvent_OnRemoveUserFromTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnStartTeamsFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            int jarg2);

    public final static native void IQSTeamServiceEvent_OnStartTeamsSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnStopTeamsFailed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnStopTeamsSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnSwitchAssignedUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3, String jarg4);

    public final static native void IQSTeamServiceEvent_OnTeamChatMessageReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    /**
     * TeamsInfo arrives both as an address and as a wrapper, so the wrapper stays alive while
     * native code reads it.
     */
    public final static native void IQSTeamServiceEvent_OnTeamsInfoChanged(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, TeamsInfo jarg3);

    public final static native void IQSTeamServiceEvent_OnTeamsStatusChanged(long jarg1,
            IQSTeamServiceEvent jarg1_, int jarg2);

    public final static native void IQSTeamServiceEvent_OnUserJoinedTeam(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, IUser jarg3, String jarg4);

    public final static native void IQSTeamServiceEvent_OnUserLeaveMeeting(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnUserLeftTeam(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_change_ownership(IQSTeamServiceEvent obj, long cPtr,
            boolean take);

    public final static native void IQSTeamServiceEvent_director_connect(IQSTeamServiceEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSTeamService_AcceptUserInvite(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native void IQSTeamService_AddEvent(long jarg1, IQSTeamService jarg1_, long jarg2,
            IQSTeamServiceEvent jarg3);

    public final static native boolean IQSTeamService_AddTeam(long jarg1, IQSTeamService jarg1_, String jarg2,
            String jarg3);

    public final static native boolean IQSTeamService_AssignUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_GetCurrentTeamInfo(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamInfo jarg3);

    public final static native boolean IQSTeamService_GetHostCurrentTeamId(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native long IQSTeamService_GetHostUserID(long jarg1, IQSTeamService jarg1_);

    public final static native long IQSTeamService_GetMainMeetingHost(long jarg1, IQSTeamService jarg1_);

    public final static native long IQSTeamService_GetMainMeetingSelf(long jarg1, IQSTeamService jarg1_);

    public final static native String IQSTeamService_GetMainMeetingSetting(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_GetSelfPresetTeamId(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_GetTeamMembers(long jarg1, IQSTeamService jarg1_, long jarg2);

    public final static native boolean IQSTeamService_GetTeamName(long jarg1, IQSTeamService jarg1_, String jarg2,
            long jarg3);

    public final static native boolean IQSTeamService_GetTeamsInfo(long jarg1, IQSTeamService jarg1_, long jarg2);

    public final static native boolean IQSTeamService_GetTeamsProperty(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamsProperty jarg3);

    public final static native boolean IQSTeamService_GetTeamsStatus(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamsStatus jarg3);

    public final static native boolean IQSTeamService_IgnoreUserInvite(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_InviteUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_IsTeamsStart(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_JoinTeam(long jarg1, IQSTeamService jarg1_, String jarg2);

    public final static native boolean IQSTeamService_LeaveTeam(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_RandomGenerateTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native void IQSTeamService_RemoveEvent(long jarg1, IQSTeamService jarg1_, long jarg2,
            IQSTeamServiceEvent jarg3);

    public final static native boolean IQSTeamService_RemoveTeam(long jarg1, IQSTeamService jarg1_, String jarg2);

    public final static native boolean IQSTeamService_RemoveUserFromTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_SetMainMeetingConfigDataItem(long jarg1,
            IQSTeamService jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamService_SetServerInfo(long jarg1, IQSTeamService jarg1_, String jarg2,
            long jarg3, long jarg4);

    public final static native boolean IQSTeamService_SetTeamsWaittingStop(long jarg1, IQSTeamService jarg1_);

    /**
     * The settings object is passed as address plus wrapper (jarg3 and jarg4); the trailing long
     * is a separate argument.
     */
    public final static native boolean IQSTeamService_StartTeams(long jarg1, IQSTeamService jarg1_, int jarg2,
            long jarg3, TeamsSettings jarg4, long jarg5);

    public final static native boolean IQSTeamService_StopTeams(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_SwitchAssignedUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, String jarg4, String jarg5);

    public final static native boolean IQSTeamService_TeamChatMessage(long jarg1, IQSTeamService jarg1_, long jarg2,
            long jarg3, String jarg4);

    public final static native boolean IQSTeamService_TeamSendCustomMessage(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, String jarg4);

    public final static native boolean IQSTeamService_UpdateMainMeetingSetting(long jarg1, IQSTeamService jarg1_,
            String jarg2, String jarg3);

    public final static native boolean IQSTeamService_UpdateTeamName(long jarg1, IQSTeamService jarg1_,
            String jarg2, String jarg3);

    public final static native boolean IQSTeamService_UpdateTeamsInfo(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_UpdateUserRawData(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native void IQSTeamService_change_ownership(IQSTeamService obj, long cPtr, boolean take);

    public final static native void IQSTeamService_director_connect(IQSTeamService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * Callback arguments here are plain longs; any of them that stand for native objects are
     * addresses and must not be kept past the call unless ownership is taken.
     */
    public final static native void IQSUserServiceEvent_OnRecoverRoleFailed(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);

    public final static native void IQSUserServiceEvent_OnRoleLost(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native void IQSUserServiceEvent_OnSwitchRoleFailed(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);

    /**
     * The properties event is passed as address plus wrapper, like the other object arguments in
     * this class.
     */
    public final static native void IQSUserServiceEvent_OnUserPropertiesChanged(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3, IUserPropertiesEvent jarg4);

    public final static native void IQSUserServiceEvent_OnUsersAdded(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnUsersRemoved(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnWaitingRoomUsersAdded(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnWaitingRoomUsersRemoved(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_change_ownership(IQSUserServiceEvent obj, long cPtr,
            boolean take);

    public final static native void IQSUserServiceEvent_director_connect(IQSUserServiceEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSUserService_AddPowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native long IQSUserService_Count(long jarg1, IQSUserService jarg1_);

    public final static native long IQSUserService_Find(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_FindWaitingRoomUser(long jarg1, IQSUserService jarg1_,
            long jarg2);

    public final static native long IQSUserService_GetAt(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_GetEvent(long jarg1, IQSUserService jarg1_);

    public final static native void IQSUserService_GetOnlineUsers(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_GetWaitingUserAt(long jarg1, IQSUserService jarg1_,
            long jarg2);

    public final static native long IQSUserService_Host(long jarg1, IQSUserService jarg1_);

    public final static native boolean IQSUserService_Kickout(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_OnlineUserCount(long jarg1, IQSUserService jarg1_);

    public final static native long IQSUserService_PhoneUserCount(long jarg1, IQSUserService jarg1_);

    public final static native boolean IQSUserService_RecoverUserPower(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3);

    public final static native boolean IQSUserService_RemovePowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native long IQSUserService_Self(long jarg1, IQSUserService jarg1_);

    /**
     * The listener is passed as address plus wrapper. Native code keeps only the address, so the
     * Java side must keep the wrapper referenced for as long as it stays set.
     */
    public final static native void IQSUserService_SetEvent(long jarg1, IQSUserService jarg1_, long jarg2,
            IQSUserServiceEvent jarg3);

    public final static native boolean IQSUserService_SetPowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native boolean IQSUserService_SwitchUserPower(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native boolean IQSUserService_UpdateUserCustomStr(long jarg1, IQSUserService jarg1_,
            String jarg2, long jarg3);

    public final static native boolean IQSUserService_UpdateUserRawData(long jarg1, IQSUserService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSUserService_UpdateUserStoreAttribute(long jarg1, IQSUserService jarg1_,
            long jarg2, String jarg3, String jarg4);

    public final static native boolean IQSUserService_UpdateUserStoreAttributes(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3);

    public final static native long IQSUserService_WaitingRoomUserCount(long jarg1, IQSUserService jarg1_);

    public final static native void IQSUserService_change_ownership(IQSUserService obj, long cPtr, boolean take);

    public final static native void IQSUserService_director_connect(IQSUserService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native void IQSVideoStreamEvent_OnAssignVideoToHardwareResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnQueryCarouselStatusResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnQueryVideoAssignedToHardwareResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnStartCarouselResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnStopCarouselResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnVideoCommentClosed(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnVideoCommentOpened(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);

    public final static native void IQSVideoStreamEvent_OnVideoShareStarted(long jarg1, IQSVideoStreamEvent jarg1_,
            String jarg2, long jarg3, boolean jarg4);

    public final static native void IQSVideoStreamEvent_OnVideoShareStopped(long jarg1, IQSVideoStreamEvent jarg1_,
            long jarg2, boolean jarg3);

    public final static native void IQSVideoStreamEvent_OnVideoViewStarted(long jarg1, IQSVideoStreamEvent jarg1_,
            long jarg2, boolean jarg3);

    public final static native void IQSVideoStreamEvent_OnViewResolutionChangedResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, boolean jarg3);

    /**
     * Converts the address of an IQSVideoStreamEvent to the address of its base class. The two
     * addresses are not guaranteed to be equal, for example under multiple inheritance, so casting
     * the long directly would point at the wrong object.
     */
    public final static native long IQSVideoStreamEvent_SWIGUpcast(long jarg1);

    public final static native void IQSVideoStreamEvent_change_ownership(IQSVideoStreamEvent obj, long cPtr,
            boolean take);

    public final static native void IQSVideoStreamEvent_director_connect(IQSVideoStreamEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSVideoStream_ChangeShareDevice(long jarg1, IQSVideoStream jarg1_,
            String jarg2);

    public final static native boolean IQSVideoStream_ChangeViewResolution(long jarg1, IQSVideoStream jarg1_,
            long jarg2, long jarg3);

    public final static native boolean IQSVideoStream_CloseComment(long jarg1, IQSVideoStream jarg1_);

    public final static native String IQSVideoStream_GetDeviceId(long jarg1, IQSVideoStream jarg1_);

    /**
     * The comment renderer is passed as address plus wrapper so it cannot be collected during the
     * call.
     */
    public final static native boolean IQSVideoStream_OpenComment(long jarg1, IQSVideoStream jarg1_, long jarg2,
            IMemeoryRender jarg2_);

    /**
     * Gives the base-class address for an IQSVideoStream. Always use this rather than reusing the
     * derived address for base-class calls.
     */
    public final static native long IQSVideoStream_SWIGUpcast(long jarg1);

    public final static native boolean IQSVideoStream_SetVideoQualityLevelSupport(long jarg1, IQSVideoStream jarg1_,
            long jarg2);

    public final static native boolean IQSVideoStream_StartShare(long jarg1, IQSVideoStream jarg1_, String jarg2);

    /**
     * The three StartView variants differ only in trailing arguments. _0 passes both longs after
     * the renderer, _1 drops the last one and _2 drops both, so the native defaults apply to
     * whatever is left out. A Java overload has to call the variant whose argument count it
     * matches.
     */
    public final static native boolean IQSVideoStream_StartView__SWIG_0(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_, long jarg3, long jarg4);

    public final static native boolean IQSVideoStream_StartView__SWIG_1(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_, long jarg3);

    public final static native boolean IQSVideoStream_StartView__SWIG_2(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_);

    /**
     * _0 takes no extra argument and _1 takes one long, so the native default is used only when _0
     * is called.
     */
    public final static native boolean IQSVideoStream_StopShare__SWIG_0(long jarg1, IQSVideoStream jarg1_);

    public final static native boolean IQSVideoStream_StopShare__SWIG_1(long jarg1, IQSVideoStream jarg1_,
            long jarg2);

    public final static native boolean IQSVideoStream_StopView(long jarg1, IQSVideoStream jarg1_);

    public final static native boolean IQSVideoStream_UpdateRecordingVideo(long jarg1, IQSVideoStream jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSVideoStream_change_ownership(IQSVideoStream obj, long cPtr, boolean take);

    public final static native void IQSVideoStream_director_connect(IQSVideoStream obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * jarg6 and jarg6_ are the address and wrapper of the same IComment. The wrapper keeps it
     * reachable only during the call; holding it longer needs a Java reference.
     */
    public final static native void IQSWhiteboardStreamEvent_OnWhiteboardInstanceAdded(long jarg1,
            IQSWhiteboardStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6,
            IComment jarg6_);

    public final static native void IQSWhiteboardStreamEvent_OnWhiteboardInstanceRemoved(long jarg1,
            IQSWhiteboardStreamEvent jarg1_, long jarg2);

    /**
     * Gives the base-class address for an IQSWhiteboardStreamEvent, for the same reason as the
     * video event upcast.
     */
    public final static native long IQSWhiteboardStreamEvent_SWIGUpcast(long jarg1);

    public final static native void IQSWhiteboardStreamEvent_change_ownership(IQSWhiteboardStreamEvent obj,
            long cPtr, boolean take);

    public final static native void IQSWhiteboardStreamEvent_director_connect(IQSWhiteboardStreamEvent obj,
            long cPtr, boolean mem_own, boolean weak_global);

  /*
   * This file is one section of the larger meetingsdkJNI class. It holds the JNI
   * native method declarations for the whiteboard, device, team, user and video
   * engine interfaces. The other sections declare the rest of the class.
   */
    /**
     * Every long followed by a wrapper-typed argument is the address of a native object plus its
     * Java wrapper. The wrapper is passed only to keep it reachable for the whole call; otherwise
     * its cleanup could free the native object while native code is still using it.
     */
    public final static native boolean IQSWhiteboardStream_AddFigure(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, String jarg3);

    public final static native boolean IQSWhiteboardStream_AddPage(long jarg1, IQSWhiteboardStream jarg1_, int jarg2, int jarg3);

    public final static native boolean IQSWhiteboardStream_ClearPage(long jarg1, IQSWhiteboardStream jarg1_, int jarg2, int jarg3);

    public final static native boolean IQSWhiteboardStream_DelFigure(long jarg1, IQSWhiteboardStream jarg1_, long jarg2);

    /**
     * JNI native names must be distinct, so one overloaded method needs two entry points. _0 takes
     * no extra argument, and _1 takes an extra long.
     */
    public final static native long IQSWhiteboardStream_GetComment__SWIG_0(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native long IQSWhiteboardStream_GetComment__SWIG_1(long jarg1, IQSWhiteboardStream jarg1_, long jarg2);

    /**
     * Counts and indexes come back as long here. A native unsigned 32-bit value such as
     * 4,294,967,295 overflows a Java int but fits in a long.
     */
    public final static native long IQSWhiteboardStream_GetCurrentPageIndex(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native long IQSWhiteboardStream_GetNextSerial(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native long IQSWhiteboardStream_GetPageCount(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native void IQSWhiteboardStream_PushRecordData(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, int jarg7);

    public final static native void IQSWhiteboardStream_RecordUserHead(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, int jarg3, long jarg4, long jarg5, String jarg6);

    public final static native boolean IQSWhiteboardStream_RemovePage(long jarg1, IQSWhiteboardStream jarg1_, int jarg2);

    public final static native boolean IQSWhiteboardStream_ResizePage(long jarg1, IQSWhiteboardStream jarg1_, int jarg2, int jarg3, int jarg4);

    /**
     * Converts this object's address to the address of its base-class part. With multiple
     * inheritance the two can differ, so base-class calls must use this result, never the raw
     * address.
     */
    public final static native long IQSWhiteboardStream_SWIGUpcast(long jarg1);

    public final static native boolean IQSWhiteboardStream_SetMouseCursors(long jarg1, IQSWhiteboardStream jarg1_, String jarg2, String jarg3, int jarg4);

    /**
     * The Rect at jarg3 is passed with its wrapper, so it stays reachable while the record area is
     * set; jarg2 is a plain long.
     */
    public final static native void IQSWhiteboardStream_SetRecordRect(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, long jarg3, Rect jarg3_);

    public final static native boolean IQSWhiteboardStream_StartRecord(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, long jarg3);

    public final static native boolean IQSWhiteboardStream_StartShare(long jarg1, IQSWhiteboardStream jarg1_, long jarg2, long jarg3, long jarg4);

    public final static native void IQSWhiteboardStream_StopRecord(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native boolean IQSWhiteboardStream_StopShare(long jarg1, IQSWhiteboardStream jarg1_);

    public final static native boolean IQSWhiteboardStream_TurnToPage(long jarg1, IQSWhiteboardStream jarg1_, int jarg2);

    /**
     * Moves responsibility for the native object's lifetime to or from the Java wrapper, as jarg2
     * selects. The wrapper and jarg1 must refer to the same object, or ownership is recorded
     * against the wrong one.
     */
    public final static native void IQSWhiteboardStream_change_ownership(IQSWhiteboardStream jarg1_, long jarg1, boolean jarg2);

    /**
     * Links the Java wrapper to its native object so native calls on overridable methods can reach
     * the Java side. jarg2 tells whether the wrapper owns the native memory, and jarg3 whether the
     * native side holds the wrapper only weakly. Pass the same wrapper and address that belong
     * together.
     */
    public final static native void IQSWhiteboardStream_director_connect(IQSWhiteboardStream jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native long IRemoveGraphicData_GraphicID(long jarg1, IRemoveGraphicData jarg1_);

    public final static native int IRemoveGraphicData_PageID(long jarg1, IRemoveGraphicData jarg1_);

    public final static native long IRemoveGraphicData_SWIGUpcast(long jarg1);

    public final static native void IRemoveGraphicData_change_ownership(IRemoveGraphicData jarg1_, long jarg1, boolean jarg2);

    public final static native void IRemoveGraphicData_director_connect(IRemoveGraphicData jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native long IRemoveGraphicsData_Count(long jarg1, IRemoveGraphicsData jarg1_);

    public final static native long IRemoveGraphicsData_GetAt(long jarg1, IRemoveGraphicsData jarg1_, long jarg2);

    public final static native long IRemoveGraphicsData_SWIGUpcast(long jarg1);

    public final static native void IRemoveGraphicsData_change_ownership(IRemoveGraphicsData jarg1_, long jarg1, boolean jarg2);

    public final static native void IRemoveGraphicsData_director_connect(IRemoveGraphicsData jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native String ISavePageData_FileName(long jarg1, ISavePageData jarg1_);

    public final static native int ISavePageData_PageID(long jarg1, ISavePageData jarg1_);

    public final static native long ISavePageData_SWIGUpcast(long jarg1);

    public final static native void ISavePageData_change_ownership(ISavePageData jarg1_, long jarg1, boolean jarg2);

    public final static native void ISavePageData_director_connect(ISavePageData jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native void ISpeakerDeviceMgrEvent_change_ownership(ISpeakerDeviceMgrEvent jarg1_, long jarg1, boolean jarg2);

    public final static native void ISpeakerDeviceMgrEvent_director_connect(ISpeakerDeviceMgrEvent jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native void ISpeakerDeviceMgrEvent_OnDeviceAdded(long jarg1, ISpeakerDeviceMgrEvent jarg1_, String jarg2);

    public final static native void ISpeakerDeviceMgrEvent_OnDeviceRemoved(long jarg1, ISpeakerDeviceMgrEvent jarg1_, String jarg2);

    public final static native void ISpeakerDeviceMgrEvent_OnErrorCodeReport(long jarg1, ISpeakerDeviceMgrEvent jarg1_, long jarg2);

    public final static native void ISpeakerDeviceMgrEvent_OnRealtimeVolumeReport(long jarg1, ISpeakerDeviceMgrEvent jarg1_, long jarg2);

    public final static native void ISpeakerDeviceMgrEvent_OnSysCurrentSpeakerChanged(long jarg1, ISpeakerDeviceMgrEvent jarg1_, String jarg2, String jarg3);

    public final static native void ISpeakerDeviceMgrEvent_OnVolumeReport(long jarg1, ISpeakerDeviceMgrEvent jarg1_, long jarg2);

    public final static native long ISpeakerDeviceMgr_Count(long jarg1, ISpeakerDeviceMgr jarg1_);

    /**
     * JNI binds each declaration to an exported native function by class and method name, with
     * each underscore escaped as "_1". Keep the name exactly as written, including the spelling
     * Destory, or the call throws UnsatisfiedLinkError. Keep the parameter list exactly as the
     * native function reads it too.
     */
    public final static native void ISpeakerDeviceMgr_Destory(long jarg1, ISpeakerDeviceMgr jarg1_);

    public final static native boolean ISpeakerDeviceMgr_FindDevice(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    public final static native String ISpeakerDeviceMgr_GetCurrentDevice(long jarg1, ISpeakerDeviceMgr jarg1_);

    public final static native String ISpeakerDeviceMgr_GetDeviceID(long jarg1, ISpeakerDeviceMgr jarg1_, long jarg2);

    public final static native String ISpeakerDeviceMgr_GetDeviceName(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    public final static native String ISpeakerDeviceMgr_GetSysCurrentDevice(long jarg1, ISpeakerDeviceMgr jarg1_);

    public final static native String ISpeakerDeviceMgr_GetTopologyId(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    public final static native int ISpeakerDeviceMgr_GetVolume(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    public final static native boolean ISpeakerDeviceMgr_IsOccupied(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    public final static native boolean ISpeakerDeviceMgr_ResetDefaultDevice(long jarg1, ISpeakerDeviceMgr jarg1_);

    public final static native boolean ISpeakerDeviceMgr_SetDefaultDevice(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2);

    /**
     * The event object goes by address and by wrapper. Only the address reaches native code, and
     * the wrapper keeps the object reachable only for the duration of this call.
     */
    public final static native void ISpeakerDeviceMgr_SetEvent(long jarg1, ISpeakerDeviceMgr jarg1_, long jarg2, ISpeakerDeviceMgrEvent jarg2_);

    /**
     * SetVoeBase takes a bare long with no wrapper beside it, so nothing in this call keeps the
     * object at jarg2 reachable; the caller must keep it alive.
     */
    public final static native void ISpeakerDeviceMgr_SetVoeBase(long jarg1, ISpeakerDeviceMgr jarg1_, long jarg2);

    public final static native boolean ISpeakerDeviceMgr_SetVolume(long jarg1, ISpeakerDeviceMgr jarg1_, String jarg2, long jarg3);

    public final static native void ISpeakerDeviceMgr_change_ownership(ISpeakerDeviceMgr jarg1_, long jarg1, boolean jarg2);

    public final static native void ISpeakerDeviceMgr_director_connect(ISpeakerDeviceMgr jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native void ITeamMgrEvent_OnAcceptUserInviteReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2);

    public final static native void ITeamMgrEvent_OnAssignUserToTeamReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3);

    public final static native void ITeamMgrEvent_OnIgnoreUserInviteReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2);

    public final static native void ITeamMgrEvent_OnInviteUserToTeamReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3);

    public final static native void ITeamMgrEvent_OnJoinTeamFailed(long jarg1, ITeamMgrEvent jarg1_, long jarg2);

    public final static native void ITeamMgrEvent_OnJoinTeamSucceed(long jarg1, ITeamMgrEvent jarg1_);

    public final static native void ITeamMgrEvent_OnLeaveTeamFailed(long jarg1, ITeamMgrEvent jarg1_, long jarg2);

    public final static native void ITeamMgrEvent_OnLeaveTeamSucceed(long jarg1, ITeamMgrEvent jarg1_);

    /**
     * The properties event comes with its wrapper so it stays reachable during the call; jarg2 is
     * passed as a plain long.
     */
    public final static native void ITeamMgrEvent_OnMainUserPropertiesChanged(long jarg1, ITeamMgrEvent jarg1_, long jarg2, long jarg3, IUserPropertiesEvent jarg3_);

    public final static native void ITeamMgrEvent_OnRemoveUserFromTeamReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3);

    public final static native void ITeamMgrEvent_OnStartTeamsFailed(long jarg1, ITeamMgrEvent jarg1_, int jarg2);

    public final static native void ITeamMgrEvent_OnStartTeamsSucceed(long jarg1, ITeamMgrEvent jarg1_);

    public final static native void ITeamMgrEvent_OnStopTeamsFailed(long jarg1, ITeamMgrEvent jarg1_);

    public final static native void ITeamMgrEvent_OnStopTeamsSucceed(long jarg1, ITeamMgrEvent jarg1_);

    public final static native void ITeamMgrEvent_OnSwitchAssignedUserToTeamReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3, String jarg4);

    public final static native void ITeamMgrEvent_OnTeamChatMessageReceived(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3);

    public final static native void ITeamMgrEvent_OnTeamsInfoChanged(long jarg1, ITeamMgrEvent jarg1_, long jarg2, TeamsInfo jarg2_);

    public final static native void ITeamMgrEvent_OnTeamsStatusChanged(long jarg1, ITeamMgrEvent jarg1_, int jarg2);

    /**
     * The joining user is passed by address with its IUser wrapper. The team is identified by the
     * trailing String.
     */
    public final static native void ITeamMgrEvent_OnUserJoinedTeam(long jarg1, ITeamMgrEvent jarg1_, long jarg2, IUser jarg2_, String jarg3);

    public final static native void ITeamMgrEvent_OnUserLeaveMeeting(long jarg1, ITeamMgrEvent jarg1_, long jarg2);

    public final static native void ITeamMgrEvent_OnUserLeftTeam(long jarg1, ITeamMgrEvent jarg1_, long jarg2, String jarg3);

    public final static native int IUndoInfo_PageId(long jarg1, IUndoInfo jarg1_);

    public final static native long IUndoInfo_SWIGUpcast(long jarg1);

    public final static native void IUndoInfo_change_ownership(IUndoInfo jarg1_, long jarg1, boolean jarg2);

    public final static native void IUndoInfo_director_connect(IUndoInfo jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native long IUserData_SWIGUpcast(long jarg1);

    public final static native long IUserData_UserID(long jarg1, IUserData jarg1_);

    public final static native void IUserData_change_ownership(IUserData jarg1_, long jarg1, boolean jarg2);

    public final static native void IUserData_director_connect(IUserData jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native long IUserPropertiesEvent_Count(long jarg1, IUserPropertiesEvent jarg1_);

    public final static native long IUserPropertiesEvent_GetAt(long jarg1, IUserPropertiesEvent jarg1_, long jarg2);

    /**
     * Old and new values are each passed as an address with its wrapper, so both VariantValue
     * objects stay reachable while the native side inserts them.
     */
    public final static native void IUserPropertiesEvent_InsertValue(long jarg1, IUserPropertiesEvent jarg1_, String jarg2, long jarg3, VariantValue jarg3_, long jarg4, VariantValue jarg4_);

    public final static native long IUserPropertiesEvent_UpdateInfo_m_pNewValue_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_);

    public final static native void IUserPropertiesEvent_UpdateInfo_m_pNewValue_set(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_, long jarg2, VariantValue jarg2_);

    public final static native long IUserPropertiesEvent_UpdateInfo_m_pOldValue_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_);

    public final static native void IUserPropertiesEvent_UpdateInfo_m_pOldValue_set(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_, long jarg2, VariantValue jarg2_);

    public final static native String IUserPropertiesEvent_UpdateInfo_m_pPropertyName_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_);

    public final static native void IUserPropertiesEvent_UpdateInfo_m_pPropertyName_set(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_, String jarg2);

    public final static native void IUserPropertiesEvent_change_ownership(IUserPropertiesEvent jarg1_, long jarg1, boolean jarg2);

    public final static native void IUserPropertiesEvent_director_connect(IUserPropertiesEvent jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    /**
     * The vector functions take the vector's bare address with no wrapper, so the caller must keep
     * that vector alive across each call. The added IUser still travels with its wrapper.
     */
    public final static native void IUserVector_Add(long jarg1, long jarg2, IUser jarg2_);

    public final static native long IUserVector_CreateVector();

    /**
     * The index is an int while Size returns a long, so positions above Integer.MAX_VALUE cannot
     * be reached through this call.
     */
    public final static native long IUserVector_Get(long jarg1, int jarg2);

    public final static native long IUserVector_Size(long jarg1);

    public final static native long IUser_AllPropertys(long jarg1, IUser jarg1_);

    public final static native long IUser_ClientVersion(long jarg1, IUser jarg1_);

    public final static native String IUser_Email(long jarg1, IUser jarg1_);

    public final static native int IUser_GetClientType(long jarg1, IUser jarg1_);

    /**
     * The result is written into the VariantValue at jarg3. Its wrapper is passed alongside so
     * that object stays alive while native code fills it.
     */
    public final static native boolean IUser_GetPropertyValue(long jarg1, IUser jarg1_, String jarg2, long jarg3, VariantValue jarg3_);

    public final static native long IUser_ID(long jarg1, IUser jarg1_);

    public final static native String IUser_Name(long jarg1, IUser jarg1_);

    public final static native String IUser_Phone(long jarg1, IUser jarg1_);

    public final static native long IUser_Roles(long jarg1, IUser jarg1_);

    public final static native int IUser_Type(long jarg1, IUser jarg1_);

    public final static native void IVideoDeviceMgrEvent_OnDeviceAdded(long jarg1, IVideoDeviceMgrEvent jarg1_, String jarg2);

    public final static native void IVideoDeviceMgrEvent_OnDeviceRemoved(long jarg1, IVideoDeviceMgrEvent jarg1_, String jarg2);

    public final static native void IVideoDeviceMgrEvent_OnDeviceStatusChanged(long jarg1, IVideoDeviceMgrEvent jarg1_, String jarg2, long jarg3, int jarg4);

    public final static native void IVideoDeviceMgrEvent_change_ownership(IVideoDeviceMgrEvent jarg1_, long jarg1, boolean jarg2);

    public final static native void IVideoDeviceMgrEvent_director_connect(IVideoDeviceMgrEvent jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native long IVideoDeviceMgr_Count(long jarg1, IVideoDeviceMgr jarg1_);

    public final static native void IVideoDeviceMgr_Destory(long jarg1, IVideoDeviceMgr jarg1_);

    public final static native long IVideoDeviceMgr_FindDevice(long jarg1, IVideoDeviceMgr jarg1_, String jarg2);

    public final static native boolean IVideoDeviceMgr_GetCameraPermission(long jarg1, IVideoDeviceMgr jarg1_);

    public final static native String IVideoDeviceMgr_GetCurrentDevice(long jarg1, IVideoDeviceMgr jarg1_);

    public final static native long IVideoDeviceMgr_GetDevice(long jarg1, IVideoDeviceMgr jarg1_, long jarg2);

    public final static native boolean IVideoDeviceMgr_IsSupportMultiVideoShare(long jarg1, IVideoDeviceMgr jarg1_);

    public final static native boolean IVideoDeviceMgr_SetDefaultDevice(long jarg1, IVideoDeviceMgr jarg1_, String jarg2);

    public final static native void IVideoDeviceMgr_SetEvent(long jarg1, IVideoDeviceMgr jarg1_, long jarg2, IVideoDeviceMgrEvent jarg2_);

    public final static native void IVideoDeviceMgr_change_ownership(IVideoDeviceMgr jarg1_, long jarg1, boolean jarg2);

    public final static native void IVideoDeviceMgr_director_connect(IVideoDeviceMgr jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native String IVideoDevice_DeviceID(long jarg1, IVideoDevice jarg1_);

    public final static native String IVideoDevice_DisplayName(long jarg1, IVideoDevice jarg1_);

    public final static native boolean IVideoDevice_GetOptimumCapability(long jarg1, IVideoDevice jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);

    public final static native boolean IVideoDevice_GetResolution(long jarg1, IVideoDevice jarg1_, long jarg2, long jarg3, long jarg4);

    public final static native boolean IVideoDevice_IsOccupied(long jarg1, IVideoDevice jarg1_);

    public final static native long IVideoDevice_ResolutionCount(long jarg1, IVideoDevice jarg1_);

    public final static native void IVideoDevice_change_ownership(IVideoDevice jarg1_, long jarg1, boolean jarg2);

    public final static native void IVideoDevice_director_connect(IVideoDevice jarg1_, long jarg1, boolean jarg2, boolean jarg3);

    public final static native boolean IVideoEngine_CameraOrientationChangeNotify(long jarg1, IVideoEngine jarg1_, String jarg2, int jarg3);

    public final static native boolean IVideoEngine_CaptureDevice(long jarg1, IVideoEngine jarg1_, String jarg2);

    public final static native boolean IVideoEngine_ChangePreview(long jarg1, IVideoEngine jarg1_, String jarg2, String jarg3);

    public final static native boolean IVideoEngine_ChangeShareDevice(long jarg1, IVideoEngine jarg1_, String jarg2, String jarg3);

    public final static native void IVideoEngine_Destroy(long jarg1, IVideoEngine jarg1_);

    public final static native long IVideoEngine_DeviceMgr(long jarg1, IVideoEngine jarg1_);

    public final static native int IVideoEngine_EnableBeauty(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7);

    public final static native int IVideoEngine_EnableBlur(long jarg1, IVideoEngine jarg1_, boolean jarg2);

    public final static native int IVideoEngine_EnableFaceMask(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, int jarg4);

    public final static native int IVideoEngine_EnableGesture(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, int jarg4);

    public final static native int IVideoEngine_EnableGreenBackground(long jarg1, IVideoEngine jarg1_, boolean jarg2, int jarg3, int jarg4, int jarg5, String jarg6, int jarg7);

    public final static native void IVideoEngine_EnablePreviewResolution(long jarg1, IVideoEngine jarg1_, boolean jarg2);

    public final static native int IVideoEngine_EnablePropSticker(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, int jarg4);

    public final static native int IVideoEngine_EnableVideoDecorate(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, int jarg4);

    public final static native int IVideoEngine_EnableVirtualBg(long jarg1, IVideoEngine jarg1_, boolean jarg2, String jarg3, int jarg4);

    public final static native int IVideoEngine_GetCodecFrameNum(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3);

    public final static native int IVideoEngine_GetRenderFrameNum(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3);

    public final static native int IVideoEngine_GetVideoCatonTime(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3);

    public final static native boolean IVideoEngine_InsertKeyFrameProc(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3, long jarg4);

    /**
     * IsShartup keeps this spelling because the name is part of the linked native symbol;
     * correcting it here alone breaks the binding.
     */
    public final static native boolean IVideoEngine_IsShartup(long jarg1, IVideoEngine jarg1_);

    public final static native boolean IVideoEngine_MirrorPreviewRender(long jarg1, IVideoEngine jarg1_, String jarg2, boolean jarg3, boolean jarg4);

    public final static native boolean IVideoEngine_PauseVideo(long jarg1, IVideoEngine jarg1_, String jarg2);

    public final static native boolean IVideoEngine_PlayVideo(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3, long jarg4);

    public final static native boolean IVideoEngine_ResetDevice(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3, long jarg4);

    /**
     * The two ResetRenderWindow overloads differ only in jarg2: _0 names the target by String, _1
     * by long. Both pass the memory render together with its wrapper.
     */
    public final static native boolean IVideoEngine_ResetRenderWindow__SWIG_0(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3, IMemeoryRender jarg3_, int jarg4);

    public final static native boolean IVideoEngine_ResetRenderWindow__SWIG_1(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3, IMemeoryRender jarg3_, int jarg4);

    public final static native boolean IVideoEngine_ResumeVideo(long jarg1, IVideoEngine jarg1_, String jarg2);

    public final static native int IVideoEngine_SetAiResPath(long jarg1, IVideoEngine jarg1_, String jarg2);

    public final static native boolean IVideoEngine_SetConfigFile(long jarg1, IVideoEngine jarg1_, String jarg2);

    public final static native void IVideoEngine_SetEvent(long jarg1, IVideoEngine jarg1_, long jarg2, IVideoDeviceMgrEvent jarg2_);

    public final static native boolean IVideoEngine_SetPreviewResolution(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3);

    public final static native void IVideoEngine_SetRotationForTransform(long jarg1, IVideoEngine jarg1_, int jarg2);

    /**
     * The share config goes by address with its VideoEngineConf wrapper, so the config stays
     * reachable while the codec is set.
     */
    public final static native boolean IVideoEngine_SetShareCodec(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3, VideoEngineConf jarg3_);

    public final static native void IVideoEngine_SetVideoQualityLevelSupport(long jarg1, IVideoEngine jarg1_, int jarg2);

    /**
     * The view config travels with its wrapper, while jarg2 is a plain long with no wrapper
     * attached.
     */
    public final static native boolean IVideoEngine_SetViewCodec(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3, VideoEngineConf jarg3_);

    public final static native void IVideoEngine_Shutdown(long jarg1, IVideoEngine jarg1_);

    public final static native long IVideoEngine_SmartDeviceMgr(long jarg1, IVideoEngine jarg1_);

    /**
     * StartPreview passes the memory render at jarg3 and the config at jarg5 each with its
     * wrapper. jarg4 is a bare long with none, so whatever it addresses must be kept alive by the
     * caller.
     */
    public final static native int IVideoEngine_StartPreview(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3, IMemeoryRender jarg3_, long jarg4, long jarg5, VideoEngineConf jarg5_, int jarg6);

    public final static native boolean IVideoEngine_StartShare(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3, VideoEngineConf jarg3_);

  /*
   * This file holds one section of the meetingsdkJNI class. The section declares native JNI
   * bindings for video engine, virtual view, watermark, phone list, rectangle, point, team,
   * user and enum-value entry points. The other sections hold the rest of the class.
   */
  /**
   * Each instance-style binding takes the native address as a long, followed by the Java proxy
   * that wraps it. Passing the proxy keeps the wrapper reachable for the whole call, so the
   * garbage collector cannot reclaim it and free the native object while native code still uses
   * the address. Every method here is bound on first call and throws UnsatisfiedLinkError if the
   * native library has not been loaded into the JVM.
   */
  public final static native boolean IVideoEngine_Startup(long jarg1, IVideoEngine jarg1_, String jarg2, long jarg3);

  /**
   * VideoEngineConf and IMemeoryRender are passed in the same way as the engine itself: each
   * native address comes right before its Java proxy.
   */
  public final static native boolean IVideoEngine_StartView(long jarg1, IVideoEngine jarg1_, long jarg2, long jarg3, VideoEngineConf jarg4, long jarg5, IMemeoryRender jarg6, int jarg7, long jarg8, boolean jarg9);

  public final static native boolean IVideoEngine_StopView(long jarg1, IVideoEngine jarg1_, long jarg2);

  public final static native boolean IVideoEngine_TransformPreview(long jarg1, IVideoEngine jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);

  public final static native boolean IVideoEngine_StopPreview(long jarg1, IVideoEngine jarg1_, String jarg2);

  public final static native boolean IVideoEngine_StopShare(long jarg1, IVideoEngine jarg1_, String jarg2);

  /**
   * The flag decides whether native code or the Java proxy owns and frees the native object. The
   * kind of JNI reference the native side keeps to this Java object changes along with it.
   */
  public final static native void IVideoEngine_change_ownership(IVideoEngine jarg1, long jarg2, boolean jarg3);

  /**
   * Binds this Java object to the native object at jarg2 so that native virtual calls reach the
   * Java overrides. It has to run before the native side fires any callback. The two flags set
   * native memory ownership and whether the stored JNI reference is weak.
   */
  public final static native void IVideoEngine_director_connect(IVideoEngine jarg1, long jarg2, boolean jarg3, boolean jarg4);

  public final static native void IVirtualViewEvent_OnMouseCursorChanged(long jarg1, IVirtualViewEvent jarg1_, long jarg2, long jarg3, Size jarg4, long jarg5, Point jarg6);

  public final static native void IVirtualViewEvent_OnLaserPointChanged(long jarg1, IVirtualViewEvent jarg1_, long jarg2, Point jarg3);

  public final static native void IVirtualViewEvent_OnBackgroundFrameChanged(long jarg1, IVirtualViewEvent jarg1_, long jarg2, Rect jarg3);

  public final static native void IVirtualViewEvent_OnGraphicRequestDelete(long jarg1, IVirtualViewEvent jarg1_, long jarg2);

  public final static native void IVirtualViewEvent_OnCurveGraphicCreated(long jarg1, IVirtualViewEvent jarg1_, long jarg2, Color jarg3, long jarg4, long jarg5, Point jarg6, long jarg7);

  public final static native void IVirtualViewEvent_OnResetScale(long jarg1, IVirtualViewEvent jarg1_);

  public final static native void IVirtualViewEvent_OnNotifyDisplay(long jarg1, IVirtualViewEvent jarg1_, long jarg2, Rect jarg3);

  public final static native void IVirtualViewEvent_change_ownership(IVirtualViewEvent jarg1, long jarg2, boolean jarg3);

  public final static native void IVirtualViewEvent_director_connect(IVirtualViewEvent jarg1, long jarg2, boolean jarg3, boolean jarg4);

  public final static native String IWatermarkContent_Content(long jarg1, IWatermarkContent jarg1_);

  /**
   * Turns an address of the derived native type into an address of its base type. Under C++
   * multiple inheritance the two addresses can differ, so a raw long must go through this call
   * before it is used as the base type.
   */
  public final static native long IWatermarkContent_SWIGUpcast(long jarg1);

  public final static native void IWatermarkContent_change_ownership(IWatermarkContent jarg1, long jarg2, boolean jarg3);

  public final static native void IWatermarkContent_director_connect(IWatermarkContent jarg1, long jarg2, boolean jarg3, boolean jarg4);

  public final static native float IWatermarkParam_Angle(long jarg1, IWatermarkParam jarg1_);

  public final static native long IWatermarkParam_ColumnSpace(long jarg1, IWatermarkParam jarg1_);

  public final static native long IWatermarkParam_LineSpace(long jarg1, IWatermarkParam jarg1_);

  public final static native long IWatermarkParam_Color(long jarg1, IWatermarkParam jarg1_);

  public final static native long IWatermarkParam_FontSize(long jarg1, IWatermarkParam jarg1_);

  public final static native String IWatermarkParam_FontName(long jarg1, IWatermarkParam jarg1_);

  public final static native long IWatermarkParam_SWIGUpcast(long jarg1);

  public final static native void IWatermarkParam_change_ownership(IWatermarkParam jarg1, long jarg2, boolean jarg3);

  public final static native void IWatermarkParam_director_connect(IWatermarkParam jarg1, long jarg2, boolean jarg3, boolean jarg4);

  public final static native long PhoneInfoList_Count(long jarg1, PhoneInfoList jarg1_);

  /**
   * The __SWIG_0 and __SWIG_1 suffixes tell apart two overloads of one native Add. This overload
   * takes the entry as separate values, and the one below takes a PhoneInfo.
   */
  public final static native void PhoneInfoList_Add__SWIG_0(long jarg1, PhoneInfoList jarg1_, long jarg2, String jarg3, String jarg4);

  public final static native void PhoneInfoList_Remove(long jarg1, PhoneInfoList jarg1_, long jarg2);

  public final static native long PhoneInfoList_ID(long jarg1, PhoneInfoList jarg1_, long jarg2);

  public final static native String PhoneInfoList_PhoneNumber(long jarg1, PhoneInfoList jarg1_, long jarg2);

  public final static native String PhoneInfoList_UserName(long jarg1, PhoneInfoList jarg1_, long jarg2);

  public final static native long PhoneInfoList_Cast(long jarg1, PhoneInfoList jarg1_);

  public final static native void PhoneInfoList_Add__SWIG_1(long jarg1, PhoneInfoList jarg1_, long jarg2, PhoneInfo jarg3);

  public final static native long PhoneInfoList_SWIGUpcast(long jarg1);

  public final static native String PhoneInfo_phone_get(long jarg1, PhoneInfo jarg1_);

  public final static native void PhoneInfo_phone_set(long jarg1, PhoneInfo jarg1_, String jarg2);

  public final static native String PhoneInfo_name_get(long jarg1, PhoneInfo jarg1_);

  public final static native void PhoneInfo_name_set(long jarg1, PhoneInfo jarg1_, String jarg2);

  public final static native long PhoneInfo_id_get(long jarg1, PhoneInfo jarg1_);

  public final static native void PhoneInfo_id_set(long jarg1, PhoneInfo jarg1_, long jarg2);

  /**
   * Takes x and y as plain ints, so adding an entry needs no Point object.
   */
  public final static native void PointVector_Add(long jarg1, int jarg2, int jarg3);

  public final static native long PointVector_CreateVector();

  public final static native int Point_m_x_get(long jarg1, Point jarg1_);

  public final static native void Point_m_x_set(long jarg1, Point jarg1_, int jarg2);

  public final static native int Point_m_y_get(long jarg1, Point jarg1_);

  public final static native void Point_m_y_set(long jarg1, Point jarg1_, int jarg2);

  /**
   * Java bytes are signed while unsigned char holds 0 to 255, so the bits carry over unchanged.
   * Byte -1 reaches native code as 255, and byte -128 as 128.
   */
  public final static native long PointerHelper_UnsignedChar4ByteArray(byte[] jarg1);

  public final static native long PointerHelper_Pointer4UnsignedChar(long jarg1);

  /**
   * Enum values are read from native code instead of being written as Java literals. A change to a
   * native enum value therefore needs no Java edit, and code should compare against these getters
   * rather than against copied numbers.
   */
  public final static native int QSDeviceType_none_get();

  public final static native int QSDeviceType_smart_get();

  public final static native int QSDeviceType_microphone_get();

  public final static native int QSDeviceType_camera_get();

  public final static native int QSDeviceType_speaker_get();

  public final static native int QSDeviceType_rtmp_get();

  public final static native int QSStreamType_none_get();

  public final static native int QSStreamType_audio_get();

  public final static native int QSStreamType_video_get();

  public final static native int QSStreamType_whiteboard_get();

  public final static native int QSStreamType_desktop_get();

  public final static native int QSStreamType_desktop_rtmp_get();

  public final static native long RectPoint_GetFormatedRect(long jarg1, RectPoint jarg1_, long jarg2, RectPoint jarg2_);

  public final static native boolean RectPoint_IsPointInRect(long jarg1, RectPoint jarg1_, int jarg2, int jarg3);

  public final static native boolean RectPoint_IsEmpty(long jarg1, RectPoint jarg1_);

  public final static native int RectPoint_width(long jarg1, RectPoint jarg1_);

  public final static native int RectPoint_height(long jarg1, RectPoint jarg1_);

  public final static native int RectPoint_left_get(long jarg1, RectPoint jarg1_);

  public final static native void RectPoint_left_set(long jarg1, RectPoint jarg1_, int jarg2);

  public final static native int RectPoint_right_get(long jarg1, RectPoint jarg1_);

  public final static native void RectPoint_right_set(long jarg1, RectPoint jarg1_, int jarg2);

  public final static native int RectPoint_top_get(long jarg1, RectPoint jarg1_);

  public final static native void RectPoint_top_set(long jarg1, RectPoint jarg1_, int jarg2);

  public final static native int RectPoint_bottom_get(long jarg1, RectPoint jarg1_);

  public final static native void RectPoint_bottom_set(long jarg1, RectPoint jarg1_, int jarg2);

  public final static native boolean ReferenceHelper_Value4BOOL(long jarg1);

  /**
   * UINT16 comes back as int because 65535 does not fit in short, whose maximum is 32767. INT16
   * below stays short.
   */
  public final static native int ReferenceHelper_Value4UINT16(long jarg1);

  public final static native short ReferenceHelper_Value4INT16(long jarg1);

  public final static native String ReferenceHelper_Value4String(long jarg1);

  /**
   * UINT32 comes back as long because int tops out at 2147483647. A native 4294967295 arrives as
   * 4294967295L, and casting it to int would give -1.
   */
  public final static native long ReferenceHelper_Value4UINT32(long jarg1);

  /**
   * Only 0 to 65535 can be represented in the native UINT16.
   */
  public final static native void ReferenceHelper_AssignUINT16(long jarg1, int jarg2);

  public final static native void ReferenceHelper_AssignINT16(long jarg1, short jarg2);

  public final static native void ReferenceHelper_AssignBOOL(long jarg1, boolean jarg2);

  /**
   * Same widening as above: pass 0 to 4294967295 in the long.
   */
  public final static native void ReferenceHelper_AssignUINT32(long jarg1, long jarg2);

  /**
   * Returns the address of a native string built from jarg1. Release it with DeleteString once no
   * native call needs it any more.
   */
  public final static native long ReferenceHelper_CreateString__SWIG_0(String jarg1);

  public final static native long ReferenceHelper_CreateString__SWIG_1();

  public final static native long ReferenceHelper_CreateBOOL();

  public final static native long ReferenceHelper_CreateUINT16();

  /**
   * Pass only an address returned by CreateUINT16, and pass it once. The address must not be read
   * or assigned afterwards.
   */
  public final static native void ReferenceHelper_DeleteUINT16(long jarg1);

  public final static native long ReferenceHelper_CreateINT16();

  /**
   * Same rule for INT16: pass only an address from CreateINT16, and pass it once.
   */
  public final static native void ReferenceHelper_DeleteINT16(long jarg1);

  public final static native long ReferenceHelper_CreateUINT32();

  public final static native void ReferenceHelper_DeleteString(long jarg1);

  /**
   * Rect keeps an origin plus a size in m_nLeft, m_nTop, m_uWidth and m_uHeight, while RectPoint
   * keeps four edges. FromRectPoint fills a Rect from the edge form.
   */
  public final static native int Rect_m_nLeft_get(long jarg1, Rect jarg1_);

  public final static native void Rect_m_nLeft_set(long jarg1, Rect jarg1_, int jarg2);

  public final static native int Rect_m_nTop_get(long jarg1, Rect jarg1_);

  public final static native void Rect_m_nTop_set(long jarg1, Rect jarg1_, int jarg2);

  public final static native int Rect_m_uWidth_get(long jarg1, Rect jarg1_);

  public final static native void Rect_m_uWidth_set(long jarg1, Rect jarg1_, int jarg2);

  public final static native int Rect_m_uHeight_get(long jarg1, Rect jarg1_);

  public final static native void Rect_m_uHeight_set(long jarg1, Rect jarg1_, int jarg2);

  public final static native void Rect_Clear(long jarg1, Rect jarg1_);

  public final static native void Rect_FromRectPoint(long jarg1, Rect jarg1_, long jarg2, RectPoint jarg2_);

  public final static native boolean Rect_PointInRect(long jarg1, Rect jarg1_, long jarg2, Point jarg2_);

  public final static native long Rect_ToRect(long jarg1, Rect jarg1_);

  /**
   * Native result codes. Compare results against these values rather than assuming 0 and 1.
   */
  public final static native int SDK_RET_FALSE_get();

  public final static native int SDK_RET_TRUE_get();

  public final static native int SOCKET_ERROR_get();

  public final static native int ServiceType_service_meeting_get();

  public final static native int ServiceType_service_chat_get();

  public final static native int ServiceType_service_whiteboard_get();

  public final static native int ServiceType_service_document_get();

  public final static native int ServiceType_service_desktop_get();

  public final static native int ServiceType_service_video_get();

  public final static native int ServiceType_service_audio_get();

  public final static native int ServiceType_service_unifed_collection_get();

  public final static native int ServiceType_service_live_get();

  public final static native int Size_m_width_get(long jarg1, Size jarg1_);

  public final static native void Size_m_width_set(long jarg1, Size jarg1_, int jarg2);

  public final static native int Size_m_height_get(long jarg1, Size jarg1_);

  public final static native void Size_m_height_set(long jarg1, Size jarg1_, int jarg2);

  /**
   * Returns a native map address. DeleteMap frees it, and MapAdd must not be called on it after
   * that.
   */
  public final static native long String2Map_CreateMap();

  public final static native void String2Map_MapAdd(long jarg1, String jarg2, String jarg3);

  public final static native void String2Map_DeleteMap(long jarg1);

  /**
   * The returned wide string lives in native memory until DeleteWChar is called on it.
   */
  public final static native long StringHelper_CreateWChar(String jarg1);

  public final static native void StringHelper_DeleteWChar(long jarg1);

  public final static native long StringHelper_JNIString2WChar(String jarg1);

  public final static native String StringHelper_WChar2JNIString(long jarg1);

  public final static native void StringVector_Add(long jarg1, String jarg2);

  /**
   * The returned vector address stays valid until StringVector_DeleteVector is called on it.
   */
  public final static native long StringVector_CreateVector();

  public final static native void StringVector_DeleteVector(long jarg1);

  public final static native void TeamInfoVector_Add(long jarg1, long jarg2, TeamInfo jarg2_);

  public final static native long TeamInfoVector_CreateVector();

  public final static native long TeamInfoVector_Size(long jarg1);

  /**
   * The index is an int while Size returns a long. Keep indexes within 0 to Size-1.
   */
  public final static native long TeamInfoVector_Get(long jarg1, int jarg2);

  public final static native String TeamInfo_m_strTeamID_get(long jarg1, TeamInfo jarg1_);

  public final static native void TeamInfo_m_strTeamID_set(long jarg1, TeamInfo jarg1_, String jarg2);

  public final static native String TeamInfo_m_strTeamName_get(long jarg1, TeamInfo jarg1_);

  public final static native void TeamInfo_m_strTeamName_set(long jarg1, TeamInfo jarg1_, String jarg2);

  public final static native long TeamInfo_userIds_get(long jarg1, TeamInfo jarg1_);

  public final static native void TeamInfo_userIds_set(long jarg1, TeamInfo jarg1_, long jarg2);

  public final static native long TeamInfo_tempUserIds_get(long jarg1, TeamInfo jarg1_);

  public final static native void TeamInfo_tempUserIds_set(long jarg1, TeamInfo jarg1_, long jarg2);

  public final static native int TeamMgrError_unknown_get();

  public final static native int TeamMgrError_null_pointer_get();

  public final static native int TeamUserStatus_unknown_get();

  public final static native int TeamUserStatus_unassigned_get();

  public final static native int TeamUserStatus_assigned_not_join_get();

  public final static native int TeamUserStatus_in_team_get();

  public final static native long TeamsInfo_m_teamsInfo_get(long jarg1, TeamsInfo jarg1_);

  public final static native void TeamsInfo_m_teamsInfo_set(long jarg1, TeamsInfo jarg1_, long jarg2);

  public final static native long TeamsInfo_m_teamsProperty_get(long jarg1, TeamsInfo jarg1_);

  public final static native void TeamsInfo_m_teamsProperty_set(long jarg1, TeamsInfo jarg1_, long jarg2, TeamsProperty jarg2_);

  public final static native long TeamsProperty_m_teamsNumber_get(long jarg1, TeamsProperty jarg1_);

  public final static native void TeamsProperty_m_teamsNumber_set(long jarg1, TeamsProperty jarg1_, long jarg2);

  public final static native int TeamsProperty_m_teamsType_get(long jarg1, TeamsProperty jarg1_);

  public final static native void TeamsProperty_m_teamsType_set(long jarg1, TeamsProperty jarg1_, int jarg2);

  public final static native long TeamsProperty_m_teamsSetting_get(long jarg1, TeamsProperty jarg1_);

  public final static native void TeamsProperty_m_teamsSetting_set(long jarg1, TeamsProperty jarg1_, long jarg2, TeamsSettings jarg2_);

  public final static native long TeamsSettings_allowReturnToMainMeeting_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_allowReturnToMainMeeting_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_allowNotJoinGroupMeeting_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_allowNotJoinGroupMeeting_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_notifyTimeOfEndOpen_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_notifyTimeOfEndOpen_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_notifyTimeOfEnd_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_notifyTimeOfEnd_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_groupMeetingdurationOpen_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_groupMeetingdurationOpen_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_groupMeetingduration_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_groupMeetingduration_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_custdownOfEndOpen_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_custdownOfEndOpen_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native long TeamsSettings_custdownOfEnd_get(long jarg1, TeamsSettings jarg1_);

  public final static native void TeamsSettings_custdownOfEnd_set(long jarg1, TeamsSettings jarg1_, long jarg2);

  public final static native int TeamsState_closeWait_get();

  public final static native int TeamsState_close_get();

  public final static native int TeamsState_open_get();

  public final static native int TeamsStatus_m_status_get(long jarg1, TeamsStatus jarg1_);

  public final static native void TeamsStatus_m_status_set(long jarg1, TeamsStatus jarg1_, int jarg2);

  public final static native long TeamsStatus_m_uOperatorId_get(long jarg1, TeamsStatus jarg1_);

  public final static native void TeamsStatus_m_uOperatorId_set(long jarg1, TeamsStatus jarg1_, long jarg2);

  public final static native String TeamsStatus_m_strTimeStamp_get(long jarg1, TeamsStatus jarg1_);

  public final static native void TeamsStatus_m_strTimeStamp_set(long jarg1, TeamsStatus jarg1_, String jarg2);

  public final static native long TeamsTypeHelper_Convert(int jarg1);

  public final static native int TeamsType_none_get();

  public final static native int TeamsType_radom_get();

  public final static native int TeamsType_label_get();

  public final static native int TeamsType_manual_get();

  public final static native int TeamsType_custom_get();

  public final static native int TransportPolicy_video_default_get();

  public final static native int TransportPolicy_video_quality_get();

  public final static native int TransportPolicy_video_framerate_get();

  public final static native int TransportPolicy_audio_default_get();

  public final static native int TransportPolicy_audio_quality_get();

  /**
   * The returned set address stays valid until UINT32Set_DeleteSet is called on it. Elements are
   * UINT32 values carried in a long.
   */
  public final static native long UINT32Set_CreateSet();

  public final static native void UINT32Set_SetAdd(long jarg1, long jarg2);

  public final static native void UINT32Set_DeleteSet(long jarg1);

  public final static native long UINT32Set_Size(long jarg1);

  /**
   * Same indexing rule as the vectors: an int index from 0 to Size-1.
   */
  public final static native long UINT32Set_Get(long jarg1, int jarg2);

  public final static native long UINT32Vector2_CreateVector();

  public final static native long UINT32Vector2_Size(long jarg1);

  public final static native long UINT32Vector2_Get(long jarg1, int jarg2);

  public final static native long UINT32Vector_CreateVector();

  public final static native void UINT32Vector_VectorAdd(long jarg1, long jarg2);

  public final static native long UINT32Vector_Size(long jarg1);

  /**
   * Returns a UINT32 element widened to long, so values above 2147483647 stay positive.
   */
  public final static native long UINT32Vector_Get(long jarg1, int jarg2);

  /**
   * The limit is read from native code, so Java-side checks on user name length stay equal to the
   * native limit.
   */
  public final static native int UPDATE_USER_NAME_LIMIT_get();

  public final static native int UserAudioStatus_none_get();

  public final static native int UserAudioStatus_voip_unmute_get();

  public final static native int UserAudioStatus_voip_mute_by_host_get();

  public final static native int UserAudioStatus_voip_mute_by_self_get();

  public final static native int UserAudioStatus_voip_listen_only_get();

  public final static native int UserAudioStatus_pstn_unmute_get();

  public final static native int UserAudioStatus_pstn_mute_by_host_get();

  public final static native int UserAudioStatus_pstn_mute_by_self_get();

  public final static native int UserAudioStatus_pstn_calling_get();

  public final static native int UserAudioStatus_pstn_corridor_get();

  public final static native int UserPowers_speaker_get();

  public final static native int UserPowers_attendee_get();

  public final static native int UserPowers_host_get();

  public final static native int UserPowers_guest_get();

  public final static native int UserPowers_invite_speaking_get();

  public final static native int UserPowers_video_open_get();

  public final static native int UserPowers_video_add_get();

  public final static native int UserPowers_video_normal_get();

  public final static native int UserPowers_video_high_get();

  public final static native int UserPowers_enable_chat_get();

  public final static native int UserPowers_enable_rasigng_hand_get();

  public final static native int UserPowers_enable_doc_operation_get();

  public final static native int UserPowers_enable_share_video_get();

  public final static native int UserPowers_enable_turn_page_get();

  public final static native int UserPowers_enable_monitor_get();

  public final static native int UserPowers_enable_relieve_mute_get();

  public final static native int UserPowers_enable_name_fun_get();

  public final static native int UserPowers_enable_view_user_list_get();

  public final static native int UserPowers_enable_download_get();

  public final static native int UserPowers_enable_print_get();

  public final static native int UserPowers_meeting_control_get();

  public final static native int UserPowers_invisible_get();

  public final static native int UserPowers_open_lock_get();

  public final static native int UserPowers_joint_host_get();

  public final static native int UserPowers_raising_hand_get();

  public final static native int UserPowers_raise_hand_permited_get();

  public final static native int UserPowers_conf_tips_get();

  public final static native int UserPowers_enable_comment_get();

  public final static native int UserPowers_monitor_mode_get();

  public final static native int UserRoles_host_get();

  public final static native int UserRoles_presenter_get();

  public final static native int UserRoles_guest_get();

  public final static native int UserRoles_joint_host_get();

  public final static native int UserStatus_off_line_get();

  public final static native int UserStatus_on_line_get();

  public final static native int UserStatus_kick_out_get();

  public final static native int UserStatus_user_exit_get();

  public final static native int UserStatus_on_line_in_blacklist_get();

  public final static native int UserStatus_off_line_in_blacklist_get();

  public final static native int UserStatus_kick_out_by_server_get();

  public final static native int UserType_user_data_get();

  public final static native int UserType_user_phone_get();

  public final static native int InviteHostResult_ignore_get();

  public final static native int InviteHostResult_busy_get();

  public final static native int InviteHostResult_idle_get();

  public final static native int InviteHostResult_host_already_in_team_get();

  public final static native int JoinMeetingStatus_status_succeeded_get();

  public final static native int JoinMeetingStatus_status_getmeetininfo_failed_get();

  public final static native int JoinMeetingStatus_status_getuserinfo_failed_get();

  public final static native int JoinMeetingStatus_status_networkauth_failed_get();

  public final static native int JoinMeetingStatus_status_networkconnect_failed_get();

  public final static native int JoinMeetingStatus_status_networkreconnect_failed_get();

  public final static native int JoinMeetingStatus_status_cancelmeeting_get();

  public final static native int LiveMsgType_live_none_get();

  public final static native int LiveMsgType_live_query_get();

  public final static native int LiveMsgType_live_start_get();

  public final static native int LiveMsgType_live_stop_get();

  public final static native int LiveMsgType_live_pause_get();

  public final static native int LiveMsgType_live_resume_get();

  public final static native int LiveMsgType_live_change_layout_get();

  public final static native int PixelFormat_pixel_unknow_get();

  public final static native int PixelFormat_pixel_yuv420_get();

  public final static native int PixelFormat_pixel_rgba_8888_get();

  public final static native int PixelFormat_pixel_bgra_8888_get();

  public final static native int PixelFormat_pixel_rgb_565_get();

  public final static native int QuitReason_servers_stopped_get();

  public final static native int QuitReason_selfleft_get();

  public final static native int QuitReason_network_disconnect_get();

  public final static native int QuitReason_host_kick_out_get();

  public final static native int QuitReason_host_terminate_meeting_get();

  public final static native int QuitReason_too_many_users_get();

  public final static native int VariantType_vt_empty_get();

  public final static native int VariantType_vt_set_get();

  public final static native int VariantType_vt_bool_get();

  public final static native int VariantType_vt_r8_get();

  public final static native int VariantType_vt_i8_get();

  public final static native int VariantType_vt_i4_get();

  public final static native int VariantType_vt_r4_get();

  public final static native int VariantType_vt_bstr_get();

  /*
   * Native JNI accessors, getters and setters for the SDK's value types, and the
   * create and delete entry points for its interface and helper classes.
   */
  /**
   * Every accessor takes both the native address and the Java wrapper that owns it. Passing the
   * wrapper keeps it reachable for the whole native call, so the garbage collector cannot reclaim
   * it while native code still reads that memory. All of these methods need the native library
   * loaded first. Until then, any call throws UnsatisfiedLinkError.
   */
  public final static native void VariantValue_m_vt_set(long jarg1, VariantValue jarg1_, int jarg2);
  public final static native int VariantValue_m_vt_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_bVal_set(long jarg1, VariantValue jarg1_, boolean jarg2);
  public final static native boolean VariantValue_m_bVal_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_i4Val_set(long jarg1, VariantValue jarg1_, int jarg2);
  public final static native int VariantValue_m_i4Val_get(long jarg1, VariantValue jarg1_);
  /**
   * The unsigned 32-bit member travels as a long. Its largest value, 4294967295, exceeds
   * Integer.MAX_VALUE (2147483647) and would wrap to -1 in an int.
   */
  public final static native void VariantValue_m_ui4Val_set(long jarg1, VariantValue jarg1_, long jarg2);
  public final static native long VariantValue_m_ui4Val_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_i8Val_set(long jarg1, VariantValue jarg1_, long jarg2);
  public final static native long VariantValue_m_i8Val_get(long jarg1, VariantValue jarg1_);
  /**
   * An unsigned 64-bit value does not fit in a Java long, so BigInteger carries it. For example,
   * 18446744073709551615 is passed intact here, but a long would read it as -1. Any rule for
   * negative or oversized BigInteger input is enforced on the native side.
   */
  public final static native void VariantValue_m_ui8Val_set(long jarg1, VariantValue jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger VariantValue_m_ui8Val_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_r4Val_set(long jarg1, VariantValue jarg1_, float jarg2);
  public final static native float VariantValue_m_r4Val_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_r8Val_set(long jarg1, VariantValue jarg1_, double jarg2);
  public final static native double VariantValue_m_r8Val_get(long jarg1, VariantValue jarg1_);
  public final static native void VariantValue_m_strVal_set(long jarg1, VariantValue jarg1_, String jarg2);
  public final static native String VariantValue_m_strVal_get(long jarg1, VariantValue jarg1_);
  /**
   * This getter returns only a number. No Java object is created for the address, and
   * VariantValueSetSize, SetAt, SetAdd and SetRemove below take the owning VariantValue, not this
   * address.
   */
  public final static native void VariantValue_m_pSetVal_set(long jarg1, VariantValue jarg1_, long jarg2);
  public final static native long VariantValue_m_pSetVal_get(long jarg1, VariantValue jarg1_);
  /**
   * Each address returned by a new_ entry must reach its matching delete_ exactly once and must
   * not be used afterwards. Native memory lies outside the Java heap, so a second delete, or a
   * read after delete, touches memory that is already released.
   */
  public final static native long new_VariantValue();
  public final static native void delete_VariantValue(long jarg1);
  public final static native void VariantValueInit(long jarg1, VariantValue jarg1_);
  public final static native void VariantValueClear(long jarg1, VariantValue jarg1_);
  /**
   * Both wrappers are passed alongside their addresses, so both stay reachable until the native
   * copy finishes. The same holds for IsEqual and the set calls below.
   */
  public final static native void VariantValueCopy(long jarg1, VariantValue jarg1_, long jarg2, VariantValue jarg2_);
  public final static native boolean VariantValueIsEqual(long jarg1, VariantValue jarg1_, long jarg2, VariantValue jarg2_);
  public final static native String VariantValueToString(long jarg1, VariantValue jarg1_);
  public final static native long VariantValueSetSize(long jarg1, VariantValue jarg1_);
  /**
   * The long before the second address is an index. It is not checked in Java, so out-of-range
   * behaviour is decided natively.
   */
  public final static native boolean VariantValueSetAt(long jarg1, VariantValue jarg1_, long jarg2, long jarg3, VariantValue jarg3_);
  public final static native boolean VariantValueSetAdd(long jarg1, VariantValue jarg1_, long jarg2, VariantValue jarg2_);
  public final static native boolean VariantValueSetRemove(long jarg1, VariantValue jarg1_, long jarg2, VariantValue jarg2_);
  /**
   * These are the only type tags exposed in this class. Compare m_vt against them rather than
   * against literal numbers.
   */
  public final static native int VariantType_vt_ui4_get();
  public final static native int VariantType_vt_ui8_get();

  /**
   * Enum values are read from the native library at run time rather than written as Java
   * constants. The Java side therefore holds no copy that could drift from the native values, but
   * none of them can be read before the library is loaded.
   */
  public final static native int video_device_status_Success_get();
  public final static native int video_device_status_Occupied_get();
  public final static native int video_device_status_Error_get();
  public final static native int video_device_status_NoPermission_get();

  public final static native int audioo_device_status_Success_get();
  public final static native int audioo_device_status_Error_get();
  public final static native int audioo_device_status_NoPermission_get();

  public final static native int engine_start_get();
  public final static native int engine_stop_get();
  public final static native int engine_pause_get();

  public final static native int audio_codec_Speex_NB_get();
  public final static native int audio_codec_Speex_WB_get();
  public final static native int audio_codec_G729_get();
  public final static native int audio_codec_G711_ulaw_get();
  public final static native int audio_codec_G711_Alaw_get();
  public final static native int audio_codec_G722_64kbps_get();
  public final static native int audio_codec_GSM_AMR_NB_get();
  public final static native int audio_codec_GSM_AMR_WB_get();
  public final static native int audio_codec_G723_ILBC_get();
  public final static native int audio_codec_OPUS_get();
  public final static native int audio_codec_G711_WB_ulaw_get();
  public final static native int audio_codec_G711_WB_Alaw_get();
  public final static native int audio_codec_G722_48kbps_get();
  public final static native int audio_codec_G722_56kbps_get();
  public final static native int audio_codec_G726_40kbps_get();
  public final static native int audio_codec_G726_32kbps_get();
  public final static native int audio_codec_G726_24kbps_get();
  public final static native int audio_codec_G726_16kbps_get();
  public final static native int audio_codec_G728_get();

  public final static native int VideoSourceType_Unknown_get();
  public final static native int VideoSourceType_MJPEG_get();
  public final static native int VideoSourceType_I420_get();
  public final static native int VideoSourceType_NV12_get();
  public final static native int VideoSourceType_NV21_get();
  public final static native int VideoSourceType_RGB24_get();
  public final static native int VideoSourceType_ARGB_get();
  public final static native int VideoSourceType_ARGB1555_get();
  public final static native int VideoSourceType_ARGB4444_get();
  public final static native int VideoSourceType_RGB565_get();
  public final static native int VideoSourceType_YV12_get();
  public final static native int VideoSourceType_YUY2_get();
  public final static native int VideoSourceType_UYVY_get();
  public final static native int VideoSourceType_IYUV_get();
  public final static native int VideoSourceType_BGRA_get();

  /**
   * This constant is read on its own, apart from the VideoSourceType values above.
   */
  public final static native int pixel_unknow_get();

  public final static native int VideoEncodeType_svc_get();
  public final static native int VideoEncodeType_h263_get();
  public final static native int VideoEncodeType_h263_plus_get();
  public final static native int VideoEncodeType_mpeg4_get();
  public final static native int VideoEncodeType_h264_get();
  public final static native int VideoEncodeType_svc14_get();

/**
 * Width, height, fps and encLevel are passed as long, which leaves room for values above
 * Integer.MAX_VALUE.
 */
public final static native void VideoEngineConf_m_uWidth_set(long jarg1, VideoEngineConf jarg1_, long jarg2);
  public final static native long VideoEngineConf_m_uWidth_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_uHeight_set(long jarg1, VideoEngineConf jarg1_, long jarg2);
  public final static native long VideoEngineConf_m_uHeight_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_fps_set(long jarg1, VideoEngineConf jarg1_, long jarg2);
  public final static native long VideoEngineConf_m_fps_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_eEncodeType_set(long jarg1, VideoEngineConf jarg1_, int jarg2);
  public final static native int VideoEngineConf_m_eEncodeType_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_eSourceType_set(long jarg1, VideoEngineConf jarg1_, int jarg2);
  public final static native int VideoEngineConf_m_eSourceType_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_encLevel_set(long jarg1, VideoEngineConf jarg1_, long jarg2);
  public final static native long VideoEngineConf_m_encLevel_get(long jarg1, VideoEngineConf jarg1_);
  /**
   * m_br moves as a whole long[] in one call rather than element by element. Any rule on its
   * length is enforced natively.
   */
  public final static native void VideoEngineConf_m_br_set(long jarg1, VideoEngineConf jarg1_, long[] jarg2);
  public final static native long[] VideoEngineConf_m_br_get(long jarg1, VideoEngineConf jarg1_);
  /**
   * m_sendFun is a plain long, so only a native address fits here. A Java object or lambda cannot
   * be stored through this setter.
   */
  public final static native void VideoEngineConf_m_sendFun_set(long jarg1, VideoEngineConf jarg1_, long jarg2);
  public final static native long VideoEngineConf_m_sendFun_get(long jarg1, VideoEngineConf jarg1_);
  public final static native void VideoEngineConf_m_strDeviceID_set(long jarg1, VideoEngineConf jarg1_, String jarg2);
  public final static native String VideoEngineConf_m_strDeviceID_get(long jarg1, VideoEngineConf jarg1_);
  public final static native long new_VideoEngineConf();
  public final static native void delete_VideoEngineConf(long jarg1);

  public final static native void VoiceMonitor_Reset(long jarg1, VoiceMonitor jarg1_);
  public final static native boolean VoiceMonitor_IsActiveVoiceOverFlow(long jarg1, VoiceMonitor jarg1_, boolean jarg2);
  public final static native long new_VoiceMonitor();
  public final static native void delete_VoiceMonitor(long jarg1);
  public final static native void VoiceMonitor_ClearRef(long jarg1, VoiceMonitor jarg1_);

  public final static native long new_WatermarkParam();
  public final static native void delete_WatermarkParam(long jarg1);
  public final static native void WatermarkParam_m_uFontSize_set(long jarg1, WatermarkParam jarg1_, long jarg2);
  public final static native long WatermarkParam_m_uFontSize_get(long jarg1, WatermarkParam jarg1_);
  public final static native void WatermarkParam_m_strFontName_set(long jarg1, WatermarkParam jarg1_, String jarg2);
  public final static native String WatermarkParam_m_strFontName_get(long jarg1, WatermarkParam jarg1_);
  public final static native void WatermarkParam_m_uColor_set(long jarg1, WatermarkParam jarg1_, long jarg2);
  public final static native long WatermarkParam_m_uColor_get(long jarg1, WatermarkParam jarg1_);
  public final static native void WatermarkParam_m_fAngle_set(long jarg1, WatermarkParam jarg1_, float jarg2);
  public final static native float WatermarkParam_m_fAngle_get(long jarg1, WatermarkParam jarg1_);
  public final static native void WatermarkParam_m_uColumnSpace_set(long jarg1, WatermarkParam jarg1_, long jarg2);
  public final static native long WatermarkParam_m_uColumnSpace_get(long jarg1, WatermarkParam jarg1_);
  public final static native void WatermarkParam_m_uLineSpace_set(long jarg1, WatermarkParam jarg1_, long jarg2);
  public final static native long WatermarkParam_m_uLineSpace_get(long jarg1, WatermarkParam jarg1_);

  public final static native long new_UINT32Vector();
  public final static native void delete_UINT32Vector(long jarg1);

  public final static native long new_UINT32Vector2();
  public final static native void delete_UINT32Vector2(long jarg1);

  public final static native long new_UINT32Set();
  public final static native void delete_UINT32Set(long jarg1);

  public final static native long new_String2Map();
  public final static native void delete_String2Map(long jarg1);

  /**
   * The element count is an int, so one array holds at most 2147483647 items. Indexes given to
   * getitem and setitem must stay within 0..count-1, because these are bare native calls with no
   * Java-side bounds check.
   */
  public final static native long new_byteArray(int jarg1);
/**
 * Items move as short, so a value such as 200 passes unchanged. A Java byte would wrap it to -56.
 */
public final static native void byteArray_setitem(long jarg1, byteArray jarg1_, int jarg2, short jarg3);
  public final static native short byteArray_getitem(long jarg1, byteArray jarg1_, int jarg2);
  public final static native long byteArray_cast(long jarg1, byteArray jarg1_);
  /**
   * frompointer takes only an address and no wrapper, so nothing on the Java side keeps that
   * memory alive during or after the call.
   */
  public final static native long byteArray_frompointer(long jarg1);
  public final static native void delete_byteArray(long jarg1);

  public final static native long new_intArray(int jarg1);
/**
 * intArray items move as long, so a value such as 3000000000 passes without turning negative, as
 * it would in an int.
 */
public final static native void intArray_setitem(long jarg1, intArray jarg1_, int jarg2, long jarg3);
  public final static native long intArray_getitem(long jarg1, intArray jarg1_, int jarg2);
  public final static native long intArray_cast(long jarg1, intArray jarg1_);
  public final static native long intArray_frompointer(long jarg1);
  public final static native void delete_intArray(long jarg1);

  /**
   * The __SWIG_0 form takes no arguments and the __SWIG_1 form takes the coordinates as ints. Size
   * and RectPoint below follow the same split.
   */
  public final static native long new_Point__SWIG_0();
  public final static native long new_Point__SWIG_1(int jarg1, int jarg2);
  public final static native void delete_Point(long jarg1);

  public final static native long new_PointerHelper();
  public final static native void delete_PointerHelper(long jarg1);

  public final static native long new_Rect();
  public final static native void delete_Rect(long jarg1);

  public final static native long new_PointVector();
  public final static native void delete_PointVector(long jarg1);

  public final static native long new_Size__SWIG_0();
  public final static native long new_Size__SWIG_1(int jarg1, int jarg2);
  public final static native void delete_Size(long jarg1);

  public final static native long new_RectPoint__SWIG_0();
  /**
   * The four ints are passed in this order to the native constructor. Swapping them changes which
   * coordinate each one sets.
   */
  public final static native long new_RectPoint__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_RectPoint(long jarg1);

  public final static native long new_Color();
  public final static native void delete_Color(long jarg1);

  public final static native long new_Diamond();
  public final static native void delete_Diamond(long jarg1);

  public final static native long new_ReferenceHelper();
  public final static native void delete_ReferenceHelper(long jarg1);

  public final static native long new_StringHelper();
  public final static native void delete_StringHelper(long jarg1);

  public final static native long new_TeamInfo();
  public final static native void delete_TeamInfo(long jarg1);

  public final static native long new_TeamsInfo();
  public final static native void delete_TeamsInfo(long jarg1);

  public final static native long new_TeamsStatus();
  public final static native void delete_TeamsStatus(long jarg1);

  public final static native long new_TeamInfoVector();
  public final static native void delete_TeamInfoVector(long jarg1);

  public final static native long new_TeamsProperty();
  public final static native void delete_TeamsProperty(long jarg1);

  public final static native long new_TeamsSettings();
  public final static native void delete_TeamsSettings(long jarg1);

  public final static native long new_TeamsTypeHelper();
  public final static native void delete_TeamsTypeHelper(long jarg1);

  /**
   * IChatMessage has a delete_ entry but no new_ entry in this class, so Java cannot create one
   * here and must get it from other native calls. The same holds for IAddGraphicGraphicData,
   * IAddShapeGraphicData, IUser, ILogger, IQSCommentEvent, IQSDeviceVector, IMemoryRenderEvent and
   * ITeamMgrEvent.
   */
  public final static native void delete_IChatMessage(long jarg1);

  public final static native long new_IChatMgr();
  public final static native void delete_IChatMgr(long jarg1);

  public final static native long new_IChatMgrEvent();
  public final static native void delete_IChatMgrEvent(long jarg1);

  public final static native long new_IComment();
  public final static native void delete_IComment(long jarg1);

  public final static native long new_ICommentEvent();
  public final static native void delete_ICommentEvent(long jarg1);

  public final static native long new_IGraphicData();
  public final static native void delete_IGraphicData(long jarg1);

  public final static native long new_IMouseCursorsInfo();
  public final static native void delete_IMouseCursorsInfo(long jarg1);

  public final static native long new_ILaserPointerData();
  public final static native void delete_ILaserPointerData(long jarg1);

  public final static native long new_IAddGraphicData();
  public final static native void delete_IAddGraphicData(long jarg1);

  public final static native void delete_IAddGraphicGraphicData(long jarg1);

  public final static native void delete_IAddShapeGraphicData(long jarg1);

  public final static native long new_IRemoveGraphicData();
  public final static native void delete_IRemoveGraphicData(long jarg1);

  public final static native long new_IClearData();
  public final static native void delete_IClearData(long jarg1);

  public final static native long new_IUndoInfo();
  public final static native void delete_IUndoInfo(long jarg1);

  public final static native long new_IAddPageData();
  public final static native void delete_IAddPageData(long jarg1);

  public final static native long new_ISavePageData();
  public final static native void delete_ISavePageData(long jarg1);

  public final static native long new_IAddGraphicsData();
  public final static native void delete_IAddGraphicsData(long jarg1);

  public final static native long new_IRemoveGraphicsData();
  public final static native void delete_IRemoveGraphicsData(long jarg1);

  public final static native long new_PhoneInfo();
  public final static native void delete_PhoneInfo(long jarg1);

  public final static native long new_PhoneInfoList();
  public final static native void delete_PhoneInfoList(long jarg1);

  public final static native long new_IPhoneInfoList();
  public final static native void delete_IPhoneInfoList(long jarg1);

  public final static native long new_IPenColorData();
  public final static native void delete_IPenColorData(long jarg1);

  public final static native long new_IPenWidthData();
  public final static native void delete_IPenWidthData(long jarg1);

  public final static native long new_IUserVector();
  public final static native void delete_IUserVector(long jarg1);

  public final static native long new_IUserData();
  public final static native void delete_IUserData(long jarg1);

  public final static native long new_IUserPropertiesEvent();
  public final static native void delete_IUserPropertiesEvent(long jarg1);

  public final static native long new_StringVector();
  public final static native void delete_StringVector(long jarg1);

  public final static native long new_IUserPropertiesEvent_UpdateInfo();
  public final static native void delete_IUserPropertiesEvent_UpdateInfo(long jarg1);

  public final static native void delete_IUser(long jarg1);

  public final static native long new_DesktopDeviceInfo__SWIG_0();
  /**
   * This overload takes an existing DesktopDeviceInfo by address and wrapper. The wrapper argument
   * keeps the source alive while native code reads it. DesktopParam below works the same way.
   */
  public final static native long new_DesktopDeviceInfo__SWIG_1(long jarg1, DesktopDeviceInfo jarg1_);
  public final static native void delete_DesktopDeviceInfo(long jarg1);

  public final static native long new_DesktopParam__SWIG_0();
  public final static native long new_DesktopParam__SWIG_1(long jarg1, DesktopParam jarg1_);
  public final static native void delete_DesktopParam(long jarg1);

  public final static native long new_AudioParam();
  public final static native void delete_AudioParam(long jarg1);

  public final static native long new_IWatermarkParam();
  public final static native void delete_IWatermarkParam(long jarg1);

  public final static native long new_IWatermarkContent();
  public final static native void delete_IWatermarkContent(long jarg1);

  public final static native long new_ChannelInfo();
  public final static native void delete_ChannelInfo(long jarg1);

  public final static native long new_IHandsupMember();
  public final static native void delete_IHandsupMember(long jarg1);

  public final static native long new_IHandsupMgr();
  public final static native void delete_IHandsupMgr(long jarg1);

  public final static native long new_IHandsupMgrEvent();
  public final static native void delete_IHandsupMgrEvent(long jarg1);

  public final static native long new_IAudioEngine();
  public final static native void delete_IAudioEngine(long jarg1);

  public final static native long new_IMeeting();
  public final static native void delete_IMeeting(long jarg1);

  public final static native long new_IMeetingEvent();
  public final static native void delete_IMeetingEvent(long jarg1);

  public final static native long new_IVirtualViewEvent();
  public final static native void delete_IVirtualViewEvent(long jarg1);

  public final static native void delete_ILogger(long jarg1);

  public final static native long new_IQSDevice();
  public final static native void delete_IQSDevice(long jarg1);

  public final static native long new_IQSDeviceService();
  public final static native void delete_IQSDeviceService(long jarg1);

  public final static native long new_IQSUserService();
  public final static native void delete_IQSUserService(long jarg1);

  public final static native long new_IQSShareEvent();
  public final static native void delete_IQSShareEvent(long jarg1);

  public final static native long new_IQSCommentController();
  public final static native void delete_IQSCommentController(long jarg1);

  public final static native long new_IQSStream();
  public final static native void delete_IQSStream(long jarg1);

  public final static native long new_IQSStreamService();
  public final static native void delete_IQSStreamService(long jarg1);

  public final static native long new_IQSTeamService();
  public final static native void delete_IQSTeamService(long jarg1);

  public final static native long new_IQSConfig();
  public final static native void delete_IQSConfig(long jarg1);

  public final static native long new_IQSMicrophone();
  public final static native void delete_IQSMicrophone(long jarg1);

  public final static native long new_IQSSpeaker();
  public final static native void delete_IQSSpeaker(long jarg1);

  public final static native long new_IQSCamera();
  public final static native void delete_IQSCamera(long jarg1);

  public final static native long new_IQSDesktopStream();
  public final static native void delete_IQSDesktopStream(long jarg1);

  public final static native long new_IQSVideoStream();
  public final static native void delete_IQSVideoStream(long jarg1);

  public final static native long new_IQSAudioStream();
  public final static native void delete_IQSAudioStream(long jarg1);

  public final static native long new_IQSWhiteboardStream();
  public final static native void delete_IQSWhiteboardStream(long jarg1);

  public final static native long new_IQSDeviceEvent();
  public final static native void delete_IQSDeviceEvent(long jarg1);

  public final static native long new_IQSUserServiceEvent();
  public final static native void delete_IQSUserServiceEvent(long jarg1);

  public final static native void delete_IQSCommentEvent(long jarg1);

  public final static native long new_IQSStreamEvent();
  public final static native void delete_IQSStreamEvent(long jarg1);

  public final static native long new_IQSTeamServiceEvent();
  public final static native void delete_IQSTeamServiceEvent(long jarg1);

  public final static native long new_IQSMicrophoneEvent();
  public final static native void delete_IQSMicrophoneEvent(long jarg1);

  public final static native long new_IQSSpeakerEvent();
  public final static native void delete_IQSSpeakerEvent(long jarg1);

  public final static native long new_IQSCameraEvent();
  public final static native void delete_IQSCameraEvent(long jarg1);

  public final static native long new_IQSDesktopStreamEvent();
  public final static native void delete_IQSDesktopStreamEvent(long jarg1);

  public final static native long new_IQSVideoStreamEvent();
  public final static native void delete_IQSVideoStreamEvent(long jarg1);

  public final static native long new_IQSAudioStreamEvent();
  public final static native void delete_IQSAudioStreamEvent(long jarg1);

  public final static native long new_IQSWhiteboardStreamEvent();
  public final static native void delete_IQSWhiteboardStreamEvent(long jarg1);

  public final static native long new_IGraphicToolTypeData();
  public final static native void delete_IGraphicToolTypeData(long jarg1);

  public final static native void delete_IQSDeviceVector(long jarg1);

  public final static native long new_IMeetingGroup();
  public final static native void delete_IMeetingGroup(long jarg1);

  public final static native long new_IMeetingGroupEvent();
  public final static native void delete_IMeetingGroupEvent(long jarg1);

  public final static native long new_IHandsupMemberVector();
  public final static native void delete_IHandsupMemberVector(long jarg1);

  public final static native long new_IGraphicDataHelper();
  public final static native void delete_IGraphicDataHelper(long jarg1);

  public final static native long new_IQSStreamVector();
  public final static native void delete_IQSStreamVector(long jarg1);

  public final static native long new_IMicrophoneDeviceMgr();
  public final static native void delete_IMicrophoneDeviceMgr(long jarg1);

  public final static native long new_IImageBuffer();
  public final static native void delete_IImageBuffer(long jarg1);

  public final static native long new_IMemeoryRender();
  public final static native void delete_IMemeoryRender(long jarg1);

  public final static native void delete_IMemoryRenderEvent(long jarg1);

  public final static native long new_IVideoDeviceMgr();
  public final static native void delete_IVideoDeviceMgr(long jarg1);

  public final static native long new_IVideoEngine();
  public final static native void delete_IVideoEngine(long jarg1);

  public final static native long new_IEnableWatermark();
  public final static native void delete_IEnableWatermark(long jarg1);

  public final static native long new_IGrabberScreen();
  public final static native void delete_IGrabberScreen(long jarg1);

  public final static native long new_IGrabberBuffer();
  public final static native void delete_IGrabberBuffer(long jarg1);

  public final static native long new_IVideoDeviceMgrEvent();
  public final static native void delete_IVideoDeviceMgrEvent(long jarg1);

  public final static native long new_IMicrophoneDeviceMgrEvent();
  public final static native void delete_IMicrophoneDeviceMgrEvent(long jarg1);

  public final static native long new_ISpeakerDeviceMgr();
  public final static native void delete_ISpeakerDeviceMgr(long jarg1);

  public final static native long new_ISpeakerDeviceMgrEvent();
  public final static native void delete_ISpeakerDeviceMgrEvent(long jarg1);

  public final static native long new_IVideoDevice();
  public final static native void delete_IVideoDevice(long jarg1);

  public final static native long new_IQSDeviceHelper();
  public final static native void delete_IQSDeviceHelper(long jarg1);

  public final static native long new_IQSStreamHelper();
  public final static native void delete_IQSStreamHelper(long jarg1);

  public final static native void delete_ITeamMgrEvent(long jarg1);

  public final static native long new_IQSSttService();
  public final static native void delete_IQSSttService(long jarg1);

  private final static native void swig_module_init();
}
