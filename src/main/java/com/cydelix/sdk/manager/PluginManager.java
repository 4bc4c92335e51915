/*
 * Bridges a native plugin manager. Static pluginmgr functions initialise it, install plugins and
 * report availability, and this object is passed to the native installer as its progress listener.
 * installPlugin stores the caller's PluginInstallCallback, and OnInstallProgress and
 * OnInstallResult forward to whichever callback was stored last. resetMeeting and releaseOnQuit
 * only return true, so meeting changes do not affect this manager.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.bean.PluginState;
import com.cydelix.sdk.callback.PluginInstallCallback;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.pluginmgr.ReferenceHelper;
import com.tang.pluginmgr.SWIGTYPE_p_std__string;
import com.tang.pluginmgr.TangPluginInstallCallback;
import com.tang.pluginmgr.UpgradeInfo;
import com.tang.pluginmgr.pluginmgr;

public class PluginManager extends TangPluginInstallCallback implements IManager {
    /**
     * Replaced on every installPlugin call; because the same object is passed for each install,
     * events from overlapping installs all go to the most recent callback.
     */
    PluginInstallCallback callback;
    IMeetingGroup endpoint;


    PluginManager(IMeetingGroup endpoint) {
        this.endpoint = endpoint;
    }

    static {
        // A load failure is printed to standard error instead of being thrown, so class
        // initialisation still completes.
        try {
            System.loadLibrary("TangPluginMgr");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load TangPluginMgr library:\n " + e.toString());
        }
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return false;
    }

    @Override
    public void OnInstallProgress(String plugin_name, long progress) {
        // Exceptions thrown by the listener are caught and discarded here, so they do not
        // propagate back to the native caller.
        try {
            if (callback != null) {
                callback.onInstallProgress(plugin_name, progress);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void OnInstallResult(String plugin_name, int state) {
        try {
            if (callback != null) {
                callback.onInstallResult(plugin_name, state);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean releaseOnQuit() {
        return true;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup group, IMeeting meeting) {
        return true;
    }

    @Override
    protected void finalize() {
        super.finalize();
    }

    public boolean initPluginMgr(String host_appid, UpgradeInfo upgrade_info) {
        return pluginmgr.InitPluginMgr(host_appid, upgrade_info);
    }

    public int installPlugin(String plugin_name, PluginInstallCallback callback) {
        // Stored before the native call, so progress reported while InstallPlugin runs already
        // finds the callback.
        this.setPluginInstallCallback(callback);
        return pluginmgr.InstallPlugin(plugin_name, this);
    }

    public PluginState isPluginAvailable(String plugin_name) {
        // Native string used as an out-parameter. IsPluginAvailable fills it, Value4String copies
        // it into a Java String and only then is it deleted, so those two calls must stay in this
        // order.
        SWIGTYPE_p_std__string string = ReferenceHelper.CreateString();
        int result = pluginmgr.IsPluginAvailable(plugin_name, string);
        String value = ReferenceHelper.Value4String(string);
        ReferenceHelper.DeleteString(string);
        return new PluginState(result, value);
    }

    public void setPluginInstallCallback(PluginInstallCallback callback) {
        this.callback = callback;
    }
}
