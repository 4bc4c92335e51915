/*
 * Converts between Java byte arrays, opaque native byte pointers and raw pointer values, using
 * static calls into meetingsdkJNI. Results that wrap pointers do not own them, and a zero pointer
 * becomes null.
 */
package com.tang.meetingsdk;

public class PointerHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PointerHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointerHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_PointerHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wraps the returned pointer without ownership, so this wrapper never frees that memory; a zero
   * result gives null instead of a handle.
   */
  public static SWIGTYPE_p_unsigned_char UnsignedChar4ByteArray(byte[] data) {
    long cPtr = meetingsdkJNI.PointerHelper_UnsignedChar4ByteArray(data);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * Returns the raw address held by the handle as a long, so it can be passed to calls that take
   * plain numbers.
   */
  public static long Pointer4UnsignedChar(SWIGTYPE_p_unsigned_char point) {
    return meetingsdkJNI.PointerHelper_Pointer4UnsignedChar(SWIGTYPE_p_unsigned_char.getCPtr(point));
  }

  public PointerHelper() {
    this(meetingsdkJNI.new_PointerHelper(), true);
  }

}
