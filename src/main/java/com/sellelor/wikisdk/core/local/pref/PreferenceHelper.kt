/*
 * Keeps one SharedPreferences file, chosen by init, behind typed get and set calls. Until init has
 * run, pref is null, so every getter returns its default (empty string, 0 or false) and every
 * setter does nothing.
 */
package com.sellelor.wikisdk.core.local.pref

import android.content.Context
import android.content.SharedPreferences

internal abstract class PreferenceHelper {

    private var pref: SharedPreferences? = null

    /**
     * Calling init again points this helper at another file; later reads and writes go only to the
     * newly named file.
     */
    fun init(context: Context, name: String) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun setString(key: String, value: String) {
        updateValue { putString(key, value) }
    }

    fun getString(key: String): String {
        return pref?.getString(key, "") ?: ""
    }

    fun setLong(key: String, value: Long) {
        updateValue { putLong(key, value) }
    }

    fun getLong(key: String): Long {
        return pref?.getLong(key, 0) ?: 0
    }

    fun setBoolean(key: String, value: Boolean) {
        updateValue { putBoolean(key, value) }
    }

    fun getBoolean(key: String): Boolean {
        return pref?.getBoolean(key, false) ?: false
    }

    /**
     * Each setter opens its own editor and applies it, so one setter's value is readable from
     * memory right away while the disk write finishes in the background.
     */
    private fun updateValue(block: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        pref?.edit()?.let {
            block(it)?.apply()
        }
    }

}
