package com.sellelor.common.baselib.vo

import androidx.annotation.Keep

/**
 * 接口返回数据封装
 * @property data 接口返回数据
 * @property code
 * @property msg
 */
@Keep // 防止混淆
data class ResponseData<T>(
    var code: Int,//返回码 0是查询成功
    val data: T? = null,
    val msg: String? = null,
    val request_id: String? = null,
) : java.io.Serializable {

    /**
     * Only code 0 counts as success, and data can still be null when this returns true.
     */
    fun isOk(): Boolean {
        return code == 0
    }
}
