/*
 * Adapts a raw result, status and message to KResponse.
 */
package com.cydelix.data

import com.sellelor.common.mvvm.bean.KResponse

data class NoCheckResponse<T>(var result: T, var status: Int = -1, var msg: String) : KResponse<T> {
    override fun getKCode(): Int = status

    override fun getKData(): T? = result

    override fun getKMessage(): String? = msg

    /**
     * Ignores status, so this response never reports a failure.
     */
    override fun isSuccess(): Boolean = true
}
