package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.data.RankUserReq
import com.sellelor.interaction.data.UserRank
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.service.ServiceManager

/**
 * Question (quiz) dialogs on the interaction target, and this user's rank in a quiz.
 */
internal object QuestionHelper {

    fun showQuestionDialog(activity: AppCompatActivity, surveyInfo: SurveyInfo) {
        QuestionDialogAction(surveyInfo).invoke(activity)
    }

    fun showStopQuestionDialog(activity: AppCompatActivity, block: () -> Unit) {
        StopQuestionDialogAction.invoke(activity)
        block()
    }

    /** The rank list of the quiz, or null without a user or when the server refuses. */
    suspend fun queryAnswerRank(surveyId: Long): UserRank? {
        val userInfo = RealInteraction.userInfo ?: return null
        return try {
            val rsp = ServiceManager.interactionCardService().getRankUserList(RankUserReq(surveyId, userInfo))
            if (rsp.isSuccess()) rsp.data else null
        } catch (e: Exception) {
            LogUtil.e(RealInteraction.TAG, "query answer rank: $e")
            null
        }
    }
}
