/*
 * Generic serializable envelope whose isOk is true only when code is 0; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.cydelix.sdk.linkjoin.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ResponseData<T>(var code: Int, val data: T? = null, val msg: String? = null, val request_id: String? = null) : Serializable {

    val isOk: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ResponseData(code=$code, data=$data, msg=$msg, request_id=$request_id)"
    }

}
