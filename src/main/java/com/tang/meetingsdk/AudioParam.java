/*
 * Wraps a native audio parameter record through a raw handle, and each getter and setter reads or
 * writes one native field via meetingsdkJNI. The native memory is freed by delete, called
 * explicitly or from finalize, and only when this wrapper owns it.
 */
package com.tang.meetingsdk;

public class AudioParam {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AudioParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AudioParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the owned flag is cleared before freeing and the handle is
   * zeroed, so a second call or a later finalize does nothing. After this, accessors pass a zero
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_AudioParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getM_uBPS() {
    return meetingsdkJNI.AudioParam_m_uBPS_get(swigCPtr, this);
  }

  public int getM_uCodec() {
    return meetingsdkJNI.AudioParam_m_uCodec_get(swigCPtr, this);
  }

  public long getM_uFrame() {
    return meetingsdkJNI.AudioParam_m_uFrame_get(swigCPtr, this);
  }

  public long getM_uPacSize() {
    return meetingsdkJNI.AudioParam_m_uPacSize_get(swigCPtr, this);
  }

  public long getM_uSampling() {
    return meetingsdkJNI.AudioParam_m_uSampling_get(swigCPtr, this);
  }

  public void setM_uBPS(long value) {
    meetingsdkJNI.AudioParam_m_uBPS_set(swigCPtr, this, value);
  }

  public void setM_uCodec(int value) {
    meetingsdkJNI.AudioParam_m_uCodec_set(swigCPtr, this, value);
  }

  public void setM_uFrame(long value) {
    meetingsdkJNI.AudioParam_m_uFrame_set(swigCPtr, this, value);
  }

  public void setM_uPacSize(long value) {
    meetingsdkJNI.AudioParam_m_uPacSize_set(swigCPtr, this, value);
  }

  public void setM_uSampling(long value) {
    meetingsdkJNI.AudioParam_m_uSampling_set(swigCPtr, this, value);
  }

  /**
   * Allocates a new native record and takes ownership, so delete will free it.
   */
  public AudioParam() {
    this(meetingsdkJNI.new_AudioParam(), true);
  }

}
