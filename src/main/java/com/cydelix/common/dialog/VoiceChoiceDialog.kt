/*
 * Bottom popup that lets the user pick phone (PSTN) or computer (VoIP) audio. Config decides which
 * of the two buttons appear, and tapping one reports the matching PreferredVoiceType through the
 * callback, then closes the popup. Sizes are computed once in onCreate from the screen, so a
 * configuration change while shown closes the popup instead of re-laying it out.
 */
package com.cydelix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.sdk.PreferredVoiceType
import com.cydelix.tangmeeting.R
import kotlin.math.min

/**
 * voip pstn 选择弹框
 */
@SuppressLint("ViewConstructor")
class VoiceChoiceDialog(context: Context, private val config: Config, private val choiceCallBack: VoiceChoiceCallBack) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_voice_choice

    /**
     * The widths set in onCreate are never recomputed, so a rotation while showing just closes the
     * popup.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Takes the shorter screen side so the sheet fits in either orientation; for example,
        // 1080x2340 gives 1080.
        val width = min(DisplayHelper.getScreenHeight(context), DisplayHelper.getScreenWidth(context))
        findViewById<RelativeLayout>(R.id.gnet_voice_select_layout).layoutParams.width = width
        // The two buttons split what is left after 65dp; at density 3, (1080 - 195) / 2 = 442px.
        val btnWidth = (width - DisplayHelper.dp2px(context, 65)) / 2
        findViewById<LinearLayout>(R.id.gnet_voice_btn_voip_layout).layoutParams.width = btnWidth
        // Keeps a 31:12 width-to-height ratio with integer division: 442 * 12 / 31 = 171.
        findViewById<LinearLayout>(R.id.gnet_voice_btn_voip_layout).layoutParams.height = btnWidth * 12 / 31
        findViewById<LinearLayout>(R.id.gnet_voice_btn_pstn_layout).layoutParams.width = btnWidth
        findViewById<LinearLayout>(R.id.gnet_voice_btn_pstn_layout).layoutParams.height = btnWidth * 12 / 31
        // GONE rather than INVISIBLE, so a hidden button takes no space.
        if (config.showVoip) {
            findViewById<LinearLayout>(R.id.gnet_voice_btn_voip_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.gnet_voice_btn_voip_layout).visibility = View.GONE
        }
        if (config.showPstn) {
            findViewById<LinearLayout>(R.id.gnet_voice_btn_pstn_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.gnet_voice_btn_pstn_layout).visibility = View.GONE
        }
        // The callback gets the choice first, then the popup closes.
        findViewById<LinearLayout>(R.id.gnet_voice_btn_pstn_layout)
            .setOnClickListener {
                choiceCallBack.voiceType(PreferredVoiceType.PSTN)
                dismiss()
            }
        findViewById<LinearLayout>(R.id.gnet_voice_btn_voip_layout)
            .setOnClickListener {
                choiceCallBack.voiceType(PreferredVoiceType.VOIP)
                dismiss()
            }
    }

    /**
     * 音频显示设置
     */
    data class Config(
        var showVoip: Boolean = true, //是否显示电脑声音，默认显示
        var showPstn: Boolean = true, //是否显示电话声音，默认显示
        var showNoSelect: Boolean = true //是否显示暂不选择，默认显示
    )

    /**
     * showVoiceTip has an empty default, so implementers may skip it; this dialog never calls it.
     */
    interface VoiceChoiceCallBack {
        fun voiceType(type: PreferredVoiceType)
        fun showVoiceTip(show: Boolean) {}
    }

}
