/*
 * Bridges the questionnaire web page to native code through methods marked with
 * @JavascriptInterface, each taking the page's argument p. Storage calls read and write
 * SharedPreferences under a key made from the user id and the given key. The getQuestionInfo call
 * bundles the current user, the conference and app settings from RealInteraction into one JSON
 * string. WebView calls these methods off the main thread, so close and showDialog post their UI
 * work to the activity. Async methods report back through a dsbridge CompletionHandler.
 */
package com.sellelor.interaction.api

import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.dsbridge.CompletionHandler
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.request.DialogBean
import com.sellelor.interaction.data.request.LogBean
import com.sellelor.interaction.data.request.RequestUtils
import com.sellelor.interaction.data.request.StorageRequest
import com.sellelor.interaction.model.RealConfInfo
import com.sellelor.interaction.model.UserInfo
import com.sellelor.interaction.ui.QuestionnaireActivity
import org.json.JSONObject

class NativeApi(var activity: QuestionnaireActivity) {
    private fun print(fun_name: String, param: Any?) {
        LogUtil.d("NativeApi", "--- fun：$fun_name, param: ${param?.toString()} ---")
    }

    @JavascriptInterface
    fun get(p: Any?): String? {
        print("get", p)
        val req = RequestUtils.deSerialize(p?.toString(), StorageRequest::class.java)
        // If parsing fails, req is null and the string templates produce the key "null-null". The
        // request's default is returned when no value is stored under the key.
        return SPUtils.getInstance().getString("${req?.userId}-${req?.key}", req?.default)
    }

    @JavascriptInterface
    fun save(p: Any?) {
        print("save", p)
        val req = RequestUtils.deSerialize(p?.toString(), StorageRequest::class.java)
        SPUtils.getInstance().put("${req?.userId}-${req?.key}", req?.value)
    }

    @JavascriptInterface
    fun log(p: Any?) {
        val req = RequestUtils.deSerialize(p?.toString(), LogBean::class.java)
        // Levels are matched against the android.util.Log constants, and any other level,
        // including a failed parse, is dropped without logging.
        when (req?.level) {
            Log.VERBOSE -> LogUtil.v(req?.TAG(), "${req?.message}")
            Log.DEBUG -> LogUtil.d(req?.TAG(), "${req?.message}")
            Log.INFO -> LogUtil.i(req?.TAG(), "${req?.message}")
            Log.WARN -> LogUtil.w(req?.TAG(), "${req?.message}")
            Log.ERROR -> LogUtil.e(req?.TAG(), "${req?.message}")
            else -> {}
        }
    }

    /**
     * 获取本次调查问卷基本信息
     */
    @JavascriptInterface
    fun getQuestionInfo(p: Any?): String? {
        print("getQuestionInfo", p)

        val mUserInfo: UserInfo? = RealInteraction.userInfo
        val jUser = JSONObject()
        // With org.json, putting a null value removes the key, so missing user fields are left out
        // of the JSON.
        jUser.put("tempUserId", mUserInfo?.tempUserId)
        jUser.put("accId", mUserInfo?.accid)
        jUser.put("token", mUserInfo?.token)
        jUser.put("userId", mUserInfo?.userId)
        jUser.put("name", mUserInfo?.name)
        jUser.put("phone", mUserInfo?.phone)
        jUser.put("email", mUserInfo?.email)
        jUser.put("group", mUserInfo?.group)
        // Calling toString on a nullable value gives the text "null" when it is null, so role and
        // avatar are always present, unlike the fields above.
        jUser.put("role", mUserInfo?.role.toString())
        jUser.put("avatar", mUserInfo?.avatar.toString())
        jUser.put("clientType", 6)

        val confInfo: RealConfInfo? = RealInteraction.confInfo
        val jConf = JSONObject()
        jConf.put("tempConfId", confInfo?.tempConfId)
        jConf.put("conferenceId", confInfo?.conferenceId)
        jConf.put("conferenceName", confInfo?.confName)
        jConf.put("hostId", confInfo?.hostId)
        jConf.put("isHost", RealInteraction.isHost)
        jConf.put("isLive", RealInteraction.isLive)

        val jConfig = JSONObject()
        jConfig.put("theme", "")
        // The locale is "en" only when the language resource is exactly "en"; any other value
        // gives "zh".
        if (StringUtils.getString(R.string.bl_app_language) == "en") {
            jConfig.put("locale", "en")
        } else {
            jConfig.put("locale", "zh")
        }

        jConfig.put("baseUrl", API.BASE_URL)
        jConfig.put("umsAuthUrl", API.UMS_AUTH_URL)

        val jData = JSONObject()
        jData.put("userInfo", jUser)
        jData.put("confInfo", jConf)
        jData.put("config", jConfig)
        val data = jData.toString()

        // Only the conference and config parts are logged here, not jUser.
        LogUtil.i("JS-INTERRACTION", "QuestionInfo confInfo = $jConf, config = $jConfig")
        return data
    }

    @JavascriptInterface
    fun getInviteSpeakUserList(p: Any?) {
        print("getInviteSpeakUserList", p)
    }

    /**
     * 直接关闭页面
     */
    @JavascriptInterface
    fun close(p: Any?) {
        print("close", p)
        // Finishing the activity is UI work, so it is posted from the bridge thread to the main
        // thread.
        activity.runOnUiThread {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun showDialog(p: Any?, handler: CompletionHandler<Boolean>) {
        print("showDialog", p)
        val dialogBean = RequestUtils.deSerialize(p?.toString(), DialogBean::class.java)
        // Only dialogs of the NORMAL type are shown. For any other type, or when parsing fails, no
        // dialog appears and the handler is never completed.
        if (dialogBean != null && dialogBean.type == DialogBean.Companion.TYPE.NORMAL.value) {
            activity.runOnUiThread {
                GNetPopup.Builder(activity)
                    .hasStatusBar(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm(dialogBean.title, dialogBean.content,
                        dialogBean.cancelText, dialogBean.confirmText,
                        OnConfirmListener {
                            // Confirm sends true to the page and cancel sends false, so the page
                            // waits on exactly one of the two.
                            handler.complete(true)
                        },
                        OnCancelListener {
                            handler.complete(false)
                        },
                        dialogBean.cancelText.isNullOrEmpty())
                    ?.show()
            }
        }
    }

    /**
     * 邀请用户发言
     */
    @JavascriptInterface
    fun inviteUserSpeak(p: Long, handler: CompletionHandler<Any>) {
        print("inviteUserSpeak", p)
        RealInteraction.inviteUserSpeak(p)
        // The handler completes right after the request is handed to RealInteraction, without
        // waiting for the speak state to change.
        handler.complete()
    }

    /**
     * 停止用户发言
     */
    @JavascriptInterface
    fun stopUserSpeak(p: Long, handler: CompletionHandler<Any>) {
        print("stopUserSpeak", p)
        RealInteraction.finishUserSpeak(p)
        handler.complete()
    }

    /**
     * 发送自定义消息
     */
    @JavascriptInterface
    fun sendCustomMessage(p: Any?) {
        print("sendCustomMessage", p)
        try {
            // A null p becomes the text "null", which JSONObject rejects. That exception is caught
            // below, as is the one thrown when userInfo is null.
            val jsonObject = JSONObject(p.toString())
            // optString gives an empty string when msgContent is missing, so an empty message is
            // still sent.
            val content = jsonObject.optString("msgContent")
            LogUtil.i("JS-INTERRACTION", content)
            RealInteraction.sendCustomMessage(accid = RealInteraction.userInfo!!.accid, content = content)
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.i("JS-INTERRACTION", "sendCustomMessage: $p")
        }
    }
}
