/*
 * Holds a native vector of unsigned 32-bit integers as a raw pointer in a long. Its static helpers
 * take a separate vector handle: CreateVector makes one, VectorAdd appends to it, and Size and Get
 * read it back by index.
 */
package com.tang.meetingsdk;

public class UINT32Vector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UINT32Vector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UINT32Vector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A wrapper built with cMemoryOwn false only drops its pointer here and never calls the
      // native delete.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_UINT32Vector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_int_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_unsigned_int_t(meetingsdkJNI.UINT32Vector_CreateVector(), false);
  }

  public static long Get(SWIGTYPE_p_std__vectorT_unsigned_int_t lstLongVector, int nIndex) {
    return meetingsdkJNI.UINT32Vector_Get(SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(lstLongVector), nIndex);
  }

  public static long Size(SWIGTYPE_p_std__vectorT_unsigned_int_t vec) {
    return meetingsdkJNI.UINT32Vector_Size(SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(vec));
  }

  /**
   * The value is passed as a long because an unsigned 32-bit value such as 4294967295 does not fit
   * in a Java int.
   */
  public static void VectorAdd(SWIGTYPE_p_std__vectorT_unsigned_int_t vec, long val) {
    meetingsdkJNI.UINT32Vector_VectorAdd(SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(vec), val);
  }

  public UINT32Vector() {
    this(meetingsdkJNI.new_UINT32Vector(), true);
  }

}
