/*
 * Holds one setting's string value and two nullable flags, all defaulted so it can be built empty.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class Status(
    // 选项值，按整数解析
    var v: String? = null,
    //是否有默认值，禁止操作
    var l: Boolean? = false,
    //是否存在该选项，(也代表存在该选项，但不可用)，如果是单选开关，禁用该选项。如果是2选1或者3选1，显示该选项，不可点击。
    var h: Boolean? = false
) : Serializable
