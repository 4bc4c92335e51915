/*
 * Wraps a record holding a vector of TeamInfo and a TeamsProperty, both reached through swigCPtr.
 * Getters return non-owning wrappers, or null for a zero handle. Setters pass the argument's
 * handle, and null sends 0.
 */
package com.tang.meetingsdk;

public class TeamsInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamsInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TeamsInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamsInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_std__vectorT_TeamInfo_t getM_teamsInfo() {
    long cPtr = meetingsdkJNI.TeamsInfo_m_teamsInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_TeamInfo_t(cPtr, false);
  }

  /**
   * The vector wrapper is passed only as a handle. setM_teamsProperty also passes the
   * TeamsProperty object, which keeps it reachable during the call.
   */
  public void setM_teamsInfo(SWIGTYPE_p_std__vectorT_TeamInfo_t value) {
    meetingsdkJNI.TeamsInfo_m_teamsInfo_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(value));
  }

  public TeamsProperty getM_teamsProperty() {
    long cPtr = meetingsdkJNI.TeamsInfo_m_teamsProperty_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TeamsProperty(cPtr, false);
  }

  public void setM_teamsProperty(TeamsProperty value) {
    meetingsdkJNI.TeamsInfo_m_teamsProperty_set(swigCPtr, this, TeamsProperty.getCPtr(value), value);
  }

  public TeamsInfo() {
    this(meetingsdkJNI.new_TeamsInfo(), true);
  }

}
