/*
 * Wraps a native rectangle stored as a left/top corner plus width and height, reached only through
 * static meetingsdkJNI calls that take its address, with conversion to and from the edge-based
 * RectPoint done natively. A wrapper either owns its native object, as the public constructor
 * makes it, and frees it once in delete() or finalize, or only borrows it and leaves freeing to
 * its owner.
 */
package com.tang.meetingsdk;

public class Rect {
  /**
   * Native address of the wrapped object; 0 once delete() has run.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object.
   */
  protected transient boolean swigCMemOwn;

  protected Rect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null argument becomes address 0, so null reaches native code as a zero pointer.
   */
  protected static long getCPtr(Rect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Clear() {
    // Passing this with the address keeps the wrapper reachable, so finalize cannot free the
    // object during the native call.
    meetingsdkJNI.Rect_Clear(swigCPtr, this);
  }

  public void FromRectPoint(RectPoint rc) {
    meetingsdkJNI.Rect_FromRectPoint(swigCPtr, this, RectPoint.getCPtr(rc), rc);
  }

  public boolean PointInRect(Point pt) {
    return meetingsdkJNI.Rect_PointInRect(swigCPtr, this, Point.getCPtr(pt), pt);
  }

  public RectPoint ToRect() {
    return new RectPoint(meetingsdkJNI.Rect_ToRect(swigCPtr, this), true);
  }

  /**
   * The flag is cleared before the native free and the address is zeroed after it, so a second
   * delete(), including the one from finalize, does nothing; a borrowed object is only detached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_Rect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public int getM_nLeft() {
    return meetingsdkJNI.Rect_m_nLeft_get(swigCPtr, this);
  }

  public int getM_nTop() {
    return meetingsdkJNI.Rect_m_nTop_get(swigCPtr, this);
  }

  public int getM_uHeight() {
    return meetingsdkJNI.Rect_m_uHeight_get(swigCPtr, this);
  }

  public int getM_uWidth() {
    return meetingsdkJNI.Rect_m_uWidth_get(swigCPtr, this);
  }

  public void setM_nLeft(int value) {
    meetingsdkJNI.Rect_m_nLeft_set(swigCPtr, this, value);
  }

  public void setM_nTop(int value) {
    meetingsdkJNI.Rect_m_nTop_set(swigCPtr, this, value);
  }

  public void setM_uHeight(int value) {
    meetingsdkJNI.Rect_m_uHeight_set(swigCPtr, this, value);
  }

  public void setM_uWidth(int value) {
    meetingsdkJNI.Rect_m_uWidth_set(swigCPtr, this, value);
  }

  public Rect() {
    this(meetingsdkJNI.new_Rect(), true);
  }

}
