/*
 * Pairs a list of figure ids with a stream id; DelFigureBean carries it.
 */
package com.cydelix.comment.bean

data class Data(
    val figureIds: List<Long>,
    val streamId: Int
)
