/*
 * Read-only Java proxy for native watermark parameters, derived from IGraphicData. Angle, color,
 * column and line spacing, font name and font size are fetched from native code on every call,
 * with no Java-side caching. delete() releases the derived object first, then chains to the base
 * proxy.
 */
package com.tang.meetingsdk;

public class IWatermarkParam extends IGraphicData {
  private transient long swigCPtr;

  protected IWatermarkParam(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IWatermarkParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IWatermarkParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public float Angle() {
    return meetingsdkJNI.IWatermarkParam_Angle(swigCPtr, this);
  }

  /**
   * The native value is returned as a long with no unpacking or range check here.
   */
  public long Color() {
    return meetingsdkJNI.IWatermarkParam_Color(swigCPtr, this);
  }

  public long ColumnSpace() {
    return meetingsdkJNI.IWatermarkParam_ColumnSpace(swigCPtr, this);
  }

  public String FontName() {
    return meetingsdkJNI.IWatermarkParam_FontName(swigCPtr, this);
  }

  public long FontSize() {
    return meetingsdkJNI.IWatermarkParam_FontSize(swigCPtr, this);
  }

  public long LineSpace() {
    return meetingsdkJNI.IWatermarkParam_LineSpace(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IWatermarkParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs on every call, repeats included, after the derived pointer has been zeroed and the
    // shared ownership flag cleared.
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IWatermarkParam_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IWatermarkParam_change_ownership(this, swigCPtr, true);
  }

  public IWatermarkParam() {
    this(meetingsdkJNI.new_IWatermarkParam(), true);
    meetingsdkJNI.IWatermarkParam_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
