package com.sellelor.common.popup.util

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard: show, hide, and follow its height over a window.
 */
object KeyboardUtils {
    interface OnSoftInputChangedListener {
        /** The keyboard's height; 0 when it is hidden. */
        fun onSoftInputChanged(height: Int)
    }

    private val listeners = HashMap<Any, ViewTreeObserver.OnGlobalLayoutListener>()

    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The field takes focus and a cursor but opens no keyboard (input comes from the app's keys).
     */
    @JvmStatic
    fun disableSoftInputMethod(editText: EditText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) editText.showSoftInputOnFocus = false
    }

    /**
     * Reports the keyboard height to the listener each time it changes; owner keys the listener for
     * removeLayoutChangeListener.
     */
    @JvmStatic
    fun registerSoftInputChangedListener(window: Window?, owner: Any, listener: OnSoftInputChangedListener) {
        val decor = window?.decorView ?: return
        var last = keyboardHeight(decor)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = keyboardHeight(decor)
            if (height != last) {
                last = height
                listener.onSoftInputChanged(height)
            }
        }
        listeners.put(owner, layoutListener)?.let { decor.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @JvmStatic
    fun removeLayoutChangeListener(decorView: View?, owner: Any) {
        val listener = listeners.remove(owner) ?: return
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    private fun keyboardHeight(decor: View): Int {
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        val diff = decor.rootView.height - rect.bottom
        // a difference the size of a navigation bar is not a keyboard
        return if (diff > decor.resources.displayMetrics.density * 100) diff else 0
    }
}
