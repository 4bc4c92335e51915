/*
 * Represents a wiki task with its sync bookkeeping: a local id, a server id, the owning wiki id,
 * its executors and its deadline. getInstanceForCreate turns an ITask into a new unsynced task
 * marked ACTION_CREATE, with a negative local id. syncState and action mark what the task still
 * needs to have sent, and isIllegal flags unsynced creates that have no executor.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep

import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.wikisdk.core.base.SyncState
import com.sellelor.wikisdk.core.local.js.ITask

@Keep
class Task {

    companion object {

        const val ACTION_DEFAULT = 0
        const val ACTION_CREATE = 1
        const val ACTION_UPDATE = 2
        const val ACTION_DELETE = -1

        /**
         * The local id is a negated millisecond clock, and the id stays 0 until a server id is
         * assigned.
         */
        fun getInstanceForCreate(task: ITask): Task {
            val instance = Task()
            instance.localId = -System.currentTimeMillis()
            // A positive wikiId is kept as the server wiki id. Zero or negative goes to
            // localWikiId, leaving wikiId at 0.
            if (task.wikiId > 0) {
                instance.wikiId = task.wikiId
            } else {
                instance.localWikiId = task.wikiId
            }

            // Only user ids are copied. A null user list gives an empty list, which makes
            // isIllegal true for the new task.
            val executors = task.users?.map { TaskExecutorBean(it.id, null) } ?: emptyList()
            instance.executors = executors
            instance.name = task.content
            instance.deadline = task.deathline
            instance.syncState = SyncState.NOT.value
            instance.action = ACTION_CREATE
            instance.modifiedTime = System.currentTimeMillis()
            return instance
        }
    }

    var localId = 0L
    var id = 0L

    var wikiId = 0L
    var localWikiId = 0L
    //dws返回的加密id
    var encodeId: String? = ""

    var executors: List<TaskExecutorBean> = emptyList()
    var name: String? = ""
    var deadline = 0L

    //同步用字段
    var syncState = SyncState.OK.value

    var action = ACTION_DEFAULT


    var modifiedTime = 0L

    /**
     * True only when all three hold: no executors, a pending create, and syncState NOT.
     */
    fun isIllegal() = executors.isEmpty() && action == ACTION_CREATE && syncState == SyncState.NOT.value

    override fun toString(): String {
        return "Task(localId=$localId, id=$id, wikiId=$wikiId, localWikiId=$localWikiId, encodeId=$encodeId, executors=$executors, name=$name, deadline=$deadline, syncState=$syncState, action=$action, modifiedTime=$modifiedTime)"
    }
}
