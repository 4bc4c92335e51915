/*
 * Wraps a native graphic-data helper and exposes static functions that turn a generic graphic-data
 * handle into a specific graphic-data wrapper type. Each convert call hands the native pointer of
 * its argument to meetingsdkJNI, gets back a native address and wraps it without taking ownership,
 * returning null when the native side yields 0. Instances hold only the native pointer and an
 * ownership flag, which delete() uses to free the native helper at most once.
 */
package com.tang.meetingsdk;

public class IGraphicDataHelper {
  /**
   * Raw native address of the wrapped helper, or 0 once delete() has run; every call on this
   * object depends on it being nonzero.
   */
  private transient long swigCPtr;
  /**
   * True only when this Java object must free the native helper; the public constructor sets it,
   * while wrappers built from an existing pointer may pass false.
   */
  protected transient boolean swigCMemOwn;

  protected IGraphicDataHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers extract the native address; a null argument maps to 0 instead of throwing.
   */
  protected static long getCPtr(IGraphicDataHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the object is collected, so an owned helper is still freed if delete() was
   * never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the first call frees the native helper if owned and zeroes the
   * pointer, and any later call sees 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so that no path can trigger a second free
        // of the same address.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IGraphicDataHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a fresh native helper and owns it, so delete() or finalization frees it.
   */
  public IGraphicDataHelper() {
    this(meetingsdkJNI.new_IGraphicDataHelper(), true);
  }

  /**
   * Passes both the native address and the Java object itself; the second argument keeps data
   * reachable while the native call runs. A returned 0 becomes null, and any nonzero result is
   * wrapped with ownership false, so the caller never frees it through this wrapper.
   */
  public static IAddGraphicData convert2IAddGraphicData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IAddGraphicData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IAddGraphicData(cPtr, false);
  }

  /**
   * Takes an IAddGraphicData rather than an IGraphicData, so it is used after
   * convert2IAddGraphicData to reach the next wrapper type down.
   */
  public static IAddGraphicGraphicData convert2IAddGraphicGraphicData(IAddGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IAddGraphicGraphicData(IAddGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IAddGraphicGraphicData(cPtr, false);
  }

  public static IAddGraphicsData convert2IAddGraphicsData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IAddGraphicsData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IAddGraphicsData(cPtr, false);
  }

  public static IAddPageData convert2IAddPageData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IAddPageData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IAddPageData(cPtr, false);
  }

  /**
   * Also chains from IAddGraphicData, like convert2IAddGraphicGraphicData, instead of starting
   * from IGraphicData.
   */
  public static IAddShapeGraphicData convert2IAddShapeGraphicData(IAddGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IAddShapeGraphicData(IAddGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IAddShapeGraphicData(cPtr, false);
  }

  public static IClearData convert2IClearData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IClearData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IClearData(cPtr, false);
  }

  public static IEnableWatermark convert2IEnableWatermark(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IEnableWatermark(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IEnableWatermark(cPtr, false);
  }

  /**
   * The result wraps the same native object as data, and its ownership flag is false, so its
   * delete() clears the pointer without freeing anything.
   */
  public static IGraphicToolTypeData convert2IGraphicToolTypeData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IGraphicToolTypeData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IGraphicToolTypeData(cPtr, false);
  }

  public static ILaserPointerData convert2ILaserPointerData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2ILaserPointerData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new ILaserPointerData(cPtr, false);
  }

  public static IMouseCursorsInfo convert2IMouseCursorsInfo(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IMouseCursorsInfo(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IMouseCursorsInfo(cPtr, false);
  }

  public static IPenColorData convert2IPenColorData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IPenColorData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IPenColorData(cPtr, false);
  }

  public static IPenWidthData convert2IPenWidthData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IPenWidthData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IPenWidthData(cPtr, false);
  }

  public static IRemoveGraphicData convert2IRemoveGraphicData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IRemoveGraphicData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IRemoveGraphicData(cPtr, false);
  }

  public static IRemoveGraphicsData convert2IRemoveGraphicsData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IRemoveGraphicsData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IRemoveGraphicsData(cPtr, false);
  }

  public static ISavePageData convert2ISavePageData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2ISavePageData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new ISavePageData(cPtr, false);
  }

  public static IUndoInfo convert2IUndoInfo(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IUndoInfo(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IUndoInfo(cPtr, false);
  }

  public static IUserData convert2IUserData(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IUserData(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IUserData(cPtr, false);
  }

  public static IWatermarkContent convert2IWatermarkContent(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IWatermarkContent(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IWatermarkContent(cPtr, false);
  }

  public static IWatermarkParam convert2IWatermarkParam(IGraphicData data) {
    long cPtr = meetingsdkJNI.IGraphicDataHelper_convert2IWatermarkParam(IGraphicData.getCPtr(data), data);
    return (cPtr == 0) ? null : new IWatermarkParam(cPtr, false);
  }

}
