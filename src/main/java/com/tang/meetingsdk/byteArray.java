/*
 * Java handle to a native unsigned-char array whose elements are read and written by index through
 * JNI calls using the stored pointer. Arrays made with a size own their memory and free it on
 * delete or finalization; arrays wrapped by frompointer do not.
 */
package com.tang.meetingsdk;

public class byteArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected byteArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static byteArray frompointer(SWIGTYPE_p_unsigned_char t) {
    long cPtr = meetingsdkJNI.byteArray_frompointer(SWIGTYPE_p_unsigned_char.getCPtr(t));
    return (cPtr == 0) ? null : new byteArray(cPtr, false);
  }

  protected static long getCPtr(byteArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_unsigned_char cast() {
    long cPtr = meetingsdkJNI.byteArray_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * Clears ownership before freeing and then zeroes the pointer, so a second delete or a later
   * finalize never frees the same memory again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_byteArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Returns short because unsigned char values reach 255, which a signed Java byte cannot hold.
   */
  public short getitem(int index) {
    return meetingsdkJNI.byteArray_getitem(swigCPtr, this, index);
  }

  public void setitem(int index, short value) {
    meetingsdkJNI.byteArray_setitem(swigCPtr, this, index, value);
  }

  public byteArray(int nelements) {
    this(meetingsdkJNI.new_byteArray(nelements), true);
  }

}
