package com.sellelor.wikisdk.core.remote

/**
 * The notes server's unread notice count (/wikiserver/message/unread_count), sent on to the host as
 * the extra "extra_wiki_unread_count".
 */
data class UnreadCount(
    val unread_count: Int
)
