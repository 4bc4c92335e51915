/*
 * Wraps a native list of phone entries; the base class is given the upcast pointer, while this
 * class keeps its own pointer for list calls. Entries are added either from raw id, name and
 * number or from a PhoneInfo, then read back by index. delete() frees this level first and then
 * calls the base delete.
 */
package com.tang.meetingsdk;

public class PhoneInfoList extends IPhoneInfoList {
  private transient long swigCPtr;

  /**
   * The base class receives the pointer converted by PhoneInfoList_SWIGUpcast, which may differ
   * from cPtr, so both pointers are kept.
   */
  protected PhoneInfoList(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.PhoneInfoList_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneInfoList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the native free so a repeat call cannot free the list twice;
   * super.delete() then runs whatever the base class needs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_PhoneInfoList(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns a non-owning view, so deleting it never frees the list; a zero pointer becomes null.
   */
  public IPhoneInfoList Cast() {
    long cPtr = meetingsdkJNI.PhoneInfoList_Cast(swigCPtr, this);
    return (cPtr == 0) ? null : new IPhoneInfoList(cPtr, false);
  }

  public void Remove(long nIndex) {
    meetingsdkJNI.PhoneInfoList_Remove(swigCPtr, this, nIndex);
  }

  public void Add(long u64UserID, String strName, String strNumber) {
    meetingsdkJNI.PhoneInfoList_Add__SWIG_0(swigCPtr, this, u64UserID, strName, strNumber);
  }

  public long Count() {
    return meetingsdkJNI.PhoneInfoList_Count(swigCPtr, this);
  }

  public long ID(long nIndex) {
    return meetingsdkJNI.PhoneInfoList_ID(swigCPtr, this, nIndex);
  }

  public String UserName(long nIndex) {
    return meetingsdkJNI.PhoneInfoList_UserName(swigCPtr, this, nIndex);
  }

  public String PhoneNumber(long nIndex) {
    return meetingsdkJNI.PhoneInfoList_PhoneNumber(swigCPtr, this, nIndex);
  }

  /**
   * The PhoneInfo object is passed along with its pointer, so it stays reachable for the whole
   * native call.
   */
  public void Add(PhoneInfo pInfo) {
    meetingsdkJNI.PhoneInfoList_Add__SWIG_1(swigCPtr, this, PhoneInfo.getCPtr(pInfo), pInfo);
  }

  public PhoneInfoList() {
    this(meetingsdkJNI.new_PhoneInfoList(), true);
  }

}
