/*
 * Holds a plugin path and an integer state code. isInstalled tests for 0 and isUpgrade for 1, the
 * values of the private constants, and -1 marks an error.
 */
package com.cydelix.sdk.bean;

public class PluginState {
    private static final int PLUGIN_ERROR = -1;
    private static final int PLUGIN_INSTALLED = 0;
    private static final int PLUGIN_UNINSTALL_OR_UPGRADE = 1;
    public String path;
    public int state;

    public PluginState(int state, String path) {
        this.state = state;
        this.path = path;
    }

    public boolean isInstalled() {
        return this.state == 0;
    }

    public boolean isUpgrade() {
        return this.state == 1;
    }
}
