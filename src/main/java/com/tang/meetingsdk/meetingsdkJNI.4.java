package com.tang.meetingsdk;

// Entry points called from native code to forward director calls to the Java implementations.
public class meetingsdkJNI {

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
}
