/*
 * A single entry point that forwards callers to the session, the connection client and the
 * listener registries. init must run before any other call, because login, logout and every
 * ImSession preference read go through AppContext.getContext, which fails until an Application has
 * been set. login writes the user's fields into the "sp_im_user" preferences that
 * ImSession.getUser reads back, and logout blanks them. Message and status listeners are kept per
 * AppId, so a listener must be removed with the same AppId it was added under.
 */
package app.im.api

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.im.context.AppContext
import app.im.session.ImUser
import app.im.session.ImSession
import com.sellelor.imlib.mgr.listener.AppListenerRegistry
import com.sellelor.imlib.mgr.listener.IMMessageListener
import com.sellelor.imlib.mgr.listener.MessageAckListener
import com.sellelor.imlib.mgr.listener.NetStatusListener
import com.sellelor.imlib.mgr.listener.NetStatusRegistry
import com.sellelor.imlib.msg.UcasClient
import com.sellelor.imlib.thrift.AppId

object ImSdk {
    /** The SDK, as callers name it. */
    @JvmField
    val instance = this

    /** The connection state (0 none, 1 connecting, 2 connected), as callers name it. */
    var connectType: Int
        get() = getNetStatus()
        set(value) = setNetStatus(value)

    fun init(application: Application) {
        AppContext.setApplication(application)
    }

    /**
     * Key names must match the ones ImSession.getUser reads. serverIp is stored under the
     * server-url key that ImSession.getServerUrl returns.
     */
    fun login(user: ImUser, serverIp: String, casServerUrl: String, sendMsgpath: String) {
        UcasClient.resetLastHeartbeat()
        val preferences: SharedPreferences = AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
        // The androidx edit helper calls apply, which updates the in-memory values at once and
        // writes to disk later. The user fields go in before the login flag, so getUser, which
        // trusts the flag, finds them.
        preferences.edit {
            putInt("sp_im_user_userid", user.userId)
                .putInt("sp_im_user_siteid", user.siteId)
                .putString("sp_im_user_token", user.token)
                .putInt("sp_im_user_resourceid", user.resourceId)
                .putString("sp_im_user_ucasaddress", user.ucasAddress)
                .putString("sp_im_user_ucasaddressip", user.ucasAddressIP)
                .putString("sp_im_user_channelname", user.channelName)
                .putString("sp_im_user_loginsessionid", user.loginSessionID)
        }
        ImSession.saveLoginState(true)
        ImSession.saveServerConfig(serverIp, casServerUrl, sendMsgpath)
    }
    fun logout() {
        val preferences: SharedPreferences = AppContext.getContext().getSharedPreferences("sp_im_user", Context.MODE_PRIVATE)
        // A null string removes its key, so getUser would hit its non-null assertions if the login
        // flag stayed true. The flag is cleared right after.
        preferences.edit {
            putInt("sp_im_user_userid", 0).putInt("sp_im_user_siteid", 0)
                .putString("sp_im_user_token", null).putInt("sp_im_user_resourceid", 0)
                .putString("sp_im_user_ucasaddress", null).putString("sp_im_user_ucasaddressip", null)
                .putString("sp_im_user_channelname", null).putString("sp_im_user_loginsessionid", null)
        }
        ImSession.saveLoginState(false)
        UcasClient.cancelHeartbeat(AppContext.getContext())
    }

    /**
     * seq and listener pass through unchanged. ImSession.sendStatus uses seq 0 with no listener.
     */
    fun sendMessage(seq: Int, message: ByteArray, listener: MessageAckListener?) {
        ImSession.sendMessage(seq, message, listener)
    }

    fun getNetStatus(): Int {
        return UcasClient.getConnState()
    }
    fun setNetStatus(status: Int) {
        UcasClient.updateConnState(status)
    }
    fun stopSession() {
        ImSession.stopConnection()
    }

    fun clearMessageState() {
        UcasClient.releaseUcac()
    }

    fun addMessageListener(appId: AppId, listener: IMMessageListener) {
        AppListenerRegistry.addListener(appId, listener)
    }
    fun removeMessageListener(appId: AppId, listener: IMMessageListener) {
        AppListenerRegistry.removeListener(appId, listener)
    }
    fun addSessionListener(appId: AppId, listener: NetStatusListener) {
        NetStatusRegistry.addListener(appId, listener)
    }
    fun removeSessionListener(appId: AppId, listener: NetStatusListener) {
        NetStatusRegistry.removeListener(appId, listener)
    }

}
