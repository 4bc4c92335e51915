/*
 * Data-class equality uses Array.equals, so two instances are equal only when they share one
 * array.
 */
package com.sellelor.tudousdk.api

data class TasksGetByIdsRequest(val task_ids : Array<Long>)
