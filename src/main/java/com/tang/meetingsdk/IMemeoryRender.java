/*
 * Java handle for a native memory renderer. Event listeners are added or removed through
 * AddRenderEvent and RemoveRenderEvent. Drawing, coordinate conversion, size queries and saving
 * are each forwarded to meetingsdkJNI with the native address. Lifetime follows the owned-pointer
 * pattern: the public constructor allocates and owns the native object, and delete, finalize and
 * swigDirectorDisconnect release it at most once.
 */
package com.tang.meetingsdk;

public class IMemeoryRender {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMemeoryRender(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMemeoryRender obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void AddRenderEvent(IMemoryRenderEvent pEvent) {
    meetingsdkJNI.IMemeoryRender_AddRenderEvent(swigCPtr, this, IMemoryRenderEvent.getCPtr(pEvent), pEvent);
  }

  /**
   * picx and picy are native int pointers. The converted picture coordinates are written through
   * them, not returned, and the boolean is the native call's result.
   */
  public boolean FrameCoordinate2PicCoordinate(int frameX, int frameY, SWIGTYPE_p_int picx, SWIGTYPE_p_int picy) {
    return meetingsdkJNI.IMemeoryRender_FrameCoordinate2PicCoordinate(swigCPtr, this, frameX, frameY, SWIGTYPE_p_int.getCPtr(picx), SWIGTYPE_p_int.getCPtr(picy));
  }

  /**
   * Width and height are written through the two unsigned-int pointers, and only their addresses
   * cross the boundary.
   */
  public boolean GetRectSize(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height) {
    return meetingsdkJNI.IMemeoryRender_GetRectSize(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(width), SWIGTYPE_p_unsigned_int.getCPtr(height));
  }

  public void OnRenderBackgroud(IImageBuffer HostImage) {
    meetingsdkJNI.IMemeoryRender_OnRenderBackgroud(swigCPtr, this, IImageBuffer.getCPtr(HostImage), HostImage);
  }

  public void OnRenderGraphic(IGraphicData pData) {
    meetingsdkJNI.IMemeoryRender_OnRenderGraphic__SWIG_0(swigCPtr, this, IGraphicData.getCPtr(pData), pData);
  }

  public void OnSave(String strFilePath) {
    meetingsdkJNI.IMemeoryRender_OnSave(swigCPtr, this, strFilePath);
  }

  public void RemoveRenderEvent(IMemoryRenderEvent pEvent) {
    meetingsdkJNI.IMemeoryRender_RemoveRenderEvent(swigCPtr, this, IMemoryRenderEvent.getCPtr(pEvent), pEvent);
  }

  /**
   * The flag is cleared before the native delete, so repeated calls are harmless. The pointer is
   * zeroed even when not owned, which turns later calls into calls on address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMemeoryRender(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    @Override
    protected void finalize() {
        delete();
    }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After release, delete only zeroes the pointer and leaves the native object for its other owner
   * to free.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IMemeoryRender_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMemeoryRender_change_ownership(this, swigCPtr, true);
  }

  /**
   * This overload adds a flag and uses a separate native entry point from the single-argument
   * OnRenderGraphic.
   */
  public void OnRenderGraphic(IGraphicData pData, long dwFlag) {
    meetingsdkJNI.IMemeoryRender_OnRenderGraphic__SWIG_1(swigCPtr, this, IGraphicData.getCPtr(pData), pData, dwFlag);
  }

  public IMemeoryRender() {
    this(meetingsdkJNI.new_IMemeoryRender(), true);
    meetingsdkJNI.IMemeoryRender_director_connect(this, swigCPtr, true, true);
  }

}
