/*
 * Java wrapper for a native graphic-data object that reports a tool type. It keeps its own native
 * pointer while handing an upcast pointer to IGraphicData, so both layers refer to one native
 * object. Ownership can be moved between Java and native code, and delete() releases this layer
 * first and then the base layer.
 */
package com.tang.meetingsdk;

public class IGraphicToolTypeData extends IGraphicData {
  /**
   * Shadows the base-class pointer; this one is the address as this type, while the base holds the
   * upcast address.
   */
  private transient long swigCPtr;

  protected IGraphicToolTypeData(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base constructor, and the unconverted cPtr is kept here for
    // this type's own native calls.
    super(meetingsdkJNI.IGraphicToolTypeData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGraphicToolTypeData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IGraphicToolTypeData(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is already false at this point, so the base delete() only zeroes its pointer and
    // does not free the native object a second time.
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IGraphicToolTypeData_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IGraphicToolTypeData_change_ownership(this, swigCPtr, true);
  }

  public IGraphicToolTypeData() {
    this(meetingsdkJNI.new_IGraphicToolTypeData(), true);
    // Registers this Java object with the new native object right after construction, passing the
    // current ownership flag.
    meetingsdkJNI.IGraphicToolTypeData_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public GraphicToolType ToolType() {
    // Converts the native integer result into a GraphicToolType constant through swigToEnum.
    return GraphicToolType.swigToEnum(meetingsdkJNI.IGraphicToolTypeData_ToolType(swigCPtr, this));
  }

}
