/*
 * Wraps a teams property record: a team count, a TeamsSettings block and a TeamsType, each read or
 * written through swigCPtr. The enum field crosses as its int code and is converted back with
 * TeamsType.swigToEnum.
 */
package com.tang.meetingsdk;

public class TeamsProperty {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamsProperty(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TeamsProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamsProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getM_teamsNumber() {
    return meetingsdkJNI.TeamsProperty_m_teamsNumber_get(swigCPtr, this);
  }

  public void setM_teamsNumber(long value) {
    meetingsdkJNI.TeamsProperty_m_teamsNumber_set(swigCPtr, this, value);
  }

  /**
   * Returns a non-owning wrapper, so deleting it leaves the settings untouched. A zero handle
   * gives null.
   */
  public TeamsSettings getM_teamsSetting() {
    long cPtr = meetingsdkJNI.TeamsProperty_m_teamsSetting_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TeamsSettings(cPtr, false);
  }

  public void setM_teamsSetting(TeamsSettings value) {
    meetingsdkJNI.TeamsProperty_m_teamsSetting_set(swigCPtr, this, TeamsSettings.getCPtr(value), value);
  }

  /**
   * Throws IllegalArgumentException if the stored code matches no TeamsType constant.
   */
  public TeamsType getM_teamsType() {
    return TeamsType.swigToEnum(meetingsdkJNI.TeamsProperty_m_teamsType_get(swigCPtr, this));
  }

  /**
   * A null value throws NullPointerException before any native call, since swigValue() is
   * dereferenced first.
   */
  public void setM_teamsType(TeamsType value) {
    meetingsdkJNI.TeamsProperty_m_teamsType_set(swigCPtr, this, value.swigValue());
  }

  public TeamsProperty() {
    this(meetingsdkJNI.new_TeamsProperty(), true);
  }

}
