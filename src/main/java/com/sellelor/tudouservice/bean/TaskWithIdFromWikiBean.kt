package com.sellelor.tudouservice.bean

/**
 * Adds the id and encodeId to a TaskFromWikiBean; wiki update and delete take this.
 */
data class TaskWithIdFromWikiBean(val id: Long, val encodeId: String, val taskFromWikiBean: TaskFromWikiBean)
