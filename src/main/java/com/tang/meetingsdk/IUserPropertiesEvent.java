/*
 * Holds a native list of user property changes: InsertValue adds a property name with its new and
 * old values, Count reports the entries, and GetAt returns one entry as an UpdateInfo. UpdateInfo
 * wraps a single entry, and its getters and setters go straight to the native fields. The public
 * constructor creates and owns a native list linked back to this instance, and the ownership
 * methods move freeing duty between Java and native code.
 */
package com.tang.meetingsdk;

public class IUserPropertiesEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IUserPropertiesEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IUserPropertiesEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.IUserPropertiesEvent_Count(swigCPtr, this);
  }

  public UpdateInfo GetAt(long index) {
    // The returned UpdateInfo is created owning its native object, so its delete() or finalize()
    // frees that object.
    return new UpdateInfo(meetingsdkJNI.IUserPropertiesEvent_GetAt(swigCPtr, this, index), true);
  }

  public void InsertValue(String pPropertyName, VariantValue pValue, VariantValue pOldValue) {
    meetingsdkJNI.IUserPropertiesEvent_InsertValue(swigCPtr, this, pPropertyName, VariantValue.getCPtr(pValue), pValue, VariantValue.getCPtr(pOldValue), pOldValue);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IUserPropertiesEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first means delete() only forgets the pointer and leaves the native
    // object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IUserPropertiesEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IUserPropertiesEvent_change_ownership(this, swigCPtr, true);
  }

  public IUserPropertiesEvent() {
    this(meetingsdkJNI.new_IUserPropertiesEvent(), true);
    // Links the new native object to this Java instance so native code can reach this wrapper.
    meetingsdkJNI.IUserPropertiesEvent_director_connect(this, swigCPtr, true, true);
  }

  public static class UpdateInfo {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected UpdateInfo(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(UpdateInfo obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          meetingsdkJNI.delete_IUserPropertiesEvent_UpdateInfo(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @Override
    protected void finalize() {
      delete();
    }

    public VariantValue getM_pNewValue() {
      long cPtr = meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pNewValue_get(swigCPtr, this);
      // The value is wrapped without ownership, so deleting the returned VariantValue never frees
      // it; an address of 0 gives null.
      return (cPtr == 0) ? null : new VariantValue(cPtr, false);
    }

    public VariantValue getM_pOldValue() {
      long cPtr = meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pOldValue_get(swigCPtr, this);
      return (cPtr == 0) ? null : new VariantValue(cPtr, false);
    }

    public String getM_pPropertyName() {
      return meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pPropertyName_get(swigCPtr, this);
    }

    public void setM_pNewValue(VariantValue value) {
      // value crosses as its address, and a null value sends 0.
      meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pNewValue_set(swigCPtr, this, VariantValue.getCPtr(value), value);
    }

    public void setM_pOldValue(VariantValue value) {
      meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pOldValue_set(swigCPtr, this, VariantValue.getCPtr(value), value);
    }

    public void setM_pPropertyName(String value) {
      meetingsdkJNI.IUserPropertiesEvent_UpdateInfo_m_pPropertyName_set(swigCPtr, this, value);
    }

    public UpdateInfo() {
      // Creates a native entry owned by this wrapper.
      this(meetingsdkJNI.new_IUserPropertiesEvent_UpdateInfo(), true);
    }

  }

}
