/*
 * Wraps a native variant record holding a set of typed fields plus an integer tag (m_vt), each
 * read or written through meetingsdkJNI using the stored native address. An instance made with the
 * public constructor owns its record and frees it in delete or at finalization. One built from an
 * existing address with cMemoryOwn false only borrows it. After delete the address is zero, so
 * getCPtr and later accessors pass zero.
 */
package com.tang.meetingsdk;

import java.math.BigInteger;

public class VariantValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VariantValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VariantValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded, so a second call, or finalize after an explicit call, does nothing.
   * The native free happens only when this wrapper owns the record, and ownership is cleared
   * before that call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_VariantValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_bVal(boolean value) {
    meetingsdkJNI.VariantValue_m_bVal_set(swigCPtr, this, value);
  }

  public boolean getM_bVal() {
    return meetingsdkJNI.VariantValue_m_bVal_get(swigCPtr, this);
  }

  public void setM_i4Val(int value) {
    meetingsdkJNI.VariantValue_m_i4Val_set(swigCPtr, this, value);
  }

  public int getM_i4Val() {
    return meetingsdkJNI.VariantValue_m_i4Val_get(swigCPtr, this);
  }

  public void setM_i8Val(long value) {
    meetingsdkJNI.VariantValue_m_i8Val_set(swigCPtr, this, value);
  }

  public long getM_i8Val() {
    return meetingsdkJNI.VariantValue_m_i8Val_get(swigCPtr, this);
  }

  public void setM_r4Val(float value) {
    meetingsdkJNI.VariantValue_m_r4Val_set(swigCPtr, this, value);
  }

  public float getM_r4Val() {
    return meetingsdkJNI.VariantValue_m_r4Val_get(swigCPtr, this);
  }

  public void setM_r8Val(double value) {
    meetingsdkJNI.VariantValue_m_r8Val_set(swigCPtr, this, value);
  }

  public double getM_r8Val() {
    return meetingsdkJNI.VariantValue_m_r8Val_get(swigCPtr, this);
  }

  public void setM_ui4Val(long value) {
    meetingsdkJNI.VariantValue_m_ui4Val_set(swigCPtr, this, value);
  }

  public long getM_ui4Val() {
    return meetingsdkJNI.VariantValue_m_ui4Val_get(swigCPtr, this);
  }

  /**
   * Takes a BigInteger, so values beyond the range of a Java long can be passed.
   */
  public void setM_ui8Val(BigInteger value) {
    meetingsdkJNI.VariantValue_m_ui8Val_set(swigCPtr, this, value);
  }

  public BigInteger getM_ui8Val() {
    return meetingsdkJNI.VariantValue_m_ui8Val_get(swigCPtr, this);
  }

  public void setM_pSetVal(SWIGTYPE_p_void value) {
    meetingsdkJNI.VariantValue_m_pSetVal_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public SWIGTYPE_p_void getM_pSetVal() {
    // A zero address comes back as null. Otherwise the returned wrapper does not own the pointer,
    // so deleting it never frees the target.
    long cPtr = meetingsdkJNI.VariantValue_m_pSetVal_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setM_strVal(String value) {
    meetingsdkJNI.VariantValue_m_strVal_set(swigCPtr, this, value);
  }

  public String getM_strVal() {
    return meetingsdkJNI.VariantValue_m_strVal_get(swigCPtr, this);
  }

  public void setM_vt(int vt) {
    meetingsdkJNI.VariantValue_m_vt_set(swigCPtr, this, vt);
  }

  public int getM_vt() {
    return meetingsdkJNI.VariantValue_m_vt_get(swigCPtr, this);
  }

  public VariantValue() {
    this(meetingsdkJNI.new_VariantValue(), true);
  }

}
