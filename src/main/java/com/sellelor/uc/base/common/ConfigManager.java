/*
 * Wraps Android SharedPreferences as two lazily built singletons. The default instance covers the
 * app-wide default preferences. The user instance covers a per-user file named from the current
 * session or, when no user is logged in, from the last login account. Reads go through getPrefs,
 * which rebuilds dropped preferences, and return the caller's default for an empty key; writes use
 * the cached editor and commit synchronously. clearUserInstance discards the user instance so the
 * next getUserInstance call reopens the file for whoever is logged in then.
 */
package com.sellelor.uc.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置文件management module
 */
public class ConfigManager {

    private static final String TAG = ConfigManager.class.getSimpleName();

    /**
     * prefs and editor are set together by initPrefs and nulled together by clearUserInstance, so
     * the editor always belongs to the current prefs.
     */
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Both are volatile so the unlocked first null check in the getters sees a fully built
     * instance published by another thread.
     */
    private static volatile ConfigManager defaultInstance;
    private static volatile ConfigManager userInstance;

    /**
     * Chooses which file initPrefs opens: false for the default preferences, true for the per-user
     * file.
     */
    private boolean userScoped = false;

    private ConfigManager() {

    }

    /**
     * Reads the stored account from the default instance, where a never-saved account reads as an
     * empty string, and returns it passed through UserInfo.encrypt.
     */
    public static String getLastLoginAccount() {
        String lastLoginAccount = ConfigManager.getInstance().getStringValue("last_login_user_account");
        return UserInfo.encrypt(lastLoginAccount);
    }

    /**
     * 获取实例
     */
    public static ConfigManager getInstance() {
        if (defaultInstance == null) {
            synchronized (ConfigManager.class) {
                if (defaultInstance == null) {
                    // initPrefs writes through this, so the instance is fully set up before the
                    // field is assigned.
                    ConfigManager instance = new ConfigManager();
                    instance.userScoped = false;
                    instance.initPrefs();
                    defaultInstance = instance;

                }
            }
        }
        return defaultInstance;
    }

    /**
     * Uses the same double-checked locking as getInstance. The file is chosen once, on the first
     * call, so a later login is only picked up after clearUserInstance.
     */
    public static ConfigManager getUserInstance() {
        if (userInstance == null) {
            synchronized (ConfigManager.class) {
                if (userInstance == null) {
                    ConfigManager instance = new ConfigManager();
                    instance.userScoped = true;
                    instance.initPrefs();
                    userInstance = instance;
                }
            }
        }
        return userInstance;
    }

    /**
     * 初始化本地配置
     */
    private void initPrefs() {
        if (userScoped) {
            // When the session value "global_user_prefname" is empty, the name is built from the
            // last login account, so before login the user instance reads and writes that
            // account's file.
            String userXmlName = SessionManager3.getInstance().getSessionValues().getAsString("global_user_prefname");
            if (TextUtils.isEmpty(userXmlName)) {
                String lastUserXmlName = UserInfo.buildXmlName(getLastLoginAccount());
                LogUtil.e(TAG, "getUserInstance->user not login, will use lastUserPref:%s", lastUserXmlName);
                userXmlName = lastUserXmlName;
            }
            prefs = MyApplication.getAppContext().getSharedPreferences(userXmlName, Context.MODE_PRIVATE);
            editor = prefs.edit();
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
            editor = prefs.edit();
        }
    }

    /**
     * 返回获取的指定strKey对应的String值
     */
    public String getString2(String strKey, String defaultVal) {
        // An empty key or missing preferences yields defaultVal rather than an exception; getInt2,
        // getLong2 and getBoolean2 follow the same rule.
        if (TextUtils.isEmpty(strKey) || getPrefs() == null) {
            return defaultVal;
        }

        return getPrefs().getString(strKey, defaultVal);
    }

    public SharedPreferences getPrefs() {
        // Lets an instance whose prefs were nulled by clearUserInstance rebuild them, together
        // with the editor, on the next read.
        if (prefs == null) {
            initPrefs();
            if (prefs == null) {
                LogUtil.e(TAG, "getPref-> create fail");
            }
        }
        return prefs;
    }

    /**
     * Restores the login, version and environment keys to fixed defaults in one commit;
     * interface_version is stored as the string "1.0", and keys not listed here keep their values.
     */
    public void resetPreferences() {
        editor.putBoolean("first_start_app", true);
        editor.putBoolean("first_login_app", true);
        editor.putBoolean("auto_login_app", false);
        editor.putBoolean("login_by_company", false);
        editor.putBoolean("login_by_sso", false);
        editor.putString("login_sso_account_json", "");
        editor.putBoolean("last_quit_by_crash", false);

        editor.putString("last_login_user_account", "");
        editor.putString("last_login_user_pwd", "");
        editor.putLong("last_manual_login_time", 0);
        editor.putString("interface_version", String.valueOf(1.0));
        editor.putInt("message_version", 0);
        editor.putInt("socket_timeout_seconds", 10);
        editor.putInt("client_version", DeviceInfoUtil.getClientVersionCode());
        editor.putString("uc_current_env_key", Constants2.configServerHost);
        editor.commit();
    }

    /**
     * 返回获取的指定strKey对应的int值
     */
    public int getInt2(String strKey, int defaultVal) {
        if (TextUtils.isEmpty(strKey) || getPrefs() == null) {
            return defaultVal;
        }

        return getPrefs().getInt(strKey, defaultVal);
    }

    /**
     * 返回获取的指定strKey对应的int值
     */
    public int getIntValue(String strKey) {
        return getInt2(strKey, 0);
    }

    /**
     * 返回获取的指定strKey对应的Long值
     */
    public long getLong2(String strKey, long defaultVal) {
        if (TextUtils.isEmpty(strKey) || getPrefs() == null) {
            return defaultVal;
        }

        return getPrefs().getLong(strKey, defaultVal);
    }

    public long getLongValue(String strKey) {
        return getLong2(strKey, 0);
    }

    public boolean getBooleanValue(String strKey) {
        return getBoolean2(strKey, false);
    }

    public boolean getBoolean2(String strKey, boolean defaultVal) {
        if (TextUtils.isEmpty(strKey) || getPrefs() == null) {
            return defaultVal;
        }

        return getPrefs().getBoolean(strKey, defaultVal);
    }

    /**
     * An empty key is silently ignored. commit writes synchronously and returns false on failure,
     * which is logged here; setInt, setLong and setBoolean ignore that result.
     */
    public void setString(String strKey, String stringVal) {
        if (!TextUtils.isEmpty(strKey)) {
            editor.putString(strKey, stringVal);
            boolean success = editor.commit();
            if (!success) {
                LogUtil.error(TAG, "setStringConfigValue-> set failed!key=%s", strKey);
            }
        }
    }

    public String getStringValue(String strKey) {
        return getString2(strKey, "");
    }

    // 以"#"分隔保存整数列表
    public void setIntList(String strKey, List<Integer> listData) {
        if (!CollectionUtil.isEmpty(listData)) {
            String stringVal = "";
            for (Integer num : listData) {
                stringVal += num;
                stringVal += "#";
            }

            editor.putString(strKey, stringVal);
            editor.commit();

        }
    }

    public void setInt(String strKey, int intVal) {
        if (!TextUtils.isEmpty(strKey)) {
            editor.putInt(strKey, intVal);

            editor.commit();
        }
    }

    /**
     * Synchronized on the class, the same lock the instance getters take, so it cannot interleave
     * with the creation of a user instance.
     */
    public static synchronized void clearUserInstance() {
        LogUtil.info(TAG, "clearUserInstance");
        if (userInstance != null) {
            // Because these are nulled on the old object, any code still holding it goes through
            // initPrefs again on its next getPrefs call.
            userInstance.prefs = null;
            userInstance.editor = null;
            userInstance = null;
        }
    }

    /**
     * getLong and putLong are plain aliases of getLongValue and setLong.
     */
    public long getLong(String strKey) {
        return getLongValue(strKey);
    }

    public void putLong(String strKey, long longVal) {
        setLong(strKey, longVal);
    }

    public void setLong(String strKey, long longVal) {
        if (!TextUtils.isEmpty(strKey)) {
            editor.putLong(strKey, longVal);

            editor.commit();
        }
    }

    public void removeValue(String strKey) {
        if (!TextUtils.isEmpty(strKey)) {
            editor.remove(strKey);
            boolean success = editor.commit();
            if (!success) {
                LogUtil.error(TAG, "removeConfigValue-> remove failed!key = %s", strKey);
            }
        }
    }

    public void setBoolean(String strKey, boolean boolVal) {
        if (!TextUtils.isEmpty(strKey)) {
            editor.putBoolean(strKey, boolVal);

            editor.commit();
        }
    }

    /**
     * Splitting "3#7#" on '#' gives ["3", "7"] because String.split drops trailing empty strings,
     * and empty pieces are skipped. A missing key yields an empty list. A piece that is not a
     * number makes Integer.valueOf throw NumberFormatException.
     */
    public ArrayList<Integer> getIntList(String strKey) {
        String stringVal = getPrefs().getString(strKey, "");

        ArrayList<Integer> listData = new ArrayList<Integer>();

        if (!stringVal.isEmpty()) {
            String[] values = stringVal.split("#");
            for (String s : values) {
                if (!s.isEmpty()) {
                    listData.add(Integer.valueOf(s));
                }
            }
        }

        return listData;
    }
}
