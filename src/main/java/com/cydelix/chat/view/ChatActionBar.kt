/*
 * A chat input bar that sends the input text to a ChatActionListener after trimming it, capping
 * its length and HTML-escaping it. It also keeps the soft keyboard and an optionally bound
 * SmileyPanel apart: the embedded ChatModeSwitcher's callbacks hide one before showing the other.
 * setChatEnabled locks the bar, and the optional "send to" group forwards taps on the receiver
 * name to the listener.
 */
package com.cydelix.chat.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.cydelix.chat.utils.StringEscapeUtil
import com.cydelix.tangmeeting.R

class ChatActionBar : FrameLayout {
    private var chatActionListener: ChatActionListener? = null
    private var smileyPanel: SmileyPanel? = null
    private lateinit var chatInputEt: EditText
    private lateinit var sendToName: TextView
    private lateinit var sendBtn: CardView
    private lateinit var sendToGroup: Group

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.gnet_layout_chat_action, this)
        initView()
    }

    private fun initView() {
        chatInputEt = findViewById(R.id.gnet_chat_bar_input)
        sendBtn = findViewById(R.id.gnet_chat_bar_send)
        sendToGroup = findViewById<Group>(R.id.sendToGroup)
        sendToName = findViewById(R.id.sendToName)

        // Returning false leaves the touch to the EditText's own handling, so cursor placement
        // still works after focus is requested.
        chatInputEt.setOnTouchListener { _, _ ->
            reset()
            chatInputEt.requestFocusFromTouch()
            false
        }
        sendBtn.setOnClickListener {
            sendMsg()
        }
        sendToName.setOnClickListener {
            chatActionListener?.onSendToClick()
        }
        // the keyboard/smiley switch opens the bound smiley panel or the keyboard in its place
        findViewById<ChatModeSwitcher>(R.id.gnet_chat_mode_switcher).setChatModeCallBack(object : ChatModeSwitcher.ChatModeCallBack {
            override fun showKeyboard() {
                smileyPanel?.hide()
                showInputMethodPanel()
            }

            override fun showSmiley() {
                hideInputMethodPanel()
                smileyPanel?.show()
            }
        })
    }

    private fun sendMsg() {
        //去除空内容
        var str = chatInputEt.text.toString()
        // Whitespace-only input is dropped; the predicate treats every character up to the space
        // code, control characters included, as whitespace.
        if (TextUtils.isEmpty(str.trim { it <= ' ' })) {
            return
        }
        // The cut happens before trimming, so 1005 chars with 10 leading spaces keep their first
        // 1000 chars and end at 990 after the trim.
        if (str.length > 1000) {
            str = str.substring(0, 1000)
        }
        str = str.trim { it <= ' ' }
        val msg = StringEscapeUtil.escapeHtml(str)
        // A null or empty result from the escape step is not sent.
        if (!msg.isNullOrEmpty()) {
            chatActionListener?.onSend(msg)
        }
    }

    /**
     * Passing null clears the stored panel and skips binding, so the mode switch callbacks then
     * leave the smiley side untouched.
     */
    fun bindSmileyPanel(smileyPanel: SmileyPanel?) {
        this.smileyPanel = smileyPanel
        smileyPanel?.bindEmojiText(chatInputEt)
    }

    fun hideInputMethodPanel() {
        // Uses the focused view's window token; with nothing focused the token is null.
        inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    fun hideSendtoGroup() {
        sendToGroup.visibility = View.GONE
    }

    fun setActionListener(chatActionListener: ChatActionListener?) {
        this.chatActionListener = chatActionListener
    }

    /**
     * Enabled shows the send button and a multi-line input with default gravity. Disabled hides
     * the button, centres the hint on one line, clears the text and closes both the smiley panel
     * and the keyboard.
     */
    fun setChatEnabled(
        enabled: Boolean,
        hint: CharSequence?
    ) {
        sendBtn.isEnabled = enabled
        sendBtn.visibility = if (enabled) View.VISIBLE else View.GONE
        chatInputEt.isEnabled = enabled
        chatInputEt.hint = hint
        chatInputEt.isSingleLine = !enabled
        chatInputEt.maxLines = 4
        chatInputEt.ellipsize = TextUtils.TruncateAt.END
        chatInputEt.gravity = if (enabled) Gravity.NO_GRAVITY else Gravity.CENTER
        if (!enabled) {
            chatInputEt.setText("")
            smileyPanel?.hide()
            hideInputMethodPanel()
        }
    }

    fun setMessage(msg: CharSequence?) {
        chatInputEt.setText(msg)
    }

    fun reset() {
    }

    /**
     * 调起键盘
     */
    fun showInputMethodPanel() {
        chatInputEt.requestFocus()
        chatInputEt.isFocusableInTouchMode = true
        // Visible-with-resize makes the window shrink above the keyboard instead of being covered
        // by it.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        inputMethodManager?.showSoftInput(chatInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showSendtoGroup(receiverName: String) {
        sendToGroup.visibility = View.VISIBLE
        sendToName.text = receiverName
    }

    /**
     * The view must be created with an Activity context; any other context makes this cast throw
     * ClassCastException.
     */
    private val activity: Activity
        get() = context as Activity

    /**
     * Null when the service is not an InputMethodManager, and the show and hide calls then do
     * nothing.
     */
    private val inputMethodManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    interface ChatActionListener {
        fun onSend(msg: String)
        /**
         * Default empty body, so listeners need only implement onSend.
         */
        fun onSendToClick() {}
    }
}
