/*
 * Wraps a teams settings record of eight numeric fields, each exposed as a get/set pair that
 * forwards swigCPtr and this to meetingsdkJNI. Three fields come in pairs with and without an Open
 * suffix, plus two allow fields. All values cross as Java long, and nothing here limits their
 * range.
 */
package com.tang.meetingsdk;

public class TeamsSettings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() hands the handle to delete_TeamsSettings. Getters on
   * TeamsProperty pass false, and the public constructor passes true.
   */
  protected TeamsSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TeamsSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer thread and an explicit call cannot both see the owned handle.
   * The flag is cleared before the release.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamsSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getGroupMeetingduration() {
    return meetingsdkJNI.TeamsSettings_groupMeetingduration_get(swigCPtr, this);
  }

  public void setGroupMeetingduration(long value) {
    meetingsdkJNI.TeamsSettings_groupMeetingduration_set(swigCPtr, this, value);
  }

  public long getCustdownOfEnd() {
    return meetingsdkJNI.TeamsSettings_custdownOfEnd_get(swigCPtr, this);
  }

  public void setCustdownOfEnd(long value) {
    meetingsdkJNI.TeamsSettings_custdownOfEnd_set(swigCPtr, this, value);
  }

  public long getNotifyTimeOfEnd() {
    return meetingsdkJNI.TeamsSettings_notifyTimeOfEnd_get(swigCPtr, this);
  }

  public void setNotifyTimeOfEnd(long value) {
    meetingsdkJNI.TeamsSettings_notifyTimeOfEnd_set(swigCPtr, this, value);
  }

  public long getGroupMeetingdurationOpen() {
    return meetingsdkJNI.TeamsSettings_groupMeetingdurationOpen_get(swigCPtr, this);
  }

  public void setGroupMeetingdurationOpen(long value) {
    meetingsdkJNI.TeamsSettings_groupMeetingdurationOpen_set(swigCPtr, this, value);
  }

  public long getCustdownOfEndOpen() {
    return meetingsdkJNI.TeamsSettings_custdownOfEndOpen_get(swigCPtr, this);
  }

  public void setCustdownOfEndOpen(long value) {
    meetingsdkJNI.TeamsSettings_custdownOfEndOpen_set(swigCPtr, this, value);
  }

  public long getNotifyTimeOfEndOpen() {
    return meetingsdkJNI.TeamsSettings_notifyTimeOfEndOpen_get(swigCPtr, this);
  }

  public void setNotifyTimeOfEndOpen(long value) {
    meetingsdkJNI.TeamsSettings_notifyTimeOfEndOpen_set(swigCPtr, this, value);
  }

  /**
   * Returned as long, not boolean, and the Java side applies no mapping to it.
   */
  public long getAllowReturnToMainMeeting() {
    return meetingsdkJNI.TeamsSettings_allowReturnToMainMeeting_get(swigCPtr, this);
  }

  public void setAllowReturnToMainMeeting(long value) {
    meetingsdkJNI.TeamsSettings_allowReturnToMainMeeting_set(swigCPtr, this, value);
  }

  public long getAllowNotJoinGroupMeeting() {
    return meetingsdkJNI.TeamsSettings_allowNotJoinGroupMeeting_get(swigCPtr, this);
  }

  public void setAllowNotJoinGroupMeeting(long value) {
    meetingsdkJNI.TeamsSettings_allowNotJoinGroupMeeting_set(swigCPtr, this, value);
  }

  /**
   * Owns the new record, so it is released by delete() or, failing that, by finalize() when
   * collected.
   */
  public TeamsSettings() {
    this(meetingsdkJNI.new_TeamsSettings(), true);
  }

}
