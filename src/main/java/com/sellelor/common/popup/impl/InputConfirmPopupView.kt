/*
 * A confirm popup that also shows a text input. When content initialises, it fills the field with
 * the hint, any preset text and the stored input filters. Preset text and filters are read only
 * during initPopupContent, so they must be set before it runs, while listeners are read at click
 * time. Cancel calls the cancel listener and dismisses. Confirm hides the keyboard, passes the
 * trimmed text to the input listener and dismisses only when popupInfo.autoDismiss is true.
 */
package com.sellelor.common.popup.impl

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sellelor.common.R
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnInputConfirmListener
import com.sellelor.common.popup.util.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 带输入框的弹窗
 */
class InputConfirmPopupView(context: Context, layoutId: Int) :
        ConfirmPopupView(context, layoutId), View.OnClickListener {

    private var inputConfirmListener: OnInputConfirmListener? = null
    private var cancelListener: OnCancelListener? = null
    /**
     * Placed in the field at init with the cursor moved to its end; null or empty leaves the field
     * as the layout has it.
     */
    var inputContent: CharSequence? = null
    /**
     * Appended to the field's own filters at init; duplicates by equality are skipped both here
     * and when merging.
     */
    private var inputFilters = mutableListOf<InputFilter>()

    override fun setCancelListener(cancelListener: OnCancelListener?) {
        this.cancelListener = cancelListener
    }

    override fun getCancelListener(): OnCancelListener? {
        return cancelListener
    }

    /**
     * 初始化内容
     */
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<EditText>(R.id.et_input).visibility = View.VISIBLE
        if (!hint.isNullOrEmpty()) {
            findViewById<EditText>(R.id.et_input).hint = hint
        }
        if (!inputContent.isNullOrEmpty()) {
            findViewById<EditText>(R.id.et_input).setText(inputContent)
            findViewById<EditText>(R.id.et_input).setSelection(inputContent!!.length)
        }
        // Merges into the field's existing filters instead of replacing them, so running init
        // again does not stack copies.
        val filters = findViewById<EditText>(R.id.et_input).filters.toMutableList()
        inputFilters.forEach {
            if (!filters.contains(it)) {
                filters.add(it)
            }
        }
        findViewById<EditText>(R.id.et_input).filters = filters.toTypedArray()
    }

    // 点击事件
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v == findViewById<TextView>(R.id.tv_cancel)) {
            if (cancelListener != null) {
                cancelListener?.onCancel()
            }
            dismiss()
        } else if (v == findViewById<TextView>(R.id.tv_confirm)) {
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_input))
            if (inputConfirmListener != null) {
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters, so "  abc\n" becomes "abc".
                inputConfirmListener?.onConfirm(findViewById<EditText>(R.id.et_input).text.toString().trim { it <= ' ' })
            }
            // The !! throws if autoDismiss is null.
            if (popupInfo.autoDismiss!!) {
                dismiss()
            }
        }
        // Every click is reported, including clicks on views that match neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setListener(inputConfirmListener: OnInputConfirmListener?, listener: OnCancelListener?) {
        setCancelListener(listener)
        this.inputConfirmListener = inputConfirmListener
    }

    fun addInputFilter(inputFilter: InputFilter) {
        if (!inputFilters.contains(inputFilter)) {
            inputFilters.add(inputFilter)
        }
    }

    /**
     * Returns the live list, so changes by the caller affect what init applies.
     */
    fun getInputFilters(): MutableList<InputFilter> {
        return inputFilters
    }


    /**
     * Keeps the caller's list by reference, so later addInputFilter calls change that same list.
     */
    fun setInputFilters(inputFilters: MutableList<InputFilter>) {
        this.inputFilters = inputFilters
    }
}
