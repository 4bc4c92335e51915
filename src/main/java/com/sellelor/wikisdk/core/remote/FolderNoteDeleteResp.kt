/*
 * Holds one id and an Int flag together with two separate lists of Long ids.
 */
package com.sellelor.wikisdk.core.remote

data class FolderNoteDeleteResp(
    val id : Long,
    val is_permanent_delete: Int,
    val indirect_delete_folder_ids: ArrayList<Long>,
    val indirect_delete_note_ids: ArrayList<Long>,
)
