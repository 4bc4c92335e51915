/*
 * Ends a vote by clearing the temporary answers and closing any open vote dialog. The vote-over
 * toast appears only when answerRspMapLiveData has no entry for this survey id.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment

internal class StopVoteDialogAction(
    private val surveyInfo: SurveyInfo
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        // 清空答案信息
        RealInteraction.interactionViewModel.answerTempInfoLiveData.value?.clear()
        InteractionVoteDialogFragment.voteInstance?.dismiss()

        // 如果未提交答案，则显示结束toast
        if (RealInteraction.interactionViewModel.answerRspMapLiveData.value
                ?.containsKey(surveyInfo.surveyId) != true
        ) {
            IconToast.show(activity, activity.getString(R.string.vote_over), 0, null)
        }
    }
}
