/*
 * Wraps the native stream service, which registers stream event listeners per stream type, looks
 * up and lists streams, and controls carousel, hardware video assignment and iPhone preview. Each
 * method forwards the stored native address to meetingsdkJNI. Listener objects cross as their
 * native address together with the Java object. Streams and lists obtained here are non-owning
 * wrappers, so their native memory is not freed from Java. The public constructor owns a new
 * native instance and connects it for callbacks.
 */
package com.tang.meetingsdk;

public class IQSStreamService {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSStreamService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSStreamService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void AddStreamEvent(QSStreamType eStreamType, IQSStreamEvent piEvent) {
    // Both the listener's native address and the Java object are passed, so the listener must
    // remain undeleted while registered; a deleted listener passes address 0.
    meetingsdkJNI.IQSStreamService_AddStreamEvent(swigCPtr, this, eStreamType.swigValue(), IQSStreamEvent.getCPtr(piEvent), piEvent);
  }

  public boolean AssignVideoToHardware(long streamID, long hardwareid) {
    return meetingsdkJNI.IQSStreamService_AssignVideoToHardware(swigCPtr, this, streamID, hardwareid);
  }

  /**
   * Only the address inside pNum reaches native code, 0 if pNum is null; the long result is
   * separate from what is written there.
   */
  public long CheckShare(SWIGTYPE_p_unsigned_int pNum) {
    return meetingsdkJNI.IQSStreamService_CheckShare(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(pNum));
  }

  /**
   * Compared with RemoveStreamEvent, this takes no type or listener argument.
   */
  public void ClearStreamEvent() {
    meetingsdkJNI.IQSStreamService_ClearStreamEvent(swigCPtr, this);
  }

  public IQSStream GetStream(QSStreamType eStreamType, long lStreamId) {
    // A 0 address, meaning no such stream, yields null; otherwise the wrapper does not own the
    // stream, so deleting it leaves the native stream in place.
    long cPtr = meetingsdkJNI.IQSStreamService_GetStream(swigCPtr, this, eStreamType.swigValue(), lStreamId);
    return (cPtr == 0) ? null : new IQSStream(cPtr, false);
  }

  public IQSStreamVector LoadStreamList() {
    long cPtr = meetingsdkJNI.IQSStreamService_LoadStreamList(swigCPtr, this);
    // The vector wrapper is also non-owning, and null stands for a 0 address.
    return (cPtr == 0) ? null : new IQSStreamVector(cPtr, false);
  }

  public boolean QueryCarouselStatus() {
    return meetingsdkJNI.IQSStreamService_QueryCarouselStatus(swigCPtr, this);
  }

  public boolean QueryVideoAssignedToHardware() {
    return meetingsdkJNI.IQSStreamService_QueryVideoAssignedToHardware(swigCPtr, this);
  }

  public void RemoveStreamEvent(QSStreamType eStreamType, IQSStreamEvent piEvent) {
    meetingsdkJNI.IQSStreamService_RemoveStreamEvent(swigCPtr, this, eStreamType.swigValue(), IQSStreamEvent.getCPtr(piEvent), piEvent);
  }

  public boolean StartCarousel() {
    return meetingsdkJNI.IQSStreamService_StartCarousel(swigCPtr, this);
  }

  public boolean StartIphonePreview(String deviceID, IMemeoryRender iRender) {
    // The render object is passed as its native address plus the Java object, and
    // StopIphonePreview takes the same device id.
    return meetingsdkJNI.IQSStreamService_StartIphonePreview(swigCPtr, this, deviceID, IMemeoryRender.getCPtr(iRender), iRender);
  }

  public boolean StopCarousel() {
    return meetingsdkJNI.IQSStreamService_StopCarousel(swigCPtr, this);
  }

  public boolean StopIphonePreview(String deviceID) {
    return meetingsdkJNI.IQSStreamService_StopIphonePreview(swigCPtr, this, deviceID);
  }

  /**
   * Frees the native service only when owned, clearing the flag first so a repeated delete or
   * finalize cannot free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSStreamService(swigCPtr);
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
    meetingsdkJNI.IQSStreamService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSStreamService_change_ownership(this, swigCPtr, true);
  }

  public IQSStreamService() {
    this(meetingsdkJNI.new_IQSStreamService(), true);
    meetingsdkJNI.IQSStreamService_director_connect(this, swigCPtr, true, true);
  }

}
