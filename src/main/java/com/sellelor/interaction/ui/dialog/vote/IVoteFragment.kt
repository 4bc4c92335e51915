/*
 * Base fragment for one vote question. onCreate reads a question index and show-answer flag from
 * the arguments and picks that question from the shared view model's vote info. Subclasses report
 * the question type, the chosen answer and its correctness; getScore turns correctness into
 * points. onPause saves the current answer into the view model's temporary answer map, keyed by
 * question id.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.model.Answer
import com.sellelor.interaction.model.QuestionInfo
import com.sellelor.interaction.vm.InteractionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive

abstract class IVoteFragment : Fragment(), CoroutineScope by MainScope() {

    protected lateinit var interactionViewModel: InteractionViewModel
    /**
     * Used as an index into questionList, not as the question's own id; stays -1 when the argument
     * is absent.
     */
    protected var questionId = -1
    protected var isShowAnswer = false

    protected lateinit var questionInfo: QuestionInfo

    abstract fun getQuestionType(): Int
    abstract fun getResult(): Answer
    abstract fun isChose(): Boolean
    abstract fun isMultiChoose(): Boolean
    abstract fun isRight(): Boolean

    /**
     * All or nothing: a question worth 5 gives 5 when isRight() is true, otherwise 0.
     */
    open fun getScore(): Int = if (isRight()) questionInfo.score else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactionViewModel = RealInteraction.interactionViewModel
        arguments?.run {
            questionId = getInt(QUESTION_ID, -1)
            isShowAnswer = getBoolean(IS_SHOW_ANSWER, false)

            val voteInfo = interactionViewModel.voteInfoLiveData.getValue()
            voteInfo?.apply {
                questionInfo = questionList[questionId]
            }
        }
    }

    open fun setAnswerView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling only the children leaves the scope usable if the view is created again.
        if (isActive) coroutineContext.cancelChildren()
    }

    override fun onPause() {
        super.onPause()
        // Keep the current answer so it survives switching between questions
        val map = interactionViewModel.answerTempInfoLiveData.value
        map?.put(questionInfo.questionId, getResult())
    }

    companion object {
        const val QUESTION_ID = "QUESTION_ID"
        const val IS_SHOW_ANSWER = "IS_SHOW_ANSWER"
    }
}
