/*
 * Java proxy for a native watermark-content object derived from IGraphicData. Content() reads the
 * text through meetingsdkJNI. delete() releases the derived object and then hands over to the base
 * proxy's delete.
 */
package com.tang.meetingsdk;

public class IWatermarkContent extends IGraphicData {
  private transient long swigCPtr;

  protected IWatermarkContent(long cPtr, boolean cMemoryOwn) {
    // The base proxy gets the address converted to the base type, while this class keeps the
    // derived address in its own swigCPtr.
    super(meetingsdkJNI.IWatermarkContent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IWatermarkContent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String Content() {
    return meetingsdkJNI.IWatermarkContent_Content(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is the inherited flag. It is cleared before the native delete, so it is already
   * false when super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IWatermarkContent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IWatermarkContent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IWatermarkContent_change_ownership(this, swigCPtr, true);
  }

  public IWatermarkContent() {
    this(meetingsdkJNI.new_IWatermarkContent(), true);
    meetingsdkJNI.IWatermarkContent_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
