package com.sellelor.contact.bean

import com.sellelor.common.mvvm.bean.KResponse

/**
 * The contact service's answer: code 0 is success, with its data; any other code carries the server's message
 * (and, for a call that failed on the way, where and when, and the failure's trace).
 */
class ApiResult<T>(
    val data: T?,
    val code: Int,
    val message: String?,
    val path: String? = null,
    val timestamp: Long = 0L,
    val error: Any? = null,
    val trace: String? = null
) : KResponse<T> {

    override fun getKCode(): Int = code

    override fun getKData(): T? = data

    override fun getKMessage(): String? = message

    override fun isSuccess(): Boolean = code == 0

    override fun toString(): String = "ApiResult(code=$code, message=$message, data=$data)"
}
