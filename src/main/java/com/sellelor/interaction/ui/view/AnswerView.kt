package com.sellelor.interaction.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sellelor.interaction.R

/**
 * Shows whether this user's answer to a question was right.
 */
class AnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setStatus(isRight: Boolean) {
        setText(if (isRight) R.string.question_right else R.string.question_wrong)
    }
}
