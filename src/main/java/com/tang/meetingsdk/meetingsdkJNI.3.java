package com.tang.meetingsdk;

/**
 * Static upcall targets invoked from native director code. Each takes the Java implementation plus
 * the raw native arguments, converts them, and forwards to the same-named interface method. Native
 * code finds these methods by name and JNI signature, so renaming one or changing a parameter type
 * breaks the upcall. __SWIG_n suffixes keep overloads apart and must match the native side.
 */
public class meetingsdkJNI {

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
}
