/*
 * Wraps one SharedPreferences file, opened by init, in typed getters and setters. Until init runs,
 * every getter returns its default (empty string, 0 or false) and every setter does nothing.
 * Setters go through updateValue, which writes into the shared batchEditor while putValues is
 * running, so setters called inside one putValues action reach disk in a single apply.
 */
package com.cydelix.meeting.util

import android.content.Context
import android.content.SharedPreferences

abstract class PreferenceHelper {

    private var pref: SharedPreferences? = null

    private var batchEditor: SharedPreferences.Editor? = null

    fun init(context: Context, name: String) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun setString(key: String, value: String) =
            this.updateValue { put -> put.putString(key, value) }

    fun getString(key: String) =
            pref?.getString(key, "") ?: ""

    fun setInt(key: String, value: Int) =
            updateValue { put -> put.putInt(key, value) }

    fun getInt(key: String) = pref?.getInt(key, 0) ?: 0

    fun getInt(key: String, defaultValue: Int) = pref?.getInt(key, defaultValue)?:defaultValue

    fun setLong(key: String, value: Long) =
            updateValue { put -> put.putLong(key, value) }

    fun getLong(key: String) = pref?.getLong(key, 0) ?: 0

    fun setBoolean(key: String, value: Boolean) =
            updateValue { put -> put.putBoolean(key, value) }

    fun getBoolean(key: String) = pref?.getBoolean(key, false) ?: false

    /**
     * Outside putValues, each setter opens its own editor and applies it. apply() writes to disk asynchronously, so
     * one setter's change is never committed together with another's.
     */
    private fun updateValue(update: (SharedPreferences.Editor) -> SharedPreferences.Editor) {
        batchEditor?.let { update(it); return }
        pref?.edit()?.run {
            update(this).apply()
        }
    }

    fun putValues(action: () -> Unit) {
        // A nested putValues call just runs its action inside the outer batch, so only the
        // outermost call applies the editor.
        if (batchEditor != null) return action()
        val edit = pref?.edit()
        batchEditor = edit
        try {
            action()
        } finally {
            // Cleared in finally so later setters never write into a finished batch; if action
            // throws, the apply below is skipped and the batch is dropped.
            batchEditor = null
        }
        edit?.apply()
    }
}
