/*
 * Hosts a HandupLayout in a bottom sheet for composing a hand-raise request with text and an
 * optional image. The layout's actions are forwarded to a HandUpDialogCallback, and editing is
 * gated on callback.isEditEnabled, which counts as true when there is no callback. onCreate
 * registers a soft-input listener that lifts the content above the keyboard and drops it back when
 * the keyboard closes; onDetachedFromWindow removes that listener. When the hand is not yet
 * raised, beforeDismiss either saves or clears the draft, depending on isDismissManual. A
 * more-actions popup offers clearing the draft or expanding the editor.
 */
package com.cydelix.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.popup.enums.PopupPosition
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.popup.util.GNetPopupUtils
import com.sellelor.common.popup.util.KeyboardUtils
import com.cydelix.media.GNetMedia
import com.cydelix.meeting.handup.HandAskData
import com.cydelix.meeting.view.HandupLayout
import com.cydelix.tangmeeting.R

/**
 * 举手弹框
 */
class HandUpDialog(
        context: Context,
        private val handAskData: HandAskData,
        private val callback: HandUpDialogCallback? = null
) : BottomPopupView(context), HandupLayout.HandUpListener {
    /**
     * 标志是否手动dismiss
     */
    private var isDismissManual: Boolean = true

    /**
     * Hides the emoji panel first, then animates the content up by the keyboard height over 200
     * ms. An interpolator tension of 0 means the animation eases in without overshooting. A popup
     * without popupInfo is ignored. A zero height with the content already at rest returns without
     * animating.
     */
    private fun moveUpToKeyboard(height: Int, view: BasePopupView) {
        if (view.popupInfo == null) {
            return
        }
        findViewById<HandupLayout>(R.id.gnet_handup_lt).hideEmoji()
        if (height == 0 && view.popupContentView.translationY == 0f) {
            return
        }
        view.popupContentView.animate()
                .translationY(-height.toFloat())
                .setDuration(200)
                .setInterpolator(OvershootInterpolator(0f))
                .start()
    }

    /**
     * 设置窗口刷新率
     * @param window
     */
    private fun setFrameRate(window: Window) {
        // supportedModes requires API 23, so on older versions the window attributes are left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val p: Display = window.windowManager.defaultDisplay

            // 屏幕所有支持的mode
            var modes = p.supportedModes.toMutableList()

            // 按刷新率排序，升序
            modes.sortWith { a, b -> (a.refreshRate - b.refreshRate).toInt() }
            val params: WindowManager.LayoutParams = window.attributes
            // With no modes, preferredDisplayModeId keeps its previous value, but the attributes
            // are still written back.
            if (modes.size > 0) {
                params.preferredDisplayModeId = modes[0].modeId
            }
            window.attributes = params
        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        // A raised hand leaves the stored draft alone. Otherwise, a non-manual dismissal (from
        // dismissSave or a configuration change) saves the current text and media. A manual
        // dismissal, which is the default, saves an empty message with null media, clearing the
        // draft. This runs before the dismissal completes, so the layout still holds its content.
        if (!handAskData.isHanded) {
            if (!isDismissManual) {
                callback?.saveHandAsk(findViewById<HandupLayout>(R.id.gnet_handup_lt).getAskMsg(), findViewById<HandupLayout>(R.id.gnet_handup_lt).getAskMedia())
            } else {
                callback?.saveHandAsk("", null)
            }
        }

    }


    override fun cancelHandUp() {
        callback?.cancelHandUp()
    }

    override fun closeHandUp() {
        dismiss()
    }


    /**
     * Marks the dismissal as non-manual so beforeDismiss keeps the draft. Nothing in this class
     * sets the flag back to true, so any later dismissal of the same instance also keeps the
     * draft.
     */
    fun dismissSave() {
        isDismissManual = false
        dismiss()
    }


    /**
     * Collapses the layout before the base show logic finishes, so the sheet always appears
     * collapsed.
     */
    override fun doAfterShow() {
        findViewById<HandupLayout>(R.id.gnet_handup_lt).collapse()
        super.doAfterShow()
    }

    override fun getImplLayoutId(): Int = R.layout.gnet_handup_dialog

    /**
     * Returns whether the request was passed to the callback. With editing disabled nothing is
     * sent and false is returned.
     */
    override fun handUp(msg: String?, media: GNetMedia?): Boolean {
        if (isEditEnabled()) {
            callback?.handUp(msg, media)
            return true
        }
        return false
    }

    override fun isEditEnabled() = callback?.isEditEnabled() ?: true

    /**
     * Treats a rotation as a non-manual dismissal, so the draft is saved through saveHandAsk
     * instead of being cleared.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (isShow) {
            isDismissManual = false
            dismiss()

        }
    }

    override fun onCreate() {
        super.onCreate()
        // The listener is attached at the window level. Every keyboard change re-applies the
        // lowest refresh-rate mode; a height of 0 means the keyboard closed and the content moves
        // back down.
        KeyboardUtils.registerSoftInputChangedListener(dialog.window, this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                dialog.window?.let { setFrameRate(it) }

                if (height == 0) {
                    GNetPopupUtils.moveDown(this@HandUpDialog)
                } else {
                    // 键盘的高度已经改变
                    this@HandUpDialog.moveUpToKeyboard(height, this@HandUpDialog)
                }
            }
        })
        // The ask data is pushed into the layout before this dialog registers as its listener.
        findViewById<HandupLayout>(R.id.gnet_handup_lt).updateHandAskData(handAskData)
        findViewById<HandupLayout>(R.id.gnet_handup_lt).setListener(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the keyboard listener registered in onCreate, keyed by this view, so it does not
        // outlive the popup.
        KeyboardUtils.removeLayoutChangeListener(dialog.window?.decorView, this)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Collapsing on dismissal as well as on show keeps the layout collapsed at both ends of
        // its life.
        findViewById<HandupLayout>(R.id.gnet_handup_lt).collapse()
    }


    /**
     * Entry point for the host to deliver a picked image into the layout.
     */
    fun onImageSelected(media: GNetMedia) {
        findViewById<HandupLayout>(R.id.gnet_handup_lt).onImageSelected(media)
    }


    override fun previewPhoto(media: GNetMedia) {
        callback?.previewPhoto(media)
    }

    /**
     * Ignored when editing is disabled. With no image yet, the callback is asked to pick one
     * straight away. If an image already exists, a confirmation dialog appears first, and only its
     * confirm button calls selectPhoto; cancelling does nothing.
     */
    override fun selectPhoto() {
        if (isEditEnabled()) {
            if (!findViewById<HandupLayout>(R.id.gnet_handup_lt).hasImage()) {
                callback?.selectPhoto()
            } else {
                GNetPopup.Builder(context)
                        .asConfirm("", context.getString(R.string.gnet_hanup_photo_replace_hint),
                                context.getString(R.string.gnet_dialog_cancel),
                                context.getString(R.string.gnet_handup_photo_replace),
                                object : OnConfirmListener {
                                    override fun onConfirm() {
                                        callback?.selectPhoto()
                                    }

                                }, null, false)
                        .show()
            }

        }
    }

    override fun showMoreAction(view: View) {
        // Both actions check isEditEnabled again at tap time rather than when the menu opens.
        // clear empties the layout before notifying onCleared.
        val popup = HandUpMoreDialog(context, object : HandUpMoreDialog.HandUpMoreListener {
            override fun clear() {
                if (isEditEnabled()) {
                    findViewById<HandupLayout>(R.id.gnet_handup_lt).clear()
                    callback?.onCleared()
                }
            }

            override fun openEditor() {
                if (isEditEnabled()) {
                    findViewById<HandupLayout>(R.id.gnet_handup_lt).expand()
                }
            }

        })
        // The menu is placed to the left of the anchor view, with no shadow and no dragging. It is
        // destroyed on dismissal, so each tap builds a fresh menu.
        GNetPopup.Builder(context).isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                .hasStatusBar(true).hasShadowBg(false).enableDrag(false).popupPosition(PopupPosition.Left).atView(view).isClickThrough(false) // 点击透传
                .asCustom(popup)
                .show()
    }

    interface HandUpDialogCallback {
        fun onCleared()
        fun saveHandAsk(msg: String?, media: GNetMedia?)
        fun previewPhoto(gNetMedia: GNetMedia)

        fun selectPhoto()

        fun handUp(msg: String?, media: GNetMedia?)
        fun cancelHandUp()
        fun isEditEnabled(): Boolean
    }
}
