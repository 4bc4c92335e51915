/*
 * Shows one single- or multiple-choice vote question and reports the options chosen. On view
 * creation it sets the title and builds VoteAdapter with the choice mode, the options and any
 * answer saved for this question. It also links the shared update LiveData and applies answer-view
 * mode. isChose, isRight and getResult read the adapter's current selection, so they work only
 * after onViewCreated.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.model.Answer

/**
 * @Description 单选或者多选
 */
class VoteFragment: IVoteFragment() {
    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: VoteAdapter

    private fun initView() {
        requireView().findViewById<TextView>(R.id.question_title)
            .text = questionInfo.questionTitle
        val optionListView = requireView().findViewById<RecyclerView>(R.id.option_list)
        optionListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = VoteAdapter()
        adapter.isMultiple = isMultiChoose()
        adapter.setOptionList(questionInfo.optionList)
        // Restores an earlier answer stored for this question id; with none, the selection starts
        // empty.
        if(interactionViewModel.answerTempInfoLiveData.value?.get(questionInfo.questionId) == null) {
            adapter.setAnswerList(listOf())
        }else {
            adapter.setAnswerList(interactionViewModel.answerTempInfoLiveData.value?.get(questionInfo.questionId)!!.answerIndex)
        }
        adapter.updateAnswerLiveData = updateAnswerLiveData
        optionListView.adapter = adapter
        // Set last, since its setter redraws rows with the final mode.
        adapter.isAnswerView = isShowAnswer
    }

    /**
     * Read from RealInteraction on each access; it is the same LiveData the adapter posts to on
     * clicks.
     */
    private val updateAnswerLiveData: MutableLiveData<Boolean>
    get() = RealInteraction.interactionViewModel.updateAnswerCountLiveData


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gnet_fragment_vote, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun isChose(): Boolean = adapter.answerList.isNotEmpty()

    override fun getQuestionType(): Int {
        return questionInfo.questionType
    }

    override fun isMultiChoose(): Boolean {
        // Only 1 means multiple choice; any other value is treated as single choice.
        return questionInfo.multiple == 1
    }

    /**
     * Any selection counts as right, with no comparison to a correct option: one chosen option
     * gives right = 1.
     */
    override fun isRight(): Boolean  = isChose()

    /**
     * toList snapshots the selection in click order, so later clicks don't change the returned
     * Answer.
     */
    override fun getResult(): Answer = Answer(
        questionId = questionInfo.questionId,
        score = getScore(),
        right = if (isRight()) 1 else 0,
        answerIndex = adapter.answerList.toList())

    companion object {
        // Stores the id and answer-view flag under QUESTION_ID and IS_SHOW_ANSWER.
        fun newInstance(questionId: Int, isShowAnswer: Boolean): VoteFragment {
            val args = Bundle().apply {
                putInt("QUESTION_ID", questionId)
                putBoolean("IS_SHOW_ANSWER", isShowAnswer)
            }
            return VoteFragment().apply {
                arguments = args
            }
        }
    }
}
