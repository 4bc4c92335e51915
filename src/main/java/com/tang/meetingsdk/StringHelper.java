/*
 * Converts Java strings to native wide-character buffers and back through JNI; buffers come back
 * as bare handles, and DeleteWChar is the call here that releases them.
 */
package com.tang.meetingsdk;

public class StringHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StringHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_StringHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * A zero handle from the native side becomes null, so callers must check the result before using
   * or deleting it.
   */
  public static SWIGTYPE_p_wchar_t CreateWChar(String value) {
    long cPtr = meetingsdkJNI.StringHelper_CreateWChar(value);
    
    return (cPtr == 0) ? null : new SWIGTYPE_p_wchar_t(cPtr, false);
  }

  public static void DeleteWChar(SWIGTYPE_p_wchar_t value) {
    meetingsdkJNI.StringHelper_DeleteWChar(SWIGTYPE_p_wchar_t.getCPtr(value));
  }

  /**
   * Follows the same null-on-zero rule as CreateWChar.
   */
  public static SWIGTYPE_p_wchar_t JNIString2WChar(String value) {
    long cPtr = meetingsdkJNI.StringHelper_JNIString2WChar(value);
    return (cPtr == 0) ? null : new SWIGTYPE_p_wchar_t(cPtr, false);
  }

  /**
   * A null argument reaches the native call as handle 0.
   */
  public static String WChar2JNIString(SWIGTYPE_p_wchar_t value) {
    return meetingsdkJNI.StringHelper_WChar2JNIString(SWIGTYPE_p_wchar_t.getCPtr(value));
  }

  public StringHelper() {
    this(meetingsdkJNI.new_StringHelper(), true);
  }

}
