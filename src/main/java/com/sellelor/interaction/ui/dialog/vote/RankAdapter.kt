/*
 * Shows a leaderboard of at most ten RankInfo rows in a RecyclerView. updateRankList diffs the
 * current rows against the first ten of the new list, replaces them and dispatches the changes.
 * updateUserMap supplies avatar URLs keyed by tempUserId, which bindViewHolder looks up when a row
 * is bound. Each row shows a medal or a number, a name, an avatar, the count of correct answers
 * and a formatted duration.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.interaction.R
import com.sellelor.interaction.data.RankInfo
import com.sellelor.interaction.model.UserInfo
import com.sellelor.interaction.ui.view.UserAvatarLayout

class RankAdapter : RecyclerView.Adapter<RankAdapter.ViewHolder>() {

    /**
     * Holds at most ten entries, because updateRankList truncates every incoming list.
     */
    private val rankList by lazy { arrayListOf<RankInfo>() }
    /**
     * Replaced without notifying the adapter, so new avatars appear only when rows are bound
     * again.
     */
    private val userMap by lazy { hashMapOf<String, UserInfo>() }

    override fun getItemCount(): Int {
        return rankList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gnet_item_rank, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankAdapter.ViewHolder, position: Int) {
        holder.bindViewHolder(rankList[position], position)
    }

    fun updateRankList(list: List<RankInfo>) {
        // The diff must be computed before the clear, because DiffCallback reads rankList itself
        // as the old list; clearing first would diff against an empty list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(rankList, list.take(10)))
        rankList.clear()

        if (list.size > 10) {
            rankList.addAll(list.subList(0, 10))
        } else {
            rankList.addAll(list)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateUserMap(map: Map<String, UserInfo>) {
        userMap.clear()
        userMap.putAll(map)
    }

    class DiffCallback(var oldData: List<RankInfo>, var newData: List<RankInfo>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item by RankInfo equality, and their contents count as
            // unchanged when index matches.
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].index == newData[newItemPosition].index
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindViewHolder(info: RankInfo, index: Int) {
            val rankIcon = itemView.findViewById<ImageView>(R.id.rank_icon)
            val rankText = itemView.findViewById<TextView>(R.id.rank_text)
            val voterName = itemView.findViewById<TextView>(R.id.voter_name)
            val avatarImg = itemView.findViewById<UserAvatarLayout>(R.id.avatar_img)
            val rankResult = itemView.findViewById<TextView>(R.id.rank_result)
            val rankDuration = itemView.findViewById<TextView>(R.id.rank_duration)
            val ctx = rankDuration.context

            val rankId = info.index
            when(rankId) {
                1 -> {
                    // Places 1 to 3 show a medal only when rightNumber is nonzero; with zero
                    // correct answers, background resource 0 clears any medal and the place number
                    // is shown instead.
                    val res = if (info.rightNumber != 0) R.drawable.gnet_rank_no_1 else 0
                    rankIcon.setBackgroundResource(res)
                    val textValue = if (info.rightNumber != 0) "" else rankId.toString()
                    rankText.text = textValue
                }
                2 -> {
                    val res = if (info.rightNumber != 0) R.drawable.gnet_rank_no_2 else 0
                    rankIcon.setBackgroundResource(res)
                    val textValue = if (info.rightNumber != 0) "" else rankId.toString()
                    rankText.text = textValue
                }
                3 -> {
                    val res = if (info.rightNumber != 0) R.drawable.gnet_rank_no_3 else 0
                    rankIcon.setBackgroundResource(res)
                    val textValue = if (info.rightNumber != 0) "" else rankId.toString()
                    rankText.text = textValue
                }
                else -> {
                    if (rankId < 4) {
                        rankText.text = if (info.rightNumber != 0) "" else rankId.toString()
                    } else {
                        // From place 4 on, the background is cleared so a recycled row does not
                        // keep a medal, and the number is always shown.
                        rankIcon.background = null
                        rankText.text = rankId.toString()
                    }
                }
            }

            val userInfo = info.user
            var avatarUrl: String? = null
            userInfo?.let {
                // The avatar URL stays null when the map has no entry for this tempUserId, and
                // showAvatar is then called with the name and a null URL.
                val user = userMap[it.tempUserId]
                avatarUrl = user?.avatar
                avatarImg.showAvatar(it.name, avatarUrl)
            }

            voterName.text = userInfo?.name
            // rightNumber fills the rank_result format string, and a missing duration is shown as
            // 0.
            rankResult.text = ctx.getString(R.string.rank_result, info.rightNumber)
            rankDuration.text = getDuration(info.duration ?: 0)
        }

        private fun getDuration(duration: Int): String {
            // Negative values give an empty string. Otherwise the part before ' is the value
            // divided by 60 and the part before '' is the remainder, with no zero padding except
            // at exactly 60: 45 gives 45'', 60 gives 1'00'' and 125 gives 2'5''.
            if (duration < 0) {
                return ""
            }
            return if (duration < 60) {
                (duration % 60).toString() + "''"
            } else if (duration == 60) {
                "1'00''"
            } else {
                (duration / 60).toString() + "'" + (duration % 60) + "''"
            }
        }
    }

}
