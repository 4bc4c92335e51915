/*
 * Read-only view of a native chat message. Each accessor asks the native object for a field on
 * every call, with nothing cached in Java, and the constructor is protected, so instances come
 * only from this package or from subclasses.
 */
package com.tang.meetingsdk;

public class IChatMessage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChatMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChatMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native message only when this wrapper owns it, then zeroes the address so repeat
   * calls and finalization do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IChatMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String Content() {
    return meetingsdkJNI.IChatMessage_Content(swigCPtr, this);
  }

  public String DstLang() {
    return meetingsdkJNI.IChatMessage_DstLang(swigCPtr, this);
  }

  public long ReciverID() {
    return meetingsdkJNI.IChatMessage_ReciverID(swigCPtr, this);
  }

  public String ReciverName() {
    return meetingsdkJNI.IChatMessage_ReciverName(swigCPtr, this);
  }

  public long SenderID() {
    return meetingsdkJNI.IChatMessage_SenderID(swigCPtr, this);
  }

  public String SenderName() {
    return meetingsdkJNI.IChatMessage_SenderName(swigCPtr, this);
  }

  public String SrcLang() {
    return meetingsdkJNI.IChatMessage_SrcLang(swigCPtr, this);
  }

  public String Stamp() {
    return meetingsdkJNI.IChatMessage_Stamp(swigCPtr, this);
  }

}
