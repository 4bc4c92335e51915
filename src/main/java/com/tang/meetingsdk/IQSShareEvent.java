/*
 * Wraps the native share event interface, which extends the stream event interface with one
 * notification about the status of taking over a share. The public constructor creates and owns a
 * native instance and connects it so a Java subclass can receive the callback. Delete frees the
 * native object when owned, then lets IQSStreamEvent clear its own address.
 */
package com.tang.meetingsdk;

public class IQSShareEvent extends IQSStreamEvent {
  private transient long swigCPtr;

  protected IQSShareEvent(long cPtr, boolean cMemoryOwn) {
    // The base stream event receives the upcast address, while this class keeps the original one
    // for its JNI calls.
    super(meetingsdkJNI.IQSShareEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSShareEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnRobShareStatus(long lStatus) {
    meetingsdkJNI.IQSShareEvent_OnRobShareStatus(swigCPtr, this, lStatus);
  }

  /**
   * Ownership is dropped before the native free, so another delete only zeroes addresses.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSShareEvent(swigCPtr);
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
    meetingsdkJNI.IQSShareEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSShareEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSShareEvent() {
    this(meetingsdkJNI.new_IQSShareEvent(), true);
    meetingsdkJNI.IQSShareEvent_director_connect(this, swigCPtr, true, true);
  }

}
