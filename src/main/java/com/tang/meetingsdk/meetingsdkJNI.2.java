package com.tang.meetingsdk;

import java.math.BigInteger;

/**
 * JNI bridge class. These static helper methods forward calls from the native side to
 * Java interface implementations, converting native pointers and enum values along the way.
 */
public class meetingsdkJNI {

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

}
