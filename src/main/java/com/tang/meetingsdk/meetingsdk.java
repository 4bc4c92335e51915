/*
 * Static entry points that create native engines, device managers, grabbers, image buffers and
 * meeting groups, and that manipulate VariantValue objects. Each method unwraps its Java arguments
 * to raw pointers or enum codes, calls the matching JNI function and wraps any returned pointer.
 * Because meetingsdk implements meetingsdkConstants, the native constants are visible here without
 * qualification.
 */
package com.tang.meetingsdk;

public class meetingsdk implements meetingsdkConstants {
  /**
   * A zero native pointer becomes null; otherwise the wrapper is built with ownership false, so
   * deleting the Java object does not free the engine.
   */
  public static IAudioEngine CreateAudioEngine() {
    long cPtr = meetingsdkJNI.CreateAudioEngine();
    return (cPtr == 0) ? null : new IAudioEngine(cPtr, false);
  }

  /**
   * Returns null when the native side produces no grabber; the returned wrapper does not own the
   * native object.
   */
  public static IGrabberScreen CreateGrabber(DesktopDeviceInfo pDeskInfo) {
    long cPtr = meetingsdkJNI.CreateGrabber(DesktopDeviceInfo.getCPtr(pDeskInfo), pDeskInfo);
    if (cPtr == 0)
      return null;
    else
      return new IGrabberScreen(cPtr, false);
  }

  /**
   * The pixel format travels as its native integer code and the buffer as a raw pointer, with the
   * width, height and line size passed through unchanged.
   */
  public static IImageBuffer CreateImageBuffer(PixelFormat eFormat, long nWidth, long nHeight, SWIGTYPE_p_unsigned_char pBuf, long dwLineSize) {
    long cPtr = meetingsdkJNI.CreateImageBuffer(eFormat.swigValue(), nWidth, nHeight, SWIGTYPE_p_unsigned_char.getCPtr(pBuf), dwLineSize);
    return (cPtr == 0) ? null : new IImageBuffer(cPtr, false);
  }

  /**
   * The config and the event sink are both passed as pointer plus Java object; the resulting group
   * wrapper does not own its native memory.
   */
  public static IMeetingGroup CreateMeetingGroup(IQSConfig pConfig, IMeetingGroupEvent pMeetingGroupEvent) {
    long cPtr = meetingsdkJNI.CreateMeetingGroup(IQSConfig.getCPtr(pConfig), pConfig, IMeetingGroupEvent.getCPtr(pMeetingGroupEvent), pMeetingGroupEvent);
    return (cPtr == 0) ? null : new IMeetingGroup(cPtr, false);
  }

  /**
   * The callback is passed as an opaque native pointer and no Java-side conversion happens.
   */
  public static IMicrophoneDeviceMgr CreateMicrophoneDeviceMgr(SWIGTYPE_p_std__functionT_void_fvoidF_t fnCallBack) {
    long cPtr = meetingsdkJNI.CreateMicrophoneDeviceMgr(SWIGTYPE_p_std__functionT_void_fvoidF_t.getCPtr(fnCallBack));
    return (cPtr == 0) ? null : new IMicrophoneDeviceMgr(cPtr, false);
  }

  public static ISpeakerDeviceMgr CreateSpeakerDeviceMgr(SWIGTYPE_p_std__functionT_void_fvoidF_t fnCallBack) {
    long cPtr = meetingsdkJNI.CreateSpeakerDeviceMgr(SWIGTYPE_p_std__functionT_void_fvoidF_t.getCPtr(fnCallBack));
    return (cPtr == 0) ? null : new ISpeakerDeviceMgr(cPtr, false);
  }

  public static IVideoDeviceMgr CreateVideoDeviceMgr(SWIGTYPE_p_ViECapture p) {
    long cPtr = meetingsdkJNI.CreateVideoDeviceMgr(SWIGTYPE_p_ViECapture.getCPtr(p));
    return (cPtr == 0) ? null : new IVideoDeviceMgr(cPtr, false);
  }

  /**
   * The platform enum is reduced to its swigValue before the call.
   */
  public static IVideoEngine CreateVideoEngine(AppPlatformType eType) {
    long cPtr = meetingsdkJNI.CreateVideoEngine(eType.swigValue());
    return (cPtr == 0) ? null : new IVideoEngine(cPtr, false);
  }

  /**
   * Clear, Copy and Init modify the native VariantValue behind the given wrapper in place and
   * return nothing.
   */
  public static void VariantValueClear(VariantValue pValue) {
    meetingsdkJNI.VariantValueClear(VariantValue.getCPtr(pValue), pValue);
  }

  public static void VariantValueCopy(VariantValue pDest, VariantValue pSource) {
    meetingsdkJNI.VariantValueCopy(VariantValue.getCPtr(pDest), pDest, VariantValue.getCPtr(pSource), pSource);
  }

  public static void VariantValueInit(VariantValue pValue) {
    meetingsdkJNI.VariantValueInit(VariantValue.getCPtr(pValue), pValue);
  }

  /**
   * Each wrapper is passed as both its raw pointer and the Java object itself.
   */
  public static boolean VariantValueIsEqual(VariantValue pValue, VariantValue pValueTo) {
    return meetingsdkJNI.VariantValueIsEqual(VariantValue.getCPtr(pValue), pValue, VariantValue.getCPtr(pValueTo), pValueTo);
  }

  /**
   * The Set functions report the native call's boolean result; SetAt takes an index as a long.
   */
  public static boolean VariantValueSetAdd(VariantValue pValue, VariantValue pAdd) {
    return meetingsdkJNI.VariantValueSetAdd(VariantValue.getCPtr(pValue), pValue, VariantValue.getCPtr(pAdd), pAdd);
  }

  public static boolean VariantValueSetAt(VariantValue pValue, long nIndex, VariantValue pSet) {
    return meetingsdkJNI.VariantValueSetAt(VariantValue.getCPtr(pValue), pValue, nIndex, VariantValue.getCPtr(pSet), pSet);
  }

  public static boolean VariantValueSetRemove(VariantValue pValue, VariantValue pDel) {
    return meetingsdkJNI.VariantValueSetRemove(VariantValue.getCPtr(pValue), pValue, VariantValue.getCPtr(pDel), pDel);
  }

  /**
   * Returns the size as a long, taken directly from the native call.
   */
  public static long VariantValueSetSize(VariantValue pValue) {
    return meetingsdkJNI.VariantValueSetSize(VariantValue.getCPtr(pValue), pValue);
  }

  /**
   * The returned string comes straight from the native conversion.
   */
  public static String VariantValueToString(VariantValue pValue) {
    return meetingsdkJNI.VariantValueToString(VariantValue.getCPtr(pValue), pValue);
  }

}
