/*
 * Java handle for native mouse-cursor data, a subtype of IGraphicData, exposing the cursor name,
 * hotspots and resource folder as strings. The class keeps the derived-type address, while the
 * base receives the upcast address. delete frees the derived native object and then runs the base
 * delete.
 */
package com.tang.meetingsdk;

public class IMouseCursorsInfo extends IGraphicData {
  /**
   * Derived-type address, kept apart from the base's upcast one because the two addresses can
   * differ.
   */
  private transient long swigCPtr;

  protected IMouseCursorsInfo(long cPtr, boolean cMemoryOwn) {
    // The base class needs the address converted to its own type, so it gets the upcast value
    // while this class keeps the raw cPtr.
    super(meetingsdkJNI.IMouseCursorsInfo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMouseCursorsInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String CusorName() {
    return meetingsdkJNI.IMouseCursorsInfo_CusorName(swigCPtr, this);
  }

  public String Hotspots() {
    return meetingsdkJNI.IMouseCursorsInfo_Hotspots(swigCPtr, this);
  }

  public String ResFolder() {
    return meetingsdkJNI.IMouseCursorsInfo_ResFolder(swigCPtr, this);
  }

  /**
   * The ownership flag is the inherited one, and it is cleared before super.delete runs. The
   * derived pointer is zeroed before the base delete is called.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMouseCursorsInfo(swigCPtr);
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
    meetingsdkJNI.IMouseCursorsInfo_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMouseCursorsInfo_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocates and owns a new native object, then registers this instance with it using the derived
   * address.
   */
  public IMouseCursorsInfo() {
    this(meetingsdkJNI.new_IMouseCursorsInfo(), true);
    meetingsdkJNI.IMouseCursorsInfo_director_connect(this, swigCPtr, true, true);
  }

}
