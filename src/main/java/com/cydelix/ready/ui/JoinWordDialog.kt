/*
 * Shows a centered popup that asks for a join word and checks it against the expected value given
 * at construction. OK runs checkJoinWord, which shows a hint on empty or wrong input and otherwise
 * calls onJoin and then dismisses. Cancel calls onJoinCancel and then dismisses.
 */
package com.cydelix.ready.ui

import android.content.Context
import android.widget.TextView

import com.sellelor.common.popup.core.CenterPopupView
import com.sellelor.common.widget.view.ClearEditText
import com.cydelix.tangmeeting.R

class JoinWordDialog(
    context: Context,
    private val joinWord: String?,
    private val callback: JoinWordCallBack
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_join_word
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.gnet_join_word_title).requestFocus()
        findViewById<TextView>(R.id.gnet_join_word_ok).setOnClickListener {
            checkJoinWord()
        }
        findViewById<TextView>(R.id.gnet_join_word_cancel).setOnClickListener {
            callback.onJoinCancel()
            dismiss()
        }
    }

    private fun checkJoinWord() {
        val jw = findViewById<ClearEditText>(R.id.gnet_join_word_et).text?.toString()
        if (jw.isNullOrEmpty()) {
            findViewById<TextView>(R.id.gnet_join_word_hint).text = context.getString(R.string.gnet_join_word_empty)
        } else if (joinWord != jw) {
            findViewById<TextView>(R.id.gnet_join_word_hint).text = context.getString(R.string.gnet_join_word_error)
        } else {
            callback.onJoin()
            dismiss()
        }
    }

    interface JoinWordCallBack {
        fun onJoin()
        fun onJoinCancel()
    }
}
