/*
 * The task id and name that getTaskByNotify returns from a push payload.
 */
package com.sellelor.tudouservice.bean

data class TaskNotification(val id: Long, val name: String)
