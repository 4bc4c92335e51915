package com.cydelix.data

import com.sellelor.common.mvvm.bean.KResponse

data class BaseResponse<T>(var result: T?,
                           var data: T?,
                           var status: Int = -1,
                           var msg: String,
                           var timestamp: Long = 0) : KResponse<T> {

    override val kCode: Int
        get() = status

    /**
     * result wins over data; data is returned only when result is null.
     */
    override val kData: T?
        get() = when (result) {
            null -> data
            else -> result
        }
    override val kMessage: String
        get() = msg

    /**
     * Only status 0 succeeds, so the default -1 reads as failure.
     */
    override val isSuccess: Boolean
        get() = status == 0
}
