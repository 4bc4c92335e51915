/*
 * Exposes ContextHolder's Application as the top-level appContext property.
 */
@file:JvmName("ContextHolderKt")

package com.sellelor.wikisdk.util

import android.app.Application

internal val appContext: Application
    get() = ContextHolder.getApp()
