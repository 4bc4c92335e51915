/*
 * Wraps a native screen source. GetDeviceInfo and Grabber take pointer wrappers that go across as
 * raw addresses, and Grabber's integer result becomes a DesktopDeviceStatus. UpdateIPhoneFrame
 * passes a device description both as its address and as the object. Lifetime follows the same
 * swigCMemOwn rules as the other wrappers.
 */
package com.tang.meetingsdk;

public class IGrabberScreen {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IGrabberScreen(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGrabberScreen obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void GetDeviceInfo(SWIGTYPE_p_DeviceType type, SWIGTYPE_p_unsigned_int count) {
    meetingsdkJNI.IGrabberScreen_GetDeviceInfo(swigCPtr, this, SWIGTYPE_p_DeviceType.getCPtr(type), SWIGTYPE_p_unsigned_int.getCPtr(count));
  }

  /**
   * pBuf wraps a pointer-to-pointer, so the native call gets the address of an IGrabberBuffer
   * pointer slot, with null becoming zero.
   */
  public DesktopDeviceStatus Grabber(SWIGTYPE_p_p_IGrabberBuffer pBuf) {
    return DesktopDeviceStatus.swigToEnum(meetingsdkJNI.IGrabberScreen_Grabber(swigCPtr, this, SWIGTYPE_p_p_IGrabberBuffer.getCPtr(pBuf)));
  }

  /**
   * This forwards to the native Release only; swigCPtr stays set, and delete still decides freeing
   * separately.
   */
  public void Release() {
    meetingsdkJNI.IGrabberScreen_Release(swigCPtr, this);
  }

  public void UpdateIPhoneFrame(DesktopDeviceInfo device) {
    meetingsdkJNI.IGrabberScreen_UpdateIPhoneFrame(swigCPtr, this, DesktopDeviceInfo.getCPtr(device), device);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IGrabberScreen(swigCPtr);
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
    meetingsdkJNI.IGrabberScreen_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IGrabberScreen_change_ownership(this, swigCPtr, true);
  }

  public  IGrabberScreen() {
    this(meetingsdkJNI.new_IGrabberScreen(), true);
    meetingsdkJNI.IGrabberScreen_director_connect(this, swigCPtr, true, true);
  }

}
