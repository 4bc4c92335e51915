/*
 * Wraps a native record holding a rectangle, a name, icon and image paths, ids, an index, extra
 * data and a DeviceType. Each accessor forwards this wrapper's native address to meetingsdkJNI.
 * The constructors either allocate a fresh record or copy an existing one, and in both cases own
 * the result, so delete or finalize frees it.
 */
package com.tang.meetingsdk;

public class DesktopDeviceInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DesktopDeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DesktopDeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_DesktopDeviceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The returned Rect is marked as not owning its memory, so its own delete frees nothing and the
   * memory stays under native control; a zero address from native code yields null.
   */
  public Rect getRc() {
    long cPtr = meetingsdkJNI.DesktopDeviceInfo_rc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Rect(cPtr, false);
  }

  public String getStrIconPath() {
    return meetingsdkJNI.DesktopDeviceInfo_strIconPath_get(swigCPtr, this);
  }

  public String getStrImagePath() {
    return meetingsdkJNI.DesktopDeviceInfo_strImagePath_get(swigCPtr, this);
  }

  public String getStrName() {
    return meetingsdkJNI.DesktopDeviceInfo_strName_get(swigCPtr, this);
  }

  public long getUExtraId() {
    return meetingsdkJNI.DesktopDeviceInfo_uExtraId_get(swigCPtr, this);
  }

  public String getUExtraStr() {
    return meetingsdkJNI.DesktopDeviceInfo_uExtraStr_get(swigCPtr, this);
  }

  public long getUId() {
    return meetingsdkJNI.DesktopDeviceInfo_uId_get(swigCPtr, this);
  }

  public long getUIndex() {
    return meetingsdkJNI.DesktopDeviceInfo_uIndex_get(swigCPtr, this);
  }

  /**
   * Converts the stored int through DeviceType.swigToEnum, which throws IllegalArgumentException
   * for a code no constant carries.
   */
  public DeviceType getUType() {
    return DeviceType.swigToEnum(meetingsdkJNI.DesktopDeviceInfo_uType_get(swigCPtr, this));
  }

  public DesktopDeviceInfo() {
    this(meetingsdkJNI.new_DesktopDeviceInfo__SWIG_0(), true);
  }

  /**
   * Copies the record behind info into a new native record owned by this wrapper; a null info
   * passes a zero address.
   */
  public DesktopDeviceInfo(DesktopDeviceInfo info) {
    this(meetingsdkJNI.new_DesktopDeviceInfo__SWIG_1(DesktopDeviceInfo.getCPtr(info), info), true);
  }

  public void setRc(Rect value) {
    meetingsdkJNI.DesktopDeviceInfo_rc_set(swigCPtr, this, Rect.getCPtr(value), value);
  }

  public void setStrIconPath(String value) {
    meetingsdkJNI.DesktopDeviceInfo_strIconPath_set(swigCPtr, this, value);
  }

  public void setStrImagePath(String value) {
    meetingsdkJNI.DesktopDeviceInfo_strImagePath_set(swigCPtr, this, value);
  }

  public void setStrName(String value) {
    meetingsdkJNI.DesktopDeviceInfo_strName_set(swigCPtr, this, value);
  }

  public void setUExtraId(long value) {
    meetingsdkJNI.DesktopDeviceInfo_uExtraId_set(swigCPtr, this, value);
  }

  public void setUExtraStr(String value) {
    meetingsdkJNI.DesktopDeviceInfo_uExtraStr_set(swigCPtr, this, value);
  }

  public void setUId(long value) {
    meetingsdkJNI.DesktopDeviceInfo_uId_set(swigCPtr, this, value);
  }

  public void setUIndex(long value) {
    meetingsdkJNI.DesktopDeviceInfo_uIndex_set(swigCPtr, this, value);
  }

  /**
   * Passing null throws NullPointerException when swigValue is called on it.
   */
  public void setUType(DeviceType value) {
    meetingsdkJNI.DesktopDeviceInfo_uType_set(swigCPtr, this, value.swigValue());
  }

}
