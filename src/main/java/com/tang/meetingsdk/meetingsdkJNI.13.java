package com.tang.meetingsdk;

/**
 * This file is one section of the larger meetingsdkJNI class. It holds the JNI
 * native method declarations for the whiteboard, device, team, user and video
 * engine interfaces. The other sections declare the rest of the class.
 */
public class meetingsdkJNI {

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

}
