package com.sellelor.tudousdk.api

/**
 * The tasks server's answer: code 0 is success, msg says why not, data is the payload.
 */
data class BaseResponse<out T>(val code: Int, val msg: String, val data: T)

/**
 * An answer without payload.
 */
data class EmptyResponse(val code: Int, val msg: String)
