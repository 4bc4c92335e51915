/*
 * Carries an opaque long handle with no ownership logic; the boolean constructor argument is
 * unused, and getCPtr returns the handle or 0 for null.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
