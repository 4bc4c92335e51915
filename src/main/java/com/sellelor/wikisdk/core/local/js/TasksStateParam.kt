/*
 * Bridge payload naming the tasks whose state the page is asking for.
 */
package com.sellelor.wikisdk.core.local.js

data class TasksStateParam(var taskIds: List<Long>?)
