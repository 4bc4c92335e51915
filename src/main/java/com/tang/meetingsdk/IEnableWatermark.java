/*
 * Adds one native call, Enable, on top of IGraphicData. It keeps its own pointer to the derived
 * native object and gives the base class an upcast pointer. Deletion frees through the derived
 * call first, then lets the base wrapper clear its own pointer.
 */
package com.tang.meetingsdk;

public class IEnableWatermark extends IGraphicData {
  private transient long swigCPtr;

  protected IEnableWatermark(long cPtr, boolean cMemoryOwn) {
    // The base stores the upcast address, which may differ from cPtr, so each level keeps its own
    // pointer.
    super(meetingsdkJNI.IEnableWatermark_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IEnableWatermark obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean Enable() {
    return meetingsdkJNI.IEnableWatermark_Enable(swigCPtr, this);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IEnableWatermark(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The shared inherited flag is already false here, so super.delete only zeroes the base
    // pointer and never frees the object a second time.
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }


  @Override
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IEnableWatermark_change_ownership(this, swigCPtr, false);
  }

  @Override
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IEnableWatermark_change_ownership(this, swigCPtr, true);
  }

  public  IEnableWatermark() {
    this(meetingsdkJNI.new_IEnableWatermark(), true);
    meetingsdkJNI.IEnableWatermark_director_connect(this, swigCPtr, true, true);
  }

}
