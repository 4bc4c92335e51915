/*
 * Generic serializable envelope that carries its payload in result; isOk is true only when status
 * is 0, so any other status counts as failure.
 */
package com.cydelix.sdk.linkjoin.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ResponseResult<T>(var status: Int, val result: T? = null, val msg: String? = null, val request_id: String? = null) : Serializable {

    val isOk: Boolean
        get() = status == 0

    override fun toString(): String {
        return "ResponseResult(status=$status, result=$result, msg=$msg, request_id=$request_id)"
    }
}
