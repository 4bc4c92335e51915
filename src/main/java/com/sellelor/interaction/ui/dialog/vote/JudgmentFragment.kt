/*
 * Shows a two-option judgment question in the vote dialog and records which of the two buttons the
 * user picked. The pick is kept in isChose and result, where result is an index into
 * questionInfo.optionList. A pick saved earlier in the view model's temporary answer map is
 * restored when the view is created. The two buttons are laid out with a ConstraintSet chosen by
 * orientation, both at creation and on each configuration change. In answer-display mode the
 * buttons are disabled and the correct option plus a right/wrong status are shown; getResult
 * packages the current pick as an Answer.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.interaction.R
import com.sellelor.interaction.model.Answer
import com.sellelor.interaction.ui.view.AnswerView
import com.sellelor.interaction.util.dp2px
import com.sellelor.skin.SkinManager

import kotlinx.coroutines.launch

class JudgmentFragment : IVoteFragment() {

    /**
     * isChose tells whether any option has been picked; result is only meaningful while it is
     * true, and holds 0 for right_option (optionList[0]) or 1 for left_option (optionList[1]).
     */
    private var isChose = false
    private var result = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.gnet_fragment_judgment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // questionId is passed as questionId + 1, so a questionId of 0 is formatted into the title
        // as 1.
        requireView().findViewById<TextView>(R.id.question_title).text = getString(R.string.question_num, questionId + 1)
        // Labels are set only when there are exactly two options; otherwise the layout's own texts
        // remain. right_option gets index 0 and left_option index 1, matching the result values
        // set by enableTrue and enableFalse.
        if (questionInfo.optionList.size == 2) {
            val list = questionInfo.optionList
            requireView().findViewById<TextView>(R.id.right_option).text = list[0].optionName
            requireView().findViewById<TextView>(R.id.left_option).text = list[1].optionName
        }
        setViewClickable(requireView().findViewById(R.id.right_option), true)
        setViewClickable(requireView().findViewById(R.id.left_option), true)
        // Each click posts true to updateAnswerCountLiveData through postValue, so observers
        // receive it asynchronously, and then marks the matching option as chosen.
        requireView().findViewById<View>(R.id.right_option).setOnThrottledClickListener {
            interactionViewModel.updateAnswerCountLiveData.postValue(true)
            enableTrue()
        }
        requireView().findViewById<View>(R.id.left_option).setOnThrottledClickListener {
            interactionViewModel.updateAnswerCountLiveData.postValue(true)
            enableFalse()
        }
        (interactionViewModel.answerTempInfoLiveData.value as Map<Int, Answer>?)
                ?.get(questionInfo.questionId)
                ?.let {
                    // Restoring an earlier pick reads the same format that getResult writes. A
                    // first answerIndex of 0 selects right_option and any other number selects
                    // left_option; it is read through Number so any numeric type is accepted.
                    if (it.answerIndex.isNotEmpty()) {
                        if ((it.answerIndex[0] as Number).toInt() == 0) {
                            enableTrue()
                        } else {
                            enableFalse()
                        }
                    }
                }
        setOrientationView(requireContext().resources.configuration)
        // This runs after the restore above, so isRight reports on the restored pick; with no
        // restored pick it reports false.
        if (isShowAnswer) {
            setViewClickable(requireView().findViewById(R.id.right_option), false)
            setViewClickable(requireView().findViewById(R.id.left_option), false)
            requireView().findViewById<View>(R.id.answer_layout).visibility = View.VISIBLE
            // The correct option is the first one with isAnswer == 1; if none exists, the text is
            // set to null.
            requireView().findViewById<TextView>(R.id.answer).text = questionInfo.optionList.firstOrNull { it.isAnswer == 1 }?.optionName
            requireView().findViewById<AnswerView>(R.id.answer_status).setStatus(isRight())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setOrientationView(newConfig)
    }

    /**
     * Any orientation other than portrait, including an undefined one, gets the landscape layout.
     */
    private fun setOrientationView(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView()
        } else {
            setLandView()
        }
    }

    /**
     * In portrait the two buttons are chained between the parent edges with 24dp outer margins and
     * a 5dp gap, each taking half of the remaining width from getItemWidth.
     */
    private fun setPortraitView() {
        val rootView = view
        if (rootView is ConstraintLayout) {
            val set = ConstraintSet()
            set.constrainWidth(R.id.right_option, getItemWidth())
            set.constrainHeight(R.id.right_option, requireContext().dp2px(60))
            set.connect(R.id.right_option, ConstraintSet.START, (ConstraintSet.PARENT_ID), ConstraintSet.START, requireContext().dp2px(24))
            set.connect(R.id.right_option, ConstraintSet.TOP, R.id.question_title, ConstraintSet.BOTTOM, requireContext().dp2px(30))
            set.connect(R.id.right_option, ConstraintSet.END, R.id.left_option, ConstraintSet.START, requireContext().dp2px(5))
            set.constrainWidth(R.id.left_option, getItemWidth())
            set.constrainHeight(R.id.left_option, requireContext().dp2px(60))
            set.connect(R.id.left_option, ConstraintSet.START, R.id.right_option, ConstraintSet.END)
            set.connect(R.id.left_option, ConstraintSet.TOP, R.id.right_option, ConstraintSet.TOP)
            set.connect(R.id.left_option, ConstraintSet.BOTTOM, R.id.right_option, ConstraintSet.BOTTOM)
            set.connect(R.id.left_option, ConstraintSet.END, (ConstraintSet.PARENT_ID), ConstraintSet.END, requireContext().dp2px(24))
            // set or view
            set.constrainWidth(R.id.or, requireContext().dp2px(26))
            set.constrainHeight(R.id.or, requireContext().dp2px(26))
            // The "or" badge is bounded by right_option's start and left_option's end and by
            // right_option's top and bottom, which centres it over the pair.
            set.connect(R.id.or, ConstraintSet.TOP, R.id.right_option, ConstraintSet.TOP)
            set.connect(R.id.or, ConstraintSet.BOTTOM, R.id.right_option, ConstraintSet.BOTTOM)
            set.connect(R.id.or, ConstraintSet.START, R.id.right_option, ConstraintSet.START)
            set.connect(R.id.or, ConstraintSet.END, R.id.left_option, ConstraintSet.END)
            set.applyTo(rootView)
        }
    }

    /**
     * In landscape both buttons have a fixed 161dp width and are anchored only from the start
     * edge, with left_option 5dp after right_option and no end constraint.
     */
    private fun setLandView() {
        val rootView = view
        if (rootView is ConstraintLayout) {
            val set = ConstraintSet()
            set.constrainWidth(R.id.right_option, requireContext().dp2px(161))
            set.constrainHeight(R.id.right_option, requireContext().dp2px(60))
            set.connect(R.id.right_option, ConstraintSet.START, (ConstraintSet.PARENT_ID), ConstraintSet.START, requireContext().dp2px(24))
            set.connect(R.id.right_option, ConstraintSet.TOP, R.id.question_title, ConstraintSet.BOTTOM, requireContext().dp2px(30))
            set.constrainWidth(R.id.left_option, requireContext().dp2px(161))
            set.constrainHeight(R.id.left_option, requireContext().dp2px(60))
            set.connect(R.id.left_option, ConstraintSet.START, R.id.right_option, ConstraintSet.END, requireContext().dp2px(5))
            set.connect(R.id.left_option, ConstraintSet.TOP, R.id.right_option, ConstraintSet.TOP)
            set.connect(R.id.left_option, ConstraintSet.BOTTOM, R.id.right_option, ConstraintSet.BOTTOM)
            // set or view
            set.constrainWidth(R.id.or, requireContext().dp2px(26))
            set.constrainHeight(R.id.or, requireContext().dp2px(26))
            set.connect(R.id.or, ConstraintSet.TOP, R.id.right_option, ConstraintSet.TOP)
            set.connect(R.id.or, ConstraintSet.BOTTOM, R.id.right_option, ConstraintSet.BOTTOM)
            set.connect(R.id.or, ConstraintSet.START, R.id.right_option, ConstraintSet.START)
            set.connect(R.id.or, ConstraintSet.END, R.id.left_option, ConstraintSet.END)
            set.applyTo(rootView)
        }
    }

    /**
     * 53dp covers the two 24dp side margins plus the 5dp gap. For example, a 1080px screen at
     * density 3 gives (1080 - 159) / 2 = 460px, with integer division dropping any remainder.
     */
    private fun getItemWidth(): Int {
        val screenWidth = DisplayHelper.getScreenWidth(requireContext())
        return (screenWidth - requireContext().dp2px(53)) / 2
    }

    override fun getQuestionType() = questionInfo.questionType

    override fun isMultiChoose() = questionInfo.multiple == 1

    override fun isChose() = isChose

    /**
     * Returns false when nothing is picked; otherwise it checks the isAnswer flag of the option at
     * the picked index.
     */
    override fun isRight() = run {
        if (isChose) {
            questionInfo.optionList[result].isAnswer == 1
        } else {
            false
        }
    }

    /**
     * Marks option 0 as picked: right_option turns blue with white text, and left_option turns
     * grey with white text in night mode or black text otherwise.
     */
    private fun enableTrue() {
        isChose = true
        result = 0
        requireView().findViewById<TextView>(R.id.right_option).setBackgroundResource(R.drawable.bg_rectangle_blue_solid_corner_6)
        requireView().findViewById<TextView>(R.id.right_option).setTextColor(ContextCompat.getColor(requireContext(), R.color.gnet_white))
        requireView().findViewById<TextView>(R.id.left_option).setBackgroundResource(R.drawable.bg_rectangle_grey_solid_corner_6)
        requireView().findViewById<TextView>(R.id.left_option).setTextColor(ContextCompat.getColor(requireContext(), if (SkinManager.isNightMode) R.color.gnet_white else R.color.bl_black))
    }

    /**
     * Mirror of enableTrue for option 1, highlighting left_option and greying right_option.
     */
    private fun enableFalse() {
        isChose = true
        result = 1
        requireView().findViewById<TextView>(R.id.right_option).setBackgroundResource(R.drawable.bg_rectangle_grey_solid_corner_6)
        requireView().findViewById<TextView>(R.id.right_option).setTextColor(ContextCompat.getColor(requireContext(), if (SkinManager.isNightMode) R.color.gnet_white else R.color.bl_black))
        requireView().findViewById<TextView>(R.id.left_option).setBackgroundResource(R.drawable.bg_rectangle_blue_solid_corner_6)
        requireView().findViewById<TextView>(R.id.left_option).setTextColor(ContextCompat.getColor(requireContext(), R.color.gnet_white))
    }

    /**
     * Both flags are set so that a disabled option neither shows as enabled nor accepts clicks.
     */
    private fun setViewClickable(view: View, isClickable: Boolean) {
        view.isEnabled = isClickable
        view.isClickable = isClickable
    }

    /**
     * answerIndex is an empty list when nothing is picked, and a one-element list holding result
     * otherwise; right is 1 only when isRight holds.
     */
    override fun getResult(): Answer {
        return  Answer(questionId = questionInfo.questionId, score = getScore(), right = if (isRight()) 1 else 0,
            answerIndex = if (isChose) mutableListOf(result) else mutableListOf())
    }

    /**
     * Repeats the answer-display steps from onViewCreated after the base class work, running them
     * inside a coroutine started with this fragment's launch.
     */
    override fun setAnswerView() {
        super.setAnswerView()
        launch {
            setViewClickable(requireView().findViewById(R.id.right_option), false)
            setViewClickable(requireView().findViewById(R.id.left_option), false)
            requireView().findViewById<View>(R.id.answer_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.answer).text = questionInfo.optionList.firstOrNull { it.isAnswer == 1 }?.optionName
            requireView().findViewById<AnswerView>(R.id.answer_status).setStatus(isRight())
        }
    }

    companion object {
        /**
         * questionId and isShowAnswer are stored in the arguments bundle under "QUESTION_ID" and
         * "IS_SHOW_ANSWER", so they are kept when Android recreates the fragment.
         */
        fun newInstance(questionId: Int, isShowAnswer: Boolean): JudgmentFragment {
            val fragment = JudgmentFragment()
            val bundle = Bundle()
            bundle.putInt("QUESTION_ID", questionId)
            bundle.putBoolean("IS_SHOW_ANSWER", isShowAnswer)
            fragment.arguments = bundle
            return fragment
        }
    }
}
