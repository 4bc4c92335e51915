/*
 * Forwards log text at four levels to a native logger through JNI using the stored native address.
 * delete() frees that logger only when this wrapper owns it, and finalize() calls delete() when
 * the object is collected.
 */
package com.tang.meetingsdk;

public class ILogger {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ILogger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Debug(String strLog) {
    meetingsdkJNI.ILogger_Debug(swigCPtr, this, strLog);
  }

  public void Error(String strLog) {
    meetingsdkJNI.ILogger_Error(swigCPtr, this, strLog);
  }

  public void Info(String strLog) {
    meetingsdkJNI.ILogger_Info(swigCPtr, this, strLog);
  }

  public void Warning(String strLog) {
    meetingsdkJNI.ILogger_Warning(swigCPtr, this, strLog);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ILogger(swigCPtr);
      }
      // Zeroing the address makes later delete() calls, including the finalizer's, do nothing.
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
