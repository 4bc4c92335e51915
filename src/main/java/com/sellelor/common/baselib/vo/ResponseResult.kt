package com.sellelor.common.baselib.vo

import androidx.annotation.Keep

/**
 * 接口返回数据封装
 * @property result 接口返回数据
 * @property status
 * @property msg
 */
@Keep // 防止混淆
data class ResponseResult<T>(
    var status: Int,//返回码 0是查询成功
    val result: T? = null,
    val msg: String? = null,
    val request_id: String? = null,
) : java.io.Serializable {

    /**
     * Only status 0 counts as success, and result can still be null when this returns true.
     */
    fun isOk(): Boolean {
        return status == 0
    }
}
