/*
 * Java handle for a native list of phone entries. Count gives the size, and ID, PhoneNumber and
 * UserName each read one field of the entry at a given index. Every call goes to meetingsdkJNI
 * with the native address. The public constructor allocates and owns the native object, and delete
 * frees it only while owned.
 */
package com.tang.meetingsdk;

public class IPhoneInfoList {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IPhoneInfoList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPhoneInfoList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.IPhoneInfoList_Count(swigCPtr, this);
  }

  /**
   * ID, PhoneNumber and UserName take the same index, so one index reads the fields of one entry.
   * Any index check happens natively.
   */
  public long ID(long index) {
    return meetingsdkJNI.IPhoneInfoList_ID(swigCPtr, this, index);
  }

  public String PhoneNumber(long index) {
    return meetingsdkJNI.IPhoneInfoList_PhoneNumber(swigCPtr, this, index);
  }

  public String UserName(long index) {
    return meetingsdkJNI.IPhoneInfoList_UserName(swigCPtr, this, index);
  }

  /**
   * Ownership is cleared before the native delete, so finalize after an explicit delete does not
   * free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IPhoneInfoList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    @Override
    protected void finalize() {
        delete();
    }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IPhoneInfoList_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IPhoneInfoList_change_ownership(this, swigCPtr, true);
  }

  /**
   * The native object is allocated and owned before this instance is registered with it.
   */
  public IPhoneInfoList() {
    this(meetingsdkJNI.new_IPhoneInfoList(), true);
    meetingsdkJNI.IPhoneInfoList_director_connect(this, swigCPtr, true, true);
  }

}
