package com.tang.meetingsdk;

/*
 * Native JNI accessors, getters and setters for the SDK's value types, and the
 * create and delete entry points for its interface and helper classes.
 */
public class meetingsdkJNI {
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
