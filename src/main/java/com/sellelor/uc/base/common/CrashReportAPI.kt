/*
 * Wraps the crash reporting library: init sets the app version from resources and a fresh random
 * UUID as device id, and setUserId sends "" for null. isEnabled returns true, so each block runs.
 */
@file:JvmName("CrashReportAPI")

package com.sellelor.uc.base.common

import android.content.Context
import com.sellelor.uc.AppResources
import com.tencent.bugly.crashreport.CrashReport
import java.util.UUID

fun init(context: Context) {
    runIfEnabled {
        CrashReport.initCrashReport(context)
        CrashReport.setAppVersion(context, context.resources.getString(AppResources.app_version))
        CrashReport.setDeviceId(context, UUID.randomUUID().toString())
    }
}

fun setUserId(userId: String?) {
    runIfEnabled {
        CrashReport.setUserId(userId ?: "")
    }
}

private fun runIfEnabled(block: () -> Unit) {
    if (isEnabled()) {
        block()
    }
}

private fun isEnabled(): Boolean {
    return true
}
