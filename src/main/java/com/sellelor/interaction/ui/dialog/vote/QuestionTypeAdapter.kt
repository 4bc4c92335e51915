/*
 * Feeds a ViewPager2 with one page per question plus, when isRank is true, a trailing rank page.
 * createFragment picks each page's fragment from surveyType and the question's questionType,
 * records it under its item id, and rebuilds the ordered fragments list that the answer getters
 * read. Item ids come from question hash codes. The rank page takes the last question's hash plus
 * one, or RANK_ID when there are no questions, so containsItem has to accept exactly the ids
 * getItemId hands out. Answers can be read only from pages the pager has already created.
 */
package com.sellelor.interaction.ui.dialog.vote

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sellelor.interaction.model.Answer
import com.sellelor.interaction.model.QuestionInfo

class QuestionTypeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val questions by lazy { mutableListOf<QuestionInfo>() }
    private val fragments by lazy { mutableListOf<Fragment>() }
    // Built pages by item id, so a page built again replaces its earlier fragment.
    private val pages by lazy { mutableMapOf<Long, Fragment>() }
    var surveyId = 0L
    var surveyType = 0
    var isRank = false
        set(value) {
            field = value
            if (field) {
                fragments.forEach {
                    if (it is IVoteFragment) {
                        it.setAnswerView()
                    }
                }
            }
            notifyDataSetChanged()
        }

    fun setFragmentList(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
    }

    fun getFragmentList() = fragments

    fun setQuestionList(list: List<QuestionInfo>) {
        questions.clear()
        questions.addAll(list)
        // Pages the pager keeps are not built again, so the list is rebuilt from the kept pages.
        pages.keys.retainAll { containsItem(it) }
        rebuildFragments()
        notifyDataSetChanged()
    }

    private fun rebuildFragments() {
        fragments.clear()
        (0 until itemCount).mapNotNullTo(fragments) { pages[getItemId(it)] }
    }

    // 第一个问题的结果
    fun firstQuestionResult(): Boolean {
        // At least one page must have been created; index 0 is the first built page.
        val fragment = fragments[0]
        return if (fragment is IVoteFragment) {
            fragment.isRight()
        } else {
            false
        }
    }

    /**
     * position indexes the built fragments, not the question list; a page that is not an
     * IVoteFragment gives an empty list.
     */
    fun getAnswer(position: Int): MutableList<Int> {
        val fragment = fragments[position]
        val answerList = mutableListOf<Int>()
        if (fragment is IVoteFragment) {
            answerList.addAll(fragment.getResult().answerIndex)
        }
        return answerList
    }

    fun getAnswerList(): MutableList<Answer> {
        val answerList = mutableListOf<Answer>()
        fragments.forEach {
            if (it is IVoteFragment) {
                answerList.add(it.getResult())
            }
        }
        return answerList
    }

    fun getUnansweredCount(): Int {
        val answers = getAnswerList()
        var unansweredCount = 0
        answers.forEach {
            if (it.answerIndex.isEmpty()) unansweredCount++
        }
        // Questions without a built page count as unanswered: with 5 questions, 3 built vote pages
        // and 1 empty answer, the result is 1 + 5 - 3 = 3.
        unansweredCount = if (answers.isEmpty()) {
            questions.size
        } else {
            unansweredCount + questions.size - answers.size
        }
        return unansweredCount
    }

    override fun containsItem(itemId: Long): Boolean {
        // Example: for questions with hashes 10 and 20, ids 10, 20 and 21 (the rank page) are
        // kept, and any other id lets the pager discard that page's saved fragment.
        return (0 until questions.size).any {
            questions[it].hashCode().toLong() == itemId
        } or (if (questions.isNotEmpty()) {
            (itemId == questions[questions.size - 1].hashCode() + 1L)
        } else {
            (itemId == RANK_ID)
        })
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = if (questions.isNotEmpty()) {
            if (position < questions.size) {
                val questionInfo = questions[position]
                // With surveyType 1, questionType 2 gets a judgment page and any other type a
                // choice page; surveyType 2 always gets a vote page.
                val fragment = if (surveyType == 1) {
                    when (questionInfo.questionType) {
                        1 -> ChoiceFragment.newInstance(
                            position,
                            isRank
                        )
                        2 -> JudgmentFragment.newInstance(position, isRank)
                        else -> ChoiceFragment.newInstance(position, isRank)
                    }
                } else if (surveyType == 2) {
                    VoteFragment.newInstance(position, isRank)
                } else {
                    ChoiceFragment.newInstance(position, isRank)
                }
                fragment
            } else {
                // Positions past the last question, and every position when there are no
                // questions, get the rank page for surveyId.
                RankFragment.newInstance(surveyId)
            }
        } else {
            RankFragment.newInstance(surveyId)
        }
        // Fragments are stored in page order, one per item id.
        pages[getItemId(position)] = fragment
        rebuildFragments()
        return fragment
    }

    override fun getItemCount(): Int {
        return questions.size + if (isRank) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // With no questions, every position shares RANK_ID, which matches the single rank page.
        if (questions.isEmpty()) {
            return RANK_ID
        }
        return if (position == questions.size) {
            questions[questions.size - 1].hashCode() + 1L
        } else {
            questions[position].hashCode().toLong()
        }
    }

    companion object {
        const val RANK_ID = 1027307L
    }
}
