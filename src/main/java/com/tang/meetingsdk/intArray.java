/*
 * Java handle to a native unsigned-int array, indexed through JNI calls with the stored pointer.
 * Arrays created with a size own their memory and release it on delete or finalization;
 * frompointer wraps existing memory without taking ownership.
 */
package com.tang.meetingsdk;

public class intArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected intArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static intArray frompointer(SWIGTYPE_p_unsigned_int t) {
    long cPtr = meetingsdkJNI.intArray_frompointer(SWIGTYPE_p_unsigned_int.getCPtr(t));
    return (cPtr == 0) ? null : new intArray(cPtr, false);
  }

  protected static long getCPtr(intArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_unsigned_int cast() {
    long cPtr = meetingsdkJNI.intArray_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_int(cPtr, false);
  }

  /**
   * Ownership is dropped before the native free and the pointer is zeroed after, so repeated calls
   * free the memory only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_intArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Uses long because unsigned int values up to 4294967295 exceed Java's int range.
   */
  public long getitem(int index) {
    return meetingsdkJNI.intArray_getitem(swigCPtr, this, index);
  }

  public void setitem(int index, long value) {
    meetingsdkJNI.intArray_setitem(swigCPtr, this, index, value);
  }

  public intArray(int nelements) {
    this(meetingsdkJNI.new_intArray(nelements), true);
  }

}
