/*
 * Ends the current question by clearing the temporary answers, closing any open question dialog
 * and showing a question-over toast, whether or not the user answered.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment

internal object StopQuestionDialogAction : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        // 清空答案信息
        RealInteraction.interactionViewModel.answerTempInfoLiveData.value?.clear()
        InteractionVoteDialogFragment.questionInstance?.dismiss()
        IconToast.show(activity, activity.getString(R.string.question_over), 0, null)
    }
}
