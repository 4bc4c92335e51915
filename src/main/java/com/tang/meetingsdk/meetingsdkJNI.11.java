package com.tang.meetingsdk;

// Native JNI entry points for audio streams, cameras, comments, desktop streams, devices,
// microphones and speakers.
public class meetingsdkJNI {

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

}
