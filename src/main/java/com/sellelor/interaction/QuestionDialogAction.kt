/*
 * Opens the question dialog for a survey. It records the interaction change, publishes the survey
 * as the current vote info, closes any question dialog already showing and then shows a new one.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment

internal class QuestionDialogAction(
    private val surveyInfo: SurveyInfo
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        surveyInfo.run {
            RealInteraction.onCurrentInteractionChanged(1, 1)
            RealInteraction.interactionViewModel.voteInfoLiveData.value = this
        }

        // Dismissing first means the new dialog replaces one left open by an earlier survey.
        InteractionVoteDialogFragment.questionInstance?.dismiss()
        RealInteraction.getQuestionDialog().show(
            activity.supportFragmentManager,
            InteractionVoteDialogFragment::class.java.simpleName
        )
    }
}
