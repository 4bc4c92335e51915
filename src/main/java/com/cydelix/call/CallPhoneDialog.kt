/*
 * Shows a full-screen popup while a phone number is being called, with the number, the user's
 * avatar over a blurred copy of it, animated dots and a cancel button. onCreate fills the views,
 * places the cancel button by orientation and starts the dot animation. The cancel click only
 * calls the OnCancelCallBack. onConfigurationChanged sets the button margin again for the new
 * orientation, and dismiss stops the animation.
 */
package com.cydelix.call

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.popup.impl.FullScreenPopupView
import com.sellelor.common.utils.DensityUtils
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.tangmeeting.R
import skin.support.widget.SkinCompatButton

class CallPhoneDialog : FullScreenPopupView {

    private var phoneNum = ""
    private var userName: String? = null
    private var iconUrl: String? = null
    private val onCancelCallBack: OnCancelCallBack
    /**
     * Kept after the first start so later calls to startJoinAnim restart the same animator instead
     * of building a new one.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Frames of the "connecting" dots, picked in turn by the animator's value.
     */
    private val dotText = arrayOf(" . " , " . . " , " . . . ")
    private val handle by lazy { Handler(Looper.getMainLooper()) }

    constructor(context: Context, phoneNum: String, userName: String?, iconUrl: String?, onCancelCallBack: OnCancelCallBack) : super(context) {
        this.phoneNum = phoneNum
        this.userName = userName
        this.iconUrl = iconUrl
        this.onCancelCallBack = onCancelCallBack
    }

    private fun startJoinAnim() {
        // Built only once: it counts 0 to 3 over 1000 ms and repeats without end, so it runs until
        // dismiss cancels it.
        val anim = valueAnimator ?: ValueAnimator.ofInt(0, 3).setDuration(1000).also {
            it.repeatCount = ValueAnimator.INFINITE
            it.addUpdateListener {
                // ofInt(0, 3) also yields 3, so the modulo maps 0, 1, 2, 3 to frames 0, 1, 2, 0.
                val number = it.animatedValue as Int
                findViewById<TextView>(R.id.gnet_call_text_anim).text = dotText[number % dotText.size]
            }
            valueAnimator = it
        }
        anim.start()
    }

    override fun dismiss() {
        super.dismiss()
        // The animator repeats forever, so it is cancelled here or it would keep updating the text
        // after the popup closes.
        valueAnimator?.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The margin is set after this call, so the orientation layout below is the one left in
        // place.
        initPopupContent()
        // Landscape gives the cancel button a 30 dp bottom margin. Portrait, or a null
        // configuration, gives it 137 dp.
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(context, 30f)
            findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams = params
        } else {
            val layoutParams = findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(context, 137f)
            findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams = params
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The current orientation is read here because onConfigurationChanged only runs on later
        // changes.
        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(context, 30f)
            findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams = params
        } else {
            val layoutParams = findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(context, 137f)
            findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).layoutParams = params
        }
        findViewById<TextView>(R.id.gnet_call_text_num).text = phoneNum
        // The same iconUrl feeds both the blurred background and the avatar. userName is passed
        // along with it to the avatar.
        UserAvatarHelper.blur(iconUrl, findViewById<ImageView>(R.id.gnet_avatar_blur_bg))
        UserAvatarHelper.updateAvatar(iconUrl, userName, findViewById<UserAvatarLayout>(R.id.gnet_call_img_head))
        startJoinAnim()
        findViewById<SkinCompatButton>(R.id.gnet_join_btn_cancel).setOnClickListener {
            // Only notifies the owner: the dialog does not dismiss itself here.
            onCancelCallBack.cancel()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.gnet_layout_call_phone

    fun showNetworkTip() {
        val networkTip = findViewById<TextView>(R.id.gnet_call_network_tip)
        // Only a GONE tip is made visible, so repeated calls change nothing and an INVISIBLE tip
        // stays hidden.
        if (networkTip.visibility == View.GONE) {
            networkTip.visibility = View.VISIBLE
        }
    }

    interface OnCancelCallBack {
        fun cancel()
    }
}
