/*
 * Adapts a server reply to KResponse: status 0 means success, and the payload comes from result,
 * falling back to data.
 */
package com.cydelix.data

import com.sellelor.common.mvvm.bean.KResponse

data class BaseResponse<T>(var result: T?,
                           var data: T?,
                           var status: Int = -1,
                           var msg: String,
                           var timestamp: Long = 0) : KResponse<T> {

    override fun getKCode(): Int = status

    override fun getKData(): T? = when (result) {
            // Returns data only when result is null.
            null -> data
            else -> result
        }
    override fun getKMessage(): String = msg

    override fun isSuccess(): Boolean = status == 0
}
