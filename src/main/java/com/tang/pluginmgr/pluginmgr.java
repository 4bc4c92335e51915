/*
 * Static entry points for plugin management that unwrap proxy objects to native pointers, using 0L
 * for null, and forward them to pluginmgrJNI. IsPluginAvailable passes only the string handle's
 * pointer, while the other two also pass the object itself.
 */
package com.tang.pluginmgr;

public class pluginmgr
{
  public static boolean InitPluginMgr(String paramString, UpgradeInfo paramUpgradeInfo)
  {
    return pluginmgrJNI.InitPluginMgr(paramString, UpgradeInfo.getCPtr(paramUpgradeInfo), paramUpgradeInfo);
  }

  public static int InstallPlugin(String paramString, TangPluginInstallCallback paramTangPluginInstallCallback)
  {
    return pluginmgrJNI.InstallPlugin(paramString, TangPluginInstallCallback.getCPtr(paramTangPluginInstallCallback), paramTangPluginInstallCallback);
  }

  public static int IsPluginAvailable(String paramString, SWIGTYPE_p_std__string paramSWIGTYPE_p_std__string)
  {
    return pluginmgrJNI.IsPluginAvailable(paramString, SWIGTYPE_p_std__string.getCPtr(paramSWIGTYPE_p_std__string));
  }
}
