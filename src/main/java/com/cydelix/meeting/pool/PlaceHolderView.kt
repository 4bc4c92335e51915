/*
 * Shows a participant tile without video: an avatar, a name line with host and speaker labels, and
 * a prize badge. Attaching to the window or a config update calls updateName before the base class
 * loads. This refreshes the name and avatar from viewInstance's current user each time. The name
 * is first set as plain text. After layout it is rewritten with an icon over the speaker label and
 * cut to two lines. getPrizeLayout and updatePrize drive the prize badge, which they look up by id
 * in the same view tree.
 */
package com.cydelix.meeting.pool

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.widget.view.CenteredImageSpan
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.tangmeeting.R

open class PlaceHolderView : BaseMediaView, IPrizeView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    protected var mAvatarView: UserAvatarLayout? = null
    protected var mNameView: TextView? = null

    override fun init(context: Context) {
        super.init(context)
        // Both views are looked up in mRootView and may stay null, so every later use goes through
        // a safe call.
        mAvatarView = mRootView.findViewById(R.id.gnet_video_holder_avatar)
        mNameView = mRootView.findViewById(R.id.gnet_video_holder_name)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        startLoad()
    }

    override fun provideContentLayout() = R.layout.gnet_layout_video_holder

    override fun startLoad() {
        updateName()
        super.startLoad()
    }

    override fun updateConfig() {
        updateName()
        super.updateConfig()
    }

    override fun onPullDown() {}

    override fun onPullUp() {}

    /**
     * The name is speaker label, then user name, then host label. The speaker label appears only
     * when an icon span is chosen: for a sharing user, or for a main speaker who is not the
     * master.
     */
    open fun updateName() {
        if (viewInstance != null && viewInstance?.user != null) {
            val user = viewInstance?.user
            val userName = user?.userName ?: ""
            val hostRoles = if (user?.isRoleMaster == true) mContext.getString(R.string.gnet_user_list_host) else ""
            val drawableShare = ResUtils.getDrawable(context,
                if (user?.isShare == true) R.drawable.gnet_ic_pool_share_on else R.drawable.gnet_ic_pool_share_off_overall)
            // The icon is an 18 dp square, and bounds must be set before the span can draw it.
            val sharedDrawableSize = DensityUtils.dp2px(context, 18f)
            drawableShare.setBounds(0, 0, sharedDrawableSize, sharedDrawableSize)
            val span = when {
                user?.isShare == true -> CenteredImageSpan(drawableShare)
                user?.isRoleMainSpeaker == true && !user.isRoleMaster -> CenteredImageSpan(drawableShare)
                else -> null
            }
            val speakerRoles = if (span != null) mContext.getString(R.string.gnet_user_list_speaker) else ""
            val fullText = speakerRoles + userName + hostRoles

            mNameView?.apply {
                text = fullText
                // Once laid out, replace the speaker prefix with the share icon and shorten names longer than two lines
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Before the first layout lineCount is 0, so the text stays fullText and
                        // the listener is kept until a later pass reports lines.
                        val lineCount = this@apply.lineCount
                        LogUtil.d("PlaceHolderView", "line count is: $lineCount")
                        val spannableString = SpannableString(speakerRoles).apply {
                            setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        this@apply.text = when {
                            lineCount > 2 -> {
                                // This is the end of the second visible line of fullText. Without
                                // a layout it falls back to 0, and the coerce below then leaves an
                                // empty name part.
                                val endIdx = (this@apply.layout?.getLineVisibleEnd(1) ?: 0)
                                val startIdx = speakerRoles.length
                                // Example: a 3-char speaker label, a visible end of 20 and a
                                // 4-char host label keep name chars 3 to 14, followed by "..." and
                                // the host label.
                                LogUtil.d("PlaceHolderView", "[$startIdx, ${endIdx - hostRoles.length - 2}]")
                                SpannableStringBuilder()
                                    .append(spannableString)
                                    .append(fullText.subSequence(startIdx, (endIdx - hostRoles.length - 2).coerceAtLeast(startIdx)))
                                    .append("...")
                                    .append(hostRoles)
                            }
                            // When the text fits in one or two lines it is kept whole, with only
                            // the speaker label covered by the icon span.
                            lineCount > 0 -> SpannableStringBuilder().append(spannableString).append(userName).append(
                                hostRoles)
                            else -> fullText
                        }
                        if (lineCount > 0)
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }

            // The avatar is refreshed on every name update from the same user.
            mAvatarView?.also {
                val userInfo = viewInstance!!.user
                UserAvatarHelper.updateUserAvatar(userInfo, it)
            }
        }
    }

    /**
     * Returns the prize container and its image only when the asked user is the one this tile
     * shows, otherwise null.
     */
    override fun getPrizeLayout(userId: Long): Pair<View, View>? {
        return if (viewInstance != null && userId == viewInstance?.userId) {
            Pair(findViewById<ConstraintLayout>(R.id.prize_layout), findViewById<ImageView>(R.id.prize_img))
        } else {
            null
        }
    }

    /**
     * A count of zero hides the badge, and any other count shows it with the number. The star
     * background is set for id 1 and for every id other than 2.
     */
    override fun updatePrize(userId: Int, prizeNum: Int) {
        if (prizeNum == 0) {
            val layout = findViewById<ConstraintLayout>(R.id.prize_layout)
            layout?.visibility = View.GONE
        } else {
            val layout = findViewById<ConstraintLayout>(R.id.prize_layout)
            if (layout != null) {
                layout.visibility = View.VISIBLE
                val imgView = layout.findViewById<ImageView>(R.id.prize_img)
                val textView = layout.findViewById<TextView>(R.id.prize_text) as TextView
                textView.text = prizeNum.toString()
                when (userId) {
                    1 -> imgView.setBackgroundResource(R.drawable.gnet_prize_star)
                    2 -> {
                        // keeps the current background
                    }
                    else -> imgView.setBackgroundResource(R.drawable.gnet_prize_star)
                }
            }
        }
    }
}
