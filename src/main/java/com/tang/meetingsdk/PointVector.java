/*
 * Offers static helpers that create an opaque native point vector and append x,y pairs to it. The
 * handle from CreateVector is wrapped without ownership, so no wrapper frees it. A PointVector
 * instance itself only owns its own native object.
 */
package com.tang.meetingsdk;

public class PointVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PointVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_PointVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Appends one point built from x and y to the vector behind the handle.
   */
  public static void Add(SWIGTYPE_p_std__vectorT_Point_t vec, int x, int y) {
    meetingsdkJNI.PointVector_Add(SWIGTYPE_p_std__vectorT_Point_t.getCPtr(vec), x, y);
  }

  /**
   * Ownership flag false: the returned handle never releases the vector.
   */
  public static SWIGTYPE_p_std__vectorT_Point_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_Point_t(meetingsdkJNI.PointVector_CreateVector(), false);
  }

  public PointVector() {
    this(meetingsdkJNI.new_PointVector(), true);
  }

}
