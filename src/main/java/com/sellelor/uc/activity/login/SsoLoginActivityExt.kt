/*
 * After an SSO login result, handleResult stores the login state in preferences and queues a
 * history save, then getLogoImg loads a list of welcome images, picks the one whose pixel area
 * best matches the screen, and either opens a cached file or downloads it before showing it in
 * OtherCompanyLogoActivity. Every failed check or caught exception in the chain leads to
 * showNextActivity instead. The welcome-image task and the download task both run on
 * AsyncExecutor.executor.
 */
package com.sellelor.uc.activity.login

import android.content.Intent
import android.text.TextUtils
import android.util.DisplayMetrics
import com.sellelor.uc.activity.ResultCallback
import com.sellelor.uc.activity.login.WelcomeImageTask
import com.sellelor.uc.base.common.AppPreferences
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.common.FileDirs
import com.sellelor.uc.base.common.IntentKeys
import com.sellelor.uc.base.common.OperationResult
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.AsyncExecutor
import com.sellelor.uc.base.util.FileUtil
import com.sellelor.uc.biz.login.sso.SsoAccount
import com.sellelor.uc.biz.login.sso.toJson
import com.sellelor.uc.biz.settings.WelcomPageImage
import java.io.File
import kotlin.math.abs

fun SsoLoginActivity.getLogoImg() {
    // Finishing after the start means this activity is closed once the logo screen opens.
    val openLogo: (String) -> Unit = { logoFilePath ->
        val openIntent = Intent(this@getLogoImg, OtherCompanyLogoActivity::class.java).apply {
            putExtra(IntentKeys.EXTRA_IMAGE_PATH, logoFilePath)
        }
        startActivity(openIntent)
        finish()
    }

    // Cached screen values are used first, with display metrics as the fallback; any exception
    // here skips the logo step entirely.
    val screenWh = try {
        val screenValues = CacheManager.getInstance().getScreenValues()
        val screenW = screenValues.getAsInteger("global_screen_widthpx")
        val screenH = screenValues.getAsInteger("global_screen_heigthpx")

        if (screenW != null && screenH != null) {
            screenW to screenH
        } else {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels to dm.heightPixels
        }
    } catch (ignore: Exception) {
        showNextActivity()
        return
    }

    val logoImgTask = WelcomeImageTask(object : ResultCallback<OperationResult>() {
        override fun onResult(rm: OperationResult) {
            try {
                if (!rm.isSuccess) {
                    showNextActivity()
                    return
                }

                val imageData = rm.data
                if (imageData == null) {
                    showNextActivity()
                    return
                }
                // A value that is not a List throws here, and the catch at the end then calls
                // showNextActivity.
                val images = imageData as List<WelcomPageImage>
                if (images.isEmpty()) {
                    showNextActivity()
                    return
                }

                // pick the image whose pixel area is closest to the screen's
                val screenArea = (screenWh.first * screenWh.second).toDouble()
                // Example: a 1080x1920 screen has an area of 2,073,600; a 720x1280 image differs
                // by 1,152,000 and a 1080x1920 image by 0, so the second is chosen.
                var minDiff = abs(screenArea - images[0].width * images[0].height)
                var bestIndex = 0
                if (images.size > 1) {
                    for (i in 1 until images.size) {
                        val diff = abs(screenArea - images[i].width * images[i].height)
                        // Using <= means that on a tie the later image in the list wins.
                        if (diff <= minDiff) {
                            minDiff = diff
                            bestIndex = i
                        }
                    }
                }

                val url = images[bestIndex].url
                if (TextUtils.isEmpty(url)) {
                    showNextActivity()
                    return
                }

                val welcomePath = FileDirs.getRootDir() + "welcome/"
                FileUtil.createDirectory(welcomePath)

                // The file name is everything after the first '/'; "img/a/logo.png" gives
                // "a/logo.png", while a URL with no slash, or whose first slash is its last
                // character, is used whole.
                val firstIndex = url.indexOf("/")
                val fileName = if (firstIndex != -1 && firstIndex + 1 < url.length) {
                    url.substring(firstIndex + 1)
                } else {
                    url
                }

                val logoFilePath = welcomePath + fileName
                val file = File(logoFilePath)
                val welcomeDir = File(welcomePath).canonicalFile
                // Rejects any name whose canonical path falls outside the welcome directory, such
                // as one with "../" segments.
                if (!file.canonicalPath.startsWith(welcomeDir.path + File.separator)) {
                    showNextActivity()
                    return
                }
                val logoUrl = AppPreferences.getInstance().getString("company_logo_url")

                // The file on disk is reused only when the URL also matches the stored
                // company_logo_url; otherwise LogoDownloadTask is given openLogo and a lambda that
                // calls showNextActivity.
                if (file.exists() && url == logoUrl) {
                    openLogo(logoFilePath)
                } else {
                    val logoTask = LogoDownloadTask(url, logoFilePath, welcomePath, openLogo) {
                        showNextActivity()
                    }
                    logoTask.executeOnExecutor(AsyncExecutor.executor)
                }
            } catch (ignore: Exception) {
                showNextActivity()
            }
        }
    })

    logoImgTask.executeOnExecutor(AsyncExecutor.executor)
}

fun SsoLoginActivity.handleResult(rm: OperationResult, onLoginFailed: (OperationResult) -> Unit) {
    // Clears the stored account and password, records the site URL, the login time and flags
    // marking an SSO auto-login, and stores the account as JSON.
    fun saveLastLoginInfo(ssoAccount: SsoAccount) {
        // clear old account info
        AppPreferences.getInstance().setString("last_login_user_account", "")
        // store siteUrl
        AppPreferences.getInstance()
            .setString("last_login_user_siteurl", ssoAccount.siteUrl)
        AppPreferences.getInstance().setString("last_login_user_pwd", "")
        AppPreferences.getInstance().setLong("last_manual_login_time", System.currentTimeMillis())
        AppPreferences.getInstance().setBoolean("auto_login_app", true)
        AppPreferences.getInstance().setBoolean("login_by_company", false)
        AppPreferences.getInstance().setBoolean("login_by_sso", true)
        AppPreferences.getInstance()
            .setString("login_sso_account_json", ssoAccount.toJson())

        LogUtil.i("SSO", "saveLastLoginInfo -> sso login success, save account = ${ssoAccount.toJson()}")

        // 保存当前登录的历史账号
        CacheManager.getInstance().getUser()?.let {
            // The history save runs through AsyncExecutor and only when a cached user exists.
            AsyncExecutor.execute(HistoryAccountSaver(it))
        }
    }

    // Any nonzero code counts as failure and skips both the saving and the logo steps.
    if (rm.code != 0) {
        onLoginFailed(rm)
        return
    }

    val ssoAccount = rm.extra
    // Preferences are saved only for an SsoAccount extra, but the logo step still runs for any
    // code 0 result.
    if (ssoAccount is SsoAccount) {
        saveLastLoginInfo(ssoAccount)
    }

    getLogoImg()
}
