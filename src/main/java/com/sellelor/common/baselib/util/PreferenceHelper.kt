/*
 * Wraps one SharedPreferences file opened by init; until init runs, getters return their defaults
 * and setters do nothing. Setters apply each change at once unless called inside putValues, which
 * collects the changes in one editor and applies it after the block.
 */
package com.sellelor.common.baselib.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Description: SharedPreferences 帮助类
 */

abstract class PreferenceHelper {
	private var pref: SharedPreferences? = null

	private var batchEditor: SharedPreferences.Editor? = null

	/**
	 * Inside a batch the change only goes into the shared editor, and putValues applies it later.
	 */
	private fun updateValue(update: (SharedPreferences.Editor) -> SharedPreferences.Editor) {
		batchEditor?.let { update(it); return }
		pref?.edit()?.let(update)?.apply()
	}

	fun getBoolean(key: String) = pref?.getBoolean(key, false) ?: false

	fun getInt(key: String) = pref?.getInt(key, 0) ?: 0

	fun getInt(key: String, defaultValue: Int): Int = pref?.getInt(key, defaultValue) ?: defaultValue

	fun getLong(key: String) = pref?.getLong(key, 0L) ?: 0L

	fun getString(key: String) = pref?.getString(key, "") ?: ""

	fun init(context: Context, name: String) {
		pref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
	}

	fun putValues(action: () -> Unit) {
		// A nested call joins the outer batch, so only the outermost call applies.
		if (batchEditor != null) return action()
		val editor = pref?.edit()
		batchEditor = editor
		try {
			action()
		} finally {
			batchEditor = null
		}
		// This line is reached only when action returns normally. If action throws, the batched
		// changes are never applied, though batchEditor is still cleared.
		editor?.apply()
	}

	fun setBoolean(key: String, value: Boolean) = updateValue { it.putBoolean(key, value) }

	fun setInt(key: String, value: Int) = updateValue { it.putInt(key, value) }

	fun setLong(key: String, value: Long) = updateValue { it.putLong(key, value) }

	fun setString(key: String, value: String) = updateValue { it.putString(key, value) }
}
