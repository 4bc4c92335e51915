/*
 * Static helpers create, fill, index and size a TeamInfo vector reached through a handle. A vector
 * comes from CreateVector() and is then passed to Add, Get and Size, while an instance only
 * carries its own owned handle.
 */
package com.tang.meetingsdk;

public class TeamInfoVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TeamInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TeamInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_TeamInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing t alongside its handle keeps the Java wrapper reachable during the call. A null t or v
   * sends handle 0.
   */
  public static void Add(SWIGTYPE_p_std__vectorT_TeamInfo_t v, TeamInfo t) {
    meetingsdkJNI.TeamInfoVector_Add(SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(v), TeamInfo.getCPtr(t), t);
  }

  /**
   * The wrapper is non-owning, so no Java-side delete or finalize ever releases the vector.
   */
  public static SWIGTYPE_p_std__vectorT_TeamInfo_t CreateVector() {
    return new SWIGTYPE_p_std__vectorT_TeamInfo_t(meetingsdkJNI.TeamInfoVector_CreateVector(), false);
  }

  /**
   * Wraps the result without a zero check and without owning it, and i is not range-checked on the
   * Java side.
   */
  public static TeamInfo Get(SWIGTYPE_p_std__vectorT_TeamInfo_t v, int i) {
    return new TeamInfo(meetingsdkJNI.TeamInfoVector_Get(SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(v), i), false);
  }

  public static long Size(SWIGTYPE_p_std__vectorT_TeamInfo_t v) {
    return meetingsdkJNI.TeamInfoVector_Size(SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(v));
  }

  public TeamInfoVector() {
    this(meetingsdkJNI.new_TeamInfoVector(), true);
  }

}
