package com.tang.meetingsdk;

import java.math.BigInteger;

/**
 * Static native entry points for the meeting SDK. Each instance call takes the raw native address
 * first and the Java proxy second. The proxy argument keeps the wrapper reachable until the call
 * returns, so its finalizer cannot free the native object mid-call. Any call fails with
 * UnsatisfiedLinkError until the library exporting these symbols is loaded. Renaming a method, or
 * changing its parameter types or package, breaks the JNI symbol lookup.
 */
public class meetingsdkJNI {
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
}
