/*
 * Creates an AutoClearedValue delegate bound to the receiving fragment.
 */
@file:JvmName("AutoClearedValueKt")

package com.sellelor.tudousdk.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
