/*
 * Bundles a list of tasks with an integer completion count into one value.
 */
package com.sellelor.tudousdk.vo

data class TaskBoundCompleteCount(
    val tasks: List<Task>,
    val completeCount: Int
)
