/*
 * Shows chat barrage lines in a RecyclerView, backed by one mutable list that this class alone
 * changes. addList appends, delete removes one row, and setItems replaces the whole list; each
 * sends the matching notify call so the view stays in step with the list. Binding builds "name:
 * content" with the name tinted per user and shortened when long.
 */
package com.cydelix.barrage.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydelix.barrage.model.LiveBarrageModel
import com.cydelix.barrage.util.LiveBarrageUtil
import com.cydelix.tangmeeting.R

class LiveBarrageAdapter : RecyclerView.Adapter<LiveBarrageAdapter.BarrageVH>(),
    View.OnClickListener {
    private var barrageList: MutableList<LiveBarrageModel> = mutableListOf()

    class BarrageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.gnet_barrage_chat_content)
    }

    fun addList(list: List<LiveBarrageModel>) {
        // Locks on the adapter instance. The insert starts at the size before adding: with 3 rows
        // and 2 new ones, positions 3 and 4 are reported.
        synchronized(this@LiveBarrageAdapter) {
            if (list.isNotEmpty()) {
                val preSize = itemCount
                barrageList.addAll(list)
                notifyItemRangeInserted(preSize, list.size)
            }
        }
    }

    fun delete(pos: Int) {
        // An out-of-range position is ignored rather than throwing.
        if(pos >= 0 && getItems().size > pos){
            barrageList.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun getItem(pos: Int): LiveBarrageModel? {
        // Returns null for any position outside 0 until itemCount, so onBindViewHolder draws
        // nothing for such a position.
        return if (itemCount == 0 || pos < 0 || pos > itemCount - 1)
            null
        else
            barrageList[pos]
    }

    override fun getItemCount(): Int {
        return barrageList.size
    }

    /**
     * Returns the backing list itself, so later mutations through this adapter show up in what the
     * caller holds.
     */
    fun getItems(): List<LiveBarrageModel> {
        return barrageList
    }

    override fun onClick(v: View?) { // no-op
    }

    fun setItems(dataList: List<LiveBarrageModel>) {
        barrageList.clear()
        barrageList.addAll(dataList)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BarrageVH, position: Int) {
        val barrage: LiveBarrageModel? = getItem(position)
        barrage?.let {
            val ssb = SpannableStringBuilder()
            var text = it.userName + ": "
            // Over 11 characters, the first 5 and last 6 are kept, so the ": " survives:
            // "Alexander Smith: " (17) becomes "Alexa...mith: ".
            if (text.length > 11) {
                text = text.subSequence(0, 5).toString() + "..." + text.subSequence(
                    text.length - 6,
                    text.length
                ).toString()
            }
            val name = SpannableString(text)
            // The colour comes from the full userName, not the shortened text, so truncation never
            // changes a user's colour. The span covers the separator too.
            name.setSpan(
                ForegroundColorSpan(LiveBarrageUtil.getNameAvatarColor(it.userName)), 0, text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.append(name)
            ssb.append(it.content)
            holder.content.text = ssb
            // Both values are reset on every bind because a recycled view may still carry the
            // alpha and tag of the row it showed before. The tag records the bind time in
            // milliseconds.
            holder.itemView.alpha = 1f
            val currentTimeMillis = System.currentTimeMillis()
            holder.itemView.tag = currentTimeMillis
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarrageVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gnet_live_barrage_list_item, parent, false)
        return BarrageVH(view)
    }
}
