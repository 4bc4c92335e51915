/*
 * Java proxy for a native handler of virtual-view events: background frame, display rectangle,
 * laser point, mouse cursor, curve creation, delete request and scale reset. Each On method passes
 * its event to the native implementation through meetingsdkJNI. The public constructor makes an
 * owned native object and connects it as a director, and delete() releases it at most once.
 */
package com.tang.meetingsdk;

public class IVirtualViewEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IVirtualViewEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVirtualViewEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Struct arguments such as Rect, Color, Point and Size travel as both native address and Java
   * object; each type's getCPtr supplies the address.
   */
  public void OnBackgroundFrameChanged(Rect rcBackground) {
    meetingsdkJNI.IVirtualViewEvent_OnBackgroundFrameChanged(swigCPtr, this, Rect.getCPtr(rcBackground), rcBackground);
  }

  public void OnCurveGraphicCreated(Color color, long graphicID, Point perPoint, long strokeSize) {
    meetingsdkJNI.IVirtualViewEvent_OnCurveGraphicCreated(swigCPtr, this, Color.getCPtr(color), color, graphicID, Point.getCPtr(perPoint), perPoint, strokeSize);
  }

  public void OnGraphicRequestDelete(long graphicID) {
    meetingsdkJNI.IVirtualViewEvent_OnGraphicRequestDelete(swigCPtr, this, graphicID);
  }

  public void OnLaserPointChanged(Point ptLaser) {
    meetingsdkJNI.IVirtualViewEvent_OnLaserPointChanged(swigCPtr, this, Point.getCPtr(ptLaser), ptLaser);
  }

  /**
   * The cursor bytes reach native code only as the address of an opaque native vector, while size
   * and hot_point go as address and object.
   */
  public void OnMouseCursorChanged(SWIGTYPE_p_std__vectorT_unsigned_char_t data, Size size, Point hot_point) {
    meetingsdkJNI.IVirtualViewEvent_OnMouseCursorChanged(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(data), Size.getCPtr(size), size, Point.getCPtr(hot_point), hot_point);
  }

  public void OnNotifyDisplay(Rect rcDisplay) {
    meetingsdkJNI.IVirtualViewEvent_OnNotifyDisplay(swigCPtr, this, Rect.getCPtr(rcDisplay), rcDisplay);
  }

  public void OnResetScale() {
    meetingsdkJNI.IVirtualViewEvent_OnResetScale(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr on the first call makes repeat calls do nothing; a non-owning proxy is only
   * detached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IVirtualViewEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IVirtualViewEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IVirtualViewEvent_change_ownership(this, swigCPtr, true);
  }

  public IVirtualViewEvent() {
    this(meetingsdkJNI.new_IVirtualViewEvent(), true);
    meetingsdkJNI.IVirtualViewEvent_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
