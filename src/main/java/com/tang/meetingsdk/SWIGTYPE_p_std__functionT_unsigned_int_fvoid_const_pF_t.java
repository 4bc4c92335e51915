/*
 * Opaque handle for a native std::function object that keeps only its address, so Java code can
 * pass the object on but has no way here to invoke it or free it.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_unsigned_int_fvoid_const_pF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
