/*
 * Sets up Bugly crash reporting with the app version from resources and tags reports with a user
 * id. Both calls run through runIfEnabled, whose switch always returns true.
 */
@file:JvmName("CrashReportKt")

package com.sellelor.uc.base.common

import android.content.Context
import com.sellelor.uc.R
import com.tencent.bugly.crashreport.CrashReport

/**
 * desc: 上报属性设置接口
 */
fun initCrash(context: Context) = runIfEnabled {
    CrashReport.initCrashReport(context).run {
        CrashReport.setAppVersion(context, context.resources.getString(R.string.app_version))
    }
}

fun setCrashUser(userId: String?) = runIfEnabled {
    // A null user id is sent as an empty string.
    CrashReport.setUserId(userId.orEmpty())
}

private fun runIfEnabled(block: () -> Unit) {
    if (isCrashReportEnabled()) block()
}

private fun isCrashReportEnabled() = true
