/*
 * Gives static access to a native vector of hand-raise member pointers. CreateVector makes a
 * handle, Size reports its length and Get wraps one element. Every handle or element it returns is
 * created with ownership false, so these wrappers never free the vector or its members.
 */
package com.tang.meetingsdk;

public class IHandsupMemberVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IHandsupMemberVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHandsupMemberVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IHandsupMemberVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IHandsupMemberVector() {
    this(meetingsdkJNI.new_IHandsupMemberVector(), true);
  }

  /**
   * The returned handle does not own the vector, and this class offers no call that frees it.
   */
  public static SWIGTYPE_p_std__vectorT_IHandsupMember_p_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_IHandsupMember_p_t(meetingsdkJNI.IHandsupMemberVector_CreateVector(), false);
  }

  /**
   * An index is passed unchanged to native code; a 0 result becomes null, and a nonzero one
   * becomes an IHandsupMember that does not own its record.
   */
  public static IHandsupMember Get(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t pVector, int index) {
    long cPtr = meetingsdkJNI.IHandsupMemberVector_Get(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t.getCPtr(pVector), index);
    return (cPtr == 0) ? null : new IHandsupMember(cPtr, false);
  }

  /**
   * Gives the upper bound for Get, so valid indexes run from 0 to Size minus 1.
   */
  public static long Size(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t pVector) {
    return meetingsdkJNI.IHandsupMemberVector_Size(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t.getCPtr(pVector));
  }

}
