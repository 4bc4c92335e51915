/*
 * Carries an opaque handle as a long for passing to native calls; the boolean constructor flag is
 * ignored, and getCPtr maps a null wrapper to 0.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fvoid_p_int_R_int_R_int_RF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
