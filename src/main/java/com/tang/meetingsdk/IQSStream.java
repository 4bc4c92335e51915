/*
 * Base wrapper for a native stream, exposing its source id, stream id and type. It has no Java
 * superclass, so it holds both the native address and the ownership flag that subclasses share.
 * Delete frees the native stream only when this wrapper owns it. Instances returned by
 * IQSStreamService.GetStream are created as non-owning.
 */
package com.tang.meetingsdk;

public class IQSStream {
  /**
   * When true, delete frees the native stream; it is protected so subclasses can read and change
   * it.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSStream(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long GetSourceId() {
    return meetingsdkJNI.IQSStream_GetSourceId(swigCPtr, this);
  }

  public long GetStreamId() {
    return meetingsdkJNI.IQSStream_GetStreamId(swigCPtr, this);
  }

  public QSStreamType GetStreamType() {
    // The native integer is turned back into a QSStreamType constant through swigToEnum.
    return QSStreamType.swigToEnum(meetingsdkJNI.IQSStream_GetStreamType(swigCPtr, this));
  }

  /**
   * Clearing the flag before the native free and zeroing the address afterwards make later calls,
   * including finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSStream(swigCPtr);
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
    meetingsdkJNI.IQSStream_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSStream_change_ownership(this, swigCPtr, true);
  }

  public IQSStream() {
    this(meetingsdkJNI.new_IQSStream(), true);
    meetingsdkJNI.IQSStream_director_connect(this, swigCPtr, true, true);
  }

}
