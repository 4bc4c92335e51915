/*
 * Holds a native set of unsigned 32-bit integers as a raw pointer in a long. The static helpers
 * work on a separate set handle: CreateSet makes one, SetAdd inserts into it, Size and Get read it
 * by position, and DeleteSet frees it. delete() frees only the native object that this wrapper
 * owns.
 */
package com.tang.meetingsdk;

public class UINT32Set {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UINT32Set(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UINT32Set obj) {
    // A null wrapper becomes pointer 0 for the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is cleared before the native free, so a second delete(), such as the
      // one finalize() makes, cannot free the same pointer twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_UINT32Set(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static SWIGTYPE_p_std__setT_unsigned_int_t CreateSet() {
    return new SWIGTYPE_p_std__setT_unsigned_int_t(meetingsdkJNI.UINT32Set_CreateSet(), false);
  }

  public static void DeleteSet(SWIGTYPE_p_std__setT_unsigned_int_t lstSet) {
    meetingsdkJNI.UINT32Set_DeleteSet(SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(lstSet));
  }

  public static long Get(SWIGTYPE_p_std__setT_unsigned_int_t lstSet, int nIndex) {
    return meetingsdkJNI.UINT32Set_Get(SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(lstSet), nIndex);
  }

  public static void SetAdd(SWIGTYPE_p_std__setT_unsigned_int_t lstSet, long val) {
    meetingsdkJNI.UINT32Set_SetAdd(SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(lstSet), val);
  }

  public static long Size(SWIGTYPE_p_std__setT_unsigned_int_t lstSet) {
    return meetingsdkJNI.UINT32Set_Size(SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(lstSet));
  }

  public UINT32Set() {
    this(meetingsdkJNI.new_UINT32Set(), true);
  }

}
