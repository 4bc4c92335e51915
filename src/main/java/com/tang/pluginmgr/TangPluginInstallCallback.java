/*
 * Native install-callback object that can call back into Java. The public constructor allocates it
 * as owned and then connects this object, so native progress and result events reach
 * OnInstallProgress and OnInstallResult through the pluginmgrJNI dispatch methods, where a
 * subclass override runs.
 */
package com.tang.pluginmgr;

public class TangPluginInstallCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected TangPluginInstallCallback(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TangPluginInstallCallback obj)
  {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public void OnInstallProgress(String paramString, long paramLong)
  {
    pluginmgrJNI.TangPluginInstallCallback_OnInstallProgress(swigCPtr, this, paramString, paramLong);
  }

  public void OnInstallResult(String paramString, int paramInt)
  {
    pluginmgrJNI.TangPluginInstallCallback_OnInstallResult(swigCPtr, this, paramString, paramInt);
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        pluginmgrJNI.delete_TangPluginInstallCallback(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect()
  {
    // Ownership is cleared first so delete only zeroes the pointer without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership()
  {
    // Updates the flag and reports the change to native code, so later delete or finalize calls
    // here no longer free the object.
    swigCMemOwn = false;
    pluginmgrJNI.TangPluginInstallCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    pluginmgrJNI.TangPluginInstallCallback_change_ownership(this, swigCPtr, true);
  }

  public TangPluginInstallCallback()
  {
    this(pluginmgrJNI.new_TangPluginInstallCallback(), true);
    pluginmgrJNI.TangPluginInstallCallback_director_connect(this, swigCPtr, true, true);
  }
}
