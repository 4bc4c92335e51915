/*
 * Describes one survey in a conference: its creator, state and type codes, answer counts, dates
 * and question list. It exposes that survey as interaction data through IInteractionData. The
 * nested SurveyState entity carries only a survey id and a stop flag.
 */
package com.sellelor.interaction.model

import com.sellelor.interaction.data.EmptyEntity
import java.util.Date

data class SurveyInfo(
    val surveyId: Long,
    val surveyName: String,
    val surveyState: Int,
    val surveyType: Int,
    val questionType: Int,
    val tempConfId: String,
    val customerCode: String,
    val conferenceId: String,
    val creator: UserInfo,
    val quNumber: Int,
    val rightRate: Int,
    val answerCount: Int,
    val allCount: Int,
    val createDate: Date,
    val endData: Date,
    val questionList: List<QuestionInfo>
) : IInteractionData {
    /**
     * Prints the same fields in declaration order and quotes only the String fields.
     */
    override fun toString(): String {
        return "SurveyInfo(surveyId=$surveyId, surveyName='$surveyName', surveyState=$surveyState, " +
                "surveyType=$surveyType, questionType=$questionType, tempConfId='$tempConfId', " +
                "customerCode='$customerCode', conferenceId='$conferenceId', creator=$creator, " +
                "quNumber=$quNumber, rightRate=$rightRate, answerCount=$answerCount, allCount=$allCount, " +
                "createDate=$createDate, endData=$endData, questionList=$questionList)"
    }

    /**
     * A survey the host ended: posted to stopSurveyLiveData, so observers know which one stopped.
     */
    class SurveyState : EmptyEntity() {
        /**
         * Starts at 0 and is assigned after construction, since SurveyState takes no constructor
         * arguments.
         */
        var surveyId: Long = 0
        var isStopSurvey = false
    }
}
