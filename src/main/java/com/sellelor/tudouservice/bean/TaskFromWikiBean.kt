/*
 * Wiki task input with a list of executors, unlike TaskExBean's single executorId.
 */
package com.sellelor.tudouservice.bean

data class TaskFromWikiBean(val wikiId: Long, val executors: List<TaskExecutorBean>, val name: String, val deadline: Long)
