/*
 * Wraps a native configuration object that exposes the app data path, config file path, log path
 * and platform type. Each getter reads straight from meetingsdkJNI on every call, and nothing is
 * cached in Java. With no base class, this class holds its own pointer and ownership flag, and the
 * no-argument constructor creates and connects a new native object owned by this wrapper.
 */
package com.tang.meetingsdk;

public class IQSConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IQSConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetAppDataPath() {
    return meetingsdkJNI.IQSConfig_GetAppDataPath(swigCPtr, this);
  }

  public AppPlatformType GetAppPlatformType() {
    // The native int code is converted by AppPlatformType.swigToEnum.
    return AppPlatformType.swigToEnum(meetingsdkJNI.IQSConfig_GetAppPlatformType(swigCPtr, this));
  }

  public String GetConfigFilePath() {
    return meetingsdkJNI.IQSConfig_GetConfigFilePath(swigCPtr, this);
  }

  public String GetLogPath() {
    return meetingsdkJNI.IQSConfig_GetLogPath(swigCPtr, this);
  }

  public synchronized void delete() {
    // A zero pointer makes repeated calls no-ops, and only an owned object is freed.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Disowning first means delete drops the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSConfig_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSConfig_change_ownership(this, swigCPtr, true);
  }

  public IQSConfig() {
    // The new native object is owned by this wrapper, and it is connected back so native calls can
    // reach Java overrides.
    this(meetingsdkJNI.new_IQSConfig(), true);
    meetingsdkJNI.IQSConfig_director_connect(this, swigCPtr, true, true);
  }

}
