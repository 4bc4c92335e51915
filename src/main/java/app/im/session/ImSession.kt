/*
 * Keeps login state and server settings in the private "sp_im_user" preferences, and sends and
 * routes messages through the connection client. The writers here and in ImSdk.login share file
 * and key names with the getters, so a renamed key must change in both places. Incoming messages
 * and network status changes are handed on to the listener registries that ImSdk fills, keyed by
 * AppId. The server-setting getters assume saveServerConfig has already run.
 */
package app.im.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.im.context.AppContext
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.imlib.mgr.listener.AppListenerRegistry
import com.sellelor.imlib.mgr.listener.MessageAckListener
import com.sellelor.imlib.mgr.listener.NetStatus
import com.sellelor.imlib.mgr.listener.NetStatusRegistry
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.msg.MessageUtil
import com.sellelor.imlib.msg.ThriftSerializer
import com.sellelor.imlib.msg.UcasClient
import com.sellelor.imlib.thrift.AppId
import com.sellelor.imlib.thrift.DeviceType
import com.sellelor.imlib.thrift.MessagePresence
import com.sellelor.imlib.thrift.PresenceMessageID
import com.sellelor.imlib.thrift.PresenceMessageType
import com.sellelor.imlib.thrift.PresenceType
import com.sellelor.imlib.thrift.UcMessageBody
import com.sellelor.imlib.thrift.UcMessageHead

object ImSession {
    /** The session, as Java callers name it. */
    @JvmField
    val instance = this

    /**
     * ImSdk.login calls this with true after writing the user fields, and logout calls it with
     * false after clearing them.
     */
    @JvmStatic
    fun saveLoginState(isLogin: Boolean) {
        val preferences: SharedPreferences = AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
        preferences.edit { putBoolean("sp_im_islogin", isLogin) }
    }

    @JvmStatic
    fun saveServerConfig(serverUrl: String, casServerUrl: String, sendMsgpath: String) {
        val preferences: SharedPreferences = AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
        preferences.edit {
            putString("sp_im_casserverurl", casServerUrl).putString("sp_im_sendmsgpath", sendMsgpath)
                .putString("sp_im_serverurl", serverUrl)
        }
    }

    /**
     * Returns false until the first login, since the key is absent and the default applies.
     */
    @JvmStatic
    fun isLogin(): Boolean {
        return AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
            .getBoolean("sp_im_islogin", false)
    }
    /**
     * Returns 0 both before any login and after logout, which writes 0 explicitly.
     */
    fun getUserId(): Int {
        return AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
            .getInt("sp_im_user_userid", 0)
    }
    /**
     * The flag alone decides. When it is true, every string key must be present, or the !!
     * assertions throw a NullPointerException.
     */
    fun getUser(): ImUser? {
        val preferences: SharedPreferences = AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
        return if (this.isLogin()) {
            ImUser(preferences.getInt("sp_im_user_userid", 0),
                preferences.getInt("sp_im_user_siteid", 0),
                preferences.getString("sp_im_user_token", null)!!,
                preferences.getInt("sp_im_user_resourceid", 0),
                preferences.getString("sp_im_user_ucasaddress", null)!!,
                preferences.getString("sp_im_user_ucasaddressip", null)!!,
                preferences.getString("sp_im_user_channelname", null)!!,
                preferences.getString("sp_im_user_loginsessionid", null)!!)
        } else {
            null
        }
    }
    /**
     * Returns the serverIp given to ImSdk.login and throws a NullPointerException if no login has
     * stored it. Logout leaves the server keys in place.
     */
    @JvmStatic
    fun getServerUrl(): String {
        return AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
            .getString("sp_im_serverurl", null)!!
    }

    @JvmStatic
    fun getCasServerUrl(): String {
        return AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
            .getString("sp_im_casserverurl", null)!!
    }
    @JvmStatic
    fun getSendMsgpath(): String {
        return AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
            .getString("sp_im_sendmsgpath", null)!!
    }

    /**
     * Fire-and-forget: it uses sequence 0 and no ack listener, and only logs when serialization
     * returns null.
     */
    fun sendStatus(status: PresenceType, show: String) {
        val b: ByteArray? = buildPresenceMessage(status, show)
        if (b != null) {
            sendMessage(0, b, null)
            LogUtil.d("IMManager", "sendStatusMessage->status = %s", status)
        } else {
            LogUtil.e("IMManager", "sendStatusMessage->serialize failure")
        }
    }
    fun sendMessage(seq: Int, message: ByteArray, listener: MessageAckListener?) {
        UcasClient.sendMsg(message, message.size, seq, listener)
    }
    /**
     * Routes by the message's own appId, so only listeners added under that AppId receive it.
     */
    fun dispatchMessage(msg: IMMessage) {
        AppListenerRegistry.dispatchMessage(msg.appId, msg)
    }

    // Builds and serializes a presence update sent from the current user to the default target
    private fun buildPresenceMessage(pres: PresenceType, show: String): ByteArray? {
        val head = UcMessageHead()
        val body = UcMessageBody()
        val presence = MessagePresence()
        // The presence carries priority 1 and device type Android. setPresenceIsSet marks the
        // body's presence field as set for serialization.
        presence.pri = 1
        presence.show = show
        presence.status = pres
        presence.deviceType = DeviceType.Android
        body.presence = presence
        body.setPresenceIsSet(true)
        head.from = MessageUtil.getCurrentJid()
        head.to = MessageUtil.getDefaultJid()
        // The header sequence is fixed at 0, matching sendStatus. App id, protocol type and
        // protocol id come from the presence enums, narrowed to the header's short and byte
        // fields.
        head.seq = 0
        head.appid = AppId.AppPresence.getValue().toShort()
        head.protocoltype = PresenceMessageType.DefaultType.getValue().toByte()
        head.protocolid = PresenceMessageID.DefaultId.getValue().toShort()
        head.pri = 1
        head.timestamp = System.currentTimeMillis()
        head.version = 256
        // Id and conversation are explicitly marked unset before serializing.
        head.setIdIsSet(false)
        head.setConversationIsSet(false)
        return ThriftSerializer.serializeMessage(head, body)
    }

    fun stopConnection() {
        return UcasClient.startUcac();
    }
    /**
     * Hands the status to NetStatusRegistry, where ImSdk.addSessionListener registers its
     * listeners.
     */
    @JvmStatic
    fun notifyNetStatus(status: NetStatus) {
        NetStatusRegistry.dispatchStatus(status)
    }
}
