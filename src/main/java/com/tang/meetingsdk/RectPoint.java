/*
 * Wraps a native rectangle described by its four edges, with width, height, emptiness and point
 * tests all computed in native code through meetingsdkJNI. The public constructors and
 * GetFormatedRect return wrappers that own their native object. That ownership ends in delete(),
 * which finalize also calls.
 */
package com.tang.meetingsdk;

public class RectPoint {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RectPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RectPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The result is a new native rectangle owned by the returned wrapper and separate from this one
   * and from rcRC; a null rcRC reaches native code as address 0.
   */
  public RectPoint GetFormatedRect(RectPoint rcRC) {
    return new RectPoint(meetingsdkJNI.RectPoint_GetFormatedRect(swigCPtr, this, getCPtr(rcRC), rcRC), true);
  }

  public boolean IsEmpty() {
    return meetingsdkJNI.RectPoint_IsEmpty(swigCPtr, this);
  }

  public boolean IsPointInRect(int x, int y) {
    return meetingsdkJNI.RectPoint_IsPointInRect(swigCPtr, this, x, y);
  }

  /**
   * Because the flag is cleared before the free and the method is synchronized, repeated or
   * concurrent calls, finalize included, release the native object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_RectPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public int getBottom() {
    return meetingsdkJNI.RectPoint_bottom_get(swigCPtr, this);
  }

  public int getLeft() {
    return meetingsdkJNI.RectPoint_left_get(swigCPtr, this);
  }

  public int getRight() {
    return meetingsdkJNI.RectPoint_right_get(swigCPtr, this);
  }

  public int getTop() {
    return meetingsdkJNI.RectPoint_top_get(swigCPtr, this);
  }

  public int height() {
    return meetingsdkJNI.RectPoint_height(swigCPtr, this);
  }

  public void setBottom(int value) {
    meetingsdkJNI.RectPoint_bottom_set(swigCPtr, this, value);
  }

  public void setLeft(int value) {
    meetingsdkJNI.RectPoint_left_set(swigCPtr, this, value);
  }

  public void setRight(int value) {
    meetingsdkJNI.RectPoint_right_set(swigCPtr, this, value);
  }

  public void setTop(int value) {
    meetingsdkJNI.RectPoint_top_set(swigCPtr, this, value);
  }

  public int width() {
    return meetingsdkJNI.RectPoint_width(swigCPtr, this);
  }

  public RectPoint() {
    this(meetingsdkJNI.new_RectPoint__SWIG_0(), true);
  }

  /**
   * Arguments go in left, top, right, bottom order; since all four are plain ints, swapping two of
   * them still compiles but builds a different rectangle.
   */
  public RectPoint(int left, int top, int right, int bottom) {
    this(meetingsdkJNI.new_RectPoint__SWIG_1(left, top, right, bottom), true);
  }
}
