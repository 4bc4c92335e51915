package com.tang.meetingsdk;

/**
 * Static native entry points used by the proxy classes, plus the SwigDirector_* upcalls that
 * native code invokes on Java implementations. The JVM links each native method by its class, name
 * and signature, so renaming a method, changing its parameter types or moving this class breaks
 * that link. The call then fails with UnsatisfiedLinkError the first time it is made. The
 * instance-style methods take the native address as a long together with the proxy that owns it
 * (jarg1_). Passing the proxy keeps it reachable, so its finalizer or cleanup cannot free the
 * native object while the call is still running.
 */
public class meetingsdkJNI {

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

}
