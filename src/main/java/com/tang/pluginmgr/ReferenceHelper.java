/*
 * Static helpers for native string handles: CreateString yields a new handle, Value4String reads
 * its text as a Java String, and DeleteString frees it. The instance side only holds its own
 * native pointer and frees it on delete when owned.
 */
package com.tang.pluginmgr;

public class ReferenceHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ReferenceHelper(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static SWIGTYPE_p_std__string CreateString()
  {
    // The handle class ignores the false flag and has no delete, so each handle from here stays
    // allocated until it is passed to DeleteString.
    return new SWIGTYPE_p_std__string(pluginmgrJNI.ReferenceHelper_CreateString(), false);
  }

  public static void DeleteString(SWIGTYPE_p_std__string paramSWIGTYPE_p_std__string)
  {
    pluginmgrJNI.ReferenceHelper_DeleteString(SWIGTYPE_p_std__string.getCPtr(paramSWIGTYPE_p_std__string));
  }

  public static String Value4String(SWIGTYPE_p_std__string paramSWIGTYPE_p_std__string)
  {
    return pluginmgrJNI.ReferenceHelper_Value4String(SWIGTYPE_p_std__string.getCPtr(paramSWIGTYPE_p_std__string));
  }

  protected static long getCPtr(ReferenceHelper obj)
  {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        pluginmgrJNI.delete_ReferenceHelper(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  public ReferenceHelper()
  {
    this(pluginmgrJNI.new_ReferenceHelper(), true);
  }
}
