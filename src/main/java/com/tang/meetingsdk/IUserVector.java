/*
 * Static helpers work on a separate native vector of user pointers: CreateVector makes the handle,
 * Add appends to it, and Size and Get read it back. None of them use an IUserVector instance,
 * whose constructor and delete() manage only its own native object.
 */
package com.tang.meetingsdk;

public class IUserVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IUserVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static void Add(SWIGTYPE_p_std__vectorT_IUser_p_t vevtor, IUser pUser) {
    meetingsdkJNI.IUserVector_Add(SWIGTYPE_p_std__vectorT_IUser_p_t.getCPtr(vevtor), IUser.getCPtr(pUser), pUser);
  }

  public static SWIGTYPE_p_std__vectorT_IUser_p_t CreateVector() {
    // The handle is wrapped without ownership, so no Java-side delete frees the vector.
    return new SWIGTYPE_p_std__vectorT_IUser_p_t(meetingsdkJNI.IUserVector_CreateVector(), false);
  }

  public static IUser Get(SWIGTYPE_p_std__vectorT_IUser_p_t vector, int index) {
    long cPtr = meetingsdkJNI.IUserVector_Get(SWIGTYPE_p_std__vectorT_IUser_p_t.getCPtr(vector), index);
    // The returned IUser does not own the user, so deleting it leaves the element in place; 0
    // becomes null.
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public static long Size(SWIGTYPE_p_std__vectorT_IUser_p_t vevtor) {
    return meetingsdkJNI.IUserVector_Size(SWIGTYPE_p_std__vectorT_IUser_p_t.getCPtr(vevtor));
  }

  protected static long getCPtr(IUserVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IUserVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public IUserVector() {
    this(meetingsdkJNI.new_IUserVector(), true);
  }

}
