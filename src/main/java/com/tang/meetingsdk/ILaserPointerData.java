/*
 * Wraps a native laser-pointer graphic for Java through JNI, keeping its own native address next
 * to the upcast address held by IGraphicData. Queries forward that address to meetingsdkJNI.
 * delete() frees the native object only while the inherited ownership flag is set. The public
 * constructor also connects the director.
 */
package com.tang.meetingsdk;

public class ILaserPointerData extends IGraphicData {
  private transient long swigCPtr;

  protected ILaserPointerData(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address returned by the native upcast, which need not equal
    // cPtr, so each class level holds a pointer valid for its own type.
    super(meetingsdkJNI.ILaserPointerData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILaserPointerData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long GraphicID() {
    return meetingsdkJNI.ILaserPointerData_GraphicID(swigCPtr, this);
  }

  public int PageID() {
    return meetingsdkJNI.ILaserPointerData_PageID(swigCPtr, this);
  }

  public void Point(SWIGTYPE_p_unsigned_short x, SWIGTYPE_p_unsigned_short y) {
    meetingsdkJNI.ILaserPointerData_Point(swigCPtr, this, SWIGTYPE_p_unsigned_short.getCPtr(x), SWIGTYPE_p_unsigned_short.getCPtr(y));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ILaserPointerData(swigCPtr);
      }
      swigCPtr = 0;
    }
    // By this point the shared swigCMemOwn flag has already been cleared, and super.delete() sees
    // that value.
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
    meetingsdkJNI.ILaserPointerData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.ILaserPointerData_change_ownership(this, swigCPtr, true);
  }

  public ILaserPointerData() {
    this(meetingsdkJNI.new_ILaserPointerData(), true);
    meetingsdkJNI.ILaserPointerData_director_connect(this, swigCPtr, true, true);
  }

}
