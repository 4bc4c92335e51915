/*
 * Java front for a native chat manager. The send and save calls forward the native address, this
 * object and the plain arguments to meetingsdkJNI and return the native boolean result. A listener
 * registered with SetEvent is passed to the native side both by address and as the Java object.
 * The public constructor creates and owns a native manager and links it to this Java object, and
 * ownership can later be moved with swigReleaseOwnership or swigTakeOwnership.
 */
package com.tang.meetingsdk;

public class IChatMgr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChatMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChatMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IChatMgr(swigCPtr);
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
    meetingsdkJNI.IChatMgr_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IChatMgr_change_ownership(this, swigCPtr, true);
  }

  public boolean SaveMessages(String reciverid, long sendFlag) {
    return meetingsdkJNI.IChatMgr_SaveMessages(swigCPtr, this, reciverid, sendFlag);
  }

  public boolean SendCustomMessage(String reciverid, String message) {
    return meetingsdkJNI.IChatMgr_SendCustomMessage(swigCPtr, this, reciverid, message);
  }

  /**
   * Unlike the other send calls, the message is not a Java String but a native wide-character
   * pointer passed by address.
   */
  public boolean SendMessage(String reciverid, SWIGTYPE_p_wchar_t message) {
    return meetingsdkJNI.IChatMgr_SendMessage(swigCPtr, this, reciverid, SWIGTYPE_p_wchar_t.getCPtr(message));
  }

  /**
   * msgID is passed as the address of a native string rather than as a Java String.
   */
  public boolean SendSttMessage(String senderid, String displayContent, String stamp, int flag, SWIGTYPE_p_std__string msgID) {
    return meetingsdkJNI.IChatMgr_SendSttMessage(swigCPtr, this, senderid, displayContent, stamp, flag, SWIGTYPE_p_std__string.getCPtr(msgID));
  }

  public boolean SendWaitingRoomMessage(String reciverid, String message) {
    return meetingsdkJNI.IChatMgr_SendWaitingRoomMessage(swigCPtr, this, reciverid, message);
  }

  public void SetEvent(IChatMgrEvent serial) {
    meetingsdkJNI.IChatMgr_SetEvent(swigCPtr, this, IChatMgrEvent.getCPtr(serial), serial);
  }

  /**
   * The connect call needs swigCPtr, which is set only by the this(...) call before it.
   */
  public IChatMgr() {
    this(meetingsdkJNI.new_IChatMgr(), true);
    meetingsdkJNI.IChatMgr_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
