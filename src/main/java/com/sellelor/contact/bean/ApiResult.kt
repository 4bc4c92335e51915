package com.sellelor.contact.bean

/**
 * The contact service's answer: code 0 is success, with its data; any other code carries the server's message.
 */
class ApiResult<T>(val code: Int, val message: String?, val data: T?) {

    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String = "ApiResult(code=$code, message=$message, data=$data)"
}
