/*
 * Wraps a native channel record by handle, exposing two enum fields and two numeric fields through
 * meetingsdkJNI accessors. Enum getters convert the stored integer with swigToEnum, and setters
 * store swigValue(), so the native side only ever holds integers. Ownership and delete work as in
 * AudioParam.
 */
package com.tang.meetingsdk;

public class ChannelInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ChannelInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ChannelInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ChannelInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Throws IllegalArgumentException if the native field holds an integer that no ChannelType
   * constant has.
   */
  public ChannelType getM_eChannelType() {
    return ChannelType.swigToEnum(meetingsdkJNI.ChannelInfo_m_eChannelType_get(swigCPtr, this));
  }

  public ServiceType getM_eServiceType() {
    return ServiceType.swigToEnum(meetingsdkJNI.ChannelInfo_m_eServiceType_get(swigCPtr, this));
  }

  public long getM_uChannelID() {
    return meetingsdkJNI.ChannelInfo_m_uChannelID_get(swigCPtr, this);
  }

  public long getM_uGroupID() {
    return meetingsdkJNI.ChannelInfo_m_uGroupID_get(swigCPtr, this);
  }

  /**
   * A null value fails with NullPointerException before reaching native code.
   */
  public void setM_eChannelType(ChannelType value) {
    meetingsdkJNI.ChannelInfo_m_eChannelType_set(swigCPtr, this, value.swigValue());
  }

  public void setM_eServiceType(ServiceType value) {
    meetingsdkJNI.ChannelInfo_m_eServiceType_set(swigCPtr, this, value.swigValue());
  }

  public void setM_uChannelID(long value) {
    meetingsdkJNI.ChannelInfo_m_uChannelID_set(swigCPtr, this, value);
  }

  public void setM_uGroupID(long value) {
    meetingsdkJNI.ChannelInfo_m_uGroupID_set(swigCPtr, this, value);
  }

  public ChannelInfo() {
    this(meetingsdkJNI.new_ChannelInfo(), true);
  }

}
