/*
 * Declares one method through which an implementer receives an integer question index.
 */
package com.sellelor.interaction.ui.dialog.vote

interface IQuestion {
    fun setQuestionIndex(index: Int)
}
