package com.sellelor.wikisdk.core.remote

import com.google.gson.annotations.SerializedName

/**
 * A note's new folder, order, title, content and keywords; is_auto_save is 1 for the editor's periodic save.
 */
data class NoteUpdate(
    @SerializedName("to_id") val toId: Long,
    @SerializedName("folder_id") val folderId: Long,
    @SerializedName("sort_num") val sortNum: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("keywords") val keywords: String?,
    @SerializedName("is_auto_save") val isAutoSave: Int,
    @SerializedName("share_to_user_ids") val shareToUserIds: List<Long>
)
