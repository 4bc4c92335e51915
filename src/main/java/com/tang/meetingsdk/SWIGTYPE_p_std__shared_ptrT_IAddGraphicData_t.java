/*
 * Wraps a long handle with no cleanup of its own; the second constructor argument is unused, and
 * getCPtr turns null into 0.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
