/*
 * Holds a native video engine configuration: device ID, source type, encode type, encoding level,
 * frame rate, width, height, the m_br array and a send callback. Each is reached through
 * meetingsdkJNI with the stored native address. The enum-typed fields cross as integers via
 * swigValue and come back through swigToEnum. The public constructor owns the native record and
 * frees it in delete or finalize, and delete leaves the address zero.
 */
package com.tang.meetingsdk;

public class VideoEngineConf {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VideoEngineConf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VideoEngineConf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_VideoEngineConf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_strDeviceID(String value) {
    meetingsdkJNI.VideoEngineConf_m_strDeviceID_set(swigCPtr, this, value);
  }

  public String getM_strDeviceID() {
    return meetingsdkJNI.VideoEngineConf_m_strDeviceID_get(swigCPtr, this);
  }

  /**
   * A null argument throws NullPointerException at value.swigValue() before any native call is
   * made.
   */
  public void setM_eSourceType(VideoSourceType value) {
    meetingsdkJNI.VideoEngineConf_m_eSourceType_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the stored integer matches no VideoSourceType constant.
   */
  public VideoSourceType getM_eSourceType() {
    return VideoSourceType.swigToEnum(meetingsdkJNI.VideoEngineConf_m_eSourceType_get(swigCPtr, this));
  }

  public void setM_eEncodeType(VideoEncodeType value) {
    meetingsdkJNI.VideoEngineConf_m_eEncodeType_set(swigCPtr, this, value.swigValue());
  }

  public VideoEncodeType getM_eEncodeType() {
    return VideoEncodeType.swigToEnum(meetingsdkJNI.VideoEngineConf_m_eEncodeType_get(swigCPtr, this));
  }

  public void setM_encLevel(long value) {
    meetingsdkJNI.VideoEngineConf_m_encLevel_set(swigCPtr, this, value);
  }

  public long getM_encLevel() {
    return meetingsdkJNI.VideoEngineConf_m_encLevel_get(swigCPtr, this);
  }

  public void setM_fps(long value) {
    meetingsdkJNI.VideoEngineConf_m_fps_set(swigCPtr, this, value);
  }

  public long getM_fps() {
    return meetingsdkJNI.VideoEngineConf_m_fps_get(swigCPtr, this);
  }

  public void setM_uWidth(long value) {
    meetingsdkJNI.VideoEngineConf_m_uWidth_set(swigCPtr, this, value);
  }

  public long getM_uWidth() {
    return meetingsdkJNI.VideoEngineConf_m_uWidth_get(swigCPtr, this);
  }

  public void setM_uHeight(long value) {
    meetingsdkJNI.VideoEngineConf_m_uHeight_set(swigCPtr, this, value);
  }

  public long getM_uHeight() {
    return meetingsdkJNI.VideoEngineConf_m_uHeight_get(swigCPtr, this);
  }

  public void setM_br(long[] value) {
    meetingsdkJNI.VideoEngineConf_m_br_set(swigCPtr, this, value);
  }

  public long[] getM_br() {
    return meetingsdkJNI.VideoEngineConf_m_br_get(swigCPtr, this);
  }

  public void setM_sendFun(SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t value) {
    // Passes only the callback's native address; a null wrapper becomes zero through getCPtr.
    meetingsdkJNI.VideoEngineConf_m_sendFun_set(swigCPtr, this, SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t getM_sendFun() {
    // Unlike getM_pSetVal in VariantValue, this wraps the returned address with ownership true.
    // The Java wrapper is therefore marked to own whatever the native getter hands back, even when
    // that address is zero.
    return new SWIGTYPE_p_std__functionT_void_funsigned_char_const_p_unsigned_intF_t(meetingsdkJNI.VideoEngineConf_m_sendFun_get(swigCPtr, this), true);
  }

  public VideoEngineConf() {
    this(meetingsdkJNI.new_VideoEngineConf(), true);
  }

}
