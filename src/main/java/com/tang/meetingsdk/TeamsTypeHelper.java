/*
 * Converts a TeamsType constant into a handle-typed wrapper through the static Convert. Instances
 * only manage their own owned handle.
 */
package com.tang.meetingsdk;

public class TeamsTypeHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamsTypeHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The result is non-owning, so it is never released from Java. A null src throws
   * NullPointerException.
   */
  public static SWIGTYPE_p_TeamsType Convert(TeamsType src) {
    return new SWIGTYPE_p_TeamsType(meetingsdkJNI.TeamsTypeHelper_Convert(src.swigValue()), false);
  }

  protected static long getCPtr(TeamsTypeHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamsTypeHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TeamsTypeHelper() {
    this(meetingsdkJNI.new_TeamsTypeHelper(), true);
  }

}
