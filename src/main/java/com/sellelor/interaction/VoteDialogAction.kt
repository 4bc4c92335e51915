/*
 * Opens the vote dialog for a survey, in the same way as QuestionDialogAction but with different
 * interaction-change arguments and the vote dialog instance. It publishes the survey as vote info,
 * dismisses any open vote dialog and shows a new one.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment

internal class VoteDialogAction(
    private val surveyInfo: SurveyInfo
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        surveyInfo.run {
            RealInteraction.onCurrentInteractionChanged(2, 4)
            RealInteraction.interactionViewModel.voteInfoLiveData.value = this
        }
        InteractionVoteDialogFragment.voteInstance?.dismiss()
        RealInteraction.getVoteDialog().show(
            activity.supportFragmentManager,
            InteractionVoteDialogFragment::class.java.simpleName
        )
    }
}
