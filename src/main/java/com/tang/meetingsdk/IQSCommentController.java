/*
 * Wraps a native annotation controller that has no Java base class, so this class holds both the
 * native pointer and the ownership flag, and delete has no super call. Each method forwards to
 * meetingsdkJNI with the pointer and this. Enum arguments go down as their swigValue(), and the
 * returned stream type is mapped back through QSStreamType.swigToEnum.
 */
package com.tang.meetingsdk;

public class IQSCommentController {
  private transient long swigCPtr;
  /**
   * True when delete must free the native object; the constructor sets it, and the ownership
   * methods change it.
   */
  protected transient boolean swigCMemOwn;

  protected IQSCommentController(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSCommentController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean CloseComment() {
    return meetingsdkJNI.IQSCommentController_CloseComment(swigCPtr, this);
  }

  public long GetHostStreamId() {
    return meetingsdkJNI.IQSCommentController_GetHostStreamId(swigCPtr, this);
  }

  public QSStreamType GetHostStreamType() {
    // The native layer returns an int code, which is mapped back to a QSStreamType constant.
    return QSStreamType.swigToEnum(meetingsdkJNI.IQSCommentController_GetHostStreamType(swigCPtr, this));
  }

  public boolean OpenComment(IMemeoryRender commentRender) {
    // A null commentRender becomes a 0 pointer, and the wrapper is passed along to keep it
    // reachable during the call.
    return meetingsdkJNI.IQSCommentController_OpenComment(swigCPtr, this, IMemeoryRender.getCPtr(commentRender), commentRender);
  }

  public boolean SetCommentPenColor(long iRGBColor) {
    return meetingsdkJNI.IQSCommentController_SetCommentPenColor(swigCPtr, this, iRGBColor);
  }

  public boolean SetCommentPenWidth(long iWidth) {
    return meetingsdkJNI.IQSCommentController_SetCommentPenWidth(swigCPtr, this, iWidth);
  }

  public boolean SetCommentToolType(GraphicToolType graphicToolType) {
    // graphicToolType must not be null, since swigValue() is called on it before any native call.
    return meetingsdkJNI.IQSCommentController_SetCommentToolType(swigCPtr, this, graphicToolType.swigValue());
  }

  public boolean ShowComment() {
    return meetingsdkJNI.IQSCommentController_ShowComment(swigCPtr, this);
  }

  public boolean UpdateCommentBackground() {
    return meetingsdkJNI.IQSCommentController_UpdateCommentBackground(swigCPtr, this);
  }

  public synchronized void delete() {
    // A zero pointer makes repeated calls no-ops.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSCommentController(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete drops the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSCommentController_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSCommentController_change_ownership(this, swigCPtr, true);
  }

  public IQSCommentController() {
    // Creates an owned native object and connects it back to this instance for overridable calls.
    this(meetingsdkJNI.new_IQSCommentController(), true);
    meetingsdkJNI.IQSCommentController_director_connect(this, swigCPtr, true, true);
  }

}
