/*
 * Java handle for a native render-event object that receives video frames, watermark settings and
 * renderer-teardown notices. It can also answer coordinate and size queries. It has no public
 * constructor or ownership switches, so instances come only from the protected constructor with a
 * given address and ownership flag. delete frees the native object only when owned.
 */
package com.tang.meetingsdk;

public class IMemoryRenderEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMemoryRenderEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMemoryRenderEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Point FrameCoordinate2PicCoordinate(int frameX, int frameY) {
    // The native call returns an address, which is wrapped in a new Point marked as owning it.
    // That Point's own cleanup is responsible for the returned value.
    return new Point(meetingsdkJNI.IMemoryRenderEvent_FrameCoordinate2PicCoordinate(swigCPtr, this, frameX, frameY), true);
  }

  /**
   * The result comes back only through the two unsigned-int pointers, since the method returns
   * nothing.
   */
  public void GetRectSize(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height) {
    meetingsdkJNI.IMemoryRenderEvent_GetRectSize(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(width), SWIGTYPE_p_unsigned_int.getCPtr(height));
  }

  public void OnEnableWatermark(IEnableWatermark pWater) {
    meetingsdkJNI.IMemoryRenderEvent_OnEnableWatermark(swigCPtr, this, IEnableWatermark.getCPtr(pWater), pWater);
  }

  public void OnRenderMgrDestory() {
    meetingsdkJNI.IMemoryRenderEvent_OnRenderMgrDestory(swigCPtr, this);
  }

  public void OnUpdateVideoData(IImageBuffer image_buffer) {
    meetingsdkJNI.IMemoryRenderEvent_OnUpdateVideoData(swigCPtr, this, IImageBuffer.getCPtr(image_buffer), image_buffer);
  }

  public void OnUpdateWatermarkContent(IWatermarkContent pWater) {
    meetingsdkJNI.IMemoryRenderEvent_OnUpdateWatermarkContent(swigCPtr, this, IWatermarkContent.getCPtr(pWater), pWater);
  }

  public void OnUpdateWatermarkParams(IWatermarkParam pParams) {
    meetingsdkJNI.IMemoryRenderEvent_OnUpdateWatermarkParams(swigCPtr, this, IWatermarkParam.getCPtr(pParams), pParams);
  }

  /**
   * Clearing the flag before the native delete stops a later finalize from freeing the object
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMemoryRenderEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    @Override
    protected void finalize() {
        delete();
    }

}
