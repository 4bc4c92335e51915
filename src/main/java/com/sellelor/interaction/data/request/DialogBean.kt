/*
 * Holds a dialog request: content is required, title and button texts may be null, and type
 * defaults to normal.
 */
package com.sellelor.interaction.data.request

data class DialogBean(
    val type: String = TYPE.NORMAL.value,// 返回popup弹窗 (normal)
    val title: String?,// 标题
    val content: String,// 提示内容
    val confirmText: String?,// 确认文案
    val cancelText: String?,// 取消文案
) {
    companion object {
        enum class TYPE(val value: String) {
            NORMAL("normal")
        }
    }
}
