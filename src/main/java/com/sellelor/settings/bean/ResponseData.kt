/*
 * Wraps a reply of any payload type with its code, message and request id; only code zero counts
 * as success.
 */
package com.sellelor.settings.bean

import java.io.Serializable

class ResponseData<T>(
    var code: Int,
    val data: T? = null,
    val msg: String? = null,
    val request_id: String? = null
) : Serializable {
    val isOk: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ResponseData(code=$code, data=$data, msg=$msg, request_id=$request_id)"
    }
}
