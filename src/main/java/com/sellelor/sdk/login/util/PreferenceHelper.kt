/*
 * Wraps one SharedPreferences file: subclasses call init first, setters write through updateValue,
 * and putValues groups several setters into one apply. Until init runs, getters return their
 * defaults and setters do nothing.
 */
package com.sellelor.sdk.login.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 获取,写入简单包装
 */
abstract class PreferenceHelper {
    /**
     * Stays null until init runs, so every getter falls back to its default value.
     */
    private var pref: SharedPreferences? = null

    private var batchEditor: SharedPreferences.Editor? = null

    fun init(context: Context, name: String) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Writes to the open putValues editor when a batch is active; otherwise edits and applies at
     * once.
     */
    private fun updateValue(update: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        batchEditor?.let { it.update(); return }
        pref?.edit()?.update()?.apply()
    }

    /**
     * Nested calls join the outer batch. If the action throws, the batch is still cleared, but
     * nothing is applied.
     */
    fun putValues(action: () -> Unit) {
        if (batchEditor != null) return action.invoke()
        val editor = pref?.edit()
        batchEditor = editor
        try {
            action.invoke()
        } finally {
            batchEditor = null
        }
        editor?.apply()
    }

    fun setString(key: String, value: String) {
        updateValue { putString(key, value) }
    }

    fun getString(key: String) = pref?.getString(key, "") ?: ""

    fun setInt(key: String, value: Int) {
        updateValue { putInt(key, value) }
    }

    fun getInt(key: String, default: Int) = pref?.getInt(key, default) ?: default

    fun getInt(key: String) = pref?.getInt(key, 0) ?: 0

    fun setLong(key: String, value: Long) {
        updateValue { putLong(key, value) }
    }

    fun getLong(key: String) = pref?.getLong(key, 0L) ?: 0L

    fun setBoolean(key: String, value: Boolean) {
        updateValue { putBoolean(key, value) }
    }

    fun getBoolean(key: String) = pref?.getBoolean(key, false) ?: false
}
