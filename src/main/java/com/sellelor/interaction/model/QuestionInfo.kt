package com.sellelor.interaction.model

import java.util.Date

/**
 * @param questionId 题目ID
 * @param questionTitle 题目标题
 * @param questionType 题目类型  1==单选，0==多选，2==判断，3==填空
 * @param score 题目分数
 * @param rightCount 答对人数
 * @param rightRate 答对率
 * @param answerCount 回答人数
 * @param multiple 是否是多选 0==单选，1==多选
 * @param answerValue 正确答案的值
 * @param createDate 发布时间
 * @param optionList 对应选项
 */
data class QuestionInfo(val questionId: Int,
                        val questionTitle: String,
                        val questionType: Int,
                        val score: Int,
                        val rightCount: Int,
                        val rightRate: Int,
                        val answerCount: Int,
                        val multiple: Int,
                        val answerValue: String,
                        val createDate: Date,
                        val optionList: List<OptionInfo>) {
    /**
     * questionType and multiple use opposite codes: single choice is questionType 1 but multiple
     * 0. Every field is printed, options through OptionInfo.toString and createDate through
     * Date.toString in the default time zone.
     */
    override fun toString(): String {
        return "QuestionInfo(questionId=$questionId, questionTitle='$questionTitle', questionType=$questionType, " +
                "score=$score, rightCount=$rightCount, rightRate=$rightRate, answerCount=$answerCount, " +
                "multiple=$multiple, answerValue='$answerValue', createDate=$createDate, optionList=$optionList)"
    }
}
