/*
 * Wraps a server reply as a KResponse, exposing its code, data and message through the interface
 * getters.
 */
package com.sellelor.sdk.login.data

import androidx.annotation.Keep
import com.sellelor.common.mvvm.bean.KResponse

@Keep
class BaseSdkResponse<T>(var code: Int,
                         val data: T? = null,
                         val msg: String? = null,
                         val request_id: String? = null) : KResponse<T> {
    /**
     * Success depends only on code being 0, even when data is null.
     */
    override fun isSuccess() = code == 0

    override fun getKCode(): Int = code

    override fun getKData(): T? = data

    /**
     * A null msg becomes an empty string, so getKMessage never returns null.
     */
    override fun getKMessage(): String = msg ?: ""
}
