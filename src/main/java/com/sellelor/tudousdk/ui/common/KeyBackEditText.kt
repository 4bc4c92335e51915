/*
 * Edit text that catches the Back key before the input method sees it, so Back goes straight to
 * the hosting activity's back handling instead of only closing the soft keyboard.
 */
package com.sellelor.tudousdk.ui.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyBackEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            if (event.action == KeyEvent.ACTION_UP) {
                (context as Activity).onBackPressed()
            }
            // Both down and up are consumed, but only up calls back, so one press acts once.
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }
}
