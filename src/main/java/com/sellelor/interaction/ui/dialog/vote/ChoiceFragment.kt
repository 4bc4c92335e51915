/*
 * Renders one choice question. It builds a ChoiceAdapter from questionInfo, restores any earlier
 * picks from the view model's temporary answers, and routes option clicks to the shared
 * updateAnswerCountLiveData. The adapter's selection then backs isChose, isRight and getResult.
 * Answers can be revealed at creation through isShowAnswer or later through setAnswerView; either
 * way the list is locked and the result and correct option names are shown. The adapter is
 * lateinit and assigned in onViewCreated, so the query methods work only after the view exists.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.model.Answer
import com.sellelor.interaction.ui.view.AnswerView
import com.sellelor.interaction.util.dp2px
import kotlinx.coroutines.launch

class ChoiceFragment : IVoteFragment() {
    private lateinit var adapter: ChoiceAdapter

    override fun getQuestionType(): Int {
        return questionInfo.questionType
    }

    /**
     * Packs the question id, the score, 1 for right or 0 for wrong, and a snapshot of the picked
     * indexes in pick order.
     */
    override fun getResult(): Answer {
        return Answer(
            questionInfo.questionId,
            getScore(), if (isRight()) 1 else 0,
            adapter.answerList.toList()
        )
    }

    override fun isChose(): Boolean {
        return adapter.answerList.isNotEmpty()
    }

    override fun isMultiChoose(): Boolean {
        return questionInfo.multiple == 1
    }

    /**
     * Right only when as many options are picked as are flagged isAnswer == 1 and every flagged
     * index is among the picks. With correct {1, 3}, picks {3, 1} are right, {1} fails on size,
     * and {1, 2} fails because 3 is missing.
     */
    override fun isRight(): Boolean {
        val list = questionInfo.optionList.filter { it.isAnswer == 1 }.toList()

        val answerList = adapter.answerList.toList()

        if (answerList.size != list.size) {
            return false
        }

        for (optionInfo in list) {
            if (!answerList.contains(optionInfo.index)) {
                return false
            }
        }
        return true
    }

    /**
     * Looked up on each access from RealInteraction's view model.
     */
    private val updateAnswerLiveData: MutableLiveData<Boolean>
        get() = RealInteraction.interactionViewModel.updateAnswerCountLiveData

    companion object {
        fun newInstance(questionId: Int, isShowAnswer: Boolean): ChoiceFragment {
            return ChoiceFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("QUESTION_ID", questionId)
                    putBoolean("IS_SHOW_ANSWER", isShowAnswer)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Swaps in a layout manager built with the new orientation's portrait flag, then rebinds
        // all rows under it.
        val layoutManager = AutoLineFeedLayoutManager(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        requireView().findViewById<RecyclerView>(R.id.option_list).layoutManager = layoutManager
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gnet_fragment_vote, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A questionId of 0 is shown as question 1.
        requireView().findViewById<TextView>(R.id.question_title).text =
            getString(R.string.question_num, questionId + 1)

        adapter = ChoiceAdapter().apply {
            // Must be set before any tap, since the adapter reads multiple on each click.
            multiple = isMultiChoose()
            setOptionList(questionInfo.optionList)

            // Temporary answers are keyed by questionInfo.questionId; if the map or the entry is
            // missing, the question starts with nothing picked.
            val map = RealInteraction.interactionViewModel.answerTempInfoLiveData.value

            val answerTempInfo = map?.get(questionInfo.questionId)

            if (answerTempInfo == null) {
                setAnswerList(emptyList())
            } else {
                setAnswerList(answerTempInfo.answerIndex)
            }

            // Without this, taps change the selection but post nothing to the answer-count
            // LiveData.
            updateAnswerLiveData = this@ChoiceFragment.updateAnswerLiveData
        }

        requireView().findViewById<RecyclerView>(R.id.option_list).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.option_list).setPadding(
            dp2px(requireContext(), 24), 0, dp2px(requireContext(), 24),
            0
        )
        requireView().findViewById<RecyclerView>(R.id.option_list).layoutManager = AutoLineFeedLayoutManager(
            requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        )

        // Locks the list, then judges the restored picks with isRight.
        if (isShowAnswer) {
            adapter.setAnswerView(true)
            requireView().findViewById<View>(R.id.answer_layout).visibility = View.VISIBLE
            requireView().findViewById<AnswerView>(R.id.answer_status).setStatus(isRight())

            val list = questionInfo.optionList.filter { it.isAnswer == 1 }
            // If no option is flagged correct, the answer text keeps its layout value.
            if (list.isEmpty()) {
                return
            }
            val sb = StringBuffer()
            var index = 0
            // Appends every name except the last, each followed by 、, and then the last name
            // alone. Names A, B, C give A、B、C, and a single name A gives A.
            while (index <= list.size - 2) {
                sb.append("${list[index++].optionName}、")
            }
            sb.append(list[list.size - 1].optionName)
            requireView().findViewById<TextView>(R.id.answer).text = sb.toString()
        }
    }

    override fun setAnswerView() {
        super.setAnswerView()

        // Repeats the reveal steps from onViewCreated inside a coroutine launched from this
        // fragment; return@launch ends only that coroutine.
        launch {
            adapter.setAnswerView(true)
            requireView().findViewById<View>(R.id.answer_layout).visibility = View.VISIBLE
            requireView().findViewById<AnswerView>(R.id.answer_status).setStatus(isRight())

            val list = questionInfo.optionList.filter { it.isAnswer == 1 }
            if (list.isEmpty()) {
                return@launch
            }
            val sb = StringBuffer()
            var index = 0
            while (index <= list.size - 2) {
                sb.append("${list[index++].optionName}、")
            }
            sb.append(list[list.size - 1].optionName)
            requireView().findViewById<TextView>(R.id.answer).text = sb.toString()
        }
    }

}
