/*
 * Wraps one team record reached through the handle swigCPtr, reading and writing its ID, name and
 * two user-ID sets through meetingsdkJNI. Wrappers made by the public constructor own the handle
 * and release it once, through delete() or finalize(). Wrappers returned by the set getters do not
 * own their handle.
 */
package com.tang.meetingsdk;

public class TeamInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so passing null to a setter sends a zero handle.
   */
  protected static long getCPtr(TeamInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn first and zeroing swigCPtr afterwards makes a second call a no-op, such
   * as the later finalize(). A non-owning wrapper only forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getM_strTeamID() {
    return meetingsdkJNI.TeamInfo_m_strTeamID_get(swigCPtr, this);
  }

  public void setM_strTeamID(String value) {
    meetingsdkJNI.TeamInfo_m_strTeamID_set(swigCPtr, this, value);
  }

  public String getM_strTeamName() {
    return meetingsdkJNI.TeamInfo_m_strTeamName_get(swigCPtr, this);
  }

  public void setM_strTeamName(String value) {
    meetingsdkJNI.TeamInfo_m_strTeamName_set(swigCPtr, this, value);
  }

  /**
   * A zero handle yields null. Otherwise the set wrapper is non-owning, so dropping or deleting it
   * never releases the set.
   */
  public SWIGTYPE_p_std__setT_unsigned_int_t getTempUserIds() {
    long cPtr = meetingsdkJNI.TeamInfo_tempUserIds_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__setT_unsigned_int_t(cPtr, false);
  }

  public void setTempUserIds(SWIGTYPE_p_std__setT_unsigned_int_t value) {
    meetingsdkJNI.TeamInfo_tempUserIds_set(swigCPtr, this, SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__setT_unsigned_int_t getUserIds() {
    long cPtr = meetingsdkJNI.TeamInfo_userIds_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__setT_unsigned_int_t(cPtr, false);
  }

  public void setUserIds(SWIGTYPE_p_std__setT_unsigned_int_t value) {
    meetingsdkJNI.TeamInfo_userIds_set(swigCPtr, this, SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(value));
  }

  public TeamInfo() {
    this(meetingsdkJNI.new_TeamInfo(), true);
  }

}
