/*
 * Lists search-result notes with the searched keyword highlighted in each title and passes taps to
 * the caller's onNoteClick. setList copies the given list and clear empties it, and both refresh
 * every row. keyword is read at bind time, so it must be set before setList for the rows to
 * highlight the current query.
 */
package com.sellelor.wikisdk.ui.search

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.util.inflate
import com.sellelor.wikisdk.util.ViewUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.wk_search_item.view.*

internal class SearchAdapter(private val onNoteClick: (Note) -> Unit)
    : RecyclerView.Adapter<SearchAdapter.ItemHolder>() {

    // toMutableList in setList gives the adapter its own list, so clear() never changes the
    // caller's list.
    private var dataList: MutableList<Note> = mutableListOf()

    var keyword: String = ""

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setList(dataList: List<Note>) {
        this.dataList = dataList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, keyword, onNoteClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = parent.inflate(R.layout.wk_search_item)
        return ItemHolder(view)
    }

    internal class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(note: Note, keyword: String, onNoteClick: (Note) -> Unit) {
            itemView.apply {
                tv_name.text = note.title
                // The highlight is applied after the title text is set, so it marks the current
                // note's title.
                ViewUtil.setHighlightText(tv_name, keyword, ContextCompat.getColor(tv_name.context, R.color.wk_orange_yellow))

                setOnClickListener {
                    onNoteClick(note)
                    //神策自动埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
