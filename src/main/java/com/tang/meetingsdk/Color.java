/*
 * Wraps a native colour record reached through a raw address, reading and writing its red, green,
 * blue and alpha channels as shorts and the whole colour as one long via getRGBA and setRGBA.
 */
package com.tang.meetingsdk;

public class Color {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Color(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native record only when this wrapper owns it, then zeroes the address so a second
   * call, including the one from finalize, does nothing; any later getter or setter passes a zero
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_Color(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public short getM_uAlpha() {
    return meetingsdkJNI.Color_m_uAlpha_get(swigCPtr, this);
  }

  public short getM_uBlue() {
    return meetingsdkJNI.Color_m_uBlue_get(swigCPtr, this);
  }

  public short getM_uGreen() {
    return meetingsdkJNI.Color_m_uGreen_get(swigCPtr, this);
  }

  public short getM_uRed() {
    return meetingsdkJNI.Color_m_uRed_get(swigCPtr, this);
  }

  /**
   * Owns the record it creates, so delete or finalize will free it.
   */
  public Color() {
    this(meetingsdkJNI.new_Color(), true);
  }

  public void setM_uAlpha(short value) {
    meetingsdkJNI.Color_m_uAlpha_set(swigCPtr, this, value);
  }

  public void setM_uBlue(short value) {
    meetingsdkJNI.Color_m_uBlue_set(swigCPtr, this, value);
  }

  public void setM_uGreen(short value) {
    meetingsdkJNI.Color_m_uGreen_set(swigCPtr, this, value);
  }

  public void setM_uRed(short value) {
    meetingsdkJNI.Color_m_uRed_set(swigCPtr, this, value);
  }

  public long getRGBA() {
    return meetingsdkJNI.Color_getRGBA(swigCPtr, this);
  }

  public void setRGBA(long rgba) {
    meetingsdkJNI.Color_setRGBA(swigCPtr, this, rgba);
  }

}
