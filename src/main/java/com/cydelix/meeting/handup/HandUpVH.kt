/*
 * Binds one hand-up entry to a list row: avatar, name, an action button styled by the entry's
 * state, and question content built from the entry's askJson. bindData is the entry point. It
 * undoes what a recycled holder may carry over: it makes the button visible again, and
 * updateHandAsk clears the content layout before adding new views. Clicks on the button and on
 * inserted images go to itemClickListener, which the adapter replaces on each bind.
 */
package com.cydelix.meeting.handup

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.ResUtils
import com.sellelor.emoji.view.EmojiTextView
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.media.GlideEngine
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import org.json.JSONArray
import org.json.JSONObject

internal class HandUpVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var context: Context = itemView.context
    /**
     * Views are looked up once here and reused across binds.
     */
    var avatarLayout: UserAvatarLayout =
        itemView.findViewById(R.id.gnet_handup_item_avatar)
    var nameTv: TextView = itemView.findViewById(R.id.gnet_handup_item_name)
    var actionTv: TextView = itemView.findViewById(R.id.gnet_handup_btn)
    var contentLt: LinearLayout = itemView.findViewById(R.id.gnet_handup_content_lt)
    var itemClickListener: OnHandUpItemClickListener? = null

    /**
     * A blank path adds nothing. Width is capped at 250dp and adjustViewBounds keeps the aspect
     * ratio; a click reports the holder's layoutPosition at click time along with the path.
     */
    private fun insertImageView(group: ViewGroup, path: String?) {
        if (path.isNullOrEmpty()) return
        val imageView = ImageView(context).apply {
            maxWidth = DensityUtils.dp2px(context, 250f)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply { topMargin = DensityUtils.dp2px(context, 12f) }
            setOnClickListener { itemClickListener?.onImageViewClicked(layoutPosition, it, path) }
        }

        // The view is attached before GlideEngine starts loading into it.
        group.addView(imageView)
        GlideEngine.createGlideEngine().loadWaitLayout(context, path, imageView)
    }

    /**
     * Blank text adds nothing; text uses 14sp, 20dp emoji icons and an 8dp top gap.
     */
    private fun insertTextView(group: ViewGroup, text: String?) {
        if (text.isNullOrEmpty()) return
        val textView = EmojiTextView(context).apply {
            val color = ResUtils.getColor(context, R.color.gnet_skin_alpha_70_black)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(color)
            setEmojiIconSize(DensityUtils.dp2px(context, 20f))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply { topMargin = DensityUtils.dp2px(context, 8f) }
        }
        group.addView(textView)
        textView.text = text
    }

    private fun updateAvatar(user: GNetUser?) {
        // A null user leaves avatarLayout untouched.
        user?.run { UserAvatarHelper.updateUserAvatar(this, avatarLayout) }
    }

    private fun updateHandAsk(data: HandUpData) {
        // Cleared first so content from an earlier bind of this recycled holder is not kept.
        contentLt.removeAllViews()
        // Any parse error, including a missing "type", stops the loop; views already added stay.
        try {
            // askJson must be a JSON array of objects with an int "type" (0 text, 1 image) and a
            // string "value". Other types are skipped, and a missing value yields an empty string
            // that the insert helpers ignore.
            val jsonArr = JSONArray(data.askJson)
            for (i in 0 until jsonArr.length()) {
                val jsonObj = jsonArr.getJSONObject(i)
                when (jsonObj.getInt("type")) {
                    0 -> insertTextView(contentLt, jsonObj.optString("value"))
                    1 -> insertImageView(contentLt, jsonObj.optString("value"))
                    else -> {
                        // unknown json type
                    }
                }
            }
        } catch (e: Throwable) {
            // json parse exception
            e.printStackTrace()
        }
    }

    /**
     * Any other state hides the button; bindData shows it again before the next call.
     */
    private fun updateHandUpState(data: HandUpData) {
        // 更新举手按钮状态
        when (data.state) {
            HandUpState.STATE_HAND_UP -> {
                actionTv.run {
                    setBackgroundResource(R.drawable.gnet_green_border_btn_bg)
                    setTextColor(ContextCompat.getColor(context, R.color.gnet_common_green_color))
                    setText(R.string.gnet_meeting_handup_allow)
                }
            }
            HandUpState.STATE_SPEAKING -> {
                actionTv.apply {
                    setBackgroundResource(R.drawable.gnet_red_border_btn_bg)
                    setTextColor(ContextCompat.getColor(context, R.color.gnet_common_red_color))
                    setText(R.string.gnet_meeting_handup_cancel_speak)
                }
            }
            else -> actionTv.visibility = View.GONE
        }
        // Set for every state; it captures this bind's data so the click reports the entry shown.
        actionTv.setOnClickListener {
            itemClickListener?.onHandActionClicked(data)
        }
    }

    /**
     * With null data, only the button visibility is reset.
     */
    fun bindData(data: HandUpData?) {
        actionTv.visibility = View.VISIBLE
        data?.run {
            updateAvatar(this.user) // 显示头像
            nameTv.text = user?.userName ?: "" // 显示名称
            updateHandUpState(this) // 显示操作
            updateHandAsk(this)
        }
    }

    interface OnHandUpItemClickListener {
        fun onHandActionClicked(data: HandUpData)
        fun onImageViewClicked(position: Int, view: View, path: String)
    }
}
