/*
 * Reports install progress and the final result for a plugin, by name.
 */
package com.cydelix.sdk.callback;

public interface PluginInstallCallback {
    void onInstallProgress(String pluginName, long progress);

    void onInstallResult(String pluginName, int result);
}
