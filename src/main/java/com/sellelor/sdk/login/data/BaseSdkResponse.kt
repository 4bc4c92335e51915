package com.sellelor.sdk.login.data

import androidx.annotation.Keep
import com.sellelor.common.mvvm.bean.KResponse

@Keep
class BaseSdkResponse<T>(var code: Int,
                         val data: T? = null,
                         val msg: String? = null,
                         val request_id: String? = null) : KResponse<T> {
    /**
     * Only code 0 counts as success; any other code fails even when data is present.
     */
    override val isSuccess
    get() = code == 0

    override val kCode: Int
    get() = code

    override val kData: T?
    get() = data

    override val kMessage: String?
    get() = msg
}
