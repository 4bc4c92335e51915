@file:JvmName("ContextHolderKt")

package com.sellelor.wikisdk.util

import android.app.Application

internal fun getAppContext(): Application {
    return ContextHolder.getApp()
}
