/*
 * Property delegate that reads and writes one ConfigManager key. The runtime type of the value
 * picks the typed getter or setter. Only Int, Long, Boolean and String are stored; other types are
 * logged and not saved.
 */
package com.sellelor.uc.base.util

import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.log.LogUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val shared: Boolean, private val key: String, private val defaultValue: T) : ReadWriteProperty<Any, T> {

  /**
   * Recomputed on every access, so a change of user store takes effect without rebuilding the
   * delegate.
   */
  private val preferences: ConfigManager
    get() = if (shared) ConfigManager.getInstance() else ConfigManager.getUserInstance()

  private fun putPreference(name: String, value: T): Any? {
    val prefs = preferences
    // Dispatch is on the new value, so with a nullable T an assigned null falls into else and is
    // not written.
    return when (value) {
      is Int -> prefs.setInt(name, value)
      is Long -> prefs.setLong(name, value)
      is Boolean -> prefs.setBoolean(name, value)
      is String -> prefs.setString(name, value)
      else -> {
        LogUtil.info("Preference", "putPreference -> unknown type: $value")
        value
      }
    }
  }

  // unsupported types fall back to the given value
  @Suppress("UNCHECKED_CAST")
  private fun findPreference(name: String, value: T): T {
    val prefs = preferences
    // Example: a default of 0 reads through getInt2 with 0 as fallback, while a default of 1.5 is
    // logged and returned as is.
    return when(value) {
      is Int -> prefs.getInt2(name, value)
      is Long -> prefs.getLong2(name, value)
      is Boolean -> prefs.getBoolean2(name, value)
      is String -> prefs.getString2(name, value)
      else -> {
        LogUtil.info("Preference", "findPreference -> unknown type: $value")
        value
      }
    } as T
  }

  override fun getValue(thisRef: Any, property: KProperty<*>): T {
    return findPreference(key, defaultValue)
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
    putPreference(key, value)
  }

  companion object
}
