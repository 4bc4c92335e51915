/*
 * Adds a numeric id and an optional encoded id to ITask.
 */
package com.sellelor.wikisdk.core.local.js

class ITaskWithId(
        var id: Long,
        var encodeId: String?,
        wikiId: Long,
        users: List<IUser>?,
        content: String,
        deathline: Long,
        tip: String = "",
) : ITask(wikiId, users, content, tip, deathline) {
    /**
     * Equality uses only id, so two tasks with the same id but different content count as equal,
     * for example in sets.
     */
    override fun equals(obj: Any?): Boolean {
        return when (obj) {
            !is ITaskWithId -> false
            else -> id == obj.id
        }
    }

    /**
     * Hashes id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ITaskWithId(id=$id, encodeId=$encodeId, wikiId=$wikiId, users=$users, content='$content', tip='$tip', deathline=$deathline)"
    }

}
