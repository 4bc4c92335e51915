/*
 * Keeps the raw address of a native std::function value and hands it back through getCPtr; no
 * method here calls or frees that value.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__functionT_void_fstd__stringF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fstd__stringF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fstd__stringF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fstd__stringF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
