/*
 * Wraps a login reply in the KResponse contract: code 0 means success and the Account payload sits
 * in data.
 */
package com.sellelor.sdk.login.data

import androidx.annotation.Keep
import com.sellelor.common.mvvm.bean.KResponse

@Keep
class LoginResponse(
    var code: Int,
    val data: Account? = null,
    val msg: String? = null,
    val failed_data: List<MarketingInfoAndType>? = null,
    val request_id: String? = null
) : KResponse<Account> {
    override fun isSuccess(): Boolean {
        return code == 0
    }

    override fun getKCode(): Int {
        return code
    }

    /**
     * Turns a missing msg into an empty string, so callers always get a non-null message.
     */
    override fun getKMessage(): String {
        return msg ?: ""
    }

    override fun getKData(): Account? {
        return data
    }
}
