/*
 * Native-backed record of five string settings, each read and written by passing the stored
 * pointer and this object to its pluginmgrJNI accessor. A filled record is handed to
 * pluginmgr.InitPluginMgr, which unwraps it through getCPtr.
 */
package com.tang.pluginmgr;

public class UpgradeInfo
{
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Wraps an existing pointer; cMemoryOwn decides whether delete frees it.
   */
  protected UpgradeInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(UpgradeInfo obj)
  {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public synchronized void delete()
  {
    // After the first call the pointer is 0L, so later delete or finalize calls skip the native
    // free and getCPtr returns 0L.
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        pluginmgrJNI.delete_UpgradeInfo(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getDownloadBackup()
  {
    return pluginmgrJNI.UpgradeInfo_downloadBackup_get(swigCPtr, this);
  }

  public String getDownloadServer()
  {
    return pluginmgrJNI.UpgradeInfo_downloadServer_get(swigCPtr, this);
  }

  public String getEnv()
  {
    return pluginmgrJNI.UpgradeInfo_env_get(swigCPtr, this);
  }

  public String getUpgradeServer()
  {
    return pluginmgrJNI.UpgradeInfo_upgradeServer_get(swigCPtr, this);
  }

  public String getUpgradeTempPath() {
    return pluginmgrJNI.UpgradeInfo_upgradeTempPath_get(swigCPtr, this);
  }

  public void setDownloadBackup(String paramString)
  {
    pluginmgrJNI.UpgradeInfo_downloadBackup_set(swigCPtr, this, paramString);
  }

  public void setDownloadServer(String paramString)
  {
    pluginmgrJNI.UpgradeInfo_downloadServer_set(swigCPtr, this, paramString);
  }

  public void setEnv(String paramString)
  {
    pluginmgrJNI.UpgradeInfo_env_set(swigCPtr, this, paramString);
  }

  public void setUpgradeServer(String paramString)
  {
    pluginmgrJNI.UpgradeInfo_upgradeServer_set(swigCPtr, this, paramString);
  }

  public void setUpgradeTempPath(String paramString)
  {
    pluginmgrJNI.UpgradeInfo_upgradeTempPath_set(swigCPtr, this, paramString);
  }

  public UpgradeInfo()
  {
    // The public constructor allocates a fresh native record and owns it.
    this(pluginmgrJNI.new_UpgradeInfo(), true);
  }
}
