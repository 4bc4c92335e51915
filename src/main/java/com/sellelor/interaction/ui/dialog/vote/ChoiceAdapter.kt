/*
 * Shows a question's options as text chips and tracks which ones are picked, keyed by each
 * option's index rather than its list position. The owner fills it with setOptionList and
 * setAnswerList, sets multiple, and can lock it with setAnswerView. Every change calls
 * notifyDataSetChanged, so all rows restyle from the shared answers set. Each click first posts
 * true to updateAnswerLiveData, if that is set, and then updates the selection.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.interaction.R
import com.sellelor.interaction.model.OptionInfo
import com.sellelor.skin.SkinManager

class ChoiceAdapter : RecyclerView.Adapter<ChoiceAdapter.ViewHolder>() {
    // 存储选项数据
    private val optionList: ArrayList<OptionInfo> by lazy { ArrayList<OptionInfo>() }
    /**
     * A LinkedHashSet keeps picked indexes unique and in the order they were picked.
     */
    private val answers: MutableSet<Int> by lazy { LinkedHashSet<Int>() }
    var updateAnswerLiveData: MutableLiveData<Boolean>? = null
    var isAnswerView = false
        private set
    /**
     * Returns the selection set itself, so callers that need a snapshot copy it, as ChoiceFragment
     * does with toList().
     */
    val answerList
        get() = this.answers
    var multiple = false

    override fun getItemCount(): Int = this.optionList.size

    fun setAnswerList(list: List<Int>) {
        this.answers.clear()
        this.answers.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setAnswerView(isAnswerView: Boolean) {
        this.isAnswerView = isAnswerView
        this.notifyDataSetChanged()
    }

    fun setOptionList(list: List<OptionInfo>) {
        this.optionList.clear()
        this.optionList.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindViewHolder(optionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choice, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var optionInfo: OptionInfo

        /**
         * The item_choice layout root must be a TextView, or each cast throws ClassCastException.
         */
        fun bindViewHolder(optionInfo: OptionInfo) {
            this.optionInfo = optionInfo
            (itemView as TextView).text = optionInfo.optionName
            if (this@ChoiceAdapter.answers.contains(optionInfo.index)) {
                enableView()
            } else {
                disableView()
            }
            // In answer view the row ignores touches, so the selection stays frozen while the
            // result is shown.
            itemView.isEnabled = !isAnswerView
            itemView.isClickable = !isAnswerView
            itemView.setOnThrottledClickListener {
                updateAnswerLiveData?.postValue(true)
                // Tapping a picked option always unpicks it, even in single mode, so the set can
                // become empty. With single mode and {2}, tapping 3 gives {3}, and tapping 3 again
                // gives {}. With multi mode and {2}, tapping 3 gives {2, 3}.
                if (answers.contains(optionInfo.index)) {
                    answers.remove(optionInfo.index)
                } else {
                    if (!multiple) {
                        answers.clear()
                    }
                    answers.add(optionInfo.index)
                }
                // Rebinds every row, because clearing in single mode also changes another row's
                // style.
                notifyDataSetChanged()
            }
        }

        /**
         * Unpicked style uses a grey rounded skin background, with white text in night mode and
         * black text otherwise.
         */
        fun disableView() {
            val context = (itemView as TextView).context
            if (SkinManager.isNightMode()) {
                (itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.gnet_white))
            } else {
                (itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.gnet_black))
            }
            itemView.setBackgroundDrawable(
                SkinManager.getDrawable2(context, R.drawable.bg_rectangle_grey_solid_corner_6)
            )
        }

        /**
         * Picked style uses white text on a blue rounded background in both modes.
         */
        fun enableView() {
            val context = (itemView as TextView).context
            (itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.gnet_white))
            itemView.setBackgroundResource(R.drawable.bg_rectangle_blue_solid_corner_6)
        }
    }
}
