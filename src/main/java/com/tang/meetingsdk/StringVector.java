/*
 * Static helpers create a native string vector, append strings to it and delete it, all by handle
 * through JNI; an instance only tracks ownership of its own native object for delete.
 */
package com.tang.meetingsdk;

public class StringVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public static void Add(SWIGTYPE_p_std__vectorT_std__string_t vector, String key) {
    meetingsdkJNI.StringVector_Add(SWIGTYPE_p_std__vectorT_std__string_t.getCPtr(vector), key);
  }

  /**
   * The wrapper has no release of its own, so each created vector must be passed to DeleteVector,
   * and Add is valid only before that.
   */
  public static SWIGTYPE_p_std__vectorT_std__string_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_std__string_t(meetingsdkJNI.StringVector_CreateVector(), false);
  }

  public static void DeleteVector(SWIGTYPE_p_std__vectorT_std__string_t vector) {
    meetingsdkJNI.StringVector_DeleteVector(SWIGTYPE_p_std__vectorT_std__string_t.getCPtr(vector));
  }

  public StringVector() {
    this(meetingsdkJNI.new_StringVector(), true);
  }

}
