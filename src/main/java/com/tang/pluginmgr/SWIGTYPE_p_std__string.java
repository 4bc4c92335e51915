/*
 * Opaque holder of a native string pointer with no freeing of its own; getCPtr maps null to 0L.
 */
package com.tang.pluginmgr;

public class SWIGTYPE_p_std__string
{
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__string(long cPtr, boolean futureUse)
  {
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_std__string obj)
  {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  protected SWIGTYPE_p_std__string()
  {
    this.swigCPtr = 0L;
  }
}
