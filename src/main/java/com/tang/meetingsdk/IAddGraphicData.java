/*
 * Wraps a native add-graphic record as a subclass of IGraphicData, keeping its own handle beside
 * the upcast handle passed to the parent. Accessors and message builders pass that handle to
 * meetingsdkJNI, and each make method wraps its returned pointer in a new object that owns it.
 * Whether this wrapper frees the native object is tracked in the inherited swigCMemOwn flag, which
 * delete, the two ownership methods and swigDirectorDisconnect update.
 */
package com.tang.meetingsdk;

public class IAddGraphicData extends IGraphicData {
  private transient long swigCPtr;

  protected IAddGraphicData(long cPtr, boolean cMemoryOwn) {
    // The parent receives the pointer converted by IAddGraphicData_SWIGUpcast while this class
    // stores the unconverted one, so each level calls native code with a pointer of its own type.
    super(meetingsdkJNI.IAddGraphicData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAddGraphicData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, clearing the flag first so a repeated
   * call or a later finalize frees nothing twice; zeroing swigCPtr marks the wrapper as released,
   * and the parent's delete runs last.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IAddGraphicData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long GraphicID() {
    return meetingsdkJNI.IAddGraphicData_GraphicID(swigCPtr, this);
  }

  public boolean IsSupportUndo() {
    return meetingsdkJNI.IAddGraphicData_IsSupportUndo(swigCPtr, this);
  }

  public SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t MakeAddJsMsg() {
    return new SWIGTYPE_p_std__shared_ptrT_IAddGraphicData_t(meetingsdkJNI.IAddGraphicData_MakeAddJsMsg(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t MakeAddServerMsg(long tmpIDTable) {
    return new SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t(meetingsdkJNI.IAddGraphicData_MakeAddServerMsg(swigCPtr, this, tmpIDTable), true);
  }

  public SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t MakeRemoveServerMsg(long TableID, long GraphicID) {
    return new SWIGTYPE_p_std__shared_ptrT_IMessagePacket_t(meetingsdkJNI.IAddGraphicData_MakeRemoveServerMsg(swigCPtr, this, TableID, GraphicID), true);
  }

  public int PageID() {
    return meetingsdkJNI.IAddGraphicData_PageID(swigCPtr, this);
  }

  public long UserID() {
    return meetingsdkJNI.IAddGraphicData_UserID(swigCPtr, this);
  }

  /**
   * Drops ownership before delete, so only the handles are cleared and the native object is left
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IAddGraphicData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IAddGraphicData_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates a new native object owned by this wrapper, then registers this Java instance with it
   * through director_connect, passing the current ownership flag.
   */
  public IAddGraphicData() {
    this(meetingsdkJNI.new_IAddGraphicData(), true);
    meetingsdkJNI.IAddGraphicData_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
