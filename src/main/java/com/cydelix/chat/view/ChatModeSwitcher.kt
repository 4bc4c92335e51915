/*
 * A two-button toggle between keyboard and smiley input. A click on either button first swaps
 * which button is visible, then reports the choice through ChatModeCallBack, and the host opens
 * the keyboard or the smiley panel. Only the button for the mode not in use is shown, so it always
 * offers the switch back.
 */
package com.cydelix.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.cydelix.tangmeeting.R

class ChatModeSwitcher : FrameLayout, View.OnClickListener {

    companion object {
        @ChatMode
        const val KEYBOARD = 0

        @ChatMode
        const val SMILEY = 1
    }

    /**
     * 输入方式
     */
    @SuppressLint("UniqueConstants")
    @IntDef(KEYBOARD, SMILEY)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ChatMode

    /**
     * Starts at -1, which is neither mode; the source-retained ChatMode annotation only lets lint
     * check values and leaves nothing at runtime.
     */
    @ChatMode
    private var mChatMode = -1
    private lateinit var keyboardBtn: Button
    private lateinit var smileyBtn: Button
    private var chatModeCallBack: ChatModeCallBack? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.gnet_layout_keyboard_smiley_switcher, this)
        initView()
    }

    private fun dispatchKeyboardClicked() {
        // The buttons swap before the callback runs, so the visible button already offers the
        // opposite mode when the host reacts.
        switchMode(KEYBOARD)
        chatModeCallBack?.showKeyboard()
    }

    private fun dispatchSmileyClicked() {
        switchMode(SMILEY)
        chatModeCallBack?.showSmiley()
    }

    private fun initView() {
        keyboardBtn = findViewById(R.id.gnet_chat_bar_keyboard)
        smileyBtn = findViewById(R.id.gnet_chat_bar_smiley)
        keyboardBtn.setOnClickListener(this)
        smileyBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Ids other than the two buttons are ignored.
        when (v?.id) {
            R.id.gnet_chat_bar_keyboard -> dispatchKeyboardClicked()
            R.id.gnet_chat_bar_smiley -> dispatchSmileyClicked()
        }
    }

    fun setChatModeCallBack(chatModeCallBack: ChatModeCallBack?) {
        this.chatModeCallBack = chatModeCallBack
    }

    fun getChatModeCallBack(): ChatModeCallBack? = chatModeCallBack
    /**
     * Enables or disables both buttons together.
     */
    fun setSwitchEnabled(enabled: Boolean) {
        keyboardBtn.isEnabled = enabled
        smileyBtn.isEnabled = enabled
    }

    fun switchMode(@ChatMode mode: Int) {
        if (mode == mChatMode) return
        // Values other than KEYBOARD and SMILEY match no branch and leave both buttons unchanged.
        when (mode) {
            KEYBOARD -> {
                smileyBtn.visibility = View.VISIBLE
                keyboardBtn.visibility = View.GONE
            }
            SMILEY -> {
                keyboardBtn.visibility = View.VISIBLE
                smileyBtn.visibility = View.GONE
            }
        }
    }

    interface ChatModeCallBack {
        fun showKeyboard()
        fun showSmiley()
    }
}
