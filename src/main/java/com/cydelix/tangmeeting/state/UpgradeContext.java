/*
 * Eagerly created singleton that keeps upgrade-check state in SharedUtils under seven fixed keys,
 * always through the application context from TangSdkApp. Every getter casts the stored Object
 * back to the expected type and falls back to false, "" or 0L when the key is absent. clear writes
 * defaults for six keys and leaves the dialog-shown flag under KEY_CURRENT_VERSION as it is.
 */
package com.cydelix.tangmeeting.state;

import com.cydelix.TangSdkApp;
import com.cydelix.tangmeeting.util.SharedUtils;

public class UpgradeContext {

    /**
     * These keys are shared-preference names, so renaming one makes previously stored values
     * unreadable.
     */
    private String KEY_HAS_VERSION = "tang_new_version";
    private String KEY_HAS_FORCE_VERSION = "tang_force_version";
    private String KEY_IGNORE_VERSION = "ignore_version";
    private String KEY_VERSION_URL = "version_url";
    private String KEY_NOT_NOW_UPGRADE = "un_upgrade";
    private String KEY_LAST_UPGRADE_TIME = "upgrade_last_time";
    private String KEY_CURRENT_VERSION = "tang_current_version";

    private static UpgradeContext instance = new UpgradeContext();

    private UpgradeContext() {
    }

    public void clear() {
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_HAS_VERSION, false);
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_HAS_FORCE_VERSION, false);
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_IGNORE_VERSION, "");
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_VERSION_URL, "");
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_NOT_NOW_UPGRADE, false);
        // The default has to be a long literal; getLastTime casts the stored value to long, and an
        // Integer stored here would throw ClassCastException.
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_LAST_UPGRADE_TIME, 0L);
    }

    public static UpgradeContext getInstance() {
        return instance;
    }

    public void setNewVersion(boolean hasVersion) {
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_HAS_VERSION, hasVersion);
    }

    public boolean hasNewVersion() {
        // The cast unboxes the stored value, so anything other than a Boolean written under this
        // key would throw ClassCastException.
        return (boolean) SharedUtils.get(TangSdkApp.getAppContext(), KEY_HAS_VERSION, false);
    }

    public void setNewForceVersion(boolean hasVersion) {
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_HAS_FORCE_VERSION, hasVersion);
    }

    public boolean hasNewForceVersion() {
        return (boolean) SharedUtils.get(TangSdkApp.getAppContext(), KEY_HAS_FORCE_VERSION, false);
    }

    public void setVersionUrl(String versionUrl) {
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_VERSION_URL, versionUrl);
    }

    public String getVersionUrl() {
        return (String) SharedUtils.get(TangSdkApp.getAppContext(), KEY_VERSION_URL, "");
    }

    public void setUnUpgrade(boolean unUpgrade) {
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_NOT_NOW_UPGRADE, unUpgrade);
    }

    public boolean hasUnUpgrade() {
        return (boolean) SharedUtils.get(TangSdkApp.getAppContext(), KEY_NOT_NOW_UPGRADE, false);
    }

    public void saveLastTime() {
        // Wall-clock milliseconds, so comparing it against a later currentTimeMillis gives the
        // time since the last upgrade prompt.
        long time = System.currentTimeMillis();
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_LAST_UPGRADE_TIME, time);
    }

    public long getLastTime() {
        return (long) SharedUtils.get(TangSdkApp.getAppContext(), KEY_LAST_UPGRADE_TIME, 0L);
    }

    public void setDialogStatus(boolean isDialogShow) {
        // The dialog-visibility flag is stored under the key named "tang_current_version".
        SharedUtils.put(TangSdkApp.getAppContext(), KEY_CURRENT_VERSION, isDialogShow);
    }

    public boolean isDialogShow() {
        return (boolean) SharedUtils.get(TangSdkApp.getAppContext(), KEY_CURRENT_VERSION, false);
    }
}
