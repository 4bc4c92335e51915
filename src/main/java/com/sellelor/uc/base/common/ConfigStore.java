package com.sellelor.uc.base.common;

/**
 * The device-wide settings under the name part of the code reads them by: the same store as
 * ConfigManager.getInstance() (the app's shared preferences), with its string and boolean values.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The stored string, "" when none is stored. */
    public String getString(String key) {
        return ConfigManager.getInstance().getString2(key, "");
    }

    public void putString(String key, String value) {
        ConfigManager.getInstance().setString(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return ConfigManager.getInstance().getBoolean2(key, defaultValue);
    }
}
