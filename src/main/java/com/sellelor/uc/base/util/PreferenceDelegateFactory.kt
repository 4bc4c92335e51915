/*
 * Builds PreferenceDelegate instances. sharedPreference and the Boolean and String shortcuts use
 * the shared ConfigManager store, and localPreference uses the per-user store.
 */
package com.sellelor.uc.base.util

object PreferenceDelegateFactory{
  /**
   * 共享的设置
   **/
  fun <T> sharedPreference(key: String, defaultValue: T) = PreferenceDelegate(true, key, defaultValue)

  /**
   * 私人的设置
   **/
  fun <T> localPreference(key: String, defaultValue: T) = PreferenceDelegate(false, key, defaultValue)

  fun booleanPreference(key: String, defaultValue: Boolean) = sharedPreference(key, defaultValue)

  fun stringPreference(key: String, defaultValue: String) = sharedPreference(key, defaultValue)
}
