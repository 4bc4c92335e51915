/*
 * A centered confirm popup with content text and cancel, confirm and close buttons. Setters store
 * texts, flags and listeners, which initPopupContent later applies to the views. setContentText is
 * the only setter that also updates an already bound content view. Clicks arrive in onClick, which
 * calls the matching listener and dismisses.
 */
package com.sellelor.common.popup.impl

import android.content.Context
import android.view.View
import android.widget.TextView

import com.sellelor.common.R
import com.sellelor.common.popup.core.CenterPopupView
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener

/**
 * Description: 新，中间确认弹窗
 */
open class ConfirmNewPopupView(context: Context, val bindId: Int) : CenterPopupView(context),
    View.OnClickListener {

    private var content: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    var contentTv: TextView? = null

    open var cancelListener: OnCancelListener? = null
    var confirmListener: OnConfirmListener? = null
    var isHideCancel: Boolean = false
    var isHideCloseBtn: Boolean = false

    /**
     * bindId 0 selects the default layout; any other id must name a layout containing tv_cancel,
     * tv_confirm, tv_close, tv_content and gent_tv_line, because initPopupContent looks all of
     * them up.
     */
    open override fun getImplLayoutId(): Int {
        return if (bindId == 0) {
            R.layout.gnet_center_impl_confirm_new
        } else {
            bindId
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // 设置点击事件
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close).setOnClickListener(this)

        contentTv = findViewById(R.id.tv_content)
        // 设置内容文本
        if (content.isNullOrEmpty()) {
            contentTv?.visibility = GONE
        } else {
            contentTv?.text = content
        }
        // 设置取消按钮文本
        if (!cancelText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_cancel).text = cancelText
        }
        // 设置确定按钮文本
        if (!confirmText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_confirm).text = confirmText
        }

        // Hiding cancel also hides the divider line beside it.
        if (isHideCancel) {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            findViewById<TextView>(R.id.gent_tv_line).visibility = View.GONE
        }

        if (isHideCloseBtn) {
            findViewById<TextView>(R.id.tv_close).visibility = GONE
        }
    }

    override fun onClick(v: View) {
        // Cancel and close both call cancelListener and always dismiss.
        if (v == findViewById<TextView>(R.id.tv_cancel) || v == findViewById<TextView>(R.id.tv_close)) {
            cancelListener?.onCancel()
            //点击取消
            dismiss()
        } else if (v == findViewById<TextView>(R.id.tv_confirm)) {
            //点击确定
            confirmListener?.onConfirm()
            // Confirm dismisses only when popupInfo.autoDismiss is set, so the popup can stay open
            // after confirming.
            if (popupInfo.autoDismiss) dismiss()
        }
    }

    /*****相关设置方法*****/
    fun setCancelText(cancelText: CharSequence?): ConfirmNewPopupView {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: CharSequence?): ConfirmNewPopupView {
        this.confirmText = confirmText
        return this
    }

    /**
     * Before initPopupContent runs, contentTv is null and only the stored text changes.
     */
    fun setContentText(content: CharSequence?) {
        this.content = content
        contentTv?.text = this.content
    }

    fun setTitleContent(content: CharSequence?): ConfirmNewPopupView {
        this.content = content
        return this
    }

    /**
     * Both listeners are replaced, so passing null for one clears it.
     */
    fun setListener(confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?): ConfirmNewPopupView {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
        return this
    }
}
