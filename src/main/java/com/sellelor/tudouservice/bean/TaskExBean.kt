/*
 * A single-executor task tied to a wiki id, with name and Long deadline.
 */
package com.sellelor.tudouservice.bean

data class TaskExBean(val wikiId: Long, val executorId: Long, val name: String, val deadline: Long)
