package com.sellelor.uc.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellelor.uc.MyApplication;

/**
 * Flags the screens keep on this device across sign-ins (e.g. "not_first_login"), in the app's preferences file.
 */
public class SharedPreferencesHelper {
    private static final String PREFS_NAME = "uc_preferences";

    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The flag, false when it was never set. */
    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
