/*
 * Decides off the main thread whether the user is starting a first conference and, if so, opens
 * the support page before handing control back to the caller. showSupportPageIfNeeded runs
 * isFirstConference in a background task, then on the main thread may start
 * ArtificialSupportActivity and calls onTaskFinish. The check posts the user id to the
 * first-conference API. On a zero status it records in ArtificialSupportConfig that the server has
 * answered. For a first conference it also caches the URL from buildSupportUrl for the support
 * page to load.
 */
@file:JvmName("ArtificialSupportHelper")

package com.sellelor.uc.biz.conf.artificialsupport

import android.content.Intent
import com.sellelor.uc.MyApplication
import com.sellelor.uc.activity.conf.AddConferenceActivity
import com.sellelor.uc.activity.conf.ArtificialSupportActivity
import com.sellelor.uc.api.BaseRequest
import com.sellelor.uc.api.HttpSender
import com.sellelor.uc.api.JsonRequest
import com.sellelor.uc.base.common.AppFactory
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DeviceInfoUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.net.URLEncoder

private const val TAG = "ArtificialSupportHelper"

// 后台检查是否首次发起会议，是则打开人工支持页面，最后回调onTaskFinish
fun AddConferenceActivity.showSupportPageIfNeeded(enable: Boolean, onTaskFinish: () -> Unit) {
    // When disabled the callback still runs, synchronously, so the caller's flow continues either
    // way.
    if (!enable) {
        onTaskFinish()
        return
    }
    // Only a weak reference crosses into the background task, so a finished activity is not held;
    // if it is gone, the page is skipped but onTaskFinish still runs.
    val weakRef = java.lang.ref.WeakReference(this)
    doAsync {
        val isFirstConference = isFirstConference()
        uiThread {
            if (isFirstConference) {
                weakRef.get()?.let {
                    it.startActivity(Intent(it, ArtificialSupportActivity::class.java))
                }
            }
            onTaskFinish()
        }
    }
}

// 是否首次发起会议，同步阻塞网络api
fun isFirstConference(): Boolean {
    return checkIfIsFirstConference()
}

private fun checkIfIsFirstConference(): Boolean {
    val pageUrl: String? = ArtificialSupportConfig.getSurveyUrl()
    if (pageUrl == null) {
        LogUtil.error(TAG, "checkIfIsFirstConference -> pageUrl == null")
        return false
    }
    // 不再重复请求服务端
    if (ArtificialSupportConfig.getHasShownSupportPage2()) {
        return false
    }
    // 获取“是否首次发起会议”的api地址
    val apiUrl = ArtificialSupportConfig.getFirstConferenceUrl()
    try {
        val params = JSONObject()
        with(CacheManager.getInstance()) {
            params.put("userId", userId)
        }
        val request: BaseRequest = JsonRequest(apiUrl, params, "POST").apply {
            setResendTimes(3)
        }
        // Blocks the calling thread; any exception from sending or parsing lands in the catch and
        // yields false.
        val jsonObj = HttpSender.getInstance().sendRequest(request)
        val statusCode = jsonObj.getInt("status")
        if (0 == statusCode) {
            ArtificialSupportConfig.setHasShownSupportPage(true)
            val resultJsonData = jsonObj.getJSONObject("result")
            // Only the value 1 counts as a first conference; any other number, or a non-zero
            // status, returns false.
            val isFirstConference = resultJsonData.getInt("isFirstConference")
            return if (1 == isFirstConference) {
                // 是首次发起会议
                val url: String = buildSupportUrl(pageUrl)
                ArtificialSupportConfig.setCachedUrl(url)
                LogUtil.info(TAG, "checkIfIsFirstConference -> true, url = $url")
                true
            } else {
                LogUtil.info(TAG, "checkIfIsFirstConference -> false")
                false
            }
        }
    } catch (e: Exception) {
        LogUtil.warn(TAG, "checkIfIsFirstConference ->", e)
    }
    return false
}

/**
 * Example: user id 42 named Li in an English locale gives the url followed by
 * ?userId=42&name=Li&phone=(local_number)&lang=en-US&applyFrom=1&appId=tb; name and phone are
 * URL-encoded, the id is not.
 */
private fun buildSupportUrl(url: String?): String {
    val localNum: String = AppFactory.getSettingsMgr().getStringSetting("local_number")
    val curLang: String
    if (DeviceInfoUtil.isEnglishLocale(MyApplication.getAppContext())) {
        curLang = "en-US"
    } else {
        curLang = "zh-CN"
    }
    val userId = CacheManager.getInstance().userId
    val userName = CacheManager.getInstance().userName ?: ""
    val resultUrl = StringBuilder()
        .append(url ?: "")
        .append("?userId=$userId")
        .append("&name=${URLEncoder.encode(userName, "UTF-8")}")
        .append("&phone=${URLEncoder.encode(localNum, "UTF-8")}")
        .append("&lang=$curLang")
        .append("&applyFrom=${1}")
        .append("&appId=tb")
        .toString()
    return resultUrl
}
