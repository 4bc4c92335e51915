/*
 * Java handle for native pen-width graphic data, a subtype of IGraphicData, whose single query
 * returns the width as a short. The class keeps the derived-type address, and the base receives
 * the upcast address. delete frees the derived native object when owned and then always calls the
 * base delete.
 */
package com.tang.meetingsdk;

public class IPenWidthData extends IGraphicData {
  private transient long swigCPtr;

  /**
   * The base stores the upcast address, and this class keeps the original cPtr for its own native
   * calls.
   */
  protected IPenWidthData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IPenWidthData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPenWidthData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public short Width() {
    return meetingsdkJNI.IPenWidthData_Width(swigCPtr, this);
  }

  /**
   * The inherited flag is cleared here before super.delete, and this class's pointer is zeroed
   * first.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IPenWidthData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
        delete();
    }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IPenWidthData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IPenWidthData_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocates and owns the native object, then registers this instance with it.
   */
  public IPenWidthData() {
    this(meetingsdkJNI.new_IPenWidthData(), true);
    meetingsdkJNI.IPenWidthData_director_connect(this, swigCPtr, true, true);
  }

}
