package com.sellelor.tudouservice.bean

/**
 * Adds the id and encodeId to a TaskExBean; update and delete take this form.
 */
data class TaskWithIdExBean(val id: Long, val encodeId: String, val taskExBean: TaskExBean)
