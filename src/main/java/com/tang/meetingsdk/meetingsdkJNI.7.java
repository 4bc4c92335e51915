package com.tang.meetingsdk;

/**
 * Static JNI director trampolines that forward calls from native code to Java
 * interface implementations for whiteboard, graphics, page, speaker, video and user events.
 */
public class meetingsdkJNI {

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

}
