package com.sellelor.uc.base.util

/**
 * Properties kept in the shared settings, by key.
 */
object PrefDelegates {

    /** A text setting shared by every user of the device. */
    fun string(key: String, defaultValue: String) = PreferenceDelegateFactory.sharedPreference(key, defaultValue)
}
