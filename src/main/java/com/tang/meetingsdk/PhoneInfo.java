/*
 * Wraps a native record of id, name and phone number, and reads and writes each field through
 * meetingsdkJNI. The public constructor allocates the record and owns it, and delete() or
 * finalization frees it.
 */
package com.tang.meetingsdk;

public class PhoneInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PhoneInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, so callers can pass a missing PhoneInfo as a null native pointer.
   */
  protected static long getCPtr(PhoneInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Idempotent and synchronized: the pointer is zeroed after the first call, so later calls do
   * nothing. Native memory is released only when this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_PhoneInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(long value) {
    meetingsdkJNI.PhoneInfo_id_set(swigCPtr, this, value);
  }

  public long getId() {
    return meetingsdkJNI.PhoneInfo_id_get(swigCPtr, this);
  }

  public void setName(String value) {
    meetingsdkJNI.PhoneInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return meetingsdkJNI.PhoneInfo_name_get(swigCPtr, this);
  }

  public void setPhone(String value) {
    meetingsdkJNI.PhoneInfo_phone_set(swigCPtr, this, value);
  }

  public String getPhone() {
    return meetingsdkJNI.PhoneInfo_phone_get(swigCPtr, this);
  }

  public PhoneInfo() {
    this(meetingsdkJNI.new_PhoneInfo(), true);
  }

}
