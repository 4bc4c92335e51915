/*
 * Base wrapper for native stream event callbacks, reporting that a stream of a given type and id
 * was added or removed. The constructor connects it to native code, so a Java subclass can
 * override the two methods and receive these reports. It holds the ownership flag and address that
 * subclasses such as IQSShareEvent rely on. Instances are passed to IQSStreamService to register
 * for one stream type.
 */
package com.tang.meetingsdk;

public class IQSStreamEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSStreamEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSStreamEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnStreamAdded(QSStreamType eType, long lStreamId) {
    // The enum goes to native code as its integer swigValue, so a null eType throws
    // NullPointerException before any native call.
    meetingsdkJNI.IQSStreamEvent_OnStreamAdded(swigCPtr, this, eType.swigValue(), lStreamId);
  }

  public void OnStreamRemoved(QSStreamType eType, long lStreamId) {
    meetingsdkJNI.IQSStreamEvent_OnStreamRemoved(swigCPtr, this, eType.swigValue(), lStreamId);
  }

  /**
   * Frees the native object once and only when owned, then zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSStreamEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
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
    meetingsdkJNI.IQSStreamEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSStreamEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSStreamEvent() {
    this(meetingsdkJNI.new_IQSStreamEvent(), true);
    meetingsdkJNI.IQSStreamEvent_director_connect(this, swigCPtr, true, true);
  }

}
