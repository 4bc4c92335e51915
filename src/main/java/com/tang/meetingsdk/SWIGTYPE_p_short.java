/*
 * Wraps the native short slot that ReferenceHelper.CreateINT16 returns; that slot is freed only
 * through ReferenceHelper.DeleteINT16, never by this class.
 */
package com.tang.meetingsdk;

public class SWIGTYPE_p_short {
  private transient long swigCPtr;

  protected SWIGTYPE_p_short(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_short() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_short obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
