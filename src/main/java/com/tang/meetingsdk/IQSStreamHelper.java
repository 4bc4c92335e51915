/*
 * Converts a generic IQSStream into its audio, desktop, video or whiteboard wrapper by asking
 * native code for the matching address. Each result is a non-owning wrapper, so deleting it never
 * frees the native stream, which stays under its original owner. Native code returns 0 when the
 * conversion yields no object, and the method then returns null.
 */
package com.tang.meetingsdk;

public class IQSStreamHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSStreamHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static IQSAudioStream convert2IQSAudioStream(IQSStream Stream) {
    // A null Stream becomes address 0 through IQSStream.getCPtr before it reaches native code.
    long cPtr = meetingsdkJNI.IQSStreamHelper_convert2IQSAudioStream(IQSStream.getCPtr(Stream), Stream);
    // Callers must check for null before use; false keeps ownership with the native side.
    return (cPtr == 0) ? null : new IQSAudioStream(cPtr, false);
  }

  public static IQSDesktopStream convert2IQSDesktopStream(IQSStream Stream) {
    long cPtr = meetingsdkJNI.IQSStreamHelper_convert2IQSDesktopStream(IQSStream.getCPtr(Stream), Stream);
    return (cPtr == 0) ? null : new IQSDesktopStream(cPtr, false);
  }

  public static IQSVideoStream convert2IQSVideoStream(IQSStream Stream) {
    long cPtr = meetingsdkJNI.IQSStreamHelper_convert2IQSVideoStream(IQSStream.getCPtr(Stream), Stream);
    return (cPtr == 0) ? null : new IQSVideoStream(cPtr, false);
  }

  public static IQSWhiteboardStream convert2IQSWhiteboardStream(IQSStream Stream) {
    long cPtr = meetingsdkJNI.IQSStreamHelper_convert2IQSWhiteboardStream(IQSStream.getCPtr(Stream), Stream);
    return (cPtr == 0) ? null : new IQSWhiteboardStream(cPtr, false);
  }

  protected static long getCPtr(IQSStreamHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSStreamHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Unlike the callback classes, this constructor makes no director connection, because the helper
   * only has static methods.
   */
  public IQSStreamHelper() {
    this(meetingsdkJNI.new_IQSStreamHelper(), true);
  }

}
