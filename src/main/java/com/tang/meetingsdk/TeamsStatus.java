/*
 * Wraps a teams status record: a TeamsState, an operator ID and a timestamp string, read and
 * written through the owning handle swigCPtr.
 */
package com.tang.meetingsdk;

public class TeamsStatus {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamsStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TeamsStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After this call, every accessor passes handle 0 to meetingsdkJNI.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamsStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Converts the stored int with TeamsState.swigToEnum, so an unmatched code throws
   * IllegalArgumentException.
   */
  public TeamsState getM_status() {
    return TeamsState.swigToEnum(meetingsdkJNI.TeamsStatus_m_status_get(swigCPtr, this));
  }

  /**
   * Sends value.swigValue(), so a null state throws NullPointerException.
   */
  public void setM_status(TeamsState value) {
    meetingsdkJNI.TeamsStatus_m_status_set(swigCPtr, this, value.swigValue());
  }

  public long getM_uOperatorId() {
    return meetingsdkJNI.TeamsStatus_m_uOperatorId_get(swigCPtr, this);
  }

  public void setM_uOperatorId(long value) {
    meetingsdkJNI.TeamsStatus_m_uOperatorId_set(swigCPtr, this, value);
  }

  public String getM_strTimeStamp() {
    return meetingsdkJNI.TeamsStatus_m_strTimeStamp_get(swigCPtr, this);
  }

  public void setM_strTimeStamp(String value) {
    meetingsdkJNI.TeamsStatus_m_strTimeStamp_set(swigCPtr, this, value);
  }

  public TeamsStatus() {
    this(meetingsdkJNI.new_TeamsStatus(), true);
  }

}
