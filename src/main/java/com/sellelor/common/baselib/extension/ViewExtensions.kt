/*
 * Extension helpers that wrap Android listeners and watchers in lambda-friendly calls.
 * enabledIfInputNotEmpty is built on the lambda text listener defined here, while the watcher and
 * click work is handed to BaseTextWatcher, NumberSplitTextWatcher and ThrottledClickListener.
 */
package com.sellelor.common.baselib.extension

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import com.sellelor.common.baselib.ui.BaseTextWatcher
import com.sellelor.common.baselib.ui.ThrottledClickListener
import com.sellelor.common.baselib.widget.NumberSplitTextWatcher
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 *        DESC: View扩展
 */

/**
 * TextWatcher封装
 */
fun EditText.addTextChangedListener(action: (String) -> Unit) {
    addTextChangedListener(object : BaseTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A null text is passed as an empty string, so the action never receives null.
            action.invoke(s?.toString() ?: "")
        }
    })
}

/**
 * 密码框显示切换
 */
fun CheckBox.delegatePwdVisible(editText: EditText) {
    setOnCheckedChangeListener { button, isChecked ->
        editText.run {
            if (isChecked) {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor after the last character once the display mode changes.
            setSelection(text.length)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }
}

/**
 * 数字分割封装
 */
fun EditText.enableSplitNumber(
    groupSize: Int = 3,
    separator: Char = '-',
) {
    // With the defaults, digits are grouped in threes with '-' as the separator; the grouping
    // itself is done by NumberSplitTextWatcher.
    addTextChangedListener(NumberSplitTextWatcher(this, groupSize, separator))
}

/**
 * 控制控件是否可点击
 */
fun View.enabledIfInputNotEmpty(vararg editTexts: EditText) {
    editTexts.forEach { it ->
        it.addTextChangedListener {
            // Checks every field on each change, so with two fields the view is enabled only while
            // both have text; the state is first set on the first edit, not when this is called.
            isEnabled = editTexts.all { it.text.toString().isNotEmpty() }
        }
    }
}

/**
 * 设置View显示隐藏
 */
fun View.visible() {
    visibility = android.view.View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = android.view.View.GONE
}

/**
 * View点击事件防抖动处理
 */
fun View.setOnThrottledClickListener(interval: Long = 800L, action: (View) -> Unit) {
    // The interval defaults to 800 and is passed on unchanged to ThrottledClickListener, which
    // decides whether a click reaches the action.
    setOnClickListener(ThrottledClickListener(interval, action))
}
