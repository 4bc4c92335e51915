/*
 * Stores an opaque long handle with no delete or finalize, so nothing is released when it is
 * collected; the boolean flag is ignored, and getCPtr returns 0 for null.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
