package com.sellelor.interaction.model

/**
 * 题目选项信息
 *
 * @param index 选项序号
 * @param optionName 选项名称
 * @param isAnswer 是否作为 选中的答案 1=选中
 */
data class OptionInfo(val index: Int, val optionName: String, var isAnswer: Int?) {
    /**
     * optionName is wrapped in single quotes, so an empty name prints as ''.
     */
    override fun toString(): String {
        return "OptionInfo(index=$index, optionName='$optionName', isAnswer=$isAnswer)"
    }
}
