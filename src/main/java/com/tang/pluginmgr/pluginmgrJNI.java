/*
 * Native bindings behind every proxy class in this package: each instance method takes the
 * object's pointer followed by the proxy itself, new_ calls return a freshly allocated pointer,
 * and delete_ calls free one. Two public static methods run the other way, letting native code
 * call a TangPluginInstallCallback's Java methods.
 */
package com.tang.pluginmgr;

public class pluginmgrJNI
{
  public static final native long new_PluginInfo();

  public static final native long PluginInfo_id_get(long paramLong, PluginInfo paramPluginInfo);

  public static final native void PluginInfo_id_set(long paramLong1, PluginInfo paramPluginInfo, long paramLong2);

  public static final native String PluginInfo_name_get(long paramLong, PluginInfo paramPluginInfo);

  public static final native void PluginInfo_name_set(long paramLong, PluginInfo paramPluginInfo, String paramString);

  public static final native String PluginInfo_version_get(long paramLong, PluginInfo paramPluginInfo);

  public static final native void PluginInfo_version_set(long paramLong, PluginInfo paramPluginInfo, String paramString);

  /**
   * Called only from PluginInfo.delete, and only while that handle owns the record.
   */
  public static final native void delete_PluginInfo(long paramLong);

  public static final native long new_ReferenceHelper();

  /**
   * Returns a raw pointer that ReferenceHelper wraps without ownership, so
   * ReferenceHelper_DeleteString must free it.
   */
  public static final native long ReferenceHelper_CreateString();

  public static final native void ReferenceHelper_DeleteString(long paramLong);

  public static final native String ReferenceHelper_Value4String(long paramLong);

  public static final native void delete_ReferenceHelper(long paramLong);

  public static final native long new_TangPluginInstallCallback();

  public static final native void TangPluginInstallCallback_OnInstallProgress(long paramLong1, TangPluginInstallCallback paramTangPluginInstallCallback, String paramString, long paramLong2);

  public static final native void TangPluginInstallCallback_OnInstallResult(long paramLong, TangPluginInstallCallback paramTangPluginInstallCallback, String paramString, int paramInt);

  /**
   * Called from the callback constructor right after allocation, with the new pointer and two true
   * flags.
   */
  public static final native void TangPluginInstallCallback_director_connect(TangPluginInstallCallback paramTangPluginInstallCallback, long paramLong, boolean paramBoolean1, boolean paramBoolean2);

  /**
   * Receives the new ownership state from swigReleaseOwnership (false) and swigTakeOwnership
   * (true).
   */
  public static final native void TangPluginInstallCallback_change_ownership(TangPluginInstallCallback paramTangPluginInstallCallback, long paramLong, boolean paramBoolean);

  public static final native void delete_TangPluginInstallCallback(long paramLong);

  public static final native boolean InitPluginMgr(String paramString, long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native int InstallPlugin(String paramString, long paramLong, TangPluginInstallCallback paramTangPluginInstallCallback);

  /**
   * Unlike InitPluginMgr and InstallPlugin, only the pointer is passed here, not the Java handle.
   */
  public static final native int IsPluginAvailable(String paramString, long paramLong);

  public static final native long new_UpgradeInfo();

  public static final native String UpgradeInfo_downloadBackup_get(long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native void UpgradeInfo_downloadBackup_set(long paramLong, UpgradeInfo paramUpgradeInfo, String paramString);

  public static final native String UpgradeInfo_downloadServer_get(long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native void UpgradeInfo_downloadServer_set(long paramLong, UpgradeInfo paramUpgradeInfo, String paramString);

  public static final native String UpgradeInfo_env_get(long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native void UpgradeInfo_env_set(long paramLong, UpgradeInfo paramUpgradeInfo, String paramString);

  public static final native String UpgradeInfo_upgradeServer_get(long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native void UpgradeInfo_upgradeServer_set(long paramLong, UpgradeInfo paramUpgradeInfo, String paramString);

  public static final native String UpgradeInfo_upgradeTempPath_get(long paramLong, UpgradeInfo paramUpgradeInfo);

  public static final native void UpgradeInfo_upgradeTempPath_set(long paramLong, UpgradeInfo paramUpgradeInfo, String paramString);

  public static final native void delete_UpgradeInfo(long paramLong);

  /**
   * Calls through normal virtual dispatch, so a subclass override of OnInstallProgress receives
   * the event instead of the native-forwarding base method.
   */
  public static void SwigDirector_TangPluginInstallCallback_OnInstallProgress(TangPluginInstallCallback paramTangPluginInstallCallback, String paramString, long paramLong)
  {
    paramTangPluginInstallCallback.OnInstallProgress(paramString, paramLong);
  }

  /**
   * Same dispatch for results; the string and int code are passed through unchanged.
   */
  public static void SwigDirector_TangPluginInstallCallback_OnInstallResult(TangPluginInstallCallback paramTangPluginInstallCallback, String paramString, int paramInt)
  {
    paramTangPluginInstallCallback.OnInstallResult(paramString, paramInt);
  }

  static
  {
    // A static initializer runs before the first static method call on this class, so the module
    // is set up before any binding is used. If the native side cannot provide this method, the
    // class fails to initialize.
    swig_module_init();
  }

  private static final native void swig_module_init();
}
