/*
 * Lets Java code give native functions a writable boolean, 16-bit, 32-bit or string slot. A Create
 * call allocates the native value and returns a wrapper that holds only its address, the Assign
 * calls write into it, and the Value4 calls read it back. Those wrappers have no delete of their
 * own, so nothing is freed when they are garbage collected; a slot stays allocated until the
 * matching static Delete method is called on it.
 */
package com.tang.meetingsdk;

/**
 * C++中引用及指针传递的帮助类
 */
public class ReferenceHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ReferenceHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static void AssignBOOL(SWIGTYPE_p_bool pb, boolean b) {
    meetingsdkJNI.ReferenceHelper_AssignBOOL(SWIGTYPE_p_bool.getCPtr(pb), b);
  }

  public static void AssignINT16(SWIGTYPE_p_short ps, short s) {
    meetingsdkJNI.ReferenceHelper_AssignINT16(SWIGTYPE_p_short.getCPtr(ps), s);
  }

  /**
   * Unsigned 16-bit values travel as a Java int so the whole unsigned range fits; 65535 is passed
   * as 65535 rather than as a negative short.
   */
  public static void AssignUINT16(SWIGTYPE_p_unsigned_short pus, int u1) {
    meetingsdkJNI.ReferenceHelper_AssignUINT16(SWIGTYPE_p_unsigned_short.getCPtr(pus), u1);
  }

  /**
   * Unsigned 32-bit values travel as a Java long; for example 4294967295 fits in a long but would
   * be negative as an int.
   */
  public static void AssignUINT32(SWIGTYPE_p_unsigned_int pus, long u1) {
    meetingsdkJNI.ReferenceHelper_AssignUINT32(SWIGTYPE_p_unsigned_int.getCPtr(pus), u1);
  }

  /**
   * The returned wrapper keeps only the address, so the native value outlives it until it is freed
   * explicitly.
   */
  public static SWIGTYPE_p_bool CreateBOOL() {
    return new SWIGTYPE_p_bool(meetingsdkJNI.ReferenceHelper_CreateBOOL(), false);
  }

  public static SWIGTYPE_p_short CreateINT16() {
    return new SWIGTYPE_p_short(meetingsdkJNI.ReferenceHelper_CreateINT16(), false);
  }

  /**
   * This overload sets initial text; the parameterless CreateString further down creates the
   * string without one.
   */
  public static SWIGTYPE_p_std__string CreateString(String initValue) {
    return new SWIGTYPE_p_std__string(meetingsdkJNI.ReferenceHelper_CreateString__SWIG_0(initValue), false);
  }

  public static SWIGTYPE_p_unsigned_short CreateUINT16() {
    return new SWIGTYPE_p_unsigned_short(meetingsdkJNI.ReferenceHelper_CreateUINT16(), false);
  }

  public static SWIGTYPE_p_unsigned_int CreateUINT32() {
    return new SWIGTYPE_p_unsigned_int(meetingsdkJNI.ReferenceHelper_CreateUINT32(), false);
  }

  public static void DeleteINT16(SWIGTYPE_p_short ptr) {
    meetingsdkJNI.ReferenceHelper_DeleteINT16(SWIGTYPE_p_short.getCPtr(ptr));
  }

  public static void DeleteString(SWIGTYPE_p_std__string ptr) {
    meetingsdkJNI.ReferenceHelper_DeleteString(SWIGTYPE_p_std__string.getCPtr(ptr));
  }

  public static void DeleteUINT16(SWIGTYPE_p_unsigned_short ptr) {
    meetingsdkJNI.ReferenceHelper_DeleteUINT16(SWIGTYPE_p_unsigned_short.getCPtr(ptr));
  }

  public static boolean Value4BOOL(SWIGTYPE_p_bool pb) {
    return meetingsdkJNI.ReferenceHelper_Value4BOOL(SWIGTYPE_p_bool.getCPtr(pb));
  }

  public static short Value4INT16(SWIGTYPE_p_short ps) {
    return meetingsdkJNI.ReferenceHelper_Value4INT16(SWIGTYPE_p_short.getCPtr(ps));
  }

  /**
   * Returns a Java String, which is immutable, so later writes through the pointer do not change a
   * value already returned.
   */
  public static String Value4String(SWIGTYPE_p_std__string ps) {
    return meetingsdkJNI.ReferenceHelper_Value4String(SWIGTYPE_p_std__string.getCPtr(ps));
  }

  public static int Value4UINT16(SWIGTYPE_p_unsigned_short pus) {
    return meetingsdkJNI.ReferenceHelper_Value4UINT16(SWIGTYPE_p_unsigned_short.getCPtr(pus));
  }

  public static long Value4UINT32(SWIGTYPE_p_unsigned_int pus) {
    return meetingsdkJNI.ReferenceHelper_Value4UINT32(SWIGTYPE_p_unsigned_int.getCPtr(pus));
  }

  protected static long getCPtr(ReferenceHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The same single-release rule as the other wrappers: the ownership flag is dropped before the
   * native free and the address is zeroed, so a finalize after an explicit delete() does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ReferenceHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public static SWIGTYPE_p_std__string CreateString() {
    return new SWIGTYPE_p_std__string(meetingsdkJNI.ReferenceHelper_CreateString__SWIG_1(), false);
  }

  public ReferenceHelper() {
    this(meetingsdkJNI.new_ReferenceHelper(), true);
  }
}
