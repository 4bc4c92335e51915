/*
 * Server reply envelope that exposes its code, message and payload through the KResponse
 * accessors.
 */
package com.sellelor.interaction.data

import com.sellelor.common.mvvm.bean.KResponse

data class BaseResponse<T>(
    var code: Int,
    var msg: String = "",
    var request_id: String = "",
    var timestamp: Long,
    var data: T,
) : KResponse<T> {
    /**
     * Only code 0 counts as success.
     */
    override fun isSuccess(): Boolean {
        return code == 0
    }

    override fun getKCode() = code
    override fun getKMessage() = msg
    override fun getKData() = data
}
