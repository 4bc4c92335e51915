/*
 * Wraps a native whiteboard event object for Java. It adds page-instance added and removed
 * notifications to the comment events it inherits. Each method forwards to meetingsdkJNI with the
 * native pointer, and delete() frees that native object only while this wrapper owns it.
 */
package com.tang.meetingsdk;

public class IQSWhiteboardStreamEvent extends IQSCommentEvent {
  private transient long swigCPtr;

  /**
   * The base wrapper receives the pointer converted by the upcast to its own type, while swigCPtr
   * keeps the unconverted one used for this class's own calls.
   */
  protected IQSWhiteboardStreamEvent(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IQSWhiteboardStreamEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSWhiteboardStreamEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** 
     * 云白板页面对象创建事件
     * @param pageID 页ID
     * @param width 云白板页宽度
     * @param height 云白板页高度
     * @param url 图片URL
     */
  public void OnWhiteboardInstanceAdded(long pageID, long width, long height, long url, IComment comment) {
    // A null comment is sent to native code as pointer 0 through IComment.getCPtr, and the comment
    // object is passed along with its pointer.
    meetingsdkJNI.IQSWhiteboardStreamEvent_OnWhiteboardInstanceAdded(swigCPtr, this, pageID, width, height, url, IComment.getCPtr(comment), comment);
  }

  /** 
     * 云白板页面对象移除事件
     * @param pageID 页ID 
     */
  public void OnWhiteboardInstanceRemoved(long pageID) {
    meetingsdkJNI.IQSWhiteboardStreamEvent_OnWhiteboardInstanceRemoved(swigCPtr, this, pageID);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSWhiteboardStreamEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSWhiteboardStreamEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSWhiteboardStreamEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSWhiteboardStreamEvent() {
    this(meetingsdkJNI.new_IQSWhiteboardStreamEvent(), true);
    meetingsdkJNI.IQSWhiteboardStreamEvent_director_connect(this, swigCPtr, true, true);
  }

}
