/*
 * Receives chat messages from the native side, with one method per message kind, each taking an
 * IChatMessage. The base methods forward the message wrapper to the native implementation, both by
 * address and as an object. A subclass created through the public constructor is connected to its
 * native object, so overriding these methods lets native code deliver events to Java.
 */
package com.tang.meetingsdk;

public class IChatMgrEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChatMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChatMgrEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IChatMgrEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops the link without freeing: with the flag cleared, delete only zeroes the address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IChatMgrEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IChatMgrEvent_change_ownership(this, swigCPtr, true);
  }

  public void OnRecvChatCustomMsg(IChatMessage data) {
    meetingsdkJNI.IChatMgrEvent_OnRecvChatCustomMsg(swigCPtr, this, IChatMessage.getCPtr(data), data);
  }

  public void OnRecvChatMessage(IChatMessage data) {
    meetingsdkJNI.IChatMgrEvent_OnRecvChatMessage(swigCPtr, this, IChatMessage.getCPtr(data), data);
  }

  public void OnRecvSttMessage(IChatMessage data) {
    meetingsdkJNI.IChatMgrEvent_OnRecvSttMessage(swigCPtr, this, IChatMessage.getCPtr(data), data);
  }

  public void OnRecvSttTransMessage(IChatMessage data) {
    meetingsdkJNI.IChatMgrEvent_OnRecvSttTransMessage(swigCPtr, this, IChatMessage.getCPtr(data), data);
  }

  public void OnRecvWaitingRoomChatMessage(IChatMessage data) {
    meetingsdkJNI.IChatMgrEvent_OnRecvWaitingRoomChatMessage(swigCPtr, this, IChatMessage.getCPtr(data), data);
  }

  /**
   * Creates and owns a native listener, then connects it to this instance using the address set by
   * this(...).
   */
  public IChatMgrEvent() {
    this(meetingsdkJNI.new_IChatMgrEvent(), true);
    meetingsdkJNI.IChatMgrEvent_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
