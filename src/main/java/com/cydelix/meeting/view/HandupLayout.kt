/*
 * Provides a hand-raise panel that switches between a collapsed bar and an expanded editor with
 * emoji and photo input. Text typed in the expanded editor is mirrored into the collapsed field.
 * Each edit or photo change re-evaluates the expanded send button's label. User actions are handed
 * to a HandUpListener. updateHandAskData pushes outside state back in by setting button labels and
 * selected flags, the message, the photo and the "more" button. A send button's selected flag
 * decides whether a tap sends or cancels.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sellelor.common.popup.util.KeyboardUtils
import com.sellelor.emoji.EmojiInputListener
import com.sellelor.emoji.EmojiLoader
import com.sellelor.emoji.model.EmojiPage
import com.sellelor.emoji.provider.SmileProvider
import com.sellelor.emoji.view.EmojiIconEditText
import com.sellelor.emoji.view.EmojiPanel
import com.cydelix.media.GNetMedia
import com.cydelix.media.GlideEngine
import com.cydelix.meeting.handup.HandAskData
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class HandupLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{

    private var collapseLayout: View? = null
    private var collapseMsgTv: TextView? = null
    private var collapseSendBtn: Button? = null
    private var moreIv: View? = null
    private var expandLayout: View? = null
    private var expandMsgTv: EmojiIconEditText? = null
    private var expandSendBtn: Button? = null
    private var emojiIv: ImageView? = null
    private var emojiPanel: EmojiPanel? = null
    private var contentPhotoIv: ImageView? = null
    private var contentPhotoClearIv: View? = null
    private var media: GNetMedia? = null
    private var listener: HandUpListener? = null

    /**
     * Runs on every edit of the expanded editor, including programmatic setText from setContent
     * and clear, so both fields and the button label stay in step.
     */
    private val msgWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            collapseMsgTv?.text = s
            checkAskData()
        }
    }

    private fun isLandScape(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    init {
        // The layout is picked once, at construction, from the orientation current at that moment.
        val layout = if (isLandScape()) R.layout.gnet_handup_landscape_layout else R.layout.gnet_handup_layout
        FrameLayout.inflate(context, layout, this)
        init(context)
    }


    private fun init(context: Context) {
        initView()
        initListener()
    }

    private fun initView() {
        collapseLayout = findViewById(R.id.gnet_handup_collapse_lt)
        collapseMsgTv = findViewById(R.id.gnet_handup_collapse_msg_et)
        moreIv = findViewById(R.id.gnet_handup_collapse_msg_helper_iv)
        collapseSendBtn = findViewById(R.id.gnet_handup_collapse_send_btn)
        expandLayout = findViewById(R.id.gnet_handup_expand_lt)
        expandMsgTv = findViewById(R.id.gnet_handup_expand_msg_et)
        expandSendBtn = findViewById(R.id.gnet_handup_expand_send_btn)
        emojiIv = findViewById(R.id.gnet_handup_expand_emoji_iv)
        contentPhotoIv = findViewById(R.id.gnet_handup_expand_photo_content_iv)
        contentPhotoClearIv = findViewById(R.id.gnet_handup_photo_clear_iv)

        emojiPanel = findViewById<EmojiPanel?>(R.id.gnet_handup_emoji_panel)
        // The emoji grid uses 15 columns in landscape and 7 in portrait. The loader is loaded
        // before being handed to the panel.
        val column = if (isLandScape()) 15 else 7
        val packageId = "emoji"
        val emojiLoader = EmojiLoader()
        emojiLoader.addProvider(object : SmileProvider(packageId) {
          override fun generatePageInfo(): EmojiPage {
              return EmojiPage(packageId, 3, column)
          }
        })
        emojiLoader.load()
        emojiPanel?.initLoader(emojiLoader)

    }

    private fun initListener() {
        collapseMsgTv?.setOnClickListener { expand() }
        // The collapsed button is selected while handState is 1 or 2, so a tap then cancels.
        // Otherwise it raises the hand with no message or media.
        collapseSendBtn?.setOnClickListener { if (it?.isSelected == true) cancelHandUp() else sendHandUp(true) }
        moreIv?.setOnClickListener { listener?.showMoreAction(it) }
        findViewById<View>(R.id.gnet_handup_expand_close_iv)?.setOnClickListener {
            close()
        }

        expandMsgTv?.addTextChangedListener(msgWatcher)
        findViewById<View>(R.id.gnet_handup_expand_emoji_iv)?.setOnClickListener {
            toggleEmoji()
        }

        findViewById<View>(R.id.gnet_handup_expand_photo_iv)?.setOnClickListener {
            addPhoto()
        }
        // Only the visibility depends on the config flag; the click listener above is still
        // attached.
        if (!ConfigService.isFsOpen) {
            findViewById<View>(R.id.gnet_handup_expand_photo_iv)?.visibility = View.GONE
        }
        // The expanded button is selected only for handState 2. In every other state a tap sends
        // the current text and photo.
        expandSendBtn?.setOnClickListener { if (it?.isSelected == true) cancelHandUp() else sendHandUp(false) }
        contentPhotoIv?.setOnClickListener {
            previewPhoto()
        }

        contentPhotoClearIv?.let { clearBtn ->
            clearBtn.setOnClickListener {
                clearPhoto()
            }
        }
        // Emoji input is wired only when both the panel and the editor were found in the inflated
        // layout.
        emojiPanel?.let { panel->
            expandMsgTv?.let { editText ->
                EmojiInputListener(panel, editText).register()
            }
        }
    }

    private fun addPhoto() {
        KeyboardUtils.hideSoftInput(expandMsgTv)
        listener?.selectPhoto()
    }

    private fun clearPhoto() {
        onImageSelected(null)
    }

    private fun previewPhoto() {
        media?.let {media ->
            listener?.previewPhoto(media)
        }
    }

    /**
     * `canceled` true means a bare hand-up from the collapsed bar. False sends the editor text and
     * the media. The keyboard is hidden only when the listener returns true; with no listener,
     * handled is null and nothing happens.
     */
    private fun sendHandUp(canceled: Boolean) {
        val handled: Boolean ?= if (canceled) {
            listener?.handUp()
        }else {
            // 升手咨询
            listener?.handUp(expandMsgTv?.text?.toString(), media)
        }
        if (handled == true) {
            KeyboardUtils.hideSoftInput(expandMsgTv)
        }
    }

    private fun cancelHandUp() {
        listener?.cancelHandUp()
    }

    /**
     * The panel's visibility alone picks the direction, so this relies on the panel's visibility
     * matching what is on screen.
     */
    private fun toggleEmoji() {
        if (emojiPanel?.visibility == View.VISIBLE) {
            showKeyboard()
        }else {
            showEmoji()
        }
    }

    private fun showKeyboard() {
        expandMsgTv?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Showing the soft input is deferred 100 ms after the focus request rather than done
            // in the same pass.
            postDelayed({
                KeyboardUtils.showSoftInput(this)
            }, 100)
        }

    }

    private fun showEmoji() {
        KeyboardUtils.hideSoftInput(expandMsgTv)
        // The keyboard is hidden first and the panel appears 100 ms later, so the two are not
        // shown together. The icon switches to a keyboard glyph for the way back.
        expandMsgTv?.postDelayed({
            emojiPanel?.show()
            emojiIv?.setImageResource(R.drawable.gnet_ic_handup_keyboard)
        }, 100)

    }

    fun hideEmoji() {
        emojiIv?.setImageResource(R.drawable.gnet_ic_handup_emoji)
        emojiPanel?.hide()

    }

    fun close() {
        collapse()
    }

    /**
     * Focus is cleared before hiding the keyboard, and the emoji panel and icon are reset, so a
     * later expand starts from the keyboard.
     */
    fun collapse() {
        expandMsgTv?.clearFocus()
        KeyboardUtils.hideSoftInput(expandMsgTv) // 隐藏键盘
        expandLayout?.visibility = View.GONE
        collapseLayout?.visibility = View.VISIBLE
        hideEmoji()
    }

    fun expand() {
        // Without a listener, or when it disallows editing, the panel stays collapsed.
        if (listener?.isEditEnabled() == true) {

            collapseLayout?.visibility = View.GONE
            expandLayout?.visibility = View.VISIBLE
            showKeyboard()
        }
    }

    /**
     * Setting empty text fires msgWatcher, which also empties the collapsed field.
     */
    fun clear() {
        expandMsgTv?.setText("")
        clearPhoto()
        moreIv?.visibility = View.GONE
    }

    fun setListener(listener: HandUpListener?) { this.listener = listener }

    fun setContent(msg: String?) {
        expandMsgTv?.setText(msg)
    }

    private fun checkAskData() {
        // The button is relabelled only when the collapsed button is selected and the expanded one
        // is not, which updateHandUpState produces for handState 1. For example, in state 1,
        // typing "hi" gives gnet_handup_ask, while an empty message with no photo gives
        // gnet_raise_and_ask.
        val shouldNotifyChanged = collapseSendBtn?.isSelected == true
                && expandSendBtn?.isSelected == false
        val msg: String? = this.getAskMsg()
        val hasContent = !msg.isNullOrEmpty() || this.getAskMedia() != null
        if (shouldNotifyChanged) {
            expandSendBtn?.setText(if (hasContent) R.string.gnet_handup_ask else R.string.gnet_raise_and_ask)
        }
    }

    fun hasImage(): Boolean {
        return this.getAskMedia() != null
    }

    /**
     * Null removes the photo and hides both the preview and its clear button. Otherwise the
     * compressed path is preferred over the original. The label is rechecked in both cases.
     */
    fun onImageSelected(media: GNetMedia?) {
        this.media = media
        if (media == null) {
            contentPhotoIv?.setImageDrawable(null)
            contentPhotoIv?.visibility = View.GONE
            contentPhotoClearIv?.visibility = View.GONE
        } else {
            contentPhotoIv?.run {
                visibility = View.VISIBLE
                val path = media.compressPath ?: media.path
                val engine = GlideEngine.createGlideEngine()
                engine.loadWaitLayout(this@HandupLayout.context, path, this)
                contentPhotoClearIv?.visibility = View.VISIBLE
            }
        }
        checkAskData()
    }

    fun getAskMsg() : String? {
        return this.expandMsgTv?.text?.toString()
    }

    fun getAskMedia(): GNetMedia? {
        return media
    }

    /**
     * State is applied first so that the checkAskData calls fired by setContent and
     * onImageSelected see the new selected flags. A null askMedia leaves any photo already shown
     * in place.
     */
    fun updateHandAskData(handAskData: HandAskData) {
        updateHandUpState(handAskData)
        setContent(handAskData.askMsg)
        handAskData.askMedia?.let { onImageSelected(it) }
        if (handAskData.isHanded && handAskData.hasAskData()) {
            moreIv?.visibility = View.VISIBLE
        }else {
            moreIv?.visibility = View.GONE
        }
    }

    /**
     * States 1 and 2 both count as raised for the collapsed button, but only state 2 selects the
     * expanded one. For example, in state 1 with ask data the collapsed tap cancels while the
     * expanded tap sends, labelled gnet_handup_ask.
     */
    private fun updateHandUpState(data: HandAskData) {
        val handing = when (data.handState) {
            2 -> true
            1 -> true
            else -> false

        }
        if (handing) {
            collapseSendBtn?.setText(R.string.gnet_meeting_menu_handup_cancel)
        }else {
            collapseSendBtn?.setText(R.string.gnet_handup_action)
        }

        val text = when(data.handState) {
            2 -> {
                R.string.gnet_meeting_menu_handup_cancel
            }
            1 -> {
                if (data.hasAskData()) R.string.gnet_handup_ask else R.string.gnet_raise_and_ask
            }
            else -> {
                R.string.gnet_raise_and_ask
            }
        }
        expandSendBtn?.setText(text)
        expandSendBtn?.isSelected = data.handState == 2

        collapseSendBtn?.isSelected = handing

    }

    /**
     * handUp returns whether the request was accepted, and sendHandUp uses that result to decide
     * whether to hide the keyboard.
     */
    interface HandUpListener {

        fun isEditEnabled() :Boolean
        fun selectPhoto()
        fun cancelHandUp()

        fun handUp(askMsg: String? = null, askMedia: GNetMedia? = null) :Boolean
        fun previewPhoto(media: GNetMedia)
        fun closeHandUp() {}
        fun showMoreAction(view: View) {}
    }

}
