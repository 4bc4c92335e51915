/*
 * Wraps a native buffer and exposes its size, dimensions, format, cursor position, cursor shape
 * and data through forwarding calls to meetingsdkJNI. Raw pointers come back as non-owning
 * wrappers, while GetRect returns an owning Rect. Release is a native call separate from delete,
 * which alone governs the wrapper's ownership flag.
 */
package com.tang.meetingsdk;

public class IGrabberBuffer {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IGrabberBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGrabberBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int CursorPosX() {
    return meetingsdkJNI.IGrabberBuffer_CursorPosX(swigCPtr, this);
  }

  public int CursorPosY() {
    return meetingsdkJNI.IGrabberBuffer_CursorPosY(swigCPtr, this);
  }

  public SWIGTYPE_p_void CursorShape() {
    // A zero address becomes null; otherwise the wrapper is built with ownership false, so
    // dropping it never frees the memory it points at.
    long cPtr = meetingsdkJNI.IGrabberBuffer_CursorShape(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public SWIGTYPE_p_unsigned_char Data() {
    long cPtr = meetingsdkJNI.IGrabberBuffer_Data(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void DrawCursor() {
    meetingsdkJNI.IGrabberBuffer_DrawCursor(swigCPtr, this);
  }

  public DesKtopCodecFormat Format() {
    // The native integer is turned into a DesKtopCodecFormat constant through swigToEnum.
    return DesKtopCodecFormat.swigToEnum(meetingsdkJNI.IGrabberBuffer_Format(swigCPtr, this));
  }

  public Rect GetRect() {
    // The Rect wrapper is marked as owning, so its own delete or finalize frees the returned
    // native value.
    return new Rect(meetingsdkJNI.IGrabberBuffer_GetRect(swigCPtr, this), true);
  }

  public int Height() {
    return meetingsdkJNI.IGrabberBuffer_Height(swigCPtr, this);
  }

  /**
   * This only forwards to the native Release; it neither zeroes swigCPtr nor changes swigCMemOwn,
   * so delete still behaves as before.
   */
  public void Release() {
    meetingsdkJNI.IGrabberBuffer_Release(swigCPtr, this);
  }

  public int Size() {
    return meetingsdkJNI.IGrabberBuffer_Size(swigCPtr, this);
  }

  public int Width() {
    return meetingsdkJNI.IGrabberBuffer_Width(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IGrabberBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IGrabberBuffer_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IGrabberBuffer_change_ownership(this, swigCPtr, true);
  }

  public  IGrabberBuffer() {
    this(meetingsdkJNI.new_IGrabberBuffer(), true);
    meetingsdkJNI.IGrabberBuffer_director_connect(this, swigCPtr, true, true);
  }

}
