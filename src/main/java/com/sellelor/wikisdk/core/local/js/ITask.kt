/*
 * Holds a task's wiki id, assigned users, content, tip and deadline timestamp; a subclass adds
 * ids.
 */
package com.sellelor.wikisdk.core.local.js

open class ITask(
        var wikiId: Long,
        var users: List<IUser>?,
        var content: String,
        var tip: String,
        var deathline: Long,
) {
    override fun toString(): String {
        return "ITask(wikiId=$wikiId, users=$users, content='$content', tip='$tip', deathline=$deathline)"
    }
}
