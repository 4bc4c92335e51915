/*
 * Holds a native vector whose elements are vectors of unsigned 32-bit integers. CreateVector makes
 * an outer handle, and Size counts its inner vectors. Get returns the inner vector at an index as
 * a handle that the UINT32Vector helpers can read element by element.
 */
package com.tang.meetingsdk;

public class UINT32Vector2 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UINT32Vector2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UINT32Vector2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native free, so a repeat call, including the one from
      // finalize(), skips the free and only zeroes the pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_UINT32Vector2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t(meetingsdkJNI.UINT32Vector2_CreateVector(), false);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_int_t Get(SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t lstLongVector, int nIndex) {
    // Returns a new Java handle on each call, built from the native pointer to the inner vector at
    // nIndex.
    return new SWIGTYPE_p_std__vectorT_unsigned_int_t(meetingsdkJNI.UINT32Vector2_Get(SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t.getCPtr(lstLongVector), nIndex), false);
  }

  public static long Size(SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t vec) {
    return meetingsdkJNI.UINT32Vector2_Size(SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t.getCPtr(vec));
  }

  public UINT32Vector2() {
    this(meetingsdkJNI.new_UINT32Vector2(), true);
  }

}
