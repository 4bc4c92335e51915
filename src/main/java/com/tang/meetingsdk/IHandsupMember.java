/*
 * Read-only Java view of one native hand-raise record, holding its user identity, contact fields,
 * status, operation type and stamps. Each accessor forwards the stored native pointer to
 * meetingsdkJNI and converts enum results through swigToEnum. Ownership can be given up or taken
 * back, and delete() frees the native record only while this object owns it.
 */
package com.tang.meetingsdk;

import java.math.BigInteger;

public class IHandsupMember {
  /**
   * Native address of the member; getters called after delete() pass 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * When false, delete() and finalization only zero the pointer; members returned by
   * IHandsupMgr.GetAt and IHandsupMemberVector.Get are created this way.
   */
  protected transient boolean swigCMemOwn;

  protected IHandsupMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHandsupMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IHandsupMember(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before deleting, so the native object is left alive and only the Java link is
   * dropped.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands the native object to native code: the flag becomes false, so delete() will not free it,
   * and the native side is told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IHandsupMember_change_ownership(this, swigCPtr, false);
  }

  /**
   * The reverse of swigReleaseOwnership: after this call, delete() or finalization frees the
   * native record.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IHandsupMember_change_ownership(this, swigCPtr, true);
  }

  public IHandsupMember() {
    this(meetingsdkJNI.new_IHandsupMember(), true);
    // Connects the native object back to this Java instance directly after creating it.
    meetingsdkJNI.IHandsupMember_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Both stamps come back as BigInteger instead of long, unlike UserID.
   */
  public BigInteger HandsupStamp() {
    return meetingsdkJNI.IHandsupMember_HandsupStamp(swigCPtr, this);
  }

  /**
   * Status and OperType below use the same swigToEnum conversion from the native integer value.
   */
  public HandsupUserType Type() {
    return HandsupUserType.swigToEnum(meetingsdkJNI.IHandsupMember_Type(swigCPtr, this));
  }

  public long UserID() {
    return meetingsdkJNI.IHandsupMember_UserID(swigCPtr, this);
  }

  public String LiveID() {
    return meetingsdkJNI.IHandsupMember_LiveID(swigCPtr, this);
  }

  public String PhoneNum() {
    return meetingsdkJNI.IHandsupMember_PhoneNum(swigCPtr, this);
  }

  public String Name() {
    return meetingsdkJNI.IHandsupMember_Name(swigCPtr, this);
  }

  public String Email() {
    return meetingsdkJNI.IHandsupMember_Email(swigCPtr, this);
  }

  public String FaceURL() {
    return meetingsdkJNI.IHandsupMember_FaceURL(swigCPtr, this);
  }

  public String Extend() {
    return meetingsdkJNI.IHandsupMember_Extend(swigCPtr, this);
  }

  public HandsupStatus Status() {
    return HandsupStatus.swigToEnum(meetingsdkJNI.IHandsupMember_Status(swigCPtr, this));
  }

  public HandupOperateType OperType() {
    return HandupOperateType.swigToEnum(meetingsdkJNI.IHandsupMember_OperType(swigCPtr, this));
  }

  public String Content() {
    return meetingsdkJNI.IHandsupMember_Content(swigCPtr, this);
  }

  public BigInteger AllowSpeakStamp() {
    return meetingsdkJNI.IHandsupMember_AllowSpeakStamp(swigCPtr, this);
  }

}
