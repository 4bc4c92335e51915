/*
 * Bottom in-meeting toolbar: it inflates its button groups (voice, video, share, user, live, more)
 * and lets callers push numeric state codes that swap icons, labels and badge dots. Callers pass
 * the codes from the nested VoiceState, VideoState and ShareState objects. Each setter compares
 * the code by value in an if-else chain, so a code with no branch leaves the views as they were.
 * Click setters honour TOUCH_ENABLE only at the moment they are called. The position getters give
 * an anchor point under the centre of a button group, in that group's parent coordinates.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.utils.setNoDoubleClickListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 *@description: 会中底部toolbar栏
 */
class MeetingToolBar : LinearLayout {
    /**
     * Last code passed to setShareState, kept for callers to read back; assigning it directly does
     * not redraw anything.
     */
    var SHARE_STATE = ShareState.SHARE_STATE_NONE
    /**
     * Last code passed to setVoiceState, including codes that match no branch there.
     */
    var VOICE_STATE = VoiceState.VOICE_STATE_NONE
    /**
     * Read only while a setOn*Click call attaches its listener; switching it to false later does
     * not detach listeners already set.
     */
    var TOUCH_ENABLE = true

    constructor(context: Context?) : super(context)
    /**
     * Only this constructor inflates gnet_layout_meeting_toolbar, and XML inflation uses it; every
     * findViewById below depends on that layout being present.
     */
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.gnet_layout_meeting_toolbar, this)
    }

    /**
     * Stops the counter but leaves count_time_text visible, unlike setLiveState(false), which also
     * hides it.
     */
    fun pauseCountTime() {
        findViewById<CountTimeTextView>(R.id.count_time_text).cancelCount()
    }

    /**
     * The default for live is read from ConfigService.isLive() each time the call omits it.
     */
    fun setLiveDuration(durationSecond:Long, live:Boolean = ConfigService.isLive()) {
        findViewById<CountTimeTextView>(R.id.count_time_text).setLiveDuration(durationSecond, live)
    }

    /**
     * true switches to the live-running look: pause icon, dot and counter shown, with the counter
     * started from startTime. false restores the start icon and label, and cancels the counter
     * before hiding it so it does not keep ticking while hidden.
     */
    fun setLiveState(isShowDot: Boolean, startTime: Long = 0) {
        if (isShowDot) {
            findViewById<ImageView>(R.id.live_img).setBackgroundResource(R.drawable.gnet_pause_live)
            findViewById<TextView>(R.id.start_live_text).visibility = View.GONE
            findViewById<View>(R.id.live_dot).visibility = View.VISIBLE
            findViewById<CountTimeTextView>(R.id.count_time_text).visibility = View.VISIBLE
            findViewById<CountTimeTextView>(R.id.count_time_text).startCountTime(startTime)
        } else {
            findViewById<ImageView>(R.id.live_img).setBackgroundResource(R.drawable.gnet_start_live)
            findViewById<TextView>(R.id.start_live_text).visibility = View.VISIBLE
            findViewById<View>(R.id.live_dot).visibility = View.GONE
            findViewById<CountTimeTextView>(R.id.count_time_text).cancelCount()
            findViewById<CountTimeTextView>(R.id.count_time_text).visibility = View.GONE
        }

    }

    /**
     * Live, share and video take a lambda wrapped by setNoDoubleClickListener. More, user and
     * voice take a plain nullable OnClickListener.
     */
    fun setOnLiveClick(click: (View) -> Unit) {
        if (findViewById<ConstraintLayout>(R.id.live_layout) != null &&
                TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.live_layout).setNoDoubleClickListener(click)
        }
    }

    /**
     * Passing null clears any listener set earlier, provided TOUCH_ENABLE is true at the time of
     * the call.
     */
    fun setOnMoreClick(click: OnClickListener?) {
        if (findViewById<ConstraintLayout>(R.id.more_layout) != null && TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.more_layout).setOnClickListener(click)
        }
    }

    fun setOnShareClick(click: (View) -> Unit) {
        if (findViewById<ConstraintLayout>(R.id.share_layout) != null && TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.share_layout).setNoDoubleClickListener(click)
        }
    }

    fun setOnUserClick(click: OnClickListener?) {
        if (findViewById<ConstraintLayout>(R.id.user_layout) != null && TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.user_layout).setOnClickListener(click)
        }
    }

    fun setOnVideoClick(click: (View) -> Unit) {
        if (findViewById<ConstraintLayout>(R.id.video_layout) != null && TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.video_layout).setNoDoubleClickListener(click)
        }
    }

    fun setOnVoiceClick(click: OnClickListener?) {
        if (findViewById<ConstraintLayout>(R.id.voice_layout) != null && TOUCH_ENABLE) {
            findViewById<ConstraintLayout>(R.id.voice_layout).setOnClickListener(click)
        }
    }

    /**
     * NONE, NO_AUTHORITY and STOPED all render the off icon with the "open" label; only STARTED
     * shows the on icon with the "close" label. An unknown code is still stored in SHARE_STATE but
     * changes no view.
     */
    fun setShareState(shareState: Long) {
        SHARE_STATE = shareState
        if (shareState == ShareState.SHARE_STATE_NONE) {
            findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.gnet_ic_share_off)
            findViewById<TextView>(R.id.share_txt).text = context.getString(R.string.gnet_toolbar_txt_share_open)
        } else if (shareState == ShareState.SHARE_STATE_NO_AUTHORITY) {
            findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.gnet_ic_share_off)
            findViewById<TextView>(R.id.share_txt).text = context.getString(R.string.gnet_toolbar_txt_share_open)
        } else if (shareState == ShareState.SHARE_STATE_STARTED) {
            findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.gnet_ic_share_on)
            findViewById<TextView>(R.id.share_txt).text = context.getString(R.string.gnet_toolbar_txt_share_close)
        } else if (shareState == ShareState.SHARE_STATE_STOPED) {
            findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.gnet_ic_share_off)
            findViewById<TextView>(R.id.share_txt).text = context.getString(R.string.gnet_toolbar_txt_share_open)
        }
    }

    /**
     * NONE and ON draw the same on icon and "close" label and differ only in video_tip_img, which
     * is visible for NONE. OFF draws the off icon and the "open" label. NO_AUTHORITY hides the
     * whole group and sets the label, but leaves the icon and dot as they were. The code is not
     * stored anywhere.
     */
    fun setVideoState(videoState: Long) {
        if (videoState == VideoState.NONE) {
            findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.video_img).setImageResource(R.drawable.gnet_meeting_video_on)
            findViewById<ImageView>(R.id.video_tip_img).visibility = View.VISIBLE
            findViewById<TextView>(R.id.video_txt).text = context.getString(R.string.gnet_toolbar_txt_video_close)
        } else if (videoState == VideoState.ON) {
            findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.video_img).setImageResource(R.drawable.gnet_meeting_video_on)
            findViewById<ImageView>(R.id.video_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.video_txt).text = context.getString(R.string.gnet_toolbar_txt_video_close)
        } else if (videoState == VideoState.OFF) {
            findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.video_img).setImageResource(R.drawable.gnet_meeting_video_off)
            findViewById<ImageView>(R.id.video_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.video_txt).text = context.getString(R.string.gnet_toolbar_txt_video_open)
        } else if (videoState == VideoState.NO_AUTHORITY) {
            findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.GONE
            findViewById<TextView>(R.id.video_txt).text = context.getString(R.string.gnet_toolbar_txt_video_open)
        }
    }

    /**
     * VOIP and PHONE codes use separate icon sets but follow the same label rule: open gives
     * "mute", self mute gives "unmute", master mute gives "muted". Every matched branch hides
     * voice_tip_img. VOICE_STATE_SELECT (-1) has no branch, so it is stored but changes nothing.
     */
    fun setVoiceState(voiceState: Long) {
        VOICE_STATE = voiceState
        if (voiceState == VoiceState.VOICE_STATE_NONE) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_voice_none)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_open)
        } else if (voiceState == VoiceState.VOICE_STATE_VOIP_OPEN) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_voip_on)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_mute)
        } else if (voiceState == VoiceState.VOICE_STATE_VOIP_SELF_MUTE) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_voip_off)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_unmute)
        } else if (voiceState == VoiceState.VOICE_STATE_VOIP_MASTER_MUTE) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_voip_off)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_muted)
        } else if (voiceState == VoiceState.VOICE_STATE_PHONE_OPEN) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_phone_on)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_mute)
        } else if (voiceState == VoiceState.VOICE_STATE_PHONE_SELF_MUTE) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_phone_off)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_unmute)
        } else if (voiceState == VoiceState.VOICE_STATE_PHONE_MASTER_MUTE) {
            findViewById<ImageView>(R.id.voice_img).setImageResource(R.drawable.gnet_meeting_phone_off)
            findViewById<ImageView>(R.id.voice_tip_img).visibility = View.GONE
            findViewById<TextView>(R.id.voice_txt).text = context.getString(R.string.gnet_toolbar_txt_voice_muted)
        }
    }

    /**
     * live_layout and user_layout replace each other. Live shows only when isShowDot and
     * ConfigService.isLive() are both true; for example, isShowDot true in a non-live meeting
     * shows user_layout instead.
     */
    fun showLiveLayout(isShowDot: Boolean) {
        if (isShowDot && ConfigService.isLive()) {
            findViewById<ConstraintLayout>(R.id.live_layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.user_layout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.live_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.user_layout).visibility = View.VISIBLE
        }
    }
    /**
     * Toggles the badge dot on the more button; false uses GONE, so the dot takes no space.
     */
    fun showMoreDot(isShowDot: Boolean) {
        if (isShowDot) {
            findViewById<ImageView>(R.id.more_tip_img).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.more_tip_img).visibility = View.GONE
        }
    }

    /**
     * Same toggle for the badge dot on the user button.
     */
    fun showUserDot(isShowDot: Boolean) {
        if (isShowDot) {
            findViewById<ImageView>(R.id.user_tip_img).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.user_tip_img).visibility = View.GONE
        }
    }

    /**
     * x is the horizontal centre, using integer division: left 300 and width 121 give 300 + 60 =
     * 360. y is the bottom edge. Both are relative to the group's parent and read 0 before the
     * first layout pass. Returns null when the group is not found.
     */
    fun getMoreBtnPosition(): Point? {
        val layout = findViewById<ConstraintLayout>(R.id.more_layout) ?: return null
        val point = Point()
        point.x = layout.left + layout.width / 2
        point.y = layout.bottom
        return point
    }
    /**
     * Same centre-bottom formula as getMoreBtnPosition, applied to share_layout.
     */
    fun getShareBtnPosition(): Point? {
        val layout = findViewById<ConstraintLayout>(R.id.share_layout) ?: return null
        val point = Point()
        point.x = layout.left + layout.width / 2
        point.y = layout.bottom
        return point
    }
    /**
     * Same formula, applied to video_layout; the group is GONE under VideoState.NO_AUTHORITY, and
     * the point is still computed from its last bounds.
     */
    fun getVideoBtnPosition(): Point? {
        val layout = findViewById<ConstraintLayout>(R.id.video_layout) ?: return null
        val point = Point()
        point.x = layout.left + layout.width / 2
        point.y = layout.bottom
        return point
    }

    /**
     * Same formula, applied to voice_layout.
     */
    fun getVoiceBtnPosition(): Point? {
        val layout = findViewById<ConstraintLayout>(R.id.voice_layout) ?: return null
        val point = Point()
        point.x = layout.left + layout.width / 2
        point.y = layout.bottom
        return point
    }


    /**
     * Codes accepted by setVideoState.
     */
    object VideoState {
        const val NONE = 0L
        const val ON = 1L
        const val OFF = 2L
        const val NO_AUTHORITY = 3L
    }

    object VoiceState {
        /**
         * voice state=0: none
         */
        const val VOICE_STATE_NONE = 0L
        const val VOICE_STATE_SELECT = -1L
        /**
         * voice state=1: voip is open
         */
        const val VOICE_STATE_VOIP_OPEN = 1L
        /**
         * voice state=2: voip is self mute
         */
        const val VOICE_STATE_VOIP_SELF_MUTE = 2L
        /**
         * voice state=3: voip is mute by master
         */
        const val VOICE_STATE_VOIP_MASTER_MUTE = 3L
        /**
         * voice state=4: phone is open
         */
        const val VOICE_STATE_PHONE_OPEN = 4L
        /**
         * voice state=5: phone is self mute
         */
        const val VOICE_STATE_PHONE_SELF_MUTE = 5L
        /**
         * voice state=6: phone is mute by master
         */
        const val VOICE_STATE_PHONE_MASTER_MUTE = 6L
    }

    /**
     * Codes accepted by setShareState; SHARE_STATE_NONE is also the initial value of SHARE_STATE.
     */
    object ShareState {

        const val SHARE_STATE_NONE = 0L
        const val SHARE_STATE_NO_AUTHORITY = 1L
        const val SHARE_STATE_STARTED = 2L
        const val SHARE_STATE_STOPED = 3L
    }
}
