package com.sellelor.wikisdk.core.base

import java.io.Serializable

/**
 * The notes server's answer, and the result the notes managers hand on: code 0 (ErrCode.SUCCESS) is success, msg
 * says why not, data is the payload (absent on failure). Also sent as a broadcast event's data.
 */
data class ReturnData<T>(
    var code: Int = ErrCode.SUCCESS,
    @Suppress("UNCHECKED_CAST") var data: T = null as T,
    val msg: String? = null
) : Serializable {
    fun isOK() = code == ErrCode.SUCCESS

    fun isErr() = !isOK()
}
