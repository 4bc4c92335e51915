/*
 * Static entry points, marked JvmStatic so Java calls them on the object, that forward to
 * ImSdk.instance. They cover setup, connection state, login, logout, adding and removing listeners
 * per AppId, and raw sends. clearSession and stopSession also switch IMEventDispatcher's
 * listeners. logout goes through the TudouRouter service found via ARouter instead of ImSdk.
 */
package com.sellelor.uc.base.util

import android.app.Application
import app.im.api.ImSdk
import app.im.session.ImUser
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.imlib.mgr.listener.IMMessageListener
import com.sellelor.imlib.mgr.listener.MessageAckListener
import com.sellelor.imlib.mgr.listener.NetStatusListener
import com.sellelor.imlib.thrift.AppId
import com.sellelor.tudouservice.TudouRouter
import com.sellelor.uc.chat.processor.IMEventDispatcher

/**
 * 描 述：消息服务的便捷封装
 */
object ImServiceFacade{
  /**
   *  初始化
   */
  @JvmStatic
  fun initialize(application: Application){
    ImSdk.instance.init(application)
  }

  /**
   *  获取连接状态
   */
  @JvmStatic
  fun getConnectionState(): Int {
    return ImSdk.instance.connectType
  }
  /**
   *  登录IM服务器
   */
  @JvmStatic
  fun connect(user: ImUser, serverUrl: String, casServerUrl: String, sendMsgpath: String) {
    // The three server strings are forwarded positionally to ImSdk.login, so swapping serverUrl
    // and casServerUrl still compiles but passes the wrong address.
    ImSdk.instance.login(user, serverUrl, casServerUrl, sendMsgpath)
  }

  /**
   *  断开IM服务器
   */
  @JvmStatic
  fun disconnect() {
    ImSdk.instance.logout()
  }

  /**
   * 消息监听器
   */
  @JvmStatic
  fun addListener(appId: AppId, listener: IMMessageListener) {
    ImSdk.instance.addMessageListener(appId, listener)
  }

  /**
   * 移除消息监听器
   */
  @JvmStatic
  fun removeListener(appId: AppId, listener: IMMessageListener) {
    ImSdk.instance.removeMessageListener(appId, listener)
  }

  /**
   * 网络事件监听器
   */
  @JvmStatic
  fun addCallback(appId: AppId, listener: NetStatusListener) {
    ImSdk.instance.addSessionListener(appId, listener)
  }

  /**
   * 移除网络事件监听器
   */
  @JvmStatic
  fun removeCallback(appId: AppId, listener: NetStatusListener) {
    ImSdk.instance.removeSessionListener(appId, listener)
  }

  /**
   * 发送消息包
   */
  @JvmStatic
  fun sendRawMessage(messageType: Int, message: ByteArray, listener: MessageAckListener?) {
    // The acknowledgement listener is nullable in this signature and is handed on as is.
    ImSdk.instance.sendMessage(messageType, message, listener)
  }

  /**
   * 设置连接状态
   */
  @JvmStatic
  fun setConnectionState(type: Int) {
    ImSdk.instance.setNetStatus(type)
  }

  @JvmStatic
  fun clearSession() {
    // Resets ImSdk's message state first, then removes both the dispatcher's general listeners and
    // its chat listener.
    ImSdk.instance.clearMessageState()
    IMEventDispatcher.unregisterListeners()
    IMEventDispatcher.unregisterChatListener()
  }

  @JvmStatic
  fun stopSession() {
    // After stopping the ImSdk session, this registers the dispatcher's general and chat listeners
    // again, the reverse of what clearSession does to them.
    ImSdk.instance.stopSession()
    IMEventDispatcher.registerListeners()
    IMEventDispatcher.registerChatListener()
  }

  @JvmStatic
  fun logout() {
    val router = ARouter.getInstance().navigation(TudouRouter::class.java)
    // The safe call turns logout into a no-op when navigation yields no TudouRouter.
    router?.logout()
  }
}
