/*
 * Pairs one task with a Boolean isMySelf flag, so both travel as one value.
 */
package com.sellelor.tudousdk.vo

data class TaskBoundMySelf(
    val isMySelf: Boolean,
    val task: Task
)
