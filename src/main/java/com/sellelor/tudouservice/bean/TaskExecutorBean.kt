/*
 * One executor of a wiki task; isCompleted is nullable, so completion may be unknown.
 */
package com.sellelor.tudouservice.bean

data class TaskExecutorBean(val executorId: Long, val isCompleted: Boolean?)
