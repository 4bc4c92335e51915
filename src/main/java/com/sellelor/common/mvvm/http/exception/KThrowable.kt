/*
 * An Exception that carries a numeric code and message text for the UI layer. ExceptionUtil fills
 * it from an ERROR entry or an HTTP status, and getErrorTip formats the code into a localized
 * string.
 */
package com.sellelor.common.mvvm.http.exception

import android.content.Context
import com.sellelor.common.R

/**
 * 统一异常处理类
 */
class KThrowable : Exception {

    /**
     * 网络错误/服务器错误/客户端自定义错误统一错误码，供使用者UI层处理
     */
    var code: Int;

    /**
     * 网络错误/服务器错误/客户端自定义错误提示
     */
    var errMsg: String;

    /**
     * super() gets no message, so Throwable.message is null and the text lives only in errMsg.
     */
    constructor(code: Int, msg: String) : super() {
        this.code = code;
        this.errMsg = msg;
    }

    /**
     * errMsg becomes the listed class name, such as SocketException, not the original message.
     */
    constructor(error: ERROR) : this(error.code, error.exception)

    fun getErrorTip(context: Context): String {
        return when (code) {
            ERROR.DEFAULT.code -> {
                String.format(
                    context.getString(R.string.gnet_network_error), code
                )
            }
            // HTTP-derived errors carry the status code, such as 404, rather than -1600, so they
            // reach else, which shows the same text.
            ERROR.E_1600.code -> {
                String.format(
                    context.getString(R.string.gnet_network_has_problem), code
                )
            }
            else -> {
                String.format(
                    context.getString(R.string.gnet_network_has_problem), code
                )
            }
        }
    }

    override fun toString(): String {
        return "KThrowable(code=$code, errMsg='$errMsg')"
    }


}
