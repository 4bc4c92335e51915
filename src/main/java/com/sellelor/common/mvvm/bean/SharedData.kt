package com.sellelor.common.mvvm.bean

/**
 * desc : 发送的数据包装对象
 */
data class SharedData(
    val msg: String = "",
    val strRes: Int = 0,
    val type: SharedType = SharedType.RESOURCE
)
