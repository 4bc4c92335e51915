/*
 * Read-only view of a native meeting user: each getter passes the native pointer to meetingsdkJNI
 * and converts the result. Returned pointers are wrapped without ownership, and integer codes are
 * mapped to ClientType or UserType.
 */
package com.tang.meetingsdk;

public class IUser {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IUser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IUser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_IPropertySet AllPropertys() {
    long cPtr = meetingsdkJNI.IUser_AllPropertys(swigCPtr, this);
    // The property set is wrapped without ownership, so deleting that wrapper never frees it; a 0
    // address becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_IPropertySet(cPtr, false);
  }

  public long ClientVersion() {
    return meetingsdkJNI.IUser_ClientVersion(swigCPtr, this);
  }

  public String Email() {
    return meetingsdkJNI.IUser_Email(swigCPtr, this);
  }

  public ClientType GetClientType() {
    return ClientType.swigToEnum(meetingsdkJNI.IUser_GetClientType(swigCPtr, this));
  }

  public boolean GetPropertyValue(String propertyID, VariantValue pValue) {
    // pValue is passed by address together with the object itself, which keeps it reachable during
    // the call; the native boolean is returned unchanged.
    return meetingsdkJNI.IUser_GetPropertyValue(swigCPtr, this, propertyID, VariantValue.getCPtr(pValue), pValue);
  }

  public long ID() {
    return meetingsdkJNI.IUser_ID(swigCPtr, this);
  }

  public String Name() {
    return meetingsdkJNI.IUser_Name(swigCPtr, this);
  }

  public String Phone() {
    return meetingsdkJNI.IUser_Phone(swigCPtr, this);
  }

  public long Roles() {
    return meetingsdkJNI.IUser_Roles(swigCPtr, this);
  }

  public UserType Type() {
    return UserType.swigToEnum(meetingsdkJNI.IUser_Type(swigCPtr, this));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IUser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

}
