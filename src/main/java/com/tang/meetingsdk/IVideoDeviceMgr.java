/*
 * Wraps a native video device manager: Count and GetDevice enumerate devices, FindDevice looks one
 * up by id string, and setters choose the default device or register an IVideoDeviceMgrEvent
 * listener. Devices come back as non-owning IVideoDevice wrappers, so freeing them stays with
 * native code. Destory is a native call separate from delete(), which frees the native object only
 * when this wrapper owns it.
 */
package com.tang.meetingsdk;

public class IVideoDeviceMgr {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IVideoDeviceMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVideoDeviceMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.IVideoDeviceMgr_Count(swigCPtr, this);
  }

  public void Destory() {
    meetingsdkJNI.IVideoDeviceMgr_Destory(swigCPtr, this);
  }

  public IVideoDevice FindDevice(String id) {
    long cPtr = meetingsdkJNI.IVideoDeviceMgr_FindDevice(swigCPtr, this, id);
    // A 0 address yields null rather than a wrapper.
    return (cPtr == 0) ? null : new IVideoDevice(cPtr, false);
  }

  public boolean GetCameraPermission() {
    return meetingsdkJNI.IVideoDeviceMgr_GetCameraPermission(swigCPtr, this);
  }

  public String GetCurrentDevice() {
    return meetingsdkJNI.IVideoDeviceMgr_GetCurrentDevice(swigCPtr, this);
  }

  public IVideoDevice GetDevice(long index) {
    long cPtr = meetingsdkJNI.IVideoDeviceMgr_GetDevice(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IVideoDevice(cPtr, false);
  }

  public boolean IsSupportMultiVideoShare() {
    return meetingsdkJNI.IVideoDeviceMgr_IsSupportMultiVideoShare(swigCPtr, this);
  }

  public boolean SetDefaultDevice(String id) {
    return meetingsdkJNI.IVideoDeviceMgr_SetDefaultDevice(swigCPtr, this, id);
  }

  public void SetEvent(IVideoDeviceMgrEvent evt) {
    // Passes both the listener's address and the object; this class keeps no Java reference to evt
    // after the call.
    meetingsdkJNI.IVideoDeviceMgr_SetEvent(swigCPtr, this, IVideoDeviceMgrEvent.getCPtr(evt), evt);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IVideoDeviceMgr(swigCPtr);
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
    // With ownership cleared, delete() only forgets the pointer and leaves the native manager
    // alive.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IVideoDeviceMgr_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IVideoDeviceMgr_change_ownership(this, swigCPtr, true);
  }

  public IVideoDeviceMgr() {
    this(meetingsdkJNI.new_IVideoDeviceMgr(), true);
    meetingsdkJNI.IVideoDeviceMgr_director_connect(this, swigCPtr, true, true);
  }

}
