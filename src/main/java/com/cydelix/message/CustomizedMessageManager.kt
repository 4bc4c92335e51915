/*
 * Receives raw custom messages, splits each into a command name and a payload, and uses reflection
 * to invoke the ICustomizedMessageReceiver method of that name on itself. Most handlers pass the
 * payload on to every registered CustomizedMessageListener in the order they were added. Some act
 * locally instead: onBeforeKickUser sets ConfigService.isKicked for the matching user, and
 * onUserJoinNewConf may show a confirm popup to the host. onMuteChange turns the payload into a
 * display string before passing it on. Listeners added later miss earlier messages, and release
 * removes them all.
 */
package com.cydelix.message

import android.text.TextUtils
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.sellelor.common.utils.LogUtil
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import java.lang.IllegalAccessException
import java.lang.NoSuchMethodException
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

class CustomizedMessageManager : ICustomizedMessageReceiver {
    /**
     * 监听器列表
     */
    private val listenerList = mutableListOf<CustomizedMessageListener>()

    /**
     * 弹窗
     */
    private var warningDialog: ConfirmPopupView? = null

    /**
     * Gson
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * 添加自定义消息监听
     */
    fun addCustomizedMessageListener(listener: CustomizedMessageListener) {
        // No duplicate check, so a listener added twice receives each message twice.
        listenerList.add(listener)
    }

    /**
     * 相机异常发生时
     */
    @Throws(JSONException::class)
    override fun cameraError(data: String) {
        listenerList.forEach {
            it.cameraError(data)
        }
    }

    override fun closeVideoForShare(data: String) {
        // The localised host-closed notice is prepared before any listener is told.
        val showMessage = TangSdkApp.appContext.getString(R.string.gnet_video_control_closed_by_host)
        showToast(showMessage);

        for (element in listenerList) {
            element.closeVideoForShare(data);
        }
    }

    /**
     * 邀请说话
     */
    override fun inviteSpeaking(msg: String) {
        listenerList.forEach {
            it.inviteSpeaking(msg)
        }
    }

    /**
     * 普通摄像头打开时
     */
    override fun laterOpenVideo(data: String) {
        listenerList.forEach {
            it.laterOpenVideo(data)
        }
    }

    /**
     * 分享布局发生变化时
     */
    @Throws(JSONException::class)
    override fun liveReplaced(data: String) {
        listenerList.forEach {
            it.liveReplaced(data)
        }
    }

    /**
     * 移动用户到分组
     */
    @Throws(JSONException::class)
    override fun moveUserToTeam(data: String) {
        listenerList.forEach {
            it.moveUserToTeam(data)
        }
    }

    @Throws(JSONException::class)
    override fun onBeforeKickUser(data: String) {
        if (!TextUtils.isEmpty(data)) {
            // The payload must be JSON with a string tempUserId; otherwise the exception surfaces
            // through dispatch's InvocationTargetException catch. isKicked is set only when it
            // equals the command-line userId; a null cmdline never matches. Listeners are not
            // told.
            val tempUserId = (JSONObject(data).get("tempUserId")) as String
            val cmdline = ConfigService.cmdline
            val userId = cmdline?.userId;
            if (TextUtils.equals(userId, tempUserId)) {
                ConfigService.isKicked = true;
            }
        }
    }

    override fun onExtendMeeting(data: String) {

    }

    /**
     * 处理自定义消息分发
     */
    fun onCustomizedMessageReceived(sender: Long, msg: String) {
        // For example, openVideoForShare,{"a":1,"b":2} gives the name openVideoForShare and a
        // payload that is everything after the first comma, so commas inside the JSON survive. A
        // message without a comma is dispatched whole, with an empty payload; one starting with a
        // comma is treated the same way and finds no method.
        if (TextUtils.isEmpty(msg)) {
            return
        }

        if (msg.indexOf(",") > 0) {
            val splitStr = msg.split(",").toTypedArray()
            if (!TextUtils.isEmpty(splitStr[0])) {
                val functionName = splitStr[0]
                val messageString = msg.substring(msg.indexOf(",") + 1)
                dispatch(functionName, sender, messageString)
            }
        } else {
            dispatch(msg, sender, "")
        }
    }

    override fun onMuteChange(data: String) {
        if (!TextUtils.isEmpty(data)) {
            try {
                var isMute: Boolean? = null
                val jsonObj = JSONObject(data)
                // A missing operator makes JSONObject.get throw, which is caught below. An
                // operation other than mute or unmute returns without telling listeners.
                val operator = (jsonObj.get("operator")) as String

                when {
                    TextUtils.equals("mute", jsonObj.getString("operation")) -> isMute = true
                    TextUtils.equals("unmute", jsonObj.getString("operation")) -> isMute = false
                }

                if (isMute == null) {
                    return
                }

                // An operator other than host or admin sends listeners an empty string.
                var showMessage = ""
                when {
                    TextUtils.equals("host", operator) -> {
                        showMessage = if (isMute) {
                            TangSdkApp.appContext.getString(R.string.gnet_mute_by_host)
                        } else {
                            TangSdkApp.appContext.getString(R.string.gnet_unmute_by_host)
                        }
                    }
                    TextUtils.equals("admin", operator) -> {
                        showMessage = if (isMute) {
                            TangSdkApp.appContext.getString(R.string.gnet_mute_by_admin)
                        } else {
                            TangSdkApp.appContext.getString(R.string.gnet_unmute_by_admin)
                        }
                    }
                }
                for (element in listenerList) {
                    element.onMuteChange(showMessage);
                }
            } catch (e: JSONException) {
                LogUtil.e("CustomizedMessageManager", "parse message error", e);
            }
        }
    }

    /**
     * 用户加入新会议时
     */
    override fun onUserJoinNewConf(data: String) {
        // Only reason 4 received while this client is master shows the popup; nothing is passed on
        // to listeners.
        val isHost = TangService.getInstance().isMaster;
        if (!TextUtils.isEmpty(data)) {
            val userJoinNewConfMessage = gson.fromJson(data, UserJoinNewConfMessage::class.java)
            if (userJoinNewConfMessage.reason == 4 && isHost) {
                showJoinNewConfDialog(userJoinNewConfMessage.conferenceTitle)
            }
        }
    }

    /**
     * 服务器打开视频监控
     */
    override fun openVideoForMonitor(data: String) {
        // Passing on depends on the qsConfig monitor flag; when it is off, only an info log is
        // written.
        if (TangSdkApp.qsConfig.monitorEnabled()) {
            for (element in listenerList) {
                if (null != element) {
                    element.openVideoForMonitor(data);
                }
            }
        } else {
            LogUtil.i("CustomizedMessageManager", "openVideoForMonitor(), monitor disabled");
        }
    }

    override fun openVideoForShare(data: String) {
        for (element in listenerList) {
            element.openVideoForShare(data);
        }
    }

    /**
     * 释放
     */
    fun release() {
        // Clears listeners only; warningDialog is kept.
        listenerList.clear()
    }

    /**
     * 移除自定义消息监听
     */
    fun removeCustomizedMessageListener(listener: CustomizedMessageListener) {
        // Removes only the first equal occurrence.
        listenerList.remove(listener)
    }

    /**
     * 替换分享
     */
    override fun replaceYourShare(data: String) {
        for (element in listenerList) {
            element.replaceYourShare(data);
        }
    }

    /**
     * 停止用户发言
     */
    override fun stopUserSpeak(msg: String) {
        for (element in listenerList) {
            element.stopUserSpeak(msg);
        }
    }

    /**
     * 同步消息
     */
    override fun synchronize(msg: String) {
        for (element in listenerList) {
            element.synchronize(msg);
        }
    }

    /**
     * 按消息名反射调用 ICustomizedMessageReceiver 中的同名方法
     */
    private fun dispatch(functionName: String, sender: Long, msg: String) {

        try {
            // The method is looked up on the interface by exact name with one String parameter, so
            // an unknown name throws NoSuchMethodException and is only printed. It is invoked on
            // this manager, so the manager's own override runs first. Exceptions thrown inside a
            // handler arrive wrapped in InvocationTargetException.
            val method = ICustomizedMessageReceiver::class.java.getMethod(functionName, String::class.java);
            method.invoke(this, msg);
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    private fun showJoinNewConfDialog(title: String?) {
        val topActivity = ActivityManager.getTopActivity()
        // Built once, against the top activity at that moment; later calls show the same instance
        // again, so the message keeps the first conference title.
        if (warningDialog == null) {
            warningDialog = GNetPopup.Builder(topActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(TangSdkApp.appContext.getString(R.string.gnet_kick_user_reason4_title),
                            String.format(TangSdkApp.appContext.getString(R.string.gnet_kick_user_reason4_msg), title),
                            "", TangSdkApp.appContext.getString(R.string.gnet_alert_dialog_sure), {}, null, true)
        }

        if (warningDialog != null) {
            // Skipping show while the popup is already visible keeps repeated messages from
            // stacking it.
            if (!warningDialog!!.isShow) {
                warningDialog!!.show()
            }
        }
    }

    private fun showToast(s:String){

    }

    companion object {
        private const val TAG = "CustomizedMessageManager"
    }
}
