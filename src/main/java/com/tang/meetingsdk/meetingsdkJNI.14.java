package com.tang.meetingsdk;

/**
 * This file holds one section of the meetingsdkJNI class. The section declares native JNI
 * bindings for video engine, virtual view, watermark, phone list, rectangle, point, team,
 * user and enum-value entry points. The other sections hold the rest of the class.
 */
public class meetingsdkJNI {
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
}
