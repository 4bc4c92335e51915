/*
 * Shows one survey as a bottom sheet: a quiz (surveyType 1) or a vote (surveyType 2), with one
 * ViewPager2 page per question and, for an answered quiz, an extra rank page after the last
 * question. onCreate takes the current SurveyInfo from the shared InteractionViewModel. initView
 * then wires the pager, indicator, header and submit buttons, and subscribeUI observes the view
 * model's LiveData for toasts, send replies, rank and answer-count changes. A reply to a submit
 * either dismisses with a toast (vote) or moves to results (quiz). The selected page is kept in
 * votePageIndex so a later dialog can restore it, and delayed UI work runs in MainScope coroutines
 * that are cancelled with the view.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.baselib.ui.DialogHelper
import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.Toasts.toast
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.model.AnswerInfo
import com.sellelor.interaction.model.QuestionInfo
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.statistic.StatisticEnum
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.redpacket.BaseBottomSheetDialog
import com.sellelor.interaction.ui.view.IndicatorView
import com.sellelor.interaction.util.dp2px
import com.sellelor.interaction.vm.InteractionViewModel
import com.sellelor.skin.SkinManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.math.min

class InteractionVoteDialogFragment : BottomSheetDialogFragment(), CoroutineScope by MainScope() {
    /**
     * Assigned only in onCreate, and only when the view model already holds a survey; every
     * derived getter below reads it, so building the view needs that value to be present.
     */
    private lateinit var surveyInfo: SurveyInfo
    private lateinit var interactionViewModel: InteractionViewModel
    private lateinit var adapter: QuestionTypeAdapter
    /**
     * Kept so dismiss() can close the unanswered-questions popup together with the sheet.
     */
    private var confirmDialog: ConfirmPopupView? = null

    /**
     * Rank as shown to the user, one-based; 0 when the server reply carries no rank.
     */
    private var rank = 0
    /**
     * Mirrors the pager's last selected page; read by the rank observer and by setPagerPosition.
     */
    private var position = 0

    /**
     * One static slot per kind holds the live dialog. newInstance and onCreate both write it, and
     * onDestroy clears a slot only if it still points at the instance being destroyed, so a newer
     * dialog's reference is kept.
     */
    companion object {
        var questionInstance: InteractionVoteDialogFragment? = null
        var voteInstance: InteractionVoteDialogFragment? = null

        /**
         * Overwrites the slot for the requested kind with a fresh fragment and returns it; an
         * earlier instance in that slot is not dismissed here.
         */
        fun newInstance(isQuestion: Boolean): InteractionVoteDialogFragment {
            if (isQuestion) {
                questionInstance = InteractionVoteDialogFragment()
            } else {
                voteInstance = InteractionVoteDialogFragment()
            }
            return if (isQuestion) {
                this.questionInstance!!
            } else {
                this.voteInstance!!
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared through RealInteraction, so values such as votePageIndex
        // outlive any single dialog.
        interactionViewModel = RealInteraction.interactionViewModel
        interactionViewModel.voteInfoLiveData.value?.let {
            surveyInfo = it
            // isVoteType reads surveyInfo, so the slot can only be chosen after surveyInfo has
            // been assigned on the line above.
            if (isVoteType) {
                voteInstance = this
            } else {
                questionInstance = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LogUtil.i("Interaction", "interaction vote dialog has shown")
        // The inflated view is passed straight to setContentHeight because the fragment's own view
        // is not set until onCreateView returns.
        val view = inflater.inflate(R.layout.gnet_dialog_interaction_vote, container, false)
        val config = requireContext().resources.configuration
        setContentHeight(config, view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses BaseBottomSheetDialog with this fragment's theme in place of the default sheet
        // dialog.
        return BaseBottomSheetDialog(requireContext(), theme)
    }

    private fun initView() {
        adapter = QuestionTypeAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = adapter

        // The limit equals the question count, so every page stays created as the user swipes
        // rather than being dropped off screen; 4 questions give a limit of 4.
        requireView().findViewById<ViewPager2>(R.id.pager).offscreenPageLimit =
            questionList.size

        // Type and id are set before setQuestionList further down, so the adapter has them when it
        // builds its pages.
        adapter.surveyType = surveyType
        adapter.surveyId = surveyInfo.surveyId
        requireView().findViewById<IndicatorView>(R.id.question_indicator).apply {
            setDisableColor(
                SkinManager.instance.getColor(
                    requireContext(),
                    R.color.gnet_interaction_indicator_disable_color
                )
            )
            setEnableColor(
                SkinManager.instance.getColor(
                    requireContext(),
                    R.color.gnet_interaction_indicator_enable_color
                )
            )
        }

        // Only an answered quiz gets an extra dot for the rank page: 4 questions give 5 dots,
        // while a vote or an unanswered quiz gives 4.
        if (isAnswered) {
            if (isVoteType) {
                requireView().findViewById<IndicatorView>(R.id.question_indicator).apply {
                    setTotal(questionList.size)
                }
            } else {
                requireView().findViewById<IndicatorView>(R.id.question_indicator).apply {
                    setTotal(questionList.size + 1)
                }
            }
        } else {
            requireView().findViewById<IndicatorView>(R.id.question_indicator).apply {
                setTotal(questionList.size)
            }
        }

        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Each selection is written to the view model, so a new dialog can reopen on the
                // same page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    interactionViewModel.votePageIndex = position
                    this@InteractionVoteDialogFragment.position = position

                    // Index equal to the question count is the rank page; with 3 questions, pages
                    // 0 to 2 are questions and page 3 shows the rank header.
                    if (position >= questionFragmentSize) {
                        showHeader(true)
                        requireView().findViewById<TextView>(R.id.your_rank).text =
                            getString(R.string.your_rank, rank)
                        requireView().findViewById<IndicatorView>(R.id.question_indicator)
                            .setTarget(position)

                        requireView().findViewById<TextView>(R.id.portrait_submit).visibility =
                            View.GONE
                    } else {
                        showHeader(false)
                        val questionInfo = questionList[position]
                        // A quiz labels choice questions (questionType 1) as single or multiple
                        // choice using multiple == 1, and judgement questions (type 2) separately;
                        // any other type leaves the previous label. The separator is a full-width
                        // colon.
                        if (surveyType == 1) {
                            requireView().findViewById<AppCompatImageView>(R.id.question_type_img)
                                .setBackgroundResource(R.drawable.question_type_answer)
                            when (questionInfo.questionType) {
                                1 -> {
                                    requireView().findViewById<TextView>(R.id.question_type_text)
                                        .text =
                                        getString(R.string.answer_question) + "\uff1a" + (if (questionInfo.multiple == 1) getString(
                                            R.string.multi_choice
                                        ) else getString(
                                            R.string.single_choice
                                        ))

                                }
                                2 -> {
                                    requireView().findViewById<TextView>(R.id.question_type_text)
                                        .text =
                                        getString(R.string.answer_question) + "\uff1a" + getString(
                                            R.string.judgement
                                        )
                                }
                            }
                        } else if (surveyType == 2) {
                            requireView().findViewById<AppCompatImageView>(R.id.question_type_img)
                                .setBackgroundResource(R.drawable.question_type_vote)
                            requireView().findViewById<TextView>(R.id.question_type_text).text =
                                getString(R.string.vote) + "\uff1a" + (if (questionInfo.multiple == 1) getString(
                                    R.string.multi_choice
                                ) else getString(
                                    R.string.single_choice
                                ))
                        }

                        // The label shows answered/total, read from the adapter when the coroutine
                        // runs; the job lives in this fragment's MainScope and is cancelled with
                        // the view.
                        launch {
                            // update the submit text after a short delay
                            delay(70.toLong())
                            val text = if (isVoteType) voteText else submitText
                            requireView().findViewById<TextView>(R.id.portrait_submit).text =
                                text
                            requireView().findViewById<TextView>(R.id.land_submit).text = text
                        }

                        requireView().findViewById<IndicatorView>(R.id.question_indicator)
                            .setTarget(position)
                    }
                }
            })

        // Votes never show ranking; a quiz renders in rank mode only if this survey is already
        // answered.
        adapter.isRank = if (isVoteType) false else isRank()
        adapter.setQuestionList(questionList)

        // Both orientations route to the same submit logic through a throttled click, so rapid
        // taps do not send twice.
        requireView().findViewById<View>(R.id.portrait_submit).setOnThrottledClickListener {
            submitAnswer()
        }
        requireView().findViewById<View>(R.id.land_submit).setOnThrottledClickListener {
            submitAnswer()
        }

        val config = requireContext().resources.configuration
        setSubmit(config)

        // The normal header is shown first; the page callback switches to the rank header once the
        // rank page is selected.
        showHeader(false)
        subscribeUI()
        setFragmentList()

        // Restores the saved page only when it lies in 0..question count; the count itself is
        // allowed because it is the rank page. With 3 questions, a saved 3 opens the rank page,
        // while a saved 5 is ignored and the pager stays on page 0.
        if ((interactionViewModel.votePageIndex > questionList.size)
            || interactionViewModel.votePageIndex < 0
        ) {
            return
        }
        requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(
            interactionViewModel.votePageIndex, false
        )
    }

    private fun submitAnswer() {
        // Sends only when every question has an answer; otherwise the user gets the unanswered tip
        // popup and nothing is sent.
        if (unansweredCount == 0) {
            sendAnswer()
        } else {
            showUnansweredDialog()
        }
    }

    /**
     * Returns null once the view is gone, which the delayed steps in setPagerPosition rely on; the
     * label only marks the caller in the log.
     */
    private fun getViewPager(value: String): ViewPager2? {
        LogUtil.i("interaction", "root view is $view location: $value")
        return view?.findViewById(R.id.pager)
    }

    /**
     * The reply comes back through sendAnswerLiveData, whose observer calls sendAnswerListSuccess;
     * the statistic is counted when sending, before any reply.
     */
    private fun sendAnswer() {
        interactionViewModel.sendAnswer(answerInfo)
        RealInteraction.statistic(if (isVoteType) StatisticEnum.VOTE_NUM else StatisticEnum.SURVEY_NUM)
    }

    /**
     * A vote closes with a success toast. A one-question quiz opens a separate rank dialog, and a
     * longer quiz stays open and switches the pager to results.
     */
    private fun sendAnswerListSuccess() {
        if (isVoteType) {

            IconToast.show(
                requireContext(),
                getString(R.string.gnet_vote_success),
                0,
                null
            )

            RealInteraction.onCurrentInteractionChanged(0, 0)
            dismiss()
        } else {
            if (questionList.size == 1) {
                dismissAndShowResult()
            } else {
                showResult()
            }
        }
    }

    /**
     * Built again on each read from the adapter's current answers; the !! on userInfo throws if
     * RealInteraction has no user.
     */
    private val answerInfo: AnswerInfo
        get() = AnswerInfo(
            surveyId = surveyInfo.surveyId,
            userInfo = RealInteraction.userInfo!!,
            answerList = adapter.getAnswerList()
        )

    //显示排名结果，提交答案后调用
    private fun showResult() {
        // Hides both submit buttons, adds the rank dot, clears the question-type header, scrolls
        // back to the first question and sets the adapter to rank mode so the pages show results.
        requireView().findViewById<TextView>(R.id.land_submit).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.portrait_submit).visibility = View.GONE

        requireView().findViewById<IndicatorView>(R.id.question_indicator).apply {
            setTotal(questionList.size + 1)
        }
        requireView().findViewById<AppCompatImageView>(R.id.question_type_img).background = null
        requireView().findViewById<TextView>(R.id.question_type_text).text = ""

        requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(0, true)
        adapter.isRank = true
    }

    private fun dismissAndShowResult() {
        // For a one-question survey, page 1 is the rank page, so a later dialog for this answered
        // survey reopens there.
        interactionViewModel.votePageIndex = 1
        RealInteraction.showQuestionRankDialog(
            adapter.firstQuestionResult(),
            surveyInfo,
        )
        dismiss()
    }

    /**
     * With 5 questions and 2 unanswered, this gives the submit string followed by " (3/5)"; a
     * single question shows the bare string.
     */
    private val submitText: String
        get() = if (questionList.size == 1) getString(R.string.submit) else
            getString(R.string.submit) + " (" + (questionList.size - unansweredCount) + "/" + questionList.size + ")"
    
    private val voteText: String
        get() = if (questionList.size == 1) getString(R.string.vote) else
            getString(R.string.vote) + " (" + (questionList.size - unansweredCount) + "/" + questionList.size + ")"

    /**
     * After 50 ms, and only when the adapter holds no fragments yet, it collects child fragments
     * already attached under the tag "f" plus the adapter's item id. The loop runs 0..size
     * inclusive, so it also covers the rank page's slot, and missing tags are skipped.
     */
    private fun setFragmentList() {
        launch {
            delay(50)
            if (adapter.getFragmentList().isEmpty()) {
                val newFragmentList = ArrayList<Fragment>()
                val fragmentManager = childFragmentManager
                for (i in 0..questionList.size) {
                    fragmentManager.findFragmentByTag("f" + this@InteractionVoteDialogFragment.adapter.getItemId(i))
                        ?.let { newFragmentList.add(it) }
                }
                adapter.setFragmentList(newFragmentList)
            }
        }
    }

    /**
     * 更新一次pager的位置
     */
    private fun setPagerPosition() {
        // Moves one page away (back when at or past the last question, forward otherwise), waits
        // 200 ms, then returns. The start page is captured first because onPageSelected overwrites
        // position during the jump. With 3 questions on page 2, the pager goes to 1 and back to 2;
        // on page 0, it goes to 1 and back to 0.
        launch {
            //先切换位置,再换回来
            val positionTemp = position

            getViewPager("first")?.let {
                if (position >= questionFragmentSize - 1) {
                    it.setCurrentItem(position - 1, false)
                } else {
                    it.setCurrentItem(position + 1, false)
                }
            }
            delay(200)
            getViewPager("second")?.let {
                it.setCurrentItem(positionTemp, false)
            }
        }
    }

    /**
     * After rotation, re-chooses which submit button is visible, resizes the sheet and nudges the
     * pager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setSubmit(newConfig)
        setContentHeight(newConfig)
        setPagerPosition()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared send reply so a later dialog's observer does not receive this one's
        // result.
        interactionViewModel.sendAnswerLiveData.setValue(null)
        if (questionInstance === this) {
            questionInstance = null
        }
        if (voteInstance === this) {
            voteInstance = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.i("interaction", "root view is $view")
        // Cancels the MainScope jobs, whose delayed steps call requireView and would otherwise run
        // after the view is gone.
        if (isActive) {
            cancel()
        }
    }

    /**
     * subscribe current interaction info ui event
     */
    private fun subscribeUI() {
        // Each LiveData is reset before observing because LiveData hands its current value to a
        // new observer, and the shared view model may still hold values from an earlier dialog.
        interactionViewModel.sharedData.value = null
        interactionViewModel.sharedData.observe(this) { data ->
            data?.let { this.toast(data.msg) }
        }

        interactionViewModel.sendAnswerLiveData.value = null
        interactionViewModel.sendAnswerLiveData.observe(this) { answerRsp ->
            DialogHelper.hideLoading(this.childFragmentManager)
            answerRsp?.let {
                sendAnswerListSuccess()
            }
        }

        interactionViewModel.rankInfoLiveData.value = null
        interactionViewModel.rankInfoLiveData.observe(this) {
            // The server rank is zero-based and is shown plus one. The header is updated at once
            // only while the rank page is selected; otherwise onPageSelected shows the stored
            // value later.
            it?.let { r ->
                rank = if (r.rank == null) 0 else r.rank + 1

                if (position == questionFragmentSize) {
                    showHeader(true)
                    requireView().findViewById<TextView>(R.id.your_rank).text =
                        getString(R.string.your_rank, rank)
                }
            }
        }

        interactionViewModel.updateAnswerCountLiveData.value = null
        // Only a true value refreshes both submit labels with the current answered/total count.
        interactionViewModel.updateAnswerCountLiveData.observe(this) { b ->
            if (b == true) {
                if (isVoteType) {
                    requireView().findViewById<TextView>(R.id.portrait_submit).text =
                        voteText
                    requireView().findViewById<TextView>(R.id.land_submit).text =
                        voteText
                } else {
                    requireView().findViewById<TextView>(R.id.portrait_submit).text =
                        submitText
                    requireView().findViewById<TextView>(R.id.land_submit).text =
                        submitText
                }
            }
        }
    }

    private val isVoteType: Boolean
        get() = surveyType == 2

    private val surveyType: Int
        get() = surveyInfo.surveyType

    private val unansweredCount: Int
        get() = adapter.getUnansweredCount()

    private val questionList: List<QuestionInfo>
        get() = surveyInfo.questionList

    /**
     * True when the view model's answer map holds this survey's id; a missing map counts as not
     * answered.
     */
    private val isAnswered: Boolean
        get() = ((interactionViewModel.answerRspMapLiveData.value as HashMap<*, *>?)?.containsKey(
            surveyInfo.surveyId
        )
            ?: false)

    /*
     * 隐藏显示header
     */
    private fun showHeader(isRank: Boolean = false) {
        // The rank header and the normal header are exclusive: exactly one of the two is visible
        // after each call.
        if (isRank) {
            requireView().findViewById<ConstraintLayout>(R.id.rank_header_layout)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.normal_header_layout)
                .visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.rank_header_layout)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.normal_header_layout)
                .visibility = View.VISIBLE
        }
    }

    private fun isPortrait(newConfig: Configuration): Boolean {
        return newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Equals the question count, which is also the index of the rank page.
     */
    private val questionFragmentSize: Int
        get() = questionList.size

    fun isRank(): Boolean {
        return isAnswered
    }

    /**
     * Once answered, both buttons stay hidden; otherwise only the button for the current
     * orientation is shown.
     */
    private fun setSubmit(Config: Configuration) {
        if (isAnswered) {
            requireView().findViewById<TextView>(R.id.land_submit).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.portrait_submit).visibility = View.GONE
        } else {
            if (isPortrait(Config)) {
                requireView().findViewById<TextView>(R.id.land_submit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.portrait_submit).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.land_submit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.portrait_submit).visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing once the fragment is no longer added; otherwise closes any open confirm popup
     * before the sheet.
     */
    override fun dismiss() {
        if (isAdded) {
            LogUtil.i("Interaction", "interaction vote dialog has dismiss")
            confirmDialog?.dismiss()
            super.dismiss()
        }
    }

    private fun showUnansweredDialog() {
        // Shows a confirm popup with empty title and button texts, no callbacks and the
        // kind-specific tip; touching outside does not close it.
        confirmDialog = GNetPopup.Builder(requireContext()).hasShadowBg(false)
            .hasStatusBar(true).dismissOnTouchOutside(false)
            .asConfirm(
                "",
                getString(if (isVoteType) R.string.unanswered_vote_tip else R.string.unanswered_question_tip),
                "", null, null, null, true
            )
        confirmDialog?.show()
    }

    private val validHeight: Int
        get() {
            // Takes the longest screen side, so the result is the same in either orientation; the
            // !! assumes the size array is not empty.
            val size = DisplayHelper.getRealScreenSize(requireContext())
            val validHeight = size.maxOrNull()!! - (DisplayHelper.getStatusBarHeight(requireContext()) +
                DisplayHelper.getNavMenuHeight(requireContext()))
            // Usable height is capped at 354dp; for example, 2400 px minus 80 px status bar and
            // 120 px nav bar gives 2200 px, and the smaller 354dp value is returned instead.
            return min(validHeight, dp2px(requireContext(), 354))
        }

    /**
     * Portrait uses a fixed 550dp height, and landscape uses validHeight. target covers the call
     * from onCreateView, and fresh LayoutParams are used when the view has none yet; with no view
     * at all, nothing is applied.
     */
    private fun setContentHeight(config: Configuration, target: View? = null) {
        val rootView = target ?: view
        val layoutParams = rootView?.layoutParams ?: LayoutParams(0, 0)
        if (isPortrait(config)) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = dp2px(requireContext(), 550)
            rootView?.layoutParams = layoutParams
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = validHeight
            rootView?.layoutParams = layoutParams
        }
    }

}
