/*
 * Wraps a logout reply in the KResponse contract, treating code 0 as success and carrying an
 * untyped payload.
 */
package com.sellelor.sdk.login.data

import androidx.annotation.Keep
import com.sellelor.common.mvvm.bean.KResponse

@Keep
class LogoutResponse(
    var code: Int,
    val data: Any? = null,
    val msg: String? = null,
    val failed_data: List<MarketingInfoAndType>? = null,
    val request_id: String? = null
) : KResponse<Any> {
    override fun isSuccess(): Boolean {
        return code == 0
    }

    override fun getKCode(): Int {
        return code
    }

    /**
     * Unlike the login reply, returns msg unchanged, so the message may be null.
     */
    override fun getKMessage(): String? {
        return msg
    }

    override fun getKData(): Any? {
        return data
    }
}
