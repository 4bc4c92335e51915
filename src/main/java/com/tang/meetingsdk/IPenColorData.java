/*
 * Java handle for native pen-colour graphic data, a subtype of IGraphicData, whose single query
 * returns the colour as a long. The class holds the derived-type address, and the base gets the
 * upcast address. delete frees the derived object when owned and then calls the base delete.
 */
package com.tang.meetingsdk;

public class IPenColorData extends IGraphicData {
  private transient long swigCPtr;

  /**
   * The base is given the upcast address while this class stores cPtr unchanged for its own calls.
   */
  protected IPenColorData(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IPenColorData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPenColorData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Color() {
    return meetingsdkJNI.IPenColorData_Color(swigCPtr, this);
  }

  /**
   * Uses the inherited ownership flag and clears it before the base delete runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IPenColorData(swigCPtr);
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
    meetingsdkJNI.IPenColorData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IPenColorData_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocation and ownership come first, then registration of this instance with the native
   * object.
   */
  public IPenColorData() {
    this(meetingsdkJNI.new_IPenColorData(), true);
    meetingsdkJNI.IPenColorData_director_connect(this, swigCPtr, true, true);
  }

}
