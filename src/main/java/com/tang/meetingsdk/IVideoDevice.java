/*
 * Wraps a native video device: identity getters and capability queries forward to meetingsdkJNI
 * with the native pointer. GetResolution takes an index alongside the count that ResolutionCount
 * reports. The public constructor creates an owned native object and links it back to this Java
 * instance.
 */
package com.tang.meetingsdk;

public class IVideoDevice {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IVideoDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVideoDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String DeviceID() {
    return meetingsdkJNI.IVideoDevice_DeviceID(swigCPtr, this);
  }

  public String DisplayName() {
    return meetingsdkJNI.IVideoDevice_DisplayName(swigCPtr, this);
  }

  public boolean GetOptimumCapability(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height, SWIGTYPE_p_unsigned_int maxfps, SWIGTYPE_p_unsigned_int bitrate) {
    // Only the raw addresses of the four handles cross the boundary, not the Java objects, so the
    // handles must stay reachable until the call returns; a null handle becomes 0.
    return meetingsdkJNI.IVideoDevice_GetOptimumCapability(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(width), SWIGTYPE_p_unsigned_int.getCPtr(height), SWIGTYPE_p_unsigned_int.getCPtr(maxfps), SWIGTYPE_p_unsigned_int.getCPtr(bitrate));
  }

  public boolean GetResolution(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height, long index) {
    // index is passed as given, with no range check on the Java side.
    return meetingsdkJNI.IVideoDevice_GetResolution(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(width), SWIGTYPE_p_unsigned_int.getCPtr(height), index);
  }

  public boolean IsOccupied() {
    return meetingsdkJNI.IVideoDevice_IsOccupied(swigCPtr, this);
  }

  public long ResolutionCount() {
    return meetingsdkJNI.IVideoDevice_ResolutionCount(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IVideoDevice(swigCPtr);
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
    // Ownership is cleared on the Java side first, and then the same choice is sent to native
    // code.
    swigCMemOwn = false;
    meetingsdkJNI.IVideoDevice_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IVideoDevice_change_ownership(this, swigCPtr, true);
  }

  public IVideoDevice() {
    this(meetingsdkJNI.new_IVideoDevice(), true);
    meetingsdkJNI.IVideoDevice_director_connect(this, swigCPtr, true, true);
  }

}
