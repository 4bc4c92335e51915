package com.sellelor.imlib.mgr.listener

/**
 * Each status carries a fixed code from 1 to 4.
 */
enum class NetStatus(private val value: Int) {
    // 连接异常
    NotConnected(1),
    // 正在连接中
    Connecting(2),
    // 已连接
    Connected(3),
    // 会话异常
    SessionTimeOut(4)
}
