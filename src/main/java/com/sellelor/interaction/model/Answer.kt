/*
 * Per-question answer record; answerIndex is a list, so several indexes fit.
 */
package com.sellelor.interaction.model

data class Answer(val questionId: Int, val score: Int, val right: Int, val answerIndex: List<Int>)
