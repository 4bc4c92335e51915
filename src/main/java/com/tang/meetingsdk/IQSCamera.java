/*
 * Wraps a native camera device covering preview control, mirroring, rotation and effect switches,
 * each forwarding to a static native in meetingsdkJNI with this wrapper's native pointer. The
 * effect methods and StartPreview return the native int result, while the rest return the native
 * boolean. The mirror methods come in overload pairs, and the shorter forms call separate natives
 * without bSave. This class keeps its own pointer while IQSDevice keeps an upcast one, and delete
 * clears the pointer here before running the base cleanup.
 */
package com.tang.meetingsdk;

public class IQSCamera extends IQSDevice {
  /**
   * Native address as this class sees it, or 0 after delete.
   */
  private transient long swigCPtr;

  protected IQSCamera(long cPtr, boolean cMemoryOwn) {
    // IQSDevice receives the pointer converted by IQSCamera_SWIGUpcast, while the unconverted one
    // stays here.
    super(meetingsdkJNI.IQSCamera_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSCamera obj) {
    // Null maps to 0, which native code receives as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean ChangePreview(String pSerialNumber) {
    return meetingsdkJNI.IQSCamera_ChangePreview(swigCPtr, this, pSerialNumber);
  }

  public int EnableBeauty(boolean bEnable, String pBeautyPath, double iWhiteLevel, double iBlurLevel, double iRosyLevel, double iExpose) {
    // The four levels pass through as doubles exactly as given, with no range check on this side.
    return meetingsdkJNI.IQSCamera_EnableBeauty(swigCPtr, this, bEnable, pBeautyPath, iWhiteLevel, iBlurLevel, iRosyLevel, iExpose);
  }

  public int EnableBlur(boolean bEnable) {
    return meetingsdkJNI.IQSCamera_EnableBlur(swigCPtr, this, bEnable);
  }

  public int EnableFaceMask(boolean bEnable, String pFaceMaskPath, int iFaceMaskModel) {
    return meetingsdkJNI.IQSCamera_EnableFaceMask(swigCPtr, this, bEnable, pFaceMaskPath, iFaceMaskModel);
  }

  public int EnableGesture(boolean bEnable, String pGesturePath, int iGestureModel) {
    return meetingsdkJNI.IQSCamera_EnableGesture(swigCPtr, this, bEnable, pGesturePath, iGestureModel);
  }

  public int EnableGreenBackground(boolean bEnable, int iRed, int iGreen, int iBlue, String pGreenPath, int iGreenModel) {
    // The colour components pass through as plain ints, with no clamping on this side.
    return meetingsdkJNI.IQSCamera_EnableGreenBackground(swigCPtr, this, bEnable, iRed, iGreen, iBlue, pGreenPath, iGreenModel);
  }

  public int EnablePropSticker(boolean bEnable, String pSickerPath, int iSickerModel) {
    return meetingsdkJNI.IQSCamera_EnablePropSticker(swigCPtr, this, bEnable, pSickerPath, iSickerModel);
  }

  public int EnableVideoDecorate(boolean bEnable, String pVideoDecorate, int iDecorateModel) {
    return meetingsdkJNI.IQSCamera_EnableVideoDecorate(swigCPtr, this, bEnable, pVideoDecorate, iDecorateModel);
  }

  public int EnableVirtualBg(boolean bEnable, String pVirtualBgPath, int iVirtualBgModel) {
    return meetingsdkJNI.IQSCamera_EnableVirtualBg(swigCPtr, this, bEnable, pVirtualBgPath, iVirtualBgModel);
  }

  public boolean GetRotation(SWIGTYPE_p_int iRotation) {
    // Only the raw address of iRotation is passed, not its wrapper, so the caller must keep that
    // SWIGTYPE_p_int alive until the call returns.
    return meetingsdkJNI.IQSCamera_GetRotation(swigCPtr, this, SWIGTYPE_p_int.getCPtr(iRotation));
  }

  public boolean IsMirrorLeftRight() {
    return meetingsdkJNI.IQSCamera_IsMirrorLeftRight(swigCPtr, this);
  }

  public boolean IsMirrorUpDown() {
    return meetingsdkJNI.IQSCamera_IsMirrorUpDown(swigCPtr, this);
  }

  public boolean MirrorPreviewLeftRight(boolean bNeedMirror, boolean bSave) {
    // This two-argument form maps to __SWIG_0, and the one-argument form further down maps to
    // __SWIG_1 without bSave.
    return meetingsdkJNI.IQSCamera_MirrorPreviewLeftRight__SWIG_0(swigCPtr, this, bNeedMirror, bSave);
  }

  public boolean MirrorPreviewUpDown(boolean bNeedMirror, boolean bSave) {
    return meetingsdkJNI.IQSCamera_MirrorPreviewUpDown__SWIG_0(swigCPtr, this, bNeedMirror, bSave);
  }

  public boolean Rotation(int iRotation) {
    return meetingsdkJNI.IQSCamera_Rotation(swigCPtr, this, iRotation);
  }

  public int SetAiResPath(String pAiPath) {
    return meetingsdkJNI.IQSCamera_SetAiResPath(swigCPtr, this, pAiPath);
  }

  public boolean SetPreviewResolution(long iWidth, long iHeight) {
    return meetingsdkJNI.IQSCamera_SetPreviewResolution(swigCPtr, this, iWidth, iHeight);
  }

  public void SetRotationForTransform(int iRotation) {
    meetingsdkJNI.IQSCamera_SetRotationForTransform(swigCPtr, this, iRotation);
  }

  public int StartPreview(IMemeoryRender iSdkRender, VideoEngineConf config, int iFlag) {
    // Both render and config are sent as a raw pointer plus their wrapper, which keeps them
    // reachable during the call, and a null for either becomes a 0 pointer.
    return meetingsdkJNI.IQSCamera_StartPreview(swigCPtr, this, IMemeoryRender.getCPtr(iSdkRender), iSdkRender, VideoEngineConf.getCPtr(config), config, iFlag);
  }

  public boolean StopPreview() {
    return meetingsdkJNI.IQSCamera_StopPreview(swigCPtr, this);
  }

  public synchronized void delete() {
    // Once the pointer is zero, repeated calls only reach super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so this wrapper frees the object at most
        // once.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSCamera(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Disowning first makes delete drop the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java stops freeing the native object, and change_ownership reports the switch to the native
    // side.
    meetingsdkJNI.IQSCamera_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSCamera_change_ownership(this, swigCPtr, true);
  }

  public boolean MirrorPreviewLeftRight(boolean bNeedMirror) {
    // Omits bSave and calls the separate __SWIG_1 native.
    return meetingsdkJNI.IQSCamera_MirrorPreviewLeftRight__SWIG_1(swigCPtr, this, bNeedMirror);
  }

  public boolean MirrorPreviewUpDown(boolean bNeedMirror) {
    return meetingsdkJNI.IQSCamera_MirrorPreviewUpDown__SWIG_1(swigCPtr, this, bNeedMirror);
  }

  public IQSCamera() {
    // Creates an owned native object, then connects it back so native calls can reach Java
    // overrides.
    this(meetingsdkJNI.new_IQSCamera(), true);
    meetingsdkJNI.IQSCamera_director_connect(this, swigCPtr, true, true);
  }

}
