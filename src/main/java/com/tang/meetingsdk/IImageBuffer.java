/*
 * Java wrapper for a native image buffer that exposes pixel data, width, height, size and pixel
 * format. Ownership follows the same flag-and-delete scheme as the other wrappers, and separate
 * AddRef and Release calls go straight to the native object.
 */
package com.tang.meetingsdk;

public class IImageBuffer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IImageBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IImageBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IImageBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IImageBuffer_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IImageBuffer_change_ownership(this, swigCPtr, true);
  }

  public IImageBuffer() {
    this(meetingsdkJNI.new_IImageBuffer(), true);
    meetingsdkJNI.IImageBuffer_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public SWIGTYPE_p_unsigned_char Data() {
    // Returns a non-owning handle to the native pixel data, or null when the native address is 0;
    // the handle stays tied to this buffer's native memory.
    long cPtr = meetingsdkJNI.IImageBuffer_Data__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public long Width() {
    return meetingsdkJNI.IImageBuffer_Width(swigCPtr, this);
  }

  public long Height() {
    return meetingsdkJNI.IImageBuffer_Height(swigCPtr, this);
  }

  public long Size() {
    return meetingsdkJNI.IImageBuffer_Size(swigCPtr, this);
  }

  public PixelFormat Format() {
    // The native format value is mapped to a PixelFormat constant through swigToEnum.
    return PixelFormat.swigToEnum(meetingsdkJNI.IImageBuffer_Format(swigCPtr, this));
  }

  /**
   * AddRef and Release only forward to native code; they change neither swigCMemOwn nor swigCPtr,
   * so they act independently of delete().
   */
  public void AddRef() {
    meetingsdkJNI.IImageBuffer_AddRef(swigCPtr, this);
  }

  public void Release() {
    meetingsdkJNI.IImageBuffer_Release(swigCPtr, this);
  }

}
