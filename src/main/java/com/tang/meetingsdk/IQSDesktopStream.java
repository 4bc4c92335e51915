/*
 * Wraps a native desktop-sharing stream and forwards every call across meetingsdkJNI, passing the
 * stored native address and the Java object itself. Sharing (StartShare/StopShare), viewing into a
 * memory renderer (StartView/StopView), annotation, watermark and screen queries all act on that
 * one native object. Results come back either as return values or written into out-parameter
 * objects the caller supplies. Whether delete frees the native memory depends on swigCMemOwn,
 * which lives in the parent and is cleared here by delete, disconnect and release.
 */
package com.tang.meetingsdk;

public class IQSDesktopStream extends IQSStream {
  /**
   * Native address in this class's own type; the parent stores the upcast address instead. It is
   * zero after delete.
   */
  private transient long swigCPtr;

  protected IQSDesktopStream(long cPtr, boolean cMemoryOwn) {
    // Upcasting first gives the parent a base-typed address, while this class keeps the derived
    // one for its own native calls.
    super(meetingsdkJNI.IQSDesktopStream_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so the native side gets a null pointer instead of Java throwing.
   */
  protected static long getCPtr(IQSDesktopStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean CloseComment() {
    return meetingsdkJNI.IQSDesktopStream_CloseComment(swigCPtr, this);
  }

  public void CloseViewThumbnail() {
    // Only this method and ShowUpdateThumbnail choose between two native entries. An exact
    // IQSDesktopStream uses the normal virtual call. A subclass calls the explicit base
    // implementation, so a Java override that calls super does not dispatch back into itself.
    if (getClass() == IQSDesktopStream.class) meetingsdkJNI.IQSDesktopStream_CloseViewThumbnail(swigCPtr, this); else meetingsdkJNI.IQSDesktopStream_CloseViewThumbnailSwigExplicitIQSDesktopStream(swigCPtr, this);
  }

  public boolean EnableWatermark(boolean bEnabled) {
    return meetingsdkJNI.IQSDesktopStream_EnableWatermark(swigCPtr, this, bEnabled);
  }

  /**
   * Returns a non-owning wrapper, so deleting or collecting it never frees the native comment.
   * Returns null when native returns 0.
   */
  public IComment GetComment() {
    long cPtr = meetingsdkJNI.IQSDesktopStream_GetComment(swigCPtr, this);
    return (cPtr == 0) ? null : new IComment(cPtr, false);
  }

  public long GetHeight() {
    return meetingsdkJNI.IQSDesktopStream_GetHeight(swigCPtr, this);
  }

  /**
   * pInfo is filled in place through its native address. The Java reference is passed too, which
   * keeps it reachable during the call. A null pInfo becomes a 0 pointer.
   */
  public boolean GetRelationWindowInfo(long ScreenID, DesktopDeviceInfo pInfo) {
    return meetingsdkJNI.IQSDesktopStream_GetRelationWindowInfo(swigCPtr, this, ScreenID, DesktopDeviceInfo.getCPtr(pInfo), pInfo);
  }

  public long GetScreenCount() {
    return meetingsdkJNI.IQSDesktopStream_GetScreenCount(swigCPtr, this);
  }

  public boolean GetScreenInfo(long ScreenIndex, DesktopDeviceInfo pInfo) {
    return meetingsdkJNI.IQSDesktopStream_GetScreenInfo(swigCPtr, this, ScreenIndex, DesktopDeviceInfo.getCPtr(pInfo), pInfo);
  }

  /**
   * The file name is written into the opaque native std::string that pczFile points to; it is not
   * returned as a Java String.
   */
  public boolean GetScreenThumbnailFile(long ScreensIndex, SWIGTYPE_p_std__string pczFile) {
    return meetingsdkJNI.IQSDesktopStream_GetScreenThumbnailFile(swigCPtr, this, ScreensIndex, SWIGTYPE_p_std__string.getCPtr(pczFile));
  }

  /**
   * Both values are written through opaque native unsigned int pointers, and nothing is returned.
   */
  public void GetShareInstanceInfo(SWIGTYPE_p_unsigned_int puIndex, SWIGTYPE_p_unsigned_int puCount) {
    meetingsdkJNI.IQSDesktopStream_GetShareInstanceInfo(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(puIndex), SWIGTYPE_p_unsigned_int.getCPtr(puCount));
  }

  public boolean GetShareRect(Rect pRect) {
    return meetingsdkJNI.IQSDesktopStream_GetShareRect(swigCPtr, this, Rect.getCPtr(pRect), pRect);
  }

  /**
   * The status is written into the native int behind pnStatus; the boolean reports only whether
   * the call succeeded.
   */
  public boolean GetShareStatus(SWIGTYPE_p_int pnStatus) {
    return meetingsdkJNI.IQSDesktopStream_GetShareStatus(swigCPtr, this, SWIGTYPE_p_int.getCPtr(pnStatus));
  }

  public boolean GetShareTypeID(SWIGTYPE_p_unsigned_int puID, SWIGTYPE_p_unsigned_int puCount) {
    return meetingsdkJNI.IQSDesktopStream_GetShareTypeID(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(puID), SWIGTYPE_p_unsigned_int.getCPtr(puCount));
  }

  public long GetWidth() {
    return meetingsdkJNI.IQSDesktopStream_GetWidth(swigCPtr, this);
  }

  public boolean IsCommentOn() {
    return meetingsdkJNI.IQSDesktopStream_IsCommentOn(swigCPtr, this);
  }

  public boolean IsWatermarkOn() {
    return meetingsdkJNI.IQSDesktopStream_IsWatermarkOn(swigCPtr, this);
  }

  public boolean OpenComment(IMemeoryRender pRender) {
    return meetingsdkJNI.IQSDesktopStream_OpenComment(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender);
  }

  public boolean SaveComment(String pczFile, long dWidth, long dHeight, long dBit, String pczMime) {
    return meetingsdkJNI.IQSDesktopStream_SaveComment(swigCPtr, this, pczFile, dWidth, dHeight, dBit, pczMime);
  }

  public boolean SetWatermarkContent(String content) {
    return meetingsdkJNI.IQSDesktopStream_SetWatermarkContent(swigCPtr, this, content);
  }

  public boolean SetWatermarkParams(String pczMsg, long dSize, long rgb, double dTrans, long dPosX, long dPosY) {
    return meetingsdkJNI.IQSDesktopStream_SetWatermarkParams(swigCPtr, this, pczMsg, dSize, rgb, dTrans, dPosX, dPosY);
  }

  /**
   * pBits is an opaque pointer to pixel memory, and the int geometry values pass through
   * unchanged. The same exact-class check as CloseViewThumbnail picks the native entry.
   */
  public void ShowUpdateThumbnail(long ScreenIndex, SWIGTYPE_p_void pBits, int width, int height, int pitch, int x, int y, int cx, int cy, int bits) {
    if (getClass() == IQSDesktopStream.class) meetingsdkJNI.IQSDesktopStream_ShowUpdateThumbnail(swigCPtr, this, ScreenIndex, SWIGTYPE_p_void.getCPtr(pBits), width, height, pitch, x, y, cx, cy, bits); else meetingsdkJNI.IQSDesktopStream_ShowUpdateThumbnailSwigExplicitIQSDesktopStream(swigCPtr, this, ScreenIndex, SWIGTYPE_p_void.getCPtr(pBits), width, height, pitch, x, y, cx, cy, bits);
  }

  public boolean StartShare(long ScreenIndex, long ScreenShareWithMouse, long nimOnly, String pczShareKey) {
    return meetingsdkJNI.IQSDesktopStream_StartShare(swigCPtr, this, ScreenIndex, ScreenShareWithMouse, nimOnly, pczShareKey);
  }

  public boolean StartView(IMemeoryRender pRender) {
    return meetingsdkJNI.IQSDesktopStream_StartView(swigCPtr, this, IMemeoryRender.getCPtr(pRender), pRender);
  }

  public boolean StopShare() {
    return meetingsdkJNI.IQSDesktopStream_StopShare(swigCPtr, this);
  }

  public boolean StopView() {
    return meetingsdkJNI.IQSDesktopStream_StopView(swigCPtr, this);
  }

  public boolean UpdateBackground() {
    return meetingsdkJNI.IQSDesktopStream_UpdateBackground(swigCPtr, this);
  }

  /**
   * A second call does nothing here because the address is already zero. The ownership flag is
   * cleared before the native delete, so the object cannot be freed twice. Non-owning wrappers
   * only drop their address. super.delete() runs on every call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDesktopStream(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Lets the garbage collector free an owned native object. It does nothing if delete already ran.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership first, so delete only forgets the address and leaves the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize no longer free the native object, and the native side is told
   * of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSDesktopStream_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSDesktopStream_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocates a new owned native object, then connects this instance to it so native virtual calls
   * can reach subclass overrides. The connect must come after this(...) because it needs swigCPtr
   * set.
   */
  public IQSDesktopStream() {
    this(meetingsdkJNI.new_IQSDesktopStream(), true);
    meetingsdkJNI.IQSDesktopStream_director_connect(this, swigCPtr, true, true);
  }

}
