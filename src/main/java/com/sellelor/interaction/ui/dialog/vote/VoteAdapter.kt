/*
 * Lists the options of one vote question and keeps the set of chosen option indexes. The caller
 * loads the options and any preselected answers. Each row then shows its text and a selected or
 * unselected image, depending on whether its index is in the set. A click toggles that index by
 * single- or multiple-choice rules, posts true to updateAnswerLiveData and redraws every row. When
 * isAnswerView is true, the rows cannot be clicked.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.interaction.R
import com.sellelor.interaction.model.OptionInfo

internal class VoteAdapter: RecyclerView.Adapter<VoteAdapter.ViewHolder>() {

    private val optionList by lazy { ArrayList<OptionInfo>() }
    /**
     * This is the live mutable set, not a copy, so later clicks show up in it.
     * VoteFragment.getResult copies it with toList.
     */
    val answerList: Set<Int>
        get() = answers
    /**
     * Holds OptionInfo.index values, not adapter positions. mutableSetOf keeps insertion order and
     * drops duplicates.
     */
    private val answers by lazy { mutableSetOf<Int>() }

    /**
     * Every bind reads this flag for enabled and clickable state, so the setter redraws all rows.
     */
    var isAnswerView: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Has no setter hook, so set it before rows bind or redraw them afterwards.
     */
    var isMultiple: Boolean = false

    /**
     * Gets true on every click, whether the option was selected or cleared. Null skips the
     * notification.
     */
    var updateAnswerLiveData: MutableLiveData<Boolean>? = null

    override fun getItemCount(): Int {
        return optionList.size
    }

    fun setAnswerList(answerList: List<Int>){
        this.answers.clear()
        answers.addAll(answerList)
        notifyDataSetChanged()
    }

    fun setOptionList(options: List<OptionInfo>) {
        optionList.clear()
        optionList.addAll(options)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindViewHolder(optionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vote, parent, false))
    }

    inner class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        private lateinit var optionInfo: OptionInfo

        /**
         * Matches by the option's index field, so the saved answers must use the same numbering.
         */
        private fun isOptionEnable() = answers.contains(optionInfo.index)

        private fun setOptionStatus() {
            val optionImg = itemView.findViewById<AppCompatImageView>(R.id.option_enable_img)
            if(isOptionEnable()) {
                if(isMultiple) optionImg.setBackgroundResource(R.drawable.question_multiple_option_enable)
                else optionImg.setBackgroundResource(R.drawable.question_single_option_enable)
            }else{
                // Unselected rows use the single-choice image in both modes.
                optionImg.setBackgroundResource(R.drawable.question_single_option_disable)
            }
        }

        /**
         * A selected option is removed, even in single choice, which can leave nothing chosen. In
         * single choice, with {2} chosen, clicking option 3 gives {3}. A full redraw is needed
         * because the row that lost its selection must also update.
         */
        fun toggleOption() {
            when {
                isOptionEnable() -> answers.remove(optionInfo.index)
                isMultiple -> answers.add(optionInfo.index)
                else -> {
                    answers.clear()
                    answers.add(optionInfo.index)
                }
            }
            notifyDataSetChanged()
        }

        fun bindViewHolder(optionInfo: OptionInfo) {
            this.optionInfo = optionInfo
            setOptionStatus()
            itemView.findViewById<AppCompatTextView>(R.id.option_text)
                .text = optionInfo.optionName

            itemView.isEnabled = !isAnswerView
            itemView.isClickable = !isAnswerView

            // The listener is replaced on every bind. It acts on the holder's current optionInfo
            // and posts before toggling.
            itemView.setOnThrottledClickListener {
                updateAnswerLiveData?.postValue(true)
                toggleOption()
            }
        }
    }
}
