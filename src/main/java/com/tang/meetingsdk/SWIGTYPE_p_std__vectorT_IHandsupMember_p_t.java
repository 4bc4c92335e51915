/*
 * Stores an opaque long handle and frees nothing; getCPtr gives callers the handle, or 0 for a
 * null wrapper, before a native call.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__vectorT_IHandsupMember_p_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_IHandsupMember_p_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_IHandsupMember_p_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
