/*
 * Wraps a native video engine. Every method passes the held native address and this proxy to a
 * matching meetingsdkJNI call and returns the native result unchanged, so success flags and int
 * codes come straight from native code. DeviceMgr and SmartDeviceMgr wrap the address they get
 * back in a proxy that does not own it. The engine proxy owns its native object when built through
 * the public constructor. The wrapper enforces no call order, and once delete() has run, every
 * call passes address 0.
 */
package com.tang.meetingsdk;

public class IVideoEngine {
  /**
   * Address of the native engine; it is 0 after delete() or when the proxy was built around a null
   * pointer.
   */
  private transient long swigCPtr;
  /**
   * When true, delete() frees the native engine; the flag is cleared before that free so it
   * happens at most once.
   */
  protected transient boolean swigCMemOwn;

  protected IVideoEngine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a proxy for passing into native calls; a null proxy becomes address 0.
   */
  protected static long getCPtr(IVideoEngine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean CameraOrientationChangeNotify(String deviceName, int rotation) {
    return meetingsdkJNI.IVideoEngine_CameraOrientationChangeNotify(swigCPtr, this, deviceName, rotation);
  }

  public boolean CaptureDevice(String deviceName) {
    return meetingsdkJNI.IVideoEngine_CaptureDevice(swigCPtr, this, deviceName);
  }

  public boolean ChangePreview(String oldDeviceName, String newDeviceName) {
    return meetingsdkJNI.IVideoEngine_ChangePreview(swigCPtr, this, oldDeviceName, newDeviceName);
  }

  public boolean ChangeShareDevice(String oldDeviceName, String newDeviceName) {
    return meetingsdkJNI.IVideoEngine_ChangeShareDevice(swigCPtr, this, oldDeviceName, newDeviceName);
  }

  /**
   * Calls only the native Destroy routine and leaves swigCPtr and ownership untouched, so delete()
   * still runs its own release afterwards.
   */
  public void Destroy() {
    meetingsdkJNI.IVideoEngine_Destroy(swigCPtr, this);
  }

  public IVideoDeviceMgr DeviceMgr() {
    // A zero return means there is no device manager and maps to null. Any other address gets a
    // new proxy on each call with ownership false, so deleting that proxy never frees the native
    // manager.
    long cPtr = meetingsdkJNI.IVideoEngine_DeviceMgr(swigCPtr, this);
    return (cPtr == 0) ? null : new IVideoDeviceMgr(cPtr, false);
  }

  public int EnableBeauty(boolean enable, String beautyDir, double rosyLevel, double whiteLevel, double buffingLevel, double smoothLevel) {
    return meetingsdkJNI.IVideoEngine_EnableBeauty(swigCPtr, this, enable, beautyDir, rosyLevel, whiteLevel, buffingLevel, smoothLevel);
  }

  public int EnableBlur(boolean on) {
    return meetingsdkJNI.IVideoEngine_EnableBlur(swigCPtr, this, on);
  }

  public int EnableFaceMask(boolean enable, String faceMask, int flipType) {
    return meetingsdkJNI.IVideoEngine_EnableFaceMask(swigCPtr, this, enable, faceMask, flipType);
  }

  public int EnableGesture(boolean enable, String gestureXml, int flipType) {
    return meetingsdkJNI.IVideoEngine_EnableGesture(swigCPtr, this, enable, gestureXml, flipType);
  }

  public int EnableGreenBackground(boolean enable, int threshold, int r, int g, String backgroundDir, int flipType) {
    return meetingsdkJNI.IVideoEngine_EnableGreenBackground(swigCPtr, this, enable, threshold, r, g, backgroundDir, flipType);
  }

  public void EnablePreviewResolution(boolean enable) {
    meetingsdkJNI.IVideoEngine_EnablePreviewResolution(swigCPtr, this, enable);
  }

  public int EnablePropSticker(boolean enable, String xmlPath, int flipType) {
    return meetingsdkJNI.IVideoEngine_EnablePropSticker(swigCPtr, this, enable, xmlPath, flipType);
  }

  public int EnableVideoDecorate(boolean enable, String src, int type) {
    return meetingsdkJNI.IVideoEngine_EnableVideoDecorate(swigCPtr, this, enable, src, type);
  }

  public int EnableVirtualBg(boolean enable, String backgroundDir, int flipType) {
    return meetingsdkJNI.IVideoEngine_EnableVirtualBg(swigCPtr, this, enable, backgroundDir, flipType);
  }

  /**
   * totalfps is an out-parameter: only its raw address reaches native code, so the caller must
   * pass a live SWIGTYPE_p_int. GetRenderFrameNum and GetVideoCatonTime use the same pattern.
   */
  public int GetCodecFrameNum(long viewID, SWIGTYPE_p_int totalfps) {
    return meetingsdkJNI.IVideoEngine_GetCodecFrameNum(swigCPtr, this, viewID, SWIGTYPE_p_int.getCPtr(totalfps));
  }

  public int GetRenderFrameNum(long viewID, SWIGTYPE_p_int totalfps) {
    return meetingsdkJNI.IVideoEngine_GetRenderFrameNum(swigCPtr, this, viewID, SWIGTYPE_p_int.getCPtr(totalfps));
  }

  public int GetVideoCatonTime(long viewID, SWIGTYPE_p_int catonTime) {
    return meetingsdkJNI.IVideoEngine_GetVideoCatonTime(swigCPtr, this, viewID, SWIGTYPE_p_int.getCPtr(catonTime));
  }

  public boolean InsertKeyFrameProc(long viewID, long videoID, long type) {
    return meetingsdkJNI.IVideoEngine_InsertKeyFrameProc(swigCPtr, this, viewID, videoID, type);
  }

  public boolean IsShartup() {
    return meetingsdkJNI.IVideoEngine_IsShartup(swigCPtr, this);
  }

  public boolean MirrorPreviewRender(String deviceName, boolean horizontal, boolean vertical) {
    return meetingsdkJNI.IVideoEngine_MirrorPreviewRender(swigCPtr, this, deviceName, horizontal, vertical);
  }

  public boolean PauseVideo(String deviceName) {
    return meetingsdkJNI.IVideoEngine_PauseVideo(swigCPtr, this, deviceName);
  }

  /**
   * byte_data reaches native code only as a raw address with byte_size as its length; the Java
   * side neither copies nor checks the buffer.
   */
  public boolean PlayVideo(long viewID, SWIGTYPE_p_unsigned_char byte_data, long byte_size) {
    return meetingsdkJNI.IVideoEngine_PlayVideo(swigCPtr, this, viewID, SWIGTYPE_p_unsigned_char.getCPtr(byte_data), byte_size);
  }

  public boolean ResetDevice(String deviceName, long width, long height) {
    return meetingsdkJNI.IVideoEngine_ResetDevice(swigCPtr, this, deviceName, width, height);
  }

  /**
   * This overload picks the window by device name and the one below picks it by view ID, each
   * through its own native entry point. memoryRender is sent both as its address and as the Java
   * object.
   */
  public boolean ResetRenderWindow(String deviceName, IMemeoryRender memoryRender, int count) {
    return meetingsdkJNI.IVideoEngine_ResetRenderWindow__SWIG_0(swigCPtr, this, deviceName, IMemeoryRender.getCPtr(memoryRender), memoryRender, count);
  }

  public boolean ResetRenderWindow(long viewID, IMemeoryRender memoryRender, int count) {
    return meetingsdkJNI.IVideoEngine_ResetRenderWindow__SWIG_1(swigCPtr, this, viewID, IMemeoryRender.getCPtr(memoryRender), memoryRender, count);
  }

  public boolean ResumeVideo(String deviceName) {
    return meetingsdkJNI.IVideoEngine_ResumeVideo(swigCPtr, this, deviceName);
  }

  public int SetAiResPath(String path) {
    return meetingsdkJNI.IVideoEngine_SetAiResPath(swigCPtr, this, path);
  }

  public boolean SetConfigFile(String file) {
    return meetingsdkJNI.IVideoEngine_SetConfigFile(swigCPtr, this, file);
  }

  /**
   * Passing null sends address 0. The engine proxy keeps no Java field for the handler, so keeping
   * it reachable, and so not finalized, is up to the caller.
   */
  public void SetEvent(IVideoDeviceMgrEvent delegate) {
    meetingsdkJNI.IVideoEngine_SetEvent(swigCPtr, this, IVideoDeviceMgrEvent.getCPtr(delegate), delegate);
  }

  public boolean SetPreviewResolution(long width, long height) {
    return meetingsdkJNI.IVideoEngine_SetPreviewResolution(swigCPtr, this, width, height);
  }

  public void SetRotationForTransform(int rotation) {
    meetingsdkJNI.IVideoEngine_SetRotationForTransform(swigCPtr, this, rotation);
  }

  public boolean SetShareCodec(String deviceName, VideoEngineConf conf) {
    return meetingsdkJNI.IVideoEngine_SetShareCodec(swigCPtr, this, deviceName, VideoEngineConf.getCPtr(conf), conf);
  }

  public void SetVideoQualityLevelSupport(int level) {
    meetingsdkJNI.IVideoEngine_SetVideoQualityLevelSupport(swigCPtr, this, level);
  }

  public boolean SetViewCodec(long viewID, VideoEngineConf conf) {
    return meetingsdkJNI.IVideoEngine_SetViewCodec(swigCPtr, this, viewID, VideoEngineConf.getCPtr(conf), conf);
  }

  public void Shutdown() {
    meetingsdkJNI.IVideoEngine_Shutdown(swigCPtr, this);
  }

  public SWIGTYPE_p_ISmartDeviceMgr SmartDeviceMgr() {
    long cPtr = meetingsdkJNI.IVideoEngine_SmartDeviceMgr(swigCPtr, this);
    // Same rule as DeviceMgr: 0 gives null, and any other address gets a fresh proxy that does not
    // own it.
    return (cPtr == 0) ? null : new SWIGTYPE_p_ISmartDeviceMgr(cPtr, false);
  }

  /**
   * The type name shows the callback is a handle to a native std::function taking an unsigned int
   * and a const std::string reference; only its address is passed. conf and memoryRender go as
   * both address and object.
   */
  public int StartPreview(String deviceName, IMemeoryRender memoryRender, SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t callback, VideoEngineConf conf, int count) {
    return meetingsdkJNI.IVideoEngine_StartPreview(swigCPtr, this, deviceName, IMemeoryRender.getCPtr(memoryRender), memoryRender, SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t.getCPtr(callback), VideoEngineConf.getCPtr(conf), conf, count);
  }

  public boolean StartShare(String deviceName, VideoEngineConf conf) {
    return meetingsdkJNI.IVideoEngine_StartShare(swigCPtr, this, deviceName, VideoEngineConf.getCPtr(conf), conf);
  }

  public boolean StartView(long viewID, VideoEngineConf conf, IMemeoryRender memoryRender, int degree, SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t callback, boolean enableDecode) {
    return meetingsdkJNI.IVideoEngine_StartView(swigCPtr, this, viewID, VideoEngineConf.getCPtr(conf), conf, IMemeoryRender.getCPtr(memoryRender), memoryRender, degree, SWIGTYPE_p_std__functionT_void_funsigned_int_std__string_const_RF_t.getCPtr(callback), enableDecode);
  }

  public boolean Startup(String model, long levels) {
    return meetingsdkJNI.IVideoEngine_Startup(swigCPtr, this, model, levels);
  }

  public boolean StopPreview(String deviceName) {
    return meetingsdkJNI.IVideoEngine_StopPreview(swigCPtr, this, deviceName);
  }

  public boolean StopShare(String deviceName) {
    return meetingsdkJNI.IVideoEngine_StopShare(swigCPtr, this, deviceName);
  }

  public boolean StopView(long viewID) {
    return meetingsdkJNI.IVideoEngine_StopView(swigCPtr, this, viewID);
  }

  public boolean TransformPreview(String deviceName, int degree, int flip_mode, int render_mode) {
    return meetingsdkJNI.IVideoEngine_TransformPreview(swigCPtr, this, deviceName, degree, flip_mode, render_mode);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete() and finalize() cannot both free the object. The pointer is
   * zeroed even for a non-owning proxy, which detaches it without freeing the native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IVideoEngine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Dropping ownership first makes the following delete() only zero the pointer, leaving the
   * native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java side stops freeing the native engine, and native code is told of the change;
   * swigTakeOwnership below does the reverse.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IVideoEngine_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IVideoEngine_change_ownership(this, swigCPtr, true);
  }

  public IVideoEngine() {
    // Creates a native engine owned by this proxy, then connects the director so native code can
    // call back into this Java object. The connect step needs the address stored by this() first.
    this(meetingsdkJNI.new_IVideoEngine(), true);
    meetingsdkJNI.IVideoEngine_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
