/*
 * Adds SSO login result handling to SsoLoginActivity. On success it saves the account, then
 * queries server info with the screen size and opens OtherCompanyLogoActivity with the returned
 * path, finishing the current screen.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import android.util.DisplayMetrics
import com.sellelor.uc.activity.login.logo.QueryServerInfoTask
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.common.Constants2 as Constants
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.biz.login.sso.SsoAccount

fun SsoLoginActivity.getLogoImg() {
    // Handed to WelcomePageObserver; when invoked with a path it starts the logo screen carrying
    // that path and finishes this activity.
    val success: (String) -> Unit = { path ->
        val intent = Intent(this, OtherCompanyLogoActivity::class.java)
        intent.putExtra(Constants.pathKey, path)
        startActivity(intent)
        finish()
    }

    // 优先使用缓存的屏幕尺寸，缺失时从窗口读取
    val (screenWidthPx, screenHeightPx) = try {
        val cacheValues = CacheManager.getInstance().getGlobalValues()
        val width =
            cacheValues.getAsInteger("global_screen_widthpx")
        val height =
            cacheValues.getAsInteger("global_screen_heigthpx")
        // If either cached dimension is missing, the size is read from the current display metrics
        // instead.
        if (width == null || height == null) {
            val metric = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metric)
            metric.widthPixels to metric.heightPixels
        } else {
            width to height
        }
    } catch (e: Exception) {
        // Any exception while reading the sizes skips the server query and goes straight to
        // showNextActivity.
        return showNextActivity()
    }

    QueryServerInfoTask(WelcomePageObserver(this, screenWidthPx, screenHeightPx, success))
        .executeOnExecutor(ExecutorUtil.defaultExecutor)
}

fun SsoLoginActivity.handleResult(rm: ReturnMessage, onLoginFailed: (ReturnMessage) -> Unit) {
    // A non-zero errorCode goes only to the caller's callback, so nothing is saved and no logo
    // query starts.
    if (rm.errorCode != 0) {
        onLoginFailed(rm)
    } else {
        val obj = rm.extra
        // getLogoImg runs even when extra is not an SsoAccount; only the saving is skipped.
        if (obj is SsoAccount) {
            LastLoginSaver.saveLastLoginInfo(obj)
        }
        getLogoImg()
    }
}
