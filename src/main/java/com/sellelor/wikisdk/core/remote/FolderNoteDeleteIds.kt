/*
 * Groups folder ids and note ids; both properties are reassignable and both lists are mutable.
 */
package com.sellelor.wikisdk.core.remote

data class FolderNoteDeleteIds(
    var folderIds: ArrayList<Long>,
    var noteIds : ArrayList<Long>
)
