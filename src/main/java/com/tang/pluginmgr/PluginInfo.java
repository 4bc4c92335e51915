/*
 * Java handle on a native plugin record with id, name and version fields. Every getter and setter
 * passes the stored pointer and this object to the matching pluginmgrJNI call, and the native
 * record is freed only by delete or finalize when this handle owns it.
 */
package com.tang.pluginmgr;

public class PluginInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PluginInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PluginInfo obj)
  {
    // A null handle maps to pointer 0L.
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public synchronized void delete()
  {
    // Zeroing the pointer makes repeat calls, including the later finalize, do nothing.
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        pluginmgrJNI.delete_PluginInfo(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  public long getId()
  {
    return pluginmgrJNI.PluginInfo_id_get(swigCPtr, this);
  }

  public String getName()
  {
    return pluginmgrJNI.PluginInfo_name_get(swigCPtr, this);
  }

  public String getVersion()
  {
    return pluginmgrJNI.PluginInfo_version_get(swigCPtr, this);
  }

  public void setId(long paramLong)
  {
    pluginmgrJNI.PluginInfo_id_set(swigCPtr, this, paramLong);
  }

  public void setName(String paramString)
  {
   pluginmgrJNI.PluginInfo_name_set(swigCPtr, this, paramString);
  }

  public void setVersion(String paramString)
  {
    pluginmgrJNI.PluginInfo_version_set(swigCPtr, this, paramString);
  }

  public PluginInfo()
  {
    this(pluginmgrJNI.new_PluginInfo(), true);
  }
}
